/*
 * Binds the views of the activity_transaction_detail_store layout into typed final fields, so an
 * activity can reach each view without doing its own lookups. Callers either inflate the layout
 * through one of the two inflate methods, which hand the new root to bind, or pass an already
 * inflated root straight to bind. bind looks up every required child by resource id in a fixed
 * order and stops at the first one that is absent, reporting that id in a NullPointerException.
 * Only when every lookup succeeds does it call the private constructor. The toolbar is wrapped in
 * its own nested binding rather than kept as a bare view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Holds view references and no other state: every field is final and set once in the constructor,
 * so a binding stays tied to the one view tree it was built from. Inflating the layout again needs
 * a new binding.
 */
public final class ActivityTransactionDetailStoreBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot as the ViewBinding
   * interface requires. Its RelativeLayout type comes from the cast at the end of bind, so a
   * layout whose root is some other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The LinearLayout fields from here to btnTracking are containers, not Button widgets, so they
   * hold no text of their own. Any caption has to live in a child view.
   */
  @NonNull
  public final LinearLayout btnCancelOrder;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final LinearLayout btnOrderShipping;

  @NonNull
  public final LinearLayout btnPrintShippingLabel;

  @NonNull
  public final LinearLayout btnReject;

  @NonNull
  public final LinearLayout btnScanQR;

  @NonNull
  public final LinearLayout btnTracking;

  /**
   * Fields are declared, looked up in bind and passed to the constructor in the same alphabetical
   * order. The constructor takes them by position, so two arguments of the same type swapped in
   * the call at the end of bind would still compile and would silently bind the wrong views.
   */
  @NonNull
  public final TextView copyDestinationAddress;

  @NonNull
  public final TextView copyNoRession;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView destinationAddress;

  @NonNull
  public final TextView detailBonusPoint;

  @NonNull
  public final TextView insurancePrice;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label41;

  @NonNull
  public final TextView label42;

  @NonNull
  public final TextView label43;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label51;

  @NonNull
  public final TextView label52;

  @NonNull
  public final TextView labelAuto;

  @NonNull
  public final TextView labelInsurancePrice;

  @NonNull
  public final TextView labelNoRession;

  @NonNull
  public final TextView labelPromoPrice;

  @NonNull
  public final TextView labelServicePrice;

  @NonNull
  public final TextView labelShippingPrice;

  @NonNull
  public final TextView labelTotalPrice;

  /**
   * The declared type has to match the view class used in the layout for this id. bind assigns the
   * generic result of findChildViewById to this type, so a mismatch throws ClassCastException at
   * that assignment rather than returning null.
   */
  @NonNull
  public final RelativeLayout layoutAutoFinish;

  @NonNull
  public final LinearLayout layoutBonusPoint;

  @NonNull
  public final LinearLayout layoutBtnBottom;

  @NonNull
  public final RelativeLayout layoutRession;

  @NonNull
  public final LinearLayout layoutTimer;

  /**
   * Declared as a plain View, so any view class with this id in the layout satisfies the lookup.
   * Only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  /**
   * Custom scroll view class from the app's util package. The lookup in bind casts to it, so the
   * layout must use this class or a subclass for this id.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView noInvoice;

  @NonNull
  public final TextView noRession;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView promoPrice;

  /**
   * Only the view itself is bound here. A RecyclerView shows no rows until its user gives it a
   * layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView shippingCourier;

  @NonNull
  public final TextView shippingCourierPrice;

  @NonNull
  public final TextView shippingNote;

  @NonNull
  public final TextView shippingPrice;

  @NonNull
  public final TextView status;

  /**
   * Bound without any listener or refreshing state. Whoever uses the binding attaches the refresh
   * callback and turns the spinner off.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBtnCancelShipping;

  @NonNull
  public final TextView textBtnConfirm;

  @NonNull
  public final TextView textBtnOrderShipping;

  @NonNull
  public final TextView textBtnPrintShippingLabel;

  @NonNull
  public final TextView textBtnReject;

  @NonNull
  public final TextView textBtnScanQR;

  @NonNull
  public final TextView textBtnTracking;

  @NonNull
  public final TextView timer;

  /**
   * A nested binding rather than a view. bind finds the included layout's root by R.id.toolbar and
   * passes it to ToolbarDefaultBinding.bind, so the included views are reached as fields of this
   * object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView viewInvoice;

  @NonNull
  public final TextView viewProcess;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores references and does no lookup of its own.
   */
  private ActivityTransactionDetailStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancelOrder, @NonNull LinearLayout btnConfirm,
      @NonNull LinearLayout btnOrderShipping, @NonNull LinearLayout btnPrintShippingLabel,
      @NonNull LinearLayout btnReject, @NonNull LinearLayout btnScanQR,
      @NonNull LinearLayout btnTracking, @NonNull TextView copyDestinationAddress,
      @NonNull TextView copyNoRession, @NonNull TextView date, @NonNull TextView destinationAddress,
      @NonNull TextView detailBonusPoint, @NonNull TextView insurancePrice,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label21,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label41,
      @NonNull TextView label42, @NonNull TextView label43, @NonNull TextView label5,
      @NonNull TextView label51, @NonNull TextView label52, @NonNull TextView labelAuto,
      @NonNull TextView labelInsurancePrice, @NonNull TextView labelNoRession,
      @NonNull TextView labelPromoPrice, @NonNull TextView labelServicePrice,
      @NonNull TextView labelShippingPrice, @NonNull TextView labelTotalPrice,
      @NonNull RelativeLayout layoutAutoFinish, @NonNull LinearLayout layoutBonusPoint,
      @NonNull LinearLayout layoutBtnBottom, @NonNull RelativeLayout layoutRession,
      @NonNull LinearLayout layoutTimer, @NonNull View line, @NonNull TextView name,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView noInvoice,
      @NonNull TextView noRession, @NonNull TextView paymentMethod,
      @NonNull ProgressBar progressBar, @NonNull TextView promoPrice,
      @NonNull RecyclerView revListProduct, @NonNull TextView servicePrice,
      @NonNull TextView shippingCourier, @NonNull TextView shippingCourierPrice,
      @NonNull TextView shippingNote, @NonNull TextView shippingPrice, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textBtnCancelShipping,
      @NonNull TextView textBtnConfirm, @NonNull TextView textBtnOrderShipping,
      @NonNull TextView textBtnPrintShippingLabel, @NonNull TextView textBtnReject,
      @NonNull TextView textBtnScanQR, @NonNull TextView textBtnTracking, @NonNull TextView timer,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView totalPayment,
      @NonNull TextView totalPrice, @NonNull TextView viewInvoice, @NonNull TextView viewProcess) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnConfirm = btnConfirm;
    this.btnOrderShipping = btnOrderShipping;
    this.btnPrintShippingLabel = btnPrintShippingLabel;
    this.btnReject = btnReject;
    this.btnScanQR = btnScanQR;
    this.btnTracking = btnTracking;
    this.copyDestinationAddress = copyDestinationAddress;
    this.copyNoRession = copyNoRession;
    this.date = date;
    this.destinationAddress = destinationAddress;
    this.detailBonusPoint = detailBonusPoint;
    this.insurancePrice = insurancePrice;
    this.label1 = label1;
    this.label2 = label2;
    this.label21 = label21;
    this.label3 = label3;
    this.label4 = label4;
    this.label41 = label41;
    this.label42 = label42;
    this.label43 = label43;
    this.label5 = label5;
    this.label51 = label51;
    this.label52 = label52;
    this.labelAuto = labelAuto;
    this.labelInsurancePrice = labelInsurancePrice;
    this.labelNoRession = labelNoRession;
    this.labelPromoPrice = labelPromoPrice;
    this.labelServicePrice = labelServicePrice;
    this.labelShippingPrice = labelShippingPrice;
    this.labelTotalPrice = labelTotalPrice;
    this.layoutAutoFinish = layoutAutoFinish;
    this.layoutBonusPoint = layoutBonusPoint;
    this.layoutBtnBottom = layoutBtnBottom;
    this.layoutRession = layoutRession;
    this.layoutTimer = layoutTimer;
    this.line = line;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.noInvoice = noInvoice;
    this.noRession = noRession;
    this.paymentMethod = paymentMethod;
    this.progressBar = progressBar;
    this.promoPrice = promoPrice;
    this.revListProduct = revListProduct;
    this.servicePrice = servicePrice;
    this.shippingCourier = shippingCourier;
    this.shippingCourierPrice = shippingCourierPrice;
    this.shippingNote = shippingNote;
    this.shippingPrice = shippingPrice;
    this.status = status;
    this.swipeRefresh = swipeRefresh;
    this.textBtnCancelShipping = textBtnCancelShipping;
    this.textBtnConfirm = textBtnConfirm;
    this.textBtnOrderShipping = textBtnOrderShipping;
    this.textBtnPrintShippingLabel = textBtnPrintShippingLabel;
    this.textBtnReject = textBtnReject;
    this.textBtnScanQR = textBtnScanQR;
    this.textBtnTracking = textBtnTracking;
    this.timer = timer;
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
    this.totalPrice = totalPrice;
    this.viewInvoice = viewInvoice;
    this.viewProcess = viewProcess;
  }

  /**
   * Returns the same RelativeLayout instance given at construction, which overrides
   * ViewBinding.getRoot with the narrower return type. It is what an activity passes to
   * setContentView.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent. The caller must add the root to a hierarchy itself, for example through
   * Activity.setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityTransactionDetailStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. The inflater then still
    // uses parent to build the root's layout params but returns the inflated root itself.
    // Attaching here instead would make LayoutInflater return parent, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_transaction_detail_store, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    // Attaching happens before bind, so if an id is missing the root has already been added to
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share the same missing-view checks and the same
    // exception.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is the root of this layout. Each field
   * costs one search of the view tree. The result is either a fully populated binding or an
   * exception; no partly filled binding is ever returned.
   */
  @NonNull
  public static ActivityTransactionDetailStoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labeled block it still
    // holds the id of the view that was not found, and the error message is built from it.
    int id;
    // A labeled block used as a forward jump. Any break missingId skips the rest of the lookups
    // and the constructor call and lands on the error path after the block, while reaching the
    // return leaves the method normally.
    missingId: {
      // Assigning id before each lookup is what makes the error precise. For example, if
      // btnCancelOrder and btnConfirm are both absent, the first check breaks with id equal to
      // R.id.btnCancelOrder, so only that name appears in the message and the later lookups are
      // never made.
      id = R.id.btnCancelOrder;
      // Returns null when no view under rootView carries this id; that null is the only failure
      // signal checked here.
      LinearLayout btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      LinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnOrderShipping;
      LinearLayout btnOrderShipping = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderShipping == null) {
        break missingId;
      }

      id = R.id.btnPrintShippingLabel;
      LinearLayout btnPrintShippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintShippingLabel == null) {
        break missingId;
      }

      id = R.id.btnReject;
      LinearLayout btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnScanQR;
      LinearLayout btnScanQR = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQR == null) {
        break missingId;
      }

      id = R.id.btnTracking;
      LinearLayout btnTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnTracking == null) {
        break missingId;
      }

      id = R.id.copyDestinationAddress;
      TextView copyDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyDestinationAddress == null) {
        break missingId;
      }

      id = R.id.copyNoRession;
      TextView copyNoRession = ViewBindings.findChildViewById(rootView, id);
      if (copyNoRession == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.destinationAddress;
      TextView destinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddress == null) {
        break missingId;
      }

      id = R.id.detailBonusPoint;
      TextView detailBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (detailBonusPoint == null) {
        break missingId;
      }

      id = R.id.insurancePrice;
      TextView insurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (insurancePrice == null) {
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

      id = R.id.label21;
      TextView label21 = ViewBindings.findChildViewById(rootView, id);
      if (label21 == null) {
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

      id = R.id.label41;
      TextView label41 = ViewBindings.findChildViewById(rootView, id);
      if (label41 == null) {
        break missingId;
      }

      id = R.id.label42;
      TextView label42 = ViewBindings.findChildViewById(rootView, id);
      if (label42 == null) {
        break missingId;
      }

      id = R.id.label43;
      TextView label43 = ViewBindings.findChildViewById(rootView, id);
      if (label43 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label51;
      TextView label51 = ViewBindings.findChildViewById(rootView, id);
      if (label51 == null) {
        break missingId;
      }

      id = R.id.label52;
      TextView label52 = ViewBindings.findChildViewById(rootView, id);
      if (label52 == null) {
        break missingId;
      }

      id = R.id.labelAuto;
      TextView labelAuto = ViewBindings.findChildViewById(rootView, id);
      if (labelAuto == null) {
        break missingId;
      }

      id = R.id.labelInsurancePrice;
      TextView labelInsurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelInsurancePrice == null) {
        break missingId;
      }

      id = R.id.labelNoRession;
      TextView labelNoRession = ViewBindings.findChildViewById(rootView, id);
      if (labelNoRession == null) {
        break missingId;
      }

      id = R.id.labelPromoPrice;
      TextView labelPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoPrice == null) {
        break missingId;
      }

      id = R.id.labelServicePrice;
      TextView labelServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelServicePrice == null) {
        break missingId;
      }

      id = R.id.labelShippingPrice;
      TextView labelShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelShippingPrice == null) {
        break missingId;
      }

      id = R.id.labelTotalPrice;
      TextView labelTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPrice == null) {
        break missingId;
      }

      id = R.id.layoutAutoFinish;
      RelativeLayout layoutAutoFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoFinish == null) {
        break missingId;
      }

      id = R.id.layoutBonusPoint;
      LinearLayout layoutBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusPoint == null) {
        break missingId;
      }

      id = R.id.layoutBtnBottom;
      LinearLayout layoutBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnBottom == null) {
        break missingId;
      }

      id = R.id.layoutRession;
      RelativeLayout layoutRession = ViewBindings.findChildViewById(rootView, id);
      if (layoutRession == null) {
        break missingId;
      }

      id = R.id.layoutTimer;
      LinearLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View to match the field, so unlike the typed lookups around it this one cannot
      // fail on a class mismatch, only on absence.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noInvoice;
      TextView noInvoice = ViewBindings.findChildViewById(rootView, id);
      if (noInvoice == null) {
        break missingId;
      }

      id = R.id.noRession;
      TextView noRession = ViewBindings.findChildViewById(rootView, id);
      if (noRession == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoPrice;
      TextView promoPrice = ViewBindings.findChildViewById(rootView, id);
      if (promoPrice == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.servicePrice;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.shippingCourier;
      TextView shippingCourier = ViewBindings.findChildViewById(rootView, id);
      if (shippingCourier == null) {
        break missingId;
      }

      id = R.id.shippingCourierPrice;
      TextView shippingCourierPrice = ViewBindings.findChildViewById(rootView, id);
      if (shippingCourierPrice == null) {
        break missingId;
      }

      id = R.id.shippingNote;
      TextView shippingNote = ViewBindings.findChildViewById(rootView, id);
      if (shippingNote == null) {
        break missingId;
      }

      id = R.id.shippingPrice;
      TextView shippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (shippingPrice == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textBtnCancelShipping;
      TextView textBtnCancelShipping = ViewBindings.findChildViewById(rootView, id);
      if (textBtnCancelShipping == null) {
        break missingId;
      }

      id = R.id.textBtnConfirm;
      TextView textBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textBtnConfirm == null) {
        break missingId;
      }

      id = R.id.textBtnOrderShipping;
      TextView textBtnOrderShipping = ViewBindings.findChildViewById(rootView, id);
      if (textBtnOrderShipping == null) {
        break missingId;
      }

      id = R.id.textBtnPrintShippingLabel;
      TextView textBtnPrintShippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textBtnPrintShippingLabel == null) {
        break missingId;
      }

      id = R.id.textBtnReject;
      TextView textBtnReject = ViewBindings.findChildViewById(rootView, id);
      if (textBtnReject == null) {
        break missingId;
      }

      id = R.id.textBtnScanQR;
      TextView textBtnScanQR = ViewBindings.findChildViewById(rootView, id);
      if (textBtnScanQR == null) {
        break missingId;
      }

      id = R.id.textBtnTracking;
      TextView textBtnTracking = ViewBindings.findChildViewById(rootView, id);
      if (textBtnTracking == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Looked up as a plain View because only the presence of the included layout's root is
      // checked at this point; its inner views are left to the nested binding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure raised inside ToolbarDefaultBinding.bind propagates straight out of this
      // method instead of going through the missingId path. The toolbar is bound partway through
      // the sequence, so if a later id such as totalPayment is missing, this nested binding is
      // built and then dropped.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.viewInvoice;
      TextView viewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoice == null) {
        break missingId;
      }

      id = R.id.viewProcess;
      TextView viewProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewProcess == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the root to be a
      // RelativeLayout, and the arguments follow the constructor's parameter order exactly, with
      // the nested toolbar binding taking the toolbar's place.
      return new ActivityTransactionDetailStoreBinding((RelativeLayout) rootView, btnCancelOrder,
          btnConfirm, btnOrderShipping, btnPrintShippingLabel, btnReject, btnScanQR, btnTracking,
          copyDestinationAddress, copyNoRession, date, destinationAddress, detailBonusPoint,
          insurancePrice, label1, label2, label21, label3, label4, label41, label42, label43,
          label5, label51, label52, labelAuto, labelInsurancePrice, labelNoRession,
          labelPromoPrice, labelServicePrice, labelShippingPrice, labelTotalPrice, layoutAutoFinish,
          layoutBonusPoint, layoutBtnBottom, layoutRession, layoutTimer, line, name, nestedScrollView,
          noInvoice, noRession, paymentMethod, progressBar, promoPrice, revListProduct, servicePrice,
          shippingCourier, shippingCourierPrice, shippingNote, shippingPrice, status, swipeRefresh,
          textBtnCancelShipping, textBtnConfirm, textBtnOrderShipping, textBtnPrintShippingLabel,
          textBtnReject, textBtnScanQR, textBtnTracking, timer, binding_toolbar, totalPayment,
          totalPrice, viewInvoice, viewProcess);
    }
    // Only reached by a break, so id names the first missing view. getResourceName turns it into a
    // full package:type/entry string ending in something like id/btnConfirm, so the message points
    // at the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception. A caller that
    // wants to tell a broken layout apart from other failures has to catch it around bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
