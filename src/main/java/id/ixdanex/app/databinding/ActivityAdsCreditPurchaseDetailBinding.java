/*
 * Binds the activity_ads_credit_purchase_detail layout to typed fields, giving callers direct
 * handles on its text, image, container and divider views, plus a nested binding for the toolbar.
 * Both inflate overloads end in bind. bind walks the required ids one by one and builds the object
 * through the private constructor only after all of them resolve. A missing id stops the walk and
 * raises NullPointerException naming that id, so no view field of a returned instance is left
 * unset.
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

public final class ActivityAdsCreditPurchaseDetailBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind obtains it by casting
   * the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adsCreditPurchase;

  /**
   * A LinearLayout, not a Button, so any click handling is set on the container. The layout must
   * use LinearLayout or a subclass for this id.
   */
  @NonNull
  public final LinearLayout btnChoosePaymentMethod;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView iconHolder;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final TextView infoDesc;

  @NonNull
  public final TextView labelCount;

  @NonNull
  public final TextView labelNameStore;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelPurchase;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutMySubscription;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final RelativeLayout layoutStore;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final LinearLayout layoutTotalPayment;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineService;

  @NonNull
  public final TextView nameStore;

  @NonNull
  public final ImageView photoStore;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView teksTnC;

  @NonNull
  public final TextView textBtnChoosePaymentMethod;

  /**
   * Nested binding, so the toolbar's inner views are reached through this object rather than from
   * fields of this class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  /**
   * Only bind calls this constructor, after checking each view; it stores the references without
   * further checks.
   */
  private ActivityAdsCreditPurchaseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adsCreditPurchase, @NonNull LinearLayout btnChoosePaymentMethod,
      @NonNull TextView count, @NonNull ImageView iconHolder, @NonNull ImageView iconInfo,
      @NonNull TextView infoDesc, @NonNull TextView labelCount, @NonNull TextView labelNameStore,
      @NonNull TextView labelPrice, @NonNull TextView labelPurchase,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutDetail,
      @NonNull RelativeLayout layoutInfo, @NonNull RelativeLayout layoutMySubscription,
      @NonNull LinearLayout layoutService, @NonNull RelativeLayout layoutStore,
      @NonNull LinearLayout layoutTotal, @NonNull LinearLayout layoutTotalPayment,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull View lineService,
      @NonNull TextView nameStore, @NonNull ImageView photoStore, @NonNull TextView price,
      @NonNull TextView price2, @NonNull TextView teksTnC,
      @NonNull TextView textBtnChoosePaymentMethod, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView totalPayment) {
    this.rootView = rootView;
    this.adsCreditPurchase = adsCreditPurchase;
    this.btnChoosePaymentMethod = btnChoosePaymentMethod;
    this.count = count;
    this.iconHolder = iconHolder;
    this.iconInfo = iconInfo;
    this.infoDesc = infoDesc;
    this.labelCount = labelCount;
    this.labelNameStore = labelNameStore;
    this.labelPrice = labelPrice;
    this.labelPurchase = labelPurchase;
    this.layoutBottom = layoutBottom;
    this.layoutDetail = layoutDetail;
    this.layoutInfo = layoutInfo;
    this.layoutMySubscription = layoutMySubscription;
    this.layoutService = layoutService;
    this.layoutStore = layoutStore;
    this.layoutTotal = layoutTotal;
    this.layoutTotalPayment = layoutTotalPayment;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.lineService = lineService;
    this.nameStore = nameStore;
    this.photoStore = photoStore;
    this.price = price;
    this.price2 = price2;
    this.teksTnC = teksTnC;
    this.textBtnChoosePaymentMethod = textBtnChoosePaymentMethod;
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root handed to bind. After inflate(inflater) it has no parent until the caller
    // attaches it.
    return rootView;
  }

  @NonNull
  public static ActivityAdsCreditPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsCreditPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters. Attachment,
    // if asked for, happens separately through addView.
    View root = inflater.inflate(R.layout.activity_ads_credit_purchase_detail, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Both overloads end here, so the same checks apply however the view was inflated.
    return bind(root);
  }

  @NonNull
  public static ActivityAdsCreditPurchaseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported. With both layoutInfo and price absent,
    // the walk breaks at layoutInfo first and price is never searched.
    missingId: {
      id = R.id.adsCreditPurchase;
      // Each result is assigned to a variable of the expected widget type. A view of a different
      // type under this id fails that cast with ClassCastException rather than producing the
      // missing-view error.
      TextView adsCreditPurchase = ViewBindings.findChildViewById(rootView, id);
      if (adsCreditPurchase == null) {
        break missingId;
      }

      id = R.id.btnChoosePaymentMethod;
      LinearLayout btnChoosePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePaymentMethod == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iconHolder;
      ImageView iconHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconHolder == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.infoDesc;
      TextView infoDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoDesc == null) {
        break missingId;
      }

      id = R.id.labelCount;
      TextView labelCount = ViewBindings.findChildViewById(rootView, id);
      if (labelCount == null) {
        break missingId;
      }

      id = R.id.labelNameStore;
      TextView labelNameStore = ViewBindings.findChildViewById(rootView, id);
      if (labelNameStore == null) {
        break missingId;
      }

      id = R.id.labelPrice;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.labelPurchase;
      TextView labelPurchase = ViewBindings.findChildViewById(rootView, id);
      if (labelPurchase == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      // layoutDetail, layoutInfo, layoutMySubscription and layoutStore are expected as
      // RelativeLayouts, while the other layout ids here are LinearLayouts. Changing the container
      // type in the layout for any of them breaks binding.
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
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

      id = R.id.layoutStore;
      RelativeLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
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

      id = R.id.line;
      // The line ids are typed as plain View, so any view class placed under them is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineService;
      View lineService = ViewBindings.findChildViewById(rootView, id);
      if (lineService == null) {
        break missingId;
      }

      id = R.id.nameStore;
      TextView nameStore = ViewBindings.findChildViewById(rootView, id);
      if (nameStore == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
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

      id = R.id.toolbar;
      // Looked up as a plain View and passed to ToolbarDefaultBinding.bind, which binds the views
      // under it. Anything that call throws ends this method before totalPayment is checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the root passed in to be a
      // RelativeLayout.
      return new ActivityAdsCreditPurchaseDetailBinding((RelativeLayout) rootView, adsCreditPurchase,
          btnChoosePaymentMethod, count, iconHolder, iconInfo, infoDesc, labelCount, labelNameStore,
          labelPrice, labelPurchase, layoutBottom, layoutDetail, layoutInfo, layoutMySubscription,
          layoutService, layoutStore, layoutTotal, layoutTotalPayment, line, line1, line2,
          lineService, nameStore, photoStore, price, price2, teksTnC, textBtnChoosePaymentMethod,
          binding_toolbar, totalPayment);
    }
    // getResourceName renders id in package:type/entry form for the message. If the walk stopped
    // at price2, the message would end with the entry name price2.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so code that wants to handle a missing layout view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
