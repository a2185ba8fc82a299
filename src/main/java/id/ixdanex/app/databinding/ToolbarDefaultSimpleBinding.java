/*
 * Turns an inflated toolbar_default_simple tree into a binding with direct fields for buttonBack,
 * buttonSetting, title and the root RelativeLayout. Both inflate overloads produce the view and
 * call bind, which finds each child by ID and stops at the first missing one to throw; otherwise
 * it builds the binding through the private constructor.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ToolbarDefaultSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonSetting;

  @NonNull
  public final TextView title;

  /**
   * Refers to the root RelativeLayout, so this field and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout toolbarDefaultSimple;

  private ToolbarDefaultSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonSetting, @NonNull TextView title,
      @NonNull RelativeLayout toolbarDefaultSimple) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSetting = buttonSetting;
    this.title = title;
    this.toolbarDefaultSimple = toolbarDefaultSimple;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; passing true here would fail because the
    // three-argument overload calls addView on the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_default_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultSimpleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // On a break the local id is the last ID tried, which is exactly the one whose view was not
    // found.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSetting;
      ImageView buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after buttonBack, buttonSetting and title are all non-null; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout toolbarDefaultSimple = (RelativeLayout) rootView;

      return new ToolbarDefaultSimpleBinding((RelativeLayout) rootView, buttonBack, buttonSetting,
          title, toolbarDefaultSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
