/*
 * Wraps the custom_tab_text layout, whose root is a single TextView. The root is exposed both
 * through getRoot and as customTabText, and there are no children to look up.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.ixdanex.app.R;

public final class CustomTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customTabText;

  private CustomTabTextBinding(@NonNull TextView rootView, @NonNull TextView customTabText) {
    this.rootView = rootView;
    this.customTabText = customTabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabTextBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked when the code runs, so a null root is rejected here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root, rather than searching under it, makes customTabText and rootView the same
    // object. A root that is not a TextView throws ClassCastException.
    TextView customTabText = (TextView) rootView;

    return new CustomTabTextBinding((TextView) rootView, customTabText);
  }
}
