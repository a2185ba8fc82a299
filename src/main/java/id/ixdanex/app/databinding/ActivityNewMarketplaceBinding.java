/*
 * Gives typed access to the views of the activity_new_marketplace layout, with the included
 * toolbar wrapped in its own binding. inflate builds the tree and hands the root to bind. bind
 * looks up each required view in order and constructs the object only when all are present;
 * otherwise it throws naming the first missing id. The root view is stored twice, as rootView and
 * as mainDrawer.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.ixdanex.app.R;

public final class ActivityNewMarketplaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countCart;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView infoUpdateText;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final RelativeLayout layoutCountCart;

  @NonNull
  public final LinearLayout layoutInfoUpdate;

  /**
   * Refers to the same RelativeLayout as rootView; bind fills it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final RelativeLayout mainDrawer;

  @NonNull
  public final BottomNavigationView navigationMenu;

  @NonNull
  public final FrameLayout navigationMenuLayout;

  @NonNull
  public final View shadowView;

  /**
   * A nested binding for the included toolbar layout, through which its child views are reached.
   */
  @NonNull
  public final ToolbarNewHomeMarketplaceBinding toolbar;

  private ActivityNewMarketplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countCart, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView infoUpdateText, @NonNull LinearLayout layoutCount,
      @NonNull RelativeLayout layoutCountCart, @NonNull LinearLayout layoutInfoUpdate,
      @NonNull RelativeLayout mainDrawer, @NonNull BottomNavigationView navigationMenu,
      @NonNull FrameLayout navigationMenuLayout, @NonNull View shadowView,
      @NonNull ToolbarNewHomeMarketplaceBinding toolbar) {
    this.rootView = rootView;
    this.countCart = countCart;
    this.fragmentContainer = fragmentContainer;
    this.infoUpdateText = infoUpdateText;
    this.layoutCount = layoutCount;
    this.layoutCountCart = layoutCountCart;
    this.layoutInfoUpdate = layoutInfoUpdate;
    this.mainDrawer = mainDrawer;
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
  public static ActivityNewMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's top view and not parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_new_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMarketplaceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it set to the view that could not be
    // found.
    missingId: {
      id = R.id.countCart;
      TextView countCart = ViewBindings.findChildViewById(rootView, id);
      if (countCart == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.infoUpdateText;
      TextView infoUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (infoUpdateText == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutCountCart;
      RelativeLayout layoutCountCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountCart == null) {
        break missingId;
      }

      id = R.id.layoutInfoUpdate;
      LinearLayout layoutInfoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoUpdate == null) {
        break missingId;
      }

      // The root itself is taken as mainDrawer by a cast, with no id lookup or null check, so this
      // step cannot break out. It throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainDrawer = (RelativeLayout) rootView;

      id = R.id.navigationMenu;
      BottomNavigationView navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = R.id.navigationMenuLayout;
      FrameLayout navigationMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenuLayout == null) {
        break missingId;
      }

      // The id here is shadow_view while the field is shadowView, so an error for this view names
      // shadow_view.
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
      // Wraps the found toolbar view in its own binding. Nothing here catches what that call
      // throws, so any failure there leaves this method as well.
      ToolbarNewHomeMarketplaceBinding binding_toolbar = ToolbarNewHomeMarketplaceBinding.bind(toolbar);

      // Reached only after every lookup succeeded; mainDrawer and the cast rootView are the same
      // object, passed in two argument positions.
      return new ActivityNewMarketplaceBinding((RelativeLayout) rootView, countCart,
          fragmentContainer, infoUpdateText, layoutCount, layoutCountCart, layoutInfoUpdate,
          mainDrawer, navigationMenu, navigationMenuLayout, shadowView, binding_toolbar);
    }
    // Turns the last id tried into its full resource name, for example one ending in id/countCart,
    // and throws it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
