/*
 * Binds the activity_edit_thread layout: a RelativeLayout root, a CustomViewPager, and a toolbar
 * that is bound through its own ToolbarCustomCreateThreadBinding instead of a plain view
 * reference. inflate builds the tree and calls bind. bind finds the toolbar view, binds it, then
 * finds the pager, and throws a NullPointerException naming the missing ID if either lookup fails.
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

public final class ActivityEditThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the toolbar subtree, so the toolbar's own child views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarCustomCreateThreadBinding toolbar;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityEditThreadBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityEditThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the explicit addView below performs the attachment and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditThreadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Looked up as a plain View, because only its nested binding needs the concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the viewPager lookup, so any exception it throws propagates
      // out of this method before the pager is checked.
      ToolbarCustomCreateThreadBinding binding_toolbar = ToolbarCustomCreateThreadBinding.bind(toolbar);

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root other than RelativeLayout makes this cast throw ClassCastException.
      return new ActivityEditThreadBinding((RelativeLayout) rootView, binding_toolbar, viewPager);
    }
    // Reached only via break; the message names the toolbar or viewPager ID, whichever lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
