/*
 * Binds the views of the activity_transaction_detail_user layout to typed final fields, so screen
 * code can reach each child without its own id lookups. Both inflate overloads inflate that layout
 * and end in bind, and bind also serves a root that was inflated elsewhere. bind looks up every
 * child by its R.id in a fixed order and calls the private constructor only after all lookups
 * succeed. On the first id that comes back null it stops and throws a NullPointerException naming
 * that id, so a returned instance never holds a null field. The toolbar id is wrapped in a nested
 * ToolbarDefaultBinding rather than kept as a raw view.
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
 * Implements ViewBinding so code written against that interface can call getRoot(). Every public
 * field is final and set once in the private constructor. Because only bind calls that
 * constructor, and only after every lookup returned non-null, none of these fields is null on a
 * live instance.
 */
public final class ActivityTransactionDetailUserBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout. It is not looked up by id, and getRoot()
   * returns it, so the layout's top element must be a RelativeLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First id that bind checks. If the layout lacks it, the error names addCODPrice and no later id
   * is looked up.
   */
  @NonNull
  public final TextView addCODPrice;

  /**
   * Typed as LinearLayout, not Button, so click handling attaches to the layout itself. Its text
   * is in textBtnAskSeller, which bind finds by a separate id, so having one field does not
   * guarantee the other.
   */
  @NonNull
  public final LinearLayout btnAskSeller;

  /**
   * Like btnAskSeller, a LinearLayout whose text is reached through the separately looked-up
   * textBtnBuyAgain.
   */
  @NonNull
  public final LinearLayout btnBuyAgain;

  /**
   * A LinearLayout. The matching text field is textBtnComplete, found by its own id later in bind.
   */
  @NonNull
  public final LinearLayout btnComplete;

  /**
   * A LinearLayout. Its text field is named textQRCode, not textBtnQRCode, so the naming pattern
   * of the other button fields does not hold here.
   */
  @NonNull
  public final LinearLayout btnQRCode;

  /**
   * A LinearLayout. Its text is in textBtnTracking, one of the last ids bind checks.
   */
  @NonNull
  public final LinearLayout btnTracking;

  /**
   * Unlike the btn fields, this one is a RelativeLayout. The layout must use that class at this
   * id, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout buttonContactCS;

  /**
   * A TextView found by its own id. It is separate from noRession, so updating one does not change
   * the other.
   */
  @NonNull
  public final TextView copyNoRession;

  /**
   * Pairs in name with noRessionInsurance and layoutRessionInsurance, but each of the three is a
   * separate lookup with no link made in this class.
   */
  @NonNull
  public final TextView copyNoRessionInsurance;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView destinationAddress;

  @NonNull
  public final TextView detailBonusDefaultPoint;

  @NonNull
  public final TextView detailBonusPoint;

  @NonNull
  public final TextView discountPayment;

  @NonNull
  public final TextView feeAdmin;

  @NonNull
  public final TextView insurancePrice;

  /**
   * Each numbered label field maps to the R.id of the same name. The digits set no order the code
   * relies on beyond where each sits in bind's lookup sequence, and removing any one from the
   * layout makes bind throw with that id's name.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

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

  /**
   * label431 and label521 are ids of their own, not derived from label43 or label52. Renaming one
   * in the layout requires renaming the field, the constructor parameter and its lookup together.
   */
  @NonNull
  public final TextView label431;

  @NonNull
  public final TextView label44;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label51;

  @NonNull
  public final TextView label52;

  @NonNull
  public final TextView label521;

  @NonNull
  public final TextView label53;

  @NonNull
  public final TextView label54;

  @NonNull
  public final TextView label55;

  @NonNull
  public final TextView label61;

  @NonNull
  public final TextView label62;

  /**
   * The labelX fields that follow are separate ids from the value fields with similar names, such
   * as addCODPrice. Each is looked up and stored on its own.
   */
  @NonNull
  public final TextView labelAddCODPrice;

  @NonNull
  public final TextView labelAuto;

  @NonNull
  public final TextView labelInsurancePrice;

  @NonNull
  public final TextView labelPromoDefaultPrice;

  @NonNull
  public final TextView labelPromoPrice;

  @NonNull
  public final TextView labelShippingPrice;

  @NonNull
  public final TextView labelTotalPrice;

  /**
   * The only layoutX field typed RelativeLayout. The rest are LinearLayout, and each type must
   * match the element class in the layout at that id.
   */
  @NonNull
  public final RelativeLayout layoutAutoFinish;

  /**
   * Container fields such as this one are stored as LinearLayout, so showing or hiding a whole
   * group is done on the container, not on each TextView inside it.
   */
  @NonNull
  public final LinearLayout layoutBonusPoint;

  @NonNull
  public final LinearLayout layoutDiscountPayment;

  @NonNull
  public final LinearLayout layoutFeeAdmin;

  @NonNull
  public final LinearLayout layoutRession;

  @NonNull
  public final LinearLayout layoutRessionInsurance;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final LinearLayout layoutUseBalance;

  @NonNull
  public final LinearLayout layoutUsePoint;

  /**
   * Stored as plain View, so only View methods are available without a cast. Any element class in
   * the layout satisfies this lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameStore;

  /**
   * Typed as the project's own FixFocusErrorNestedScrollView. The layout must declare that exact
   * class, or a subclass, at this id, or bind throws ClassCastException during the lookup.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView noInvoice;

  @NonNull
  public final TextView noRession;

  @NonNull
  public final TextView noRessionInsurance;

  @NonNull
  public final TextView paymentMethod;

  /**
   * Stored as ProgressBar, so progress and visibility calls need no cast.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView promoDefaultPrice;

  @NonNull
  public final TextView promoPrice;

  /**
   * This class does not set an adapter or layout manager on this RecyclerView. Whoever uses the
   * binding must do that before items appear.
   */
  @NonNull
  public final RecyclerView revListProduct;

  /**
   * Both separator fields are plain Views, like line, and any element class passes their lookups.
   */
  @NonNull
  public final View separatorDiscount;

  @NonNull
  public final View separatorTotalPayment;

  @NonNull
  public final TextView shippingCourier;

  @NonNull
  public final TextView shippingPrice;

  @NonNull
  public final TextView status;

  /**
   * Held as SwipeRefreshLayout. This class attaches no refresh listener, so the caller wires that
   * up.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBtnAskSeller;

  @NonNull
  public final TextView textBtnBuyAgain;

  @NonNull
  public final TextView textBtnComplete;

  @NonNull
  public final TextView textBtnTracking;

  @NonNull
  public final TextView textQRCode;

  @NonNull
  public final TextView timer;

  /**
   * Holds a nested binding, not a View. bind finds the toolbar root as a View and passes it to
   * ToolbarDefaultBinding.bind, so the toolbar's children are reached through this object's own
   * fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView useBalance;

  @NonNull
  public final TextView usePoint;

  @NonNull
  public final TextView viewInvoice;

  /**
   * Last field and last lookup in bind. A layout that passes every earlier check but lacks this id
   * still throws.
   */
  @NonNull
  public final TextView viewProcess;

  /**
   * Private, so the only route to an instance is bind. Parameters are in the same order as the
   * fields and as the argument list at the end of bind. Adding a view means changing the field,
   * this parameter list, the assignment, the lookup and that call together, keeping positions
   * aligned, since many neighbours share a type and a swap would still compile.
   */
  private ActivityTransactionDetailUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCODPrice, @NonNull LinearLayout btnAskSeller,
      @NonNull LinearLayout btnBuyAgain, @NonNull LinearLayout btnComplete,
      @NonNull LinearLayout btnQRCode, @NonNull LinearLayout btnTracking,
      @NonNull RelativeLayout buttonContactCS, @NonNull TextView copyNoRession,
      @NonNull TextView copyNoRessionInsurance, @NonNull TextView date,
      @NonNull TextView destinationAddress, @NonNull TextView detailBonusDefaultPoint,
      @NonNull TextView detailBonusPoint, @NonNull TextView discountPayment,
      @NonNull TextView feeAdmin, @NonNull TextView insurancePrice, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label41, @NonNull TextView label42, @NonNull TextView label43,
      @NonNull TextView label431, @NonNull TextView label44, @NonNull TextView label5,
      @NonNull TextView label51, @NonNull TextView label52, @NonNull TextView label521,
      @NonNull TextView label53, @NonNull TextView label54, @NonNull TextView label55,
      @NonNull TextView label61, @NonNull TextView label62, @NonNull TextView labelAddCODPrice,
      @NonNull TextView labelAuto, @NonNull TextView labelInsurancePrice,
      @NonNull TextView labelPromoDefaultPrice, @NonNull TextView labelPromoPrice,
      @NonNull TextView labelShippingPrice, @NonNull TextView labelTotalPrice,
      @NonNull RelativeLayout layoutAutoFinish, @NonNull LinearLayout layoutBonusPoint,
      @NonNull LinearLayout layoutDiscountPayment, @NonNull LinearLayout layoutFeeAdmin,
      @NonNull LinearLayout layoutRession, @NonNull LinearLayout layoutRessionInsurance,
      @NonNull LinearLayout layoutTimer, @NonNull LinearLayout layoutUseBalance,
      @NonNull LinearLayout layoutUsePoint, @NonNull View line, @NonNull TextView nameStore,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView noInvoice,
      @NonNull TextView noRession, @NonNull TextView noRessionInsurance,
      @NonNull TextView paymentMethod, @NonNull ProgressBar progressBar,
      @NonNull TextView promoDefaultPrice, @NonNull TextView promoPrice,
      @NonNull RecyclerView revListProduct, @NonNull View separatorDiscount,
      @NonNull View separatorTotalPayment, @NonNull TextView shippingCourier,
      @NonNull TextView shippingPrice, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textBtnAskSeller,
      @NonNull TextView textBtnBuyAgain, @NonNull TextView textBtnComplete,
      @NonNull TextView textBtnTracking, @NonNull TextView textQRCode, @NonNull TextView timer,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView totalPayment,
      @NonNull TextView totalPrice, @NonNull TextView useBalance, @NonNull TextView usePoint,
      @NonNull TextView viewInvoice, @NonNull TextView viewProcess) {
    // Plain assignments with no null checks. The non-null guarantee comes only from bind having
    // checked every value first.
    this.rootView = rootView;
    this.addCODPrice = addCODPrice;
    this.btnAskSeller = btnAskSeller;
    this.btnBuyAgain = btnBuyAgain;
    this.btnComplete = btnComplete;
    this.btnQRCode = btnQRCode;
    this.btnTracking = btnTracking;
    this.buttonContactCS = buttonContactCS;
    this.copyNoRession = copyNoRession;
    this.copyNoRessionInsurance = copyNoRessionInsurance;
    this.date = date;
    this.destinationAddress = destinationAddress;
    this.detailBonusDefaultPoint = detailBonusDefaultPoint;
    this.detailBonusPoint = detailBonusPoint;
    this.discountPayment = discountPayment;
    this.feeAdmin = feeAdmin;
    this.insurancePrice = insurancePrice;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label41 = label41;
    this.label42 = label42;
    this.label43 = label43;
    this.label431 = label431;
    this.label44 = label44;
    this.label5 = label5;
    this.label51 = label51;
    this.label52 = label52;
    this.label521 = label521;
    this.label53 = label53;
    this.label54 = label54;
    this.label55 = label55;
    this.label61 = label61;
    this.label62 = label62;
    this.labelAddCODPrice = labelAddCODPrice;
    this.labelAuto = labelAuto;
    this.labelInsurancePrice = labelInsurancePrice;
    this.labelPromoDefaultPrice = labelPromoDefaultPrice;
    this.labelPromoPrice = labelPromoPrice;
    this.labelShippingPrice = labelShippingPrice;
    this.labelTotalPrice = labelTotalPrice;
    this.layoutAutoFinish = layoutAutoFinish;
    this.layoutBonusPoint = layoutBonusPoint;
    this.layoutDiscountPayment = layoutDiscountPayment;
    this.layoutFeeAdmin = layoutFeeAdmin;
    this.layoutRession = layoutRession;
    this.layoutRessionInsurance = layoutRessionInsurance;
    this.layoutTimer = layoutTimer;
    this.layoutUseBalance = layoutUseBalance;
    this.layoutUsePoint = layoutUsePoint;
    this.line = line;
    this.nameStore = nameStore;
    this.nestedScrollView = nestedScrollView;
    this.noInvoice = noInvoice;
    this.noRession = noRession;
    this.noRessionInsurance = noRessionInsurance;
    this.paymentMethod = paymentMethod;
    this.progressBar = progressBar;
    this.promoDefaultPrice = promoDefaultPrice;
    this.promoPrice = promoPrice;
    this.revListProduct = revListProduct;
    this.separatorDiscount = separatorDiscount;
    this.separatorTotalPayment = separatorTotalPayment;
    this.shippingCourier = shippingCourier;
    this.shippingPrice = shippingPrice;
    this.status = status;
    this.swipeRefresh = swipeRefresh;
    this.textBtnAskSeller = textBtnAskSeller;
    this.textBtnBuyAgain = textBtnBuyAgain;
    this.textBtnComplete = textBtnComplete;
    this.textBtnTracking = textBtnTracking;
    this.textQRCode = textQRCode;
    this.timer = timer;
    // The nested toolbar binding is stored as-is, not its root view.
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
    this.totalPrice = totalPrice;
    this.useBalance = useBalance;
    this.usePoint = usePoint;
    this.viewInvoice = viewInvoice;
    this.viewProcess = viewProcess;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind. With inflate, that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the inflated root is not attached anywhere, and layout
   * parameters from its XML root are not resolved against a parent.
   */
  @NonNull
  public static ActivityTransactionDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false is the only safe pairing here. Passing true with null would reach
    // parent.addView on a null reference in the overload below.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when asked, adds the root to parent. In every case it returns the
   * result of bind on that root.
   */
  @NonNull
  public static ActivityTransactionDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attachToParent is true. parent is then used only
    // to build layout params, and the root view itself is returned, not the parent. Attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_transaction_detail_user, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required id is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate. It checks ids in a fixed order
   * and returns only when every one resolves.
   */
  @NonNull
  public static ActivityTransactionDetailUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A labeled block, not a loop. Any break jumps straight past the return to the error code
    // below, and id still holds the R.id that failed.
    missingId: {
      // Setting id before each lookup is what makes the error name correct. If this assignment
      // were dropped for some entry, a missing view would be reported under the previous id's
      // name.
      id = R.id.addCODPrice;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // nothing has the id. Its generic return type is cast to the declared type on assignment, so
      // a view of the wrong class throws ClassCastException here instead of reaching the break.
      TextView addCODPrice = ViewBindings.findChildViewById(rootView, id);
      if (addCODPrice == null) {
        break missingId;
      }

      id = R.id.btnAskSeller;
      LinearLayout btnAskSeller = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSeller == null) {
        break missingId;
      }

      id = R.id.btnBuyAgain;
      LinearLayout btnBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAgain == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      LinearLayout btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnQRCode;
      LinearLayout btnQRCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQRCode == null) {
        break missingId;
      }

      id = R.id.btnTracking;
      LinearLayout btnTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnTracking == null) {
        break missingId;
      }

      id = R.id.buttonContactCS;
      // Declared RelativeLayout. A layout that uses a LinearLayout at buttonContactCS compiles
      // fine but fails at this assignment at run time.
      RelativeLayout buttonContactCS = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactCS == null) {
        break missingId;
      }

      id = R.id.copyNoRession;
      TextView copyNoRession = ViewBindings.findChildViewById(rootView, id);
      if (copyNoRession == null) {
        break missingId;
      }

      id = R.id.copyNoRessionInsurance;
      TextView copyNoRessionInsurance = ViewBindings.findChildViewById(rootView, id);
      if (copyNoRessionInsurance == null) {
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

      id = R.id.detailBonusDefaultPoint;
      TextView detailBonusDefaultPoint = ViewBindings.findChildViewById(rootView, id);
      if (detailBonusDefaultPoint == null) {
        break missingId;
      }

      id = R.id.detailBonusPoint;
      TextView detailBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (detailBonusPoint == null) {
        break missingId;
      }

      id = R.id.discountPayment;
      TextView discountPayment = ViewBindings.findChildViewById(rootView, id);
      if (discountPayment == null) {
        break missingId;
      }

      id = R.id.feeAdmin;
      TextView feeAdmin = ViewBindings.findChildViewById(rootView, id);
      if (feeAdmin == null) {
        break missingId;
      }

      id = R.id.insurancePrice;
      TextView insurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (insurancePrice == null) {
        break missingId;
      }

      // From here through label62 the pattern is the same. For example, if label41 is missing, id
      // is R.id.label41 when the break runs, and every later lookup is skipped.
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

      id = R.id.label431;
      TextView label431 = ViewBindings.findChildViewById(rootView, id);
      if (label431 == null) {
        break missingId;
      }

      id = R.id.label44;
      TextView label44 = ViewBindings.findChildViewById(rootView, id);
      if (label44 == null) {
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

      id = R.id.label521;
      TextView label521 = ViewBindings.findChildViewById(rootView, id);
      if (label521 == null) {
        break missingId;
      }

      id = R.id.label53;
      TextView label53 = ViewBindings.findChildViewById(rootView, id);
      if (label53 == null) {
        break missingId;
      }

      id = R.id.label54;
      TextView label54 = ViewBindings.findChildViewById(rootView, id);
      if (label54 == null) {
        break missingId;
      }

      id = R.id.label55;
      TextView label55 = ViewBindings.findChildViewById(rootView, id);
      if (label55 == null) {
        break missingId;
      }

      id = R.id.label61;
      TextView label61 = ViewBindings.findChildViewById(rootView, id);
      if (label61 == null) {
        break missingId;
      }

      id = R.id.label62;
      TextView label62 = ViewBindings.findChildViewById(rootView, id);
      if (label62 == null) {
        break missingId;
      }

      id = R.id.labelAddCODPrice;
      TextView labelAddCODPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelAddCODPrice == null) {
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

      id = R.id.labelPromoDefaultPrice;
      TextView labelPromoDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoDefaultPrice == null) {
        break missingId;
      }

      id = R.id.labelPromoPrice;
      TextView labelPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoPrice == null) {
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

      // The only layoutX lookup declared as RelativeLayout. The ones that follow expect
      // LinearLayout.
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

      id = R.id.layoutDiscountPayment;
      LinearLayout layoutDiscountPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountPayment == null) {
        break missingId;
      }

      id = R.id.layoutFeeAdmin;
      LinearLayout layoutFeeAdmin = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeAdmin == null) {
        break missingId;
      }

      id = R.id.layoutRession;
      LinearLayout layoutRession = ViewBindings.findChildViewById(rootView, id);
      if (layoutRession == null) {
        break missingId;
      }

      id = R.id.layoutRessionInsurance;
      LinearLayout layoutRessionInsurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutRessionInsurance == null) {
        break missingId;
      }

      id = R.id.layoutTimer;
      LinearLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.layoutUseBalance;
      LinearLayout layoutUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseBalance == null) {
        break missingId;
      }

      id = R.id.layoutUsePoint;
      LinearLayout layoutUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsePoint == null) {
        break missingId;
      }

      // Declared as View, so the element at this id may be of any class.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameStore;
      TextView nameStore = ViewBindings.findChildViewById(rootView, id);
      if (nameStore == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The lookup infers FixFocusErrorNestedScrollView as its type, so a plain scroll view at
      // this id fails with a cast error, not with the missing-view message.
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

      id = R.id.noRessionInsurance;
      TextView noRessionInsurance = ViewBindings.findChildViewById(rootView, id);
      if (noRessionInsurance == null) {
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

      id = R.id.promoDefaultPrice;
      TextView promoDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (promoDefaultPrice == null) {
        break missingId;
      }

      id = R.id.promoPrice;
      TextView promoPrice = ViewBindings.findChildViewById(rootView, id);
      if (promoPrice == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      // A RecyclerView found this way has no adapter yet. Only its presence and class are checked.
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.separatorDiscount;
      View separatorDiscount = ViewBindings.findChildViewById(rootView, id);
      if (separatorDiscount == null) {
        break missingId;
      }

      id = R.id.separatorTotalPayment;
      View separatorTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (separatorTotalPayment == null) {
        break missingId;
      }

      id = R.id.shippingCourier;
      TextView shippingCourier = ViewBindings.findChildViewById(rootView, id);
      if (shippingCourier == null) {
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
      // Checked like every other child. A layout without swipeRefresh fails here even if all
      // earlier ids resolved.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textBtnAskSeller;
      TextView textBtnAskSeller = ViewBindings.findChildViewById(rootView, id);
      if (textBtnAskSeller == null) {
        break missingId;
      }

      id = R.id.textBtnBuyAgain;
      TextView textBtnBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (textBtnBuyAgain == null) {
        break missingId;
      }

      id = R.id.textBtnComplete;
      TextView textBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (textBtnComplete == null) {
        break missingId;
      }

      id = R.id.textBtnTracking;
      TextView textBtnTracking = ViewBindings.findChildViewById(rootView, id);
      if (textBtnTracking == null) {
        break missingId;
      }

      id = R.id.textQRCode;
      TextView textQRCode = ViewBindings.findChildViewById(rootView, id);
      if (textQRCode == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View so it can be passed to the nested binding below.
      // Only its presence is checked at this step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the toolbar's own children through ToolbarDefaultBinding. This runs before the
      // remaining lookups, so the toolbar binding is built even when a later id then turns out to
      // be missing.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Lookups resume after the toolbar. id is set again here, so a failure past this point names
      // the correct later id.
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

      id = R.id.useBalance;
      TextView useBalance = ViewBindings.findChildViewById(rootView, id);
      if (useBalance == null) {
        break missingId;
      }

      id = R.id.usePoint;
      TextView usePoint = ViewBindings.findChildViewById(rootView, id);
      if (usePoint == null) {
        break missingId;
      }

      id = R.id.viewInvoice;
      TextView viewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoice == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means all prior checks passed.
      id = R.id.viewProcess;
      TextView viewProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewProcess == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout. Any other root class throws
      // ClassCastException here, after every child lookup has already succeeded. Argument order
      // must match the constructor exactly.
      return new ActivityTransactionDetailUserBinding((RelativeLayout) rootView, addCODPrice,
          btnAskSeller, btnBuyAgain, btnComplete, btnQRCode, btnTracking, buttonContactCS,
          copyNoRession, copyNoRessionInsurance, date, destinationAddress, detailBonusDefaultPoint,
          detailBonusPoint, discountPayment, feeAdmin, insurancePrice, label1, label2, label3,
          label4, label41, label42, label43, label431, label44, label5, label51, label52, label521,
          label53, label54, label55, label61, label62, labelAddCODPrice, labelAuto,
          labelInsurancePrice, labelPromoDefaultPrice, labelPromoPrice, labelShippingPrice,
          labelTotalPrice, layoutAutoFinish, layoutBonusPoint, layoutDiscountPayment, layoutFeeAdmin,
          layoutRession, layoutRessionInsurance, layoutTimer, layoutUseBalance, layoutUsePoint,
          line, nameStore, nestedScrollView, noInvoice, noRession, noRessionInsurance, paymentMethod,
          progressBar, promoDefaultPrice, promoPrice, revListProduct, separatorDiscount,
          separatorTotalPayment, shippingCourier, shippingPrice, status, swipeRefresh,
          textBtnAskSeller, textBtnBuyAgain, textBtnComplete, textBtnTracking, textQRCode, timer,
          binding_toolbar, totalPayment, totalPrice, useBalance, usePoint, viewInvoice, viewProcess);
    }
    // Reached only through a break, and id is the one whose lookup returned null. For example, a
    // layout without btnComplete gives id == R.id.btnComplete, and getResourceName returns a name
    // in the form package:id/btnComplete. An id unknown to these resources would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended. For example, the message
    // reads "Missing required view with ID: " followed by that package:id/btnComplete name, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
