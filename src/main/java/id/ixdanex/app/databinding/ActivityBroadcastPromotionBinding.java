/*
 * Holds typed references to the views of the activity_broadcast_promotion layout: image and text
 * views, several linear and relative layouts, a RecyclerView, a divider View and an included
 * toolbar. inflate creates the layout and passes the root to bind, the only path to the private
 * constructor. bind looks up sixteen ids in declaration order and turns the toolbar into its
 * nested binding. It then either returns a fully populated holder or throws, naming the first id
 * it could not find. The fields are final, so a holder never changes after bind returns.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityBroadcastPromotionBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the incoming view to RelativeLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundName;

  @NonNull
  public final LinearLayout buttonUpgrade;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final ImageView iconUpgradeStore;

  @NonNull
  public final LinearLayout layoutAddPromotion;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final LinearLayout layoutPromotion;

  @NonNull
  public final RelativeLayout layoutPromotionInfo;

  @NonNull
  public final RelativeLayout layoutSubscription;

  @NonNull
  public final View line;

  @NonNull
  public final TextView packetName;

  @NonNull
  public final RecyclerView revListPromo;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textBtnUpdate;

  @NonNull
  public final TextView textInfo;

  /**
   * A nested binding, since the toolbar id refers to an included layout whose children are reached
   * through that binding.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityBroadcastPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundName, @NonNull LinearLayout buttonUpgrade,
      @NonNull ImageView iconAdd, @NonNull ImageView iconUpgradeStore,
      @NonNull LinearLayout layoutAddPromotion, @NonNull RelativeLayout layoutName,
      @NonNull LinearLayout layoutPromotion, @NonNull RelativeLayout layoutPromotionInfo,
      @NonNull RelativeLayout layoutSubscription, @NonNull View line, @NonNull TextView packetName,
      @NonNull RecyclerView revListPromo, @NonNull TextView textAdd,
      @NonNull TextView textBtnUpdate, @NonNull TextView textInfo,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.backgroundName = backgroundName;
    this.buttonUpgrade = buttonUpgrade;
    this.iconAdd = iconAdd;
    this.iconUpgradeStore = iconUpgradeStore;
    this.layoutAddPromotion = layoutAddPromotion;
    this.layoutName = layoutName;
    this.layoutPromotion = layoutPromotion;
    this.layoutPromotionInfo = layoutPromotionInfo;
    this.layoutSubscription = layoutSubscription;
    this.line = line;
    this.packetName = packetName;
    this.revListPromo = revListPromo;
    this.textAdd = textAdd;
    this.textBtnUpdate = textBtnUpdate;
    this.textInfo = textInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcastPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and with no parent layout params; the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done afterwards so the inflater
    // returns, and bind receives, the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.activity_broadcast_promotion, parent, false);
    // Passing true requires a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastPromotionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order and the first null ends the block, so with backgroundName
      // and textInfo both absent the message names only backgroundName.
      id = R.id.backgroundName;
      ImageView backgroundName = ViewBindings.findChildViewById(rootView, id);
      if (backgroundName == null) {
        break missingId;
      }

      id = R.id.buttonUpgrade;
      LinearLayout buttonUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgrade == null) {
        break missingId;
      }

      id = R.id.iconAdd;
      ImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.iconUpgradeStore;
      ImageView iconUpgradeStore = ViewBindings.findChildViewById(rootView, id);
      if (iconUpgradeStore == null) {
        break missingId;
      }

      id = R.id.layoutAddPromotion;
      LinearLayout layoutAddPromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPromotion == null) {
        break missingId;
      }

      id = R.id.layoutName;
      // The found view is cast to RelativeLayout on assignment, so an element with this id of
      // another class throws ClassCastException here rather than the missing-view exception.
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutPromotion;
      LinearLayout layoutPromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotion == null) {
        break missingId;
      }

      id = R.id.layoutPromotionInfo;
      RelativeLayout layoutPromotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionInfo == null) {
        break missingId;
      }

      id = R.id.layoutSubscription;
      RelativeLayout layoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscription == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as a plain View, so an element of any view class with this id satisfies the
      // lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.packetName;
      TextView packetName = ViewBindings.findChildViewById(rootView, id);
      if (packetName == null) {
        break missingId;
      }

      id = R.id.revListPromo;
      RecyclerView revListPromo = ViewBindings.findChildViewById(rootView, id);
      if (revListPromo == null) {
        break missingId;
      }

      id = R.id.textAdd;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.textBtnUpdate;
      TextView textBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textBtnUpdate == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own children are checked inside this nested bind, which throws naming the
      // inner id if one is absent.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all sixteen lookups succeed, so no field of the new holder is null.
      return new ActivityBroadcastPromotionBinding((RelativeLayout) rootView, backgroundName,
          buttonUpgrade, iconAdd, iconUpgradeStore, layoutAddPromotion, layoutName, layoutPromotion,
          layoutPromotionInfo, layoutSubscription, line, packetName, revListPromo, textAdd,
          textBtnUpdate, textInfo, binding_toolbar);
    }
    // id still holds the value set just before the failed lookup; getResourceName expands it to
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
