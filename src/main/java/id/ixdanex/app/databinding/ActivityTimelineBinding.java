/*
 * Binds the activity_timeline layout: it inflates or wraps a RelativeLayout root and resolves four
 * required child views plus a toolbar held in a ToolbarDefaultDashboardBinding. Both inflate
 * overloads end in bind, which checks the five IDs in order and builds the instance only when all
 * are present. Otherwise it throws, naming the first ID it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.ixdanex.app.R;

public final class ActivityTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationView navigationMenu;

  @NonNull
  public final LinearLayout navigationMenuLayout;

  /**
   * Looked up under the ID shadow_view, so an error for this view names shadow_view rather than
   * the field name.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final ToolbarDefaultDashboardBinding toolbar;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private ActivityTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull BottomNavigationView navigationMenu,
      @NonNull LinearLayout navigationMenuLayout, @NonNull View shadowView,
      @NonNull ToolbarDefaultDashboardBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.navigationMenu = navigationMenu;
    this.navigationMenuLayout = navigationMenuLayout;
    this.shadowView = shadowView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so that bind gets the inflated root rather than the parent.
    // Attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null from any lookup jumps past the return to the throw, with id holding the ID that
    // failed. Views after it are not searched.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.navigationMenu;
      BottomNavigationView navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = R.id.navigationMenuLayout;
      LinearLayout navigationMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenuLayout == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped in its own binding type, so the toolbar
      // field exposes that binding rather than the raw view.
      ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

      // Throws a ClassCastException when rootView is not a RelativeLayout.
      return new ActivityTimelineBinding((RelativeLayout) rootView, fragmentContainer,
          navigationMenu, navigationMenuLayout, shadowView, binding_toolbar);
    }
    // getResourceName turns the failed ID into a package:type/entry string. For example, if the
    // layout lacks shadow_view, the message ends in an entry named shadow_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
