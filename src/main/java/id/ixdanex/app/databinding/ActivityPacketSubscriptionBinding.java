/*
 * Binds the subscription packet layout, rooted at a RelativeLayout, to typed references for its
 * descendant views, with the toolbar wrapped in a nested ToolbarDefaultBinding. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind resolves
 * eleven ids in a fixed order, builds the toolbar binding last, and either returns an instance
 * with every field set or throws naming the first missing id.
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

public final class ActivityPacketSubscriptionBinding implements ViewBinding {
  /**
   * This is the view bind received, exposed through getRoot. Every public field was found beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnSubscribe;

  @NonNull
  public final ImageView iconUpgradeStore;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutShowBenefit;

  /**
   * This is a plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView revListSubscription;

  @NonNull
  public final TextView statusDescPromo;

  @NonNull
  public final TextView statusPromo;

  @NonNull
  public final TextView textBtnSubscribe;

  /**
   * The toolbar's children are reached through this nested binding, not through fields of this
   * class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * The constructor is private, so instances exist only after bind has confirmed every view is
   * present.
   */
  private ActivityPacketSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnSubscribe, @NonNull ImageView iconUpgradeStore,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutShowBenefit,
      @NonNull View line, @NonNull View line1, @NonNull RecyclerView revListSubscription,
      @NonNull TextView statusDescPromo, @NonNull TextView statusPromo,
      @NonNull TextView textBtnSubscribe, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.iconUpgradeStore = iconUpgradeStore;
    this.layoutBottom = layoutBottom;
    this.layoutShowBenefit = layoutShowBenefit;
    this.line = line;
    this.line1 = line1;
    this.revListSubscription = revListSubscription;
    this.statusDescPromo = statusDescPromo;
    this.statusPromo = statusPromo;
    this.textBtnSubscribe = textBtnSubscribe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacketSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment. The root's layout_ attributes are not
    // applied against a container, and the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still shapes the layout
    // params. addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_packet_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacketSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break reports the first failure only. For example,
    // if statusDescPromo is missing, the message names it even when statusPromo and
    // textBtnSubscribe are also missing, because they are never checked.
    missingId: {
      id = R.id.btnSubscribe;
      LinearLayout btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.iconUpgradeStore;
      // The generic lookup casts at this assignment, so a view with this id but a different type
      // throws ClassCastException rather than the missing-view exception.
      ImageView iconUpgradeStore = ViewBindings.findChildViewById(rootView, id);
      if (iconUpgradeStore == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutShowBenefit;
      RelativeLayout layoutShowBenefit = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowBenefit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.revListSubscription;
      RecyclerView revListSubscription = ViewBindings.findChildViewById(rootView, id);
      if (revListSubscription == null) {
        break missingId;
      }

      id = R.id.statusDescPromo;
      TextView statusDescPromo = ViewBindings.findChildViewById(rootView, id);
      if (statusDescPromo == null) {
        break missingId;
      }

      id = R.id.statusPromo;
      TextView statusPromo = ViewBindings.findChildViewById(rootView, id);
      if (statusPromo == null) {
        break missingId;
      }

      id = R.id.textBtnSubscribe;
      TextView textBtnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (textBtnSubscribe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only when the toolbar view exists. Any failure inside ToolbarDefaultBinding.bind
      // propagates to the caller.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // This is reached only after all eleven lookups succeed. The cast requires the layout root
      // to be a RelativeLayout.
      return new ActivityPacketSubscriptionBinding((RelativeLayout) rootView, btnSubscribe,
          iconUpgradeStore, layoutBottom, layoutShowBenefit, line, line1, revListSubscription,
          statusDescPromo, statusPromo, textBtnSubscribe, binding_toolbar);
    }
    // getResourceName converts the failed numeric id into a readable package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
