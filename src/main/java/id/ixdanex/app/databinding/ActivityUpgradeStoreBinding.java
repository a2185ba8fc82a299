/*
 * Gives typed access to the views of the activity_upgrade_store layout. inflate creates the tree
 * and passes it to bind, which finds each required child by id in field order and throws a
 * NullPointerException naming the first one absent. The toolbar child is wrapped in a nested
 * ToolbarDefaultBinding. Instances can only come from bind, since the constructor is private.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityUpgradeStoreBinding implements ViewBinding {

  public final CardView buttonPremiumStore;

  public final CardView buttonTopStore;

  public final ImageView iconPremium;

  public final ImageView iconTop;

  public final LinearLayout layoutTestimoni;

  public final ProgressBar progressBar;

  public final RecyclerView revListData;

  /**
   * Exposed only through getRoot; it is the same object bind was given, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ToolbarDefaultBinding toolbar;

  private ActivityUpgradeStoreBinding(RelativeLayout rootView, CardView buttonPremiumStore,
      CardView buttonTopStore, ImageView iconPremium, ImageView iconTop,
      LinearLayout layoutTestimoni, ProgressBar progressBar, RecyclerView revListData,
      ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonPremiumStore = buttonPremiumStore;
    this.buttonTopStore = buttonTopStore;
    this.iconPremium = iconPremium;
    this.iconTop = iconTop;
    this.layoutTestimoni = layoutTestimoni;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and addView below
    // attaches when asked, so the returned root is the inflated view, not the parent. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_upgrade_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeStoreBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view, skipping
    // the return and falling through to the error path.
    missingId: {
      id = R.id.buttonPremiumStore;
      CardView buttonPremiumStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiumStore == null) {
        break missingId;
      }

      id = R.id.buttonTopStore;
      CardView buttonTopStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopStore == null) {
        break missingId;
      }

      id = R.id.iconPremium;
      ImageView iconPremium = ViewBindings.findChildViewById(rootView, id);
      if (iconPremium == null) {
        break missingId;
      }

      id = R.id.iconTop;
      ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.layoutTestimoni;
      LinearLayout layoutTestimoni = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestimoni == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Unlike the supplier screen, this toolbar is wrapped by ToolbarDefaultBinding, and its own
      // children are resolved by that class's bind.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails with
      // a ClassCastException.
      return new ActivityUpgradeStoreBinding((RelativeLayout) rootView, buttonPremiumStore,
          buttonTopStore, iconPremium, iconTop, layoutTestimoni, progressBar, revListData,
          binding_toolbar);
    }
    // Only reached through a break; getResourceName turns the numeric id into a readable name,
    // such as one ending in ":id/revListData" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
