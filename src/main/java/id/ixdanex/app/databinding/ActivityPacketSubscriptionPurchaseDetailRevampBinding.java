/*
 * Gives typed access to the views of the revamped packet subscription purchase detail layout. Each
 * required child is kept in a public final field. Both inflate overloads inflate the layout and
 * hand its root to bind. bind resolves every child by id in a fixed order, binds the toolbar
 * element through ToolbarDefaultBinding, and only then builds an instance. When any required view
 * is absent, no binding is made and a NullPointerException names the first missing id.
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
 * Instances come only from bind, because the constructor is private. Each one holds the root plus
 * one reference per required child, all known to be non-null.
 */
public final class ActivityPacketSubscriptionPurchaseDetailRevampBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the received view to RelativeLayout, so
   * the revamp layout's top element has to be that type.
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
  public final LinearLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutMySubscription;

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
   * Typed as the nested binding and not as a View, so code reaches the toolbar's contents through
   * ToolbarDefaultBinding rather than through this class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalPayment;

  /**
   * Only assigns fields. Because it checks nothing, the non-null guarantee of each field depends
   * on bind, which calls it only after all its lookups succeeded.
   */
  private ActivityPacketSubscriptionPurchaseDetailRevampBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activeDate, @NonNull ImageView backgroundName,
      @NonNull LinearLayout btnChoosePaymentMethod, @NonNull RelativeLayout btnVoucher,
      @NonNull TextView desc, @NonNull TextView discount, @NonNull ImageView iconHolder,
      @NonNull TextView label2, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutDiscount, @NonNull RelativeLayout layoutMySubscription,
      @NonNull LinearLayout layoutService, @NonNull LinearLayout layoutTotal,
      @NonNull LinearLayout layoutTotalPayment, @NonNull LinearLayout layoutTransaction,
      @NonNull RelativeLayout layoutVoucher, @NonNull View line, @NonNull View line1,
      @NonNull View lineDiscount, @NonNull TextView name, @NonNull TextView packetName,
      @NonNull TextView teksTnC, @NonNull TextView textBtnChoosePaymentMethod,
      @NonNull TextView textVoucherDesc, @NonNull TextView textVoucherName,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView total,
      @NonNull TextView totalPayment) {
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
    this.layoutDiscount = layoutDiscount;
    this.layoutMySubscription = layoutMySubscription;
    this.layoutService = layoutService;
    this.layoutTotal = layoutTotal;
    this.layoutTotalPayment = layoutTotalPayment;
    this.layoutTransaction = layoutTransaction;
    this.layoutVoucher = layoutVoucher;
    this.line = line;
    this.line1 = line1;
    this.lineDiscount = lineDiscount;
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
   * Hands back the same view given to bind, declared as RelativeLayout instead of the View type
   * that the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false. The
   * root then gets no parent-derived layout params and is never added to any container.
   */
  @NonNull
  public static ActivityPacketSubscriptionPurchaseDetailRevampBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater while attaching is left off, so the root can still receive
   * layout params from parent. Attaching happens by hand afterwards, which means a true
   * attachToParent needs a non-null parent for addView. The new root always goes through bind, so
   * missing ids show up at inflation time.
   */
  @NonNull
  public static ActivityPacketSubscriptionPurchaseDetailRevampBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_packet_subscription_purchase_detail_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs each lookup inside the labeled block missingId. A null result breaks out of the block
   * with id naming the failed view, and the code after the block builds the exception from it. On
   * full success the block returns a new binding, so that code never runs.
   */
  @NonNull
  public static ActivityPacketSubscriptionPurchaseDetailRevampBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Worked case: if packetName is absent, every lookup before it succeeds, the packetName check
    // breaks out with id equal to R.id.packetName, and the message names that id.
    missingId: {
      // The assignment to id must come before each lookup. Skipping it for a new view would make a
      // failure report whichever id was checked last.
      id = R.id.activeDate;
      // Returns null when no view under rootView carries the id. Assigning the result to a typed
      // variable casts it, so a wrong widget type throws ClassCastException rather than being
      // caught by the null check.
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
      // Looked up as a plain View because it is passed to ToolbarDefaultBinding.bind. That nested
      // bind runs before total and totalPayment are looked up, so its result is simply dropped if
      // either of those is then missing.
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

      // Every required view is present by this point. The RelativeLayout cast fails with
      // ClassCastException if the layout's root is some other type.
      return new ActivityPacketSubscriptionPurchaseDetailRevampBinding((RelativeLayout) rootView,
          activeDate, backgroundName, btnChoosePaymentMethod, btnVoucher, desc, discount, iconHolder,
          label2, layoutBottom, layoutDiscount, layoutMySubscription, layoutService, layoutTotal,
          layoutTotalPayment, layoutTransaction, layoutVoucher, line, line1, lineDiscount, name,
          packetName, teksTnC, textBtnChoosePaymentMethod, textVoucherDesc, textVoucherName,
          binding_toolbar, total, totalPayment);
    }
    // Only a break reaches this line. getResourceName converts the numeric id into its
    // package:type/entry name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, callers of bind and of both inflate overloads never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
