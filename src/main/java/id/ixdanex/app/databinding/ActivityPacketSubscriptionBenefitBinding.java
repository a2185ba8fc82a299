/*
 * Binds the subscription-benefit layout, rooted at a RelativeLayout, to typed references for its
 * descendant views, with the toolbar wrapped in a nested ToolbarDefaultBinding. inflate builds the
 * tree from the layout resource and hands the root to bind. bind checks seven ids in order, then
 * either constructs the binding or throws naming the first id it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityPacketSubscriptionBenefitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnSubscribe;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * This is typed as a plain View, so any view carrying this id satisfies the lookup, whatever its
   * widget class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView revListSubscription;

  @NonNull
  public final TextView textBtnSubscribe;

  /**
   * This is a nested binding rather than a raw view, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityPacketSubscriptionBenefitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnSubscribe, @NonNull LinearLayout layoutBottom, @NonNull View line,
      @NonNull View line1, @NonNull RecyclerView revListSubscription,
      @NonNull TextView textBtnSubscribe, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.line1 = line1;
    this.revListSubscription = revListSubscription;
    this.textBtnSubscribe = textBtnSubscribe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacketSubscriptionBenefitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and the caller attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketSubscriptionBenefitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent serves only for layout params. The addView step
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_packet_subscription_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacketSubscriptionBenefitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, a break carries the failed id out of the block. For
    // example, if btnSubscribe and layoutBottom are found but line is not, the message names line,
    // and revListSubscription onward is never looked up.
    missingId: {
      id = R.id.btnSubscribe;
      LinearLayout btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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
      // The toolbar is bound only after its view passed the null check. An exception from
      // ToolbarDefaultBinding.bind propagates out of this method unchanged.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityPacketSubscriptionBenefitBinding((RelativeLayout) rootView, btnSubscribe,
          layoutBottom, line, line1, revListSubscription, textBtnSubscribe, binding_toolbar);
    }
    // The failed numeric id is turned into its package:type/entry name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
