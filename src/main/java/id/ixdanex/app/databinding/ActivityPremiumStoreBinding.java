/*
 * Binds the views of the activity_premium_store layout, which holds two RecyclerViews, an icon, an
 * upgrade button container and a toolbar. inflate builds the tree from the layout resource and
 * delegates to bind. bind finds each required child by id, wraps the toolbar view in its own
 * ToolbarDefaultBinding, and returns a binding holding the results. The first id it cannot find
 * aborts binding with a NullPointerException that carries the resource name of that id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityPremiumStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonUpgradeStore;

  @NonNull
  public final ImageView iconPremium;

  @NonNull
  public final RecyclerView revListBenefit;

  @NonNull
  public final RecyclerView revListHowTo;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private ActivityPremiumStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonUpgradeStore, @NonNull ImageView iconPremium,
      @NonNull RecyclerView revListBenefit, @NonNull RecyclerView revListHowTo,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonUpgradeStore = buttonUpgradeStore;
    this.iconPremium = iconPremium;
    this.revListBenefit = revListBenefit;
    this.revListHowTo = revListHowTo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false; parent serves only to derive layout params for the root.
    View root = inflater.inflate(R.layout.activity_premium_store, parent, false);
    if (attachToParent) {
      // Manual attachment after inflation; attachToParent true needs a non-null parent, or this
      // call dereferences null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups happen in declaration order, and the first missing view stops the search, so only
      // that id is reported.
      id = R.id.buttonUpgradeStore;
      LinearLayout buttonUpgradeStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgradeStore == null) {
        break missingId;
      }

      id = R.id.iconPremium;
      ImageView iconPremium = ViewBindings.findChildViewById(rootView, id);
      if (iconPremium == null) {
        break missingId;
      }

      id = R.id.revListBenefit;
      RecyclerView revListBenefit = ViewBindings.findChildViewById(rootView, id);
      if (revListBenefit == null) {
        break missingId;
      }

      id = R.id.revListHowTo;
      RecyclerView revListHowTo = ViewBindings.findChildViewById(rootView, id);
      if (revListHowTo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar subtree gets its own binding object, so its views are reached through
      // this.toolbar, not through fields of this class.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityPremiumStoreBinding((RelativeLayout) rootView, buttonUpgradeStore,
          iconPremium, revListBenefit, revListHowTo, binding_toolbar);
    }
    // Reached only by a break. For example, if revListHowTo is missing, id equals
    // R.id.revListHowTo and the message ends with its id/revListHowTo resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
