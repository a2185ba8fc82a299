/*
 * Wraps the LinearLayout root of the custom_dialog_tooltip_background layout so callers can
 * inflate it or bind an existing view and get that root back through getRoot. No child views are
 * looked up, so bind only rejects null and casts.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.ixdanex.app.R;

public final class CustomDialogTooltipBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomDialogTooltipBackgroundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTooltipBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTooltipBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; the view is added below only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_dialog_tooltip_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTooltipBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new CustomDialogTooltipBackgroundBinding((LinearLayout) rootView);
  }
}
