/*
 * Binds the thread-creation screen. inflate builds R.layout.activity_create_thread, and bind looks
 * up the toolbar and the pager beneath the RelativeLayout root. It returns an instance only when
 * both are found; otherwise it throws NullPointerException naming the first absent ID. The toolbar
 * is wrapped in its own nested binding before the pager is looked up.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.CustomViewPager;

public final class ActivityCreateThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarCustomCreateThreadBinding toolbar;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityCreateThreadBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarCustomCreateThreadBinding toolbar, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateThreadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Because the nested bind runs before the pager lookup, any exception it raises surfaces
      // before viewPager is checked.
      ToolbarCustomCreateThreadBinding binding_toolbar = ToolbarCustomCreateThreadBinding.bind(toolbar);

      id = R.id.viewPager;
      // The view with this ID must be a CustomViewPager, or the typed assignment throws
      // ClassCastException.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCreateThreadBinding((RelativeLayout) rootView, binding_toolbar, viewPager);
    }
    // For example, an absent pager yields a message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
