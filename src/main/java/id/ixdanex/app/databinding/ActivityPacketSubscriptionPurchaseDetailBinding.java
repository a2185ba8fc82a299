/*
 * Gives typed access to the views of the packet subscription purchase detail layout through final
 * fields, so callers reach each one without repeating lookups. Either inflate overload inflates
 * the layout resource and passes its root to bind. bind looks up every required child by id, wraps
 * the toolbar element in its own ToolbarDefaultBinding, and only then calls the private
 * constructor. A binding therefore exists only after every lookup has succeeded, so each public
 * field is non-null for the binding's lifetime. A missing view instead ends bind with a
 * NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds one final reference per required child view plus the root. The constructor is private and
 * only bind calls it, so every instance has passed bind's null checks.
 */
public final class ActivityPacketSubscriptionPurchaseDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one; getRoot exposes it as the ViewBinding root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activeDate;

  @NonNull
  public final ImageView backgroundName;

  @NonNull
  public final LinearLayout btnChoosePaymentMethod;

  @NonNull
  public final RelativeLayout btnVoucher;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView iconHolder;

  @NonNull
  public final TextView label2;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutDesc;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutMySubscription;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final LinearLayout layoutTotalPayment;

  @NonNull
  public final LinearLayout layoutTransaction;

  @NonNull
  public final RelativeLayout layoutVoucher;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View lineDiscount;

  @NonNull
  public final View lineService;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView packetName;

  @NonNull
  public final TextView teksTnC;

  @NonNull
  public final TextView textBtnChoosePaymentMethod;

  @NonNull
  public final TextView textVoucherDesc;

  @NonNull
  public final TextView textVoucherName;

  /**
   * A nested binding rather than a View: the toolbar element is wrapped by
   * ToolbarDefaultBinding.bind, so its contents are reached through that binding and not through
   * this class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalPayment;

  private ActivityPacketSubscriptionPurchaseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activeDate, @NonNull ImageView backgroundName,
      @NonNull LinearLayout btnChoosePaymentMethod, @NonNull RelativeLayout btnVoucher,
      @NonNull TextView desc, @NonNull TextView discount, @NonNull ImageView iconHolder,
      @NonNull TextView label2, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutDesc, @NonNull LinearLayout layoutDiscount,
      @NonNull RelativeLayout layoutMySubscription, @NonNull RelativeLayout layoutName,
      @NonNull LinearLayout layoutService, @NonNull LinearLayout layoutTotal,
      @NonNull LinearLayout layoutTotalPayment, @NonNull LinearLayout layoutTransaction,
      @NonNull RelativeLayout layoutVoucher, @NonNull View line, @NonNull View line1,
      @NonNull View lineDiscount, @NonNull View lineService, @NonNull TextView name,
      @NonNull TextView packetName, @NonNull TextView teksTnC,
      @NonNull TextView textBtnChoosePaymentMethod, @NonNull TextView textVoucherDesc,
      @NonNull TextView textVoucherName, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView total, @NonNull TextView totalPayment) {
    this.rootView = rootView;
    this.activeDate = activeDate;
    this.backgroundName = backgroundName;
    this.btnChoosePaymentMethod = btnChoosePaymentMethod;
    this.btnVoucher = btnVoucher;
    this.desc = desc;
    this.discount = discount;
    this.iconHolder = iconHolder;
    this.label2 = label2;
    this.layoutBottom = layoutBottom;
    this.layoutDesc = layoutDesc;
    this.layoutDiscount = layoutDiscount;
    this.layoutMySubscription = layoutMySubscription;
    this.layoutName = layoutName;
    this.layoutService = layoutService;
    this.layoutTotal = layoutTotal;
    this.layoutTotalPayment = layoutTotalPayment;
    this.layoutTransaction = layoutTransaction;
    this.layoutVoucher = layoutVoucher;
    this.line = line;
    this.line1 = line1;
    this.lineDiscount = lineDiscount;
    this.lineService = lineService;
    this.name = name;
    this.packetName = packetName;
    this.teksTnC = teksTnC;
    this.textBtnChoosePaymentMethod = textBtnChoosePaymentMethod;
    this.textVoucherDesc = textVoucherDesc;
    this.textVoucherName = textVoucherName;
    this.toolbar = toolbar;
    this.total = total;
    this.totalPayment = totalPayment;
  }

  /**
   * Returns the exact view that bind received, declared as RelativeLayout, which is narrower than
   * the View type in the ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root is inflated without a container to
   * derive layout params from, and the addView branch never runs.
   */
  @NonNull
  public static ActivityPacketSubscriptionPurchaseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the inflater can still build the root's layout
   * params from parent, then attaches by hand when asked. With attachToParent true, parent must be
   * non-null because addView is called on it. The result always goes through bind, so a layout
   * that lacks a required id fails here and not on a later field access.
   */
  @NonNull
  public static ActivityPacketSubscriptionPurchaseDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_packet_subscription_purchase_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block missingId. The first
   * lookup that returns null breaks out with id still set to that view's id, and the code after
   * the block turns it into an exception. The block returns a binding only when every lookup
   * succeeds, so the statements after it run only on failure.
   */
  @NonNull
  public static ActivityPacketSubscriptionPurchaseDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Worked case: if the layout lacks desc, the lookups for activeDate through btnVoucher
    // succeed, and the desc check breaks out with id equal to R.id.desc. The message then ends
    // with that id's resource name in package:type/entry form.
    missingId: {
      // id must be assigned before each lookup for the exception to name the right view; a lookup
      // added without this step would report the id of the view checked before it.
      id = R.id.activeDate;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The result is cast to the variable's type on assignment, so an element of a different
      // widget type fails with ClassCastException instead of reaching this null check.
      TextView activeDate = ViewBindings.findChildViewById(rootView, id);
      if (activeDate == null) {
        break missingId;
      }

      id = R.id.backgroundName;
      ImageView backgroundName = ViewBindings.findChildViewById(rootView, id);
      if (backgroundName == null) {
        break missingId;
      }

      id = R.id.btnChoosePaymentMethod;
      LinearLayout btnChoosePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePaymentMethod == null) {
        break missingId;
      }

      id = R.id.btnVoucher;
      RelativeLayout btnVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnVoucher == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.iconHolder;
      ImageView iconHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconHolder == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      RelativeLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutMySubscription;
      RelativeLayout layoutMySubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutMySubscription == null) {
        break missingId;
      }

      id = R.id.layoutName;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutService;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.layoutTotalPayment;
      LinearLayout layoutTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPayment == null) {
        break missingId;
      }

      id = R.id.layoutTransaction;
      LinearLayout layoutTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransaction == null) {
        break missingId;
      }

      id = R.id.layoutVoucher;
      RelativeLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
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

      id = R.id.lineDiscount;
      View lineDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lineDiscount == null) {
        break missingId;
      }

      id = R.id.lineService;
      View lineService = ViewBindings.findChildViewById(rootView, id);
      if (lineService == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.packetName;
      TextView packetName = ViewBindings.findChildViewById(rootView, id);
      if (packetName == null) {
        break missingId;
      }

      id = R.id.teksTnC;
      TextView teksTnC = ViewBindings.findChildViewById(rootView, id);
      if (teksTnC == null) {
        break missingId;
      }

      id = R.id.textBtnChoosePaymentMethod;
      TextView textBtnChoosePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textBtnChoosePaymentMethod == null) {
        break missingId;
      }

      id = R.id.textVoucherDesc;
      TextView textVoucherDesc = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherDesc == null) {
        break missingId;
      }

      id = R.id.textVoucherName;
      TextView textVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is handed on to ToolbarDefaultBinding.bind. That call
      // happens before total and totalPayment are checked, so the nested binding is built and then
      // discarded if one of those later lookups fails.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      // Reached only after every lookup has passed. The cast requires the root element to be a
      // RelativeLayout; any other root type throws ClassCastException here.
      return new ActivityPacketSubscriptionPurchaseDetailBinding((RelativeLayout) rootView,
          activeDate, backgroundName, btnChoosePaymentMethod, btnVoucher, desc, discount, iconHolder,
          label2, layoutBottom, layoutDesc, layoutDiscount, layoutMySubscription, layoutName,
          layoutService, layoutTotal, layoutTotalPayment, layoutTransaction, layoutVoucher, line,
          line1, lineDiscount, lineService, name, packetName, teksTnC, textBtnChoosePaymentMethod,
          textVoucherDesc, textVoucherName, binding_toolbar, total, totalPayment);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind and both inflate overloads either
    // return a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
