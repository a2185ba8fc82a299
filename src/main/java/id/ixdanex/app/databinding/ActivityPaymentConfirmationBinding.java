/*
 * Holds direct references to the views of the activity_payment_confirmation layout, so callers can
 * use them without repeated lookups. There are two ways to get an instance: inflate the layout
 * through one of the inflate overloads, which pass the new view tree to bind, or call bind on a
 * view tree that already exists. bind looks up each required child by its id. If any is missing,
 * it throws a NullPointerException naming the first missing id; otherwise it passes all the found
 * views to the private constructor. Every field is final and set once, and the toolbar is kept as
 * a nested binding rather than a raw view.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Declared final, so the set of bound views cannot be extended by subclassing; apart from getRoot,
 * the public fields are the whole API and are read directly.
 */
public final class ActivityPaymentConfirmationBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same view bind received and cast to RelativeLayout; private, so it
   * is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child whose id has the same name in the layout, and none is null
   * once bind succeeds, since bind rejects any missing child before construction.
   */
  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout btnAddOtherMethodPayment;

  @NonNull
  public final LinearLayout btnPay;

  @NonNull
  public final LinearLayout btnPayOld;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView desc4;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView fundingBalance;

  @NonNull
  public final ImageView iconBalance;

  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final ImageView iconInfoStock;

  @NonNull
  public final ImageView iconPaymentMethod;

  @NonNull
  public final ImageView iconPaymentMethod2;

  @NonNull
  public final ImageView imgFunding;

  @NonNull
  public final ImageView imgOJK;

  @NonNull
  public final TextView infoStock;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView labelAnnouncment;

  @NonNull
  public final TextView labelBalance;

  @NonNull
  public final TextView labelBalanceLess;

  @NonNull
  public final TextView labelSNK;

  @NonNull
  public final TextView labelSelect;

  @NonNull
  public final RelativeLayout layoutBalanceInfo;

  @NonNull
  public final LinearLayout layoutDetailFunding;

  @NonNull
  public final RelativeLayout layoutDetailTotal;

  @NonNull
  public final LinearLayout layoutImgFunding;

  @NonNull
  public final LinearLayout layoutImgOjk;

  @NonNull
  public final RelativeLayout layoutInfoStock;

  @NonNull
  public final RelativeLayout layoutKredivoInfo;

  @NonNull
  public final RelativeLayout layoutPaymentMethodInfo;

  @NonNull
  public final RelativeLayout layoutSelectPaymentKredivo;

  @NonNull
  public final RelativeLayout layoutTotalPrice;

  @NonNull
  public final RelativeLayout layoutUseFundingBalance;

  @NonNull
  public final RelativeLayout layoutUsePoint;

  /**
   * The line fields are typed as plain View, so any view class with that id satisfies the lookup,
   * but only View methods are reachable without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line21;

  @NonNull
  public final View lineToolbar;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Typed as the app's own scroll view class, so the child with this id in the layout must be that
   * class or a subclass; any other class fails in bind with ClassCastException, not the
   * missing-view message.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView paymentMethod2;

  /**
   * The point fields use the same plain View typing as the line fields, so their lookups never
   * fail on class, only on absence.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final View point4;

  /**
   * Only located here: bind sets no adapter or layout manager on this list, so whoever holds the
   * binding must supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView revListTotal;

  @NonNull
  public final TextView selectPaymentKredivo;

  /**
   * Both SwitchCompat fields are bound in whatever state the layout gives them; no listeners or
   * checked state are set in this class.
   */
  @NonNull
  public final SwitchCompat switchUseFundingBalance;

  @NonNull
  public final SwitchCompat switchUsePoint;

  @NonNull
  public final TextView textBtnAddOtherMethodPayment;

  @NonNull
  public final TextView textBtnPay;

  @NonNull
  public final TextView textBtnPayOld;

  @NonNull
  public final TextView title;

  /**
   * A nested binding, not a View: bind finds the included layout's root by R.id.toolbar and wraps
   * it with ToolbarDefaultBinding.bind, so the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView totalPayment2;

  @NonNull
  public final TextView userPoint;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * references are stored as given with no further checks. Many parameters share a type, so the
   * argument order in bind must match this list exactly, because a swap would still compile.
   */
  private ActivityPaymentConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balance, @NonNull LinearLayout btnAddOtherMethodPayment,
      @NonNull LinearLayout btnPay, @NonNull LinearLayout btnPayOld, @NonNull TextView desc1,
      @NonNull TextView desc2, @NonNull TextView desc3, @NonNull TextView desc4,
      @NonNull TextView detail, @NonNull TextView fundingBalance, @NonNull ImageView iconBalance,
      @NonNull ImageView iconDown, @NonNull ImageView iconInfoStock,
      @NonNull ImageView iconPaymentMethod, @NonNull ImageView iconPaymentMethod2,
      @NonNull ImageView imgFunding, @NonNull ImageView imgOJK, @NonNull TextView infoStock,
      @NonNull TextView label, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView labelAnnouncment,
      @NonNull TextView labelBalance, @NonNull TextView labelBalanceLess, @NonNull TextView labelSNK,
      @NonNull TextView labelSelect, @NonNull RelativeLayout layoutBalanceInfo,
      @NonNull LinearLayout layoutDetailFunding, @NonNull RelativeLayout layoutDetailTotal,
      @NonNull LinearLayout layoutImgFunding, @NonNull LinearLayout layoutImgOjk,
      @NonNull RelativeLayout layoutInfoStock, @NonNull RelativeLayout layoutKredivoInfo,
      @NonNull RelativeLayout layoutPaymentMethodInfo,
      @NonNull RelativeLayout layoutSelectPaymentKredivo, @NonNull RelativeLayout layoutTotalPrice,
      @NonNull RelativeLayout layoutUseFundingBalance, @NonNull RelativeLayout layoutUsePoint,
      @NonNull View line, @NonNull View line0, @NonNull View line1, @NonNull View line2,
      @NonNull View line21, @NonNull View lineToolbar, @NonNull LinearLayout loadingLayout,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView paymentMethod,
      @NonNull TextView paymentMethod2, @NonNull View point1, @NonNull View point2,
      @NonNull View point3, @NonNull View point4, @NonNull RecyclerView revListTotal,
      @NonNull TextView selectPaymentKredivo, @NonNull SwitchCompat switchUseFundingBalance,
      @NonNull SwitchCompat switchUsePoint, @NonNull TextView textBtnAddOtherMethodPayment,
      @NonNull TextView textBtnPay, @NonNull TextView textBtnPayOld, @NonNull TextView title,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView totalPayment,
      @NonNull TextView totalPayment2, @NonNull TextView userPoint) {
    // Stored but kept private; every other bound view becomes a public field that callers read
    // directly.
    this.rootView = rootView;
    this.balance = balance;
    this.btnAddOtherMethodPayment = btnAddOtherMethodPayment;
    this.btnPay = btnPay;
    this.btnPayOld = btnPayOld;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.desc4 = desc4;
    this.detail = detail;
    this.fundingBalance = fundingBalance;
    this.iconBalance = iconBalance;
    this.iconDown = iconDown;
    this.iconInfoStock = iconInfoStock;
    this.iconPaymentMethod = iconPaymentMethod;
    this.iconPaymentMethod2 = iconPaymentMethod2;
    this.imgFunding = imgFunding;
    this.imgOJK = imgOJK;
    this.infoStock = infoStock;
    this.label = label;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.labelAnnouncment = labelAnnouncment;
    this.labelBalance = labelBalance;
    this.labelBalanceLess = labelBalanceLess;
    this.labelSNK = labelSNK;
    this.labelSelect = labelSelect;
    this.layoutBalanceInfo = layoutBalanceInfo;
    this.layoutDetailFunding = layoutDetailFunding;
    this.layoutDetailTotal = layoutDetailTotal;
    this.layoutImgFunding = layoutImgFunding;
    this.layoutImgOjk = layoutImgOjk;
    this.layoutInfoStock = layoutInfoStock;
    this.layoutKredivoInfo = layoutKredivoInfo;
    this.layoutPaymentMethodInfo = layoutPaymentMethodInfo;
    this.layoutSelectPaymentKredivo = layoutSelectPaymentKredivo;
    this.layoutTotalPrice = layoutTotalPrice;
    this.layoutUseFundingBalance = layoutUseFundingBalance;
    this.layoutUsePoint = layoutUsePoint;
    this.line = line;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line21 = line21;
    this.lineToolbar = lineToolbar;
    this.loadingLayout = loadingLayout;
    this.nestedScrollView = nestedScrollView;
    this.paymentMethod = paymentMethod;
    this.paymentMethod2 = paymentMethod2;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.revListTotal = revListTotal;
    this.selectPaymentKredivo = selectPaymentKredivo;
    this.switchUseFundingBalance = switchUseFundingBalance;
    this.switchUsePoint = switchUsePoint;
    this.textBtnAddOtherMethodPayment = textBtnAddOtherMethodPayment;
    this.textBtnPay = textBtnPay;
    this.textBtnPayOld = textBtnPayOld;
    this.title = title;
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
    this.totalPayment2 = totalPayment2;
    this.userPoint = userPoint;
  }

  /**
   * Returns the view handed to bind, unchanged; through the inflate overloads this is the freshly
   * inflated layout root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the XML root's layout params are not applied and
   * the caller decides where to place the returned root.
   */
  @NonNull
  public static ActivityPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so LayoutInflater returns the layout's own root rather than
    // the parent, while a non-null parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_payment_confirmation, parent, false);
    // addView keeps the layout params that inflate built from parent, so the attached root is
    // sized by its XML attributes as if inflated straight into parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so a layout lacking any bound id
    // fails here, possibly after the root was already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree carrying the right ids, including one inflated elsewhere. Each lookup
   * uses ViewBindings.findChildViewById, which searches the views below rootView. The result is
   * assigned to a typed local, so a child with the right id but the wrong class throws
   * ClassCastException at that assignment instead of the missing-view message.
   */
  @NonNull
  public static ActivityPaymentConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its resource name is reported.
    int id;
    // The labelled block lets each failed lookup leave with break and skip the constructor call.
    // id keeps the value from the lookup that failed, and the code after the block turns it into a
    // resource name.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing only the
      // first in that order is reported; with both label2 and title absent, the error names label2
      // and title is never checked.
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btnAddOtherMethodPayment;
      LinearLayout btnAddOtherMethodPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOtherMethodPayment == null) {
        break missingId;
      }

      // btnPay and btnPayOld are both required, so removing either id from the layout makes every
      // bind of it fail.
      id = R.id.btnPay;
      LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnPayOld;
      LinearLayout btnPayOld = ViewBindings.findChildViewById(rootView, id);
      if (btnPayOld == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.desc4;
      TextView desc4 = ViewBindings.findChildViewById(rootView, id);
      if (desc4 == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.fundingBalance;
      TextView fundingBalance = ViewBindings.findChildViewById(rootView, id);
      if (fundingBalance == null) {
        break missingId;
      }

      id = R.id.iconBalance;
      ImageView iconBalance = ViewBindings.findChildViewById(rootView, id);
      if (iconBalance == null) {
        break missingId;
      }

      id = R.id.iconDown;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.iconInfoStock;
      ImageView iconInfoStock = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoStock == null) {
        break missingId;
      }

      id = R.id.iconPaymentMethod;
      ImageView iconPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (iconPaymentMethod == null) {
        break missingId;
      }

      id = R.id.iconPaymentMethod2;
      ImageView iconPaymentMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (iconPaymentMethod2 == null) {
        break missingId;
      }

      // Image views are only located, never given a drawable here; whatever the layout sets stays
      // until callers change it.
      id = R.id.imgFunding;
      ImageView imgFunding = ViewBindings.findChildViewById(rootView, id);
      if (imgFunding == null) {
        break missingId;
      }

      id = R.id.imgOJK;
      ImageView imgOJK = ViewBindings.findChildViewById(rootView, id);
      if (imgOJK == null) {
        break missingId;
      }

      id = R.id.infoStock;
      TextView infoStock = ViewBindings.findChildViewById(rootView, id);
      if (infoStock == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.labelAnnouncment;
      TextView labelAnnouncment = ViewBindings.findChildViewById(rootView, id);
      if (labelAnnouncment == null) {
        break missingId;
      }

      id = R.id.labelBalance;
      TextView labelBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelBalance == null) {
        break missingId;
      }

      id = R.id.labelBalanceLess;
      TextView labelBalanceLess = ViewBindings.findChildViewById(rootView, id);
      if (labelBalanceLess == null) {
        break missingId;
      }

      // labelSNK is checked before labelSelect because the ordering is case-sensitive and
      // uppercase letters sort ahead of lowercase ones.
      id = R.id.labelSNK;
      TextView labelSNK = ViewBindings.findChildViewById(rootView, id);
      if (labelSNK == null) {
        break missingId;
      }

      id = R.id.labelSelect;
      TextView labelSelect = ViewBindings.findChildViewById(rootView, id);
      if (labelSelect == null) {
        break missingId;
      }

      id = R.id.layoutBalanceInfo;
      RelativeLayout layoutBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceInfo == null) {
        break missingId;
      }

      id = R.id.layoutDetailFunding;
      LinearLayout layoutDetailFunding = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailFunding == null) {
        break missingId;
      }

      id = R.id.layoutDetailTotal;
      RelativeLayout layoutDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailTotal == null) {
        break missingId;
      }

      id = R.id.layoutImgFunding;
      LinearLayout layoutImgFunding = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgFunding == null) {
        break missingId;
      }

      id = R.id.layoutImgOjk;
      LinearLayout layoutImgOjk = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgOjk == null) {
        break missingId;
      }

      id = R.id.layoutInfoStock;
      RelativeLayout layoutInfoStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoStock == null) {
        break missingId;
      }

      id = R.id.layoutKredivoInfo;
      RelativeLayout layoutKredivoInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutKredivoInfo == null) {
        break missingId;
      }

      id = R.id.layoutPaymentMethodInfo;
      RelativeLayout layoutPaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethodInfo == null) {
        break missingId;
      }

      id = R.id.layoutSelectPaymentKredivo;
      RelativeLayout layoutSelectPaymentKredivo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPaymentKredivo == null) {
        break missingId;
      }

      id = R.id.layoutTotalPrice;
      RelativeLayout layoutTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPrice == null) {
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

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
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

      id = R.id.line21;
      View line21 = ViewBindings.findChildViewById(rootView, id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.lineToolbar;
      View lineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lineToolbar == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The lookup itself does not check type; the class check for the custom scroll view happens
      // at this assignment.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethod2;
      TextView paymentMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod2 == null) {
        break missingId;
      }

      id = R.id.point1;
      View point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      View point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.revListTotal;
      RecyclerView revListTotal = ViewBindings.findChildViewById(rootView, id);
      if (revListTotal == null) {
        break missingId;
      }

      id = R.id.selectPaymentKredivo;
      TextView selectPaymentKredivo = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentKredivo == null) {
        break missingId;
      }

      id = R.id.switchUseFundingBalance;
      // The switch is found like any other child; a plain Switch or other class under this id
      // would fail the SwitchCompat assignment.
      SwitchCompat switchUseFundingBalance = ViewBindings.findChildViewById(rootView, id);
      if (switchUseFundingBalance == null) {
        break missingId;
      }

      id = R.id.switchUsePoint;
      SwitchCompat switchUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (switchUsePoint == null) {
        break missingId;
      }

      id = R.id.textBtnAddOtherMethodPayment;
      TextView textBtnAddOtherMethodPayment = ViewBindings.findChildViewById(rootView, id);
      if (textBtnAddOtherMethodPayment == null) {
        break missingId;
      }

      id = R.id.textBtnPay;
      TextView textBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (textBtnPay == null) {
        break missingId;
      }

      id = R.id.textBtnPayOld;
      TextView textBtnPayOld = ViewBindings.findChildViewById(rootView, id);
      if (textBtnPayOld == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include's root is fetched as a plain View because only its presence matters at this
      // point; it still gets the same null check as every other child.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The raw toolbar view is wrapped right away, and the wrapped binding, not the view, is what
      // the constructor receives. A failure inside ToolbarDefaultBinding.bind would surface before
      // totalPayment, totalPayment2 and userPoint are looked up.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      id = R.id.totalPayment2;
      TextView totalPayment2 = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment2 == null) {
        break missingId;
      }

      // userPoint is the last lookup, so getting past this check means every required id was
      // found.
      id = R.id.userPoint;
      TextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      // The cast means bind also requires the tree's root itself to be a RelativeLayout; any other
      // root class throws ClassCastException here, after all child lookups have passed.
      // binding_toolbar fills the toolbar slot in place of the raw view.
      return new ActivityPaymentConfirmationBinding((RelativeLayout) rootView, balance,
          btnAddOtherMethodPayment, btnPay, btnPayOld, desc1, desc2, desc3, desc4, detail,
          fundingBalance, iconBalance, iconDown, iconInfoStock, iconPaymentMethod,
          iconPaymentMethod2, imgFunding, imgOJK, infoStock, label, label1, label2, label3, label4,
          labelAnnouncment, labelBalance, labelBalanceLess, labelSNK, labelSelect, layoutBalanceInfo,
          layoutDetailFunding, layoutDetailTotal, layoutImgFunding, layoutImgOjk, layoutInfoStock,
          layoutKredivoInfo, layoutPaymentMethodInfo, layoutSelectPaymentKredivo, layoutTotalPrice,
          layoutUseFundingBalance, layoutUsePoint, line, line0, line1, line2, line21, lineToolbar,
          loadingLayout, nestedScrollView, paymentMethod, paymentMethod2, point1, point2, point3,
          point4, revListTotal, selectPaymentKredivo, switchUseFundingBalance, switchUsePoint,
          textBtnAddOtherMethodPayment, textBtnPay, textBtnPayOld, title, binding_toolbar,
          totalPayment, totalPayment2, userPoint);
    }
    // id always comes from R.id, so the name resolves to the form "package:id/entry". For example,
    // a missing btnPay gives "Missing required view with ID: id.ixdanex.app:id/btnPay".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a full match returns inside the block. Throwing instead
    // of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
