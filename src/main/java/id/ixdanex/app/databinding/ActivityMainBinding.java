/*
 * Gives typed access to the views of the activity_main layout, whose root is a DrawerLayout.
 * inflate creates that layout and passes its root to bind. bind finds the fragment container, the
 * bottom navigation view, its containing LinearLayout and the shadow view by ID, then builds the
 * instance.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.ixdanex.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Refers to the same DrawerLayout object as rootView, not to a separate child.
   */
  @NonNull
  public final DrawerLayout mainDrawer;

  @NonNull
  public final BottomNavigationView navigationMenu;

  @NonNull
  public final LinearLayout navigationMenuLayout;

  @NonNull
  public final View shadowView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull DrawerLayout mainDrawer,
      @NonNull BottomNavigationView navigationMenu,
      @NonNull LinearLayout navigationMenuLayout, @NonNull View shadowView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainDrawer = mainDrawer;
    this.navigationMenu = navigationMenu;
    this.navigationMenuLayout = navigationMenuLayout;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the drawer root, not parent. Attaching
    // happens below only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is taken by cast instead of by ID lookup. id is left
      // unchanged, so this step can never trigger the missing-view error.
      DrawerLayout mainDrawer = (DrawerLayout) rootView;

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

      // The layout ID is shadow_view even though the field is named shadowView, so searching for
      // one name will not find the other.
      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a DrawerLayout; otherwise bind fails with
      // ClassCastException.
      return new ActivityMainBinding((DrawerLayout) rootView, fragmentContainer, mainDrawer,
          navigationMenu, navigationMenuLayout, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
