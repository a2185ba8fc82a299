/*
 * Gives typed access to the views of the toolbar_filter_province layout: a back icon, a save text
 * and a title under a RelativeLayout root. Both inflate overloads end in bind, which looks up each
 * required child once and stores the result in final fields.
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

public final class ToolbarFilterProvinceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView, since bind casts the one root for both fields.
   */
  @NonNull
  public final RelativeLayout toolbarFilterProvince;

  private ToolbarFilterProvinceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonSave, @NonNull TextView title,
      @NonNull RelativeLayout toolbarFilterProvince) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSave = buttonSave;
    this.title = title;
    this.toolbarFilterProvince = toolbarFilterProvince;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFilterProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFilterProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while
    // attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.toolbar_filter_province, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFilterProvinceBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out to the error path, and id still holds the id tried last. So
    // with buttonBack found and buttonSave absent, the message names buttonSave.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view error.
      RelativeLayout toolbarFilterProvince = (RelativeLayout) rootView;

      return new ToolbarFilterProvinceBinding((RelativeLayout) rootView, buttonBack, buttonSave,
          title, toolbarFilterProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
