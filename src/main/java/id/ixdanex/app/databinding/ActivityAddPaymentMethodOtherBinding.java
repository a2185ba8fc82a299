/*
 * Gives typed, final references to the views of the activity_add_payment_method_other layout, so
 * callers do not repeat ID lookups. Either inflate overload inflates the layout resource and
 * passes the new tree to bind. bind looks up each required child by ID, wraps the toolbar view in
 * a ToolbarDefaultBinding, and hands everything to the private constructor. bind either returns a
 * full binding or throws, so no field of a returned instance is null. getRoot returns the inflated
 * RelativeLayout, which the caller sets as content or adds to a parent.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityAddPaymentMethodOtherBinding implements ViewBinding {
  /**
   * Top view of the layout; kept private and exposed through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final TextView fundingBalance;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView labelAnnouncment;

  @NonNull
  public final RelativeLayout layoutUseFundingBalance;

  @NonNull
  public final RelativeLayout layoutUsePoint;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView revListPayment;

  @NonNull
  public final SwitchCompat switchUseFundingBalance;

  @NonNull
  public final SwitchCompat switchUsePoint;

  @NonNull
  public final TextView textBtnNext;

  /**
   * Holds a binding built from the toolbar view rather than the view itself, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView userPoint;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityAddPaymentMethodOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnNext, @NonNull TextView fundingBalance, @NonNull ImageView iconRight,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView labelAnnouncment,
      @NonNull RelativeLayout layoutUseFundingBalance, @NonNull RelativeLayout layoutUsePoint,
      @NonNull View line, @NonNull RecyclerView revListPayment,
      @NonNull SwitchCompat switchUseFundingBalance, @NonNull SwitchCompat switchUsePoint,
      @NonNull TextView textBtnNext, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView userPoint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.fundingBalance = fundingBalance;
    this.iconRight = iconRight;
    this.label1 = label1;
    this.label2 = label2;
    this.labelAnnouncment = labelAnnouncment;
    this.layoutUseFundingBalance = layoutUseFundingBalance;
    this.layoutUsePoint = layoutUsePoint;
    this.line = line;
    this.revListPayment = revListPayment;
    this.switchUseFundingBalance = switchUseFundingBalance;
    this.switchUsePoint = switchUsePoint;
    this.textBtnNext = textBtnNext;
    this.toolbar = toolbar;
    this.userPoint = userPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentMethodOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentMethodOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // the parent while the return value stays the layout's own root. The attachment is then done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_add_payment_method_other, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a layout that lacks any required ID fails here with the
    // exception from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentMethodOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, and each sets id before it searches. For example, if btnNext is
    // found but fundingBalance is not, the block breaks while id still equals R.id.fundingBalance,
    // and the message names that resource.
    missingId: {
      id = R.id.btnNext;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fundingBalance;
      TextView fundingBalance = ViewBindings.findChildViewById(rootView, id);
      if (fundingBalance == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.labelAnnouncment;
      TextView labelAnnouncment = ViewBindings.findChildViewById(rootView, id);
      if (labelAnnouncment == null) {
        break missingId;
      }

      id = R.id.layoutUseFundingBalance;
      RelativeLayout layoutUseFundingBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseFundingBalance == null) {
        break missingId;
      }

      id = R.id.layoutUsePoint;
      RelativeLayout layoutUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsePoint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.revListPayment;
      RecyclerView revListPayment = ViewBindings.findChildViewById(rootView, id);
      if (revListPayment == null) {
        break missingId;
      }

      id = R.id.switchUseFundingBalance;
      SwitchCompat switchUseFundingBalance = ViewBindings.findChildViewById(rootView, id);
      if (switchUseFundingBalance == null) {
        break missingId;
      }

      id = R.id.switchUsePoint;
      SwitchCompat switchUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (switchUsePoint == null) {
        break missingId;
      }

      id = R.id.textBtnNext;
      TextView textBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (textBtnNext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked for null before it is wrapped, so ToolbarDefaultBinding.bind only
      // receives a view that was found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.userPoint;
      TextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a RelativeLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityAddPaymentMethodOtherBinding((RelativeLayout) rootView, btnNext,
          fundingBalance, iconRight, label1, label2, labelAnnouncment, layoutUseFundingBalance,
          layoutUsePoint, line, revListPayment, switchUseFundingBalance, switchUsePoint,
          textBtnNext, binding_toolbar, userPoint);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
