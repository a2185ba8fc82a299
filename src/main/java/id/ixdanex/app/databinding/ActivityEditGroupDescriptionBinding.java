/*
 * Holds typed references to the views of the activity_edit_group_description layout, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up the six child views in a fixed order and passes
 * them, with the root cast to RelativeLayout, to the private constructor. If any lookup finds
 * nothing, binding stops with a NullPointerException that names the missing ID, so an instance
 * exists only when every view was found.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ActivityEditGroupDescriptionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot so the caller can display it or attach it to a
   * parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final HtmlTextView description;

  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final TextView layoutInfo;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityEditGroupDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonSave,
      @NonNull HtmlTextView description, @NonNull EditText inputDescription,
      @NonNull TextView layoutInfo, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.description = description;
    this.inputDescription = inputDescription;
    this.layoutInfo = layoutInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // parameters, and the view is added by hand below. Passing attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_group_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that was
      // not found. If several views are missing, the first one in this order is reported.
      id = R.id.buttonCancel;
      // findChildViewById searches only below rootView, never the root itself. Its result is cast
      // to the declared type, so a view with this ID but another widget class throws
      // ClassCastException here.
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.description;
      HtmlTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.inputDescription;
      EditText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      TextView layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityEditGroupDescriptionBinding((RelativeLayout) rootView, buttonCancel,
          buttonSave, description, inputDescription, layoutInfo, toolbar);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
