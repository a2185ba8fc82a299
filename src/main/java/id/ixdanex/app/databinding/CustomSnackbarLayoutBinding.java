/*
 * Binds the custom_snackbar_layout layout, a LinearLayout root containing one TextView. The
 * inflate overloads inflate it detached, attach it on request and then bind, or a caller binds an
 * existing root directly. The root is exposed both through getRoot and as layoutRoot, and bind
 * fails unless snackbarText is present below it.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomSnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView snackbarText;

  private CustomSnackbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without a container's layout params and stays
   * unattached.
   */
  @NonNull
  public static CustomSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the explicit addView attaches it. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarLayoutBinding bind(@NonNull View rootView) {
    // layoutRoot is the root itself, so a root of another type throws ClassCastException before
    // snackbarText is searched for.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    // With only one child to find, a direct null check takes the place of a labelled block, and
    // the error names snackbarText.
    int id = R.id.snackbarText;
    TextView snackbarText = ViewBindings.findChildViewById(rootView, R.id.snackbarText);
    if (snackbarText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomSnackbarLayoutBinding((LinearLayout) rootView, layoutRoot, snackbarText);
  }
}
