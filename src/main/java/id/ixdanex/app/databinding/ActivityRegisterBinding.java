/*
 * Binds the register layout, a LinearLayout root holding a back button, a progress bar and a
 * CustomViewPager, to typed references. inflate inflates the layout and passes its root to bind,
 * which checks the three views in order, throws naming the first one missing, and otherwise stores
 * them in final fields.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.CustomViewPager;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as CustomViewPager, so if the view under this id has a different type, bind fails with
   * ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonBack,
      @NonNull ProgressBar progressBar, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when buttonBack and progressBar are both
      // present.
      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast of the root to LinearLayout is the last check.
      return new ActivityRegisterBinding((LinearLayout) rootView, buttonBack, progressBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
