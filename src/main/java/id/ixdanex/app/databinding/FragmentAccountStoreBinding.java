/*
 * Holds typed references to the views of the fragment_account_store layout, so callers can reach
 * each one without doing their own lookups. Callers start from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or they call bind directly on a root they already
 * have. bind looks up each required id below the root in a fixed order and stops at the first id
 * that finds nothing, throwing a NullPointerException that names that resource. Otherwise it hands
 * every found view to the private constructor. The fields are final, set once, and point at the
 * same View objects that live in the inflated tree.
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
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class FragmentAccountStoreBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot. It is the exact View
   * passed to bind, narrowed to RelativeLayout. A root of any other class makes the cast in bind
   * throw ClassCastException before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBroadcastPromotion;

  /**
   * balance and balance2, like balanceLayout, balanceLayout1 and balanceLayout2 below, are
   * separate ids with one lookup each in bind. The numeric suffixes are part of the id names, so
   * each view must exist on its own in the layout.
   */
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balance2;

  @NonNull
  public final RelativeLayout balance2InfoLayout;

  @NonNull
  public final LinearLayout balanceDetailLayout;

  @NonNull
  public final RelativeLayout balanceInfoLayout;

  @NonNull
  public final RelativeLayout balanceLayout;

  @NonNull
  public final RelativeLayout balanceLayout1;

  @NonNull
  public final RelativeLayout balanceLayout2;

  @NonNull
  public final RelativeLayout broadcastPromotionLayout;

  /**
   * Typed as LinearLayout, not as a Button, so any click handling set on it goes through the
   * general View listener methods. The lookup in bind fails with ClassCastException if the layout
   * declares a different, unrelated class under this id.
   */
  @NonNull
  public final LinearLayout btnAddProduct;

  @NonNull
  public final RelativeLayout buttonArrived;

  @NonNull
  public final RelativeLayout buttonComplaint;

  @NonNull
  public final RelativeLayout buttonComplaintLayout;

  @NonNull
  public final RelativeLayout buttonDashboard;

  @NonNull
  public final RelativeLayout buttonDashboardLayout;

  @NonNull
  public final RelativeLayout buttonHelp;

  @NonNull
  public final RelativeLayout buttonManagementAdmin;

  @NonNull
  public final RelativeLayout buttonNewOrder;

  @NonNull
  public final RelativeLayout buttonProcessing;

  @NonNull
  public final RelativeLayout buttonProduct;

  @NonNull
  public final TextView buttonSeeProgressUpgrade;

  @NonNull
  public final RelativeLayout buttonSending;

  @NonNull
  public final RelativeLayout buttonSupplier;

  @NonNull
  public final RelativeLayout buttonSupplierLayout;

  /**
   * CardView from the androidx cardview library. The layout must declare this id on a CardView or
   * a subclass, because the typed assignment in bind checks the class at run time.
   */
  @NonNull
  public final CardView buttonUpgradeStore;

  @NonNull
  public final TextView countArrived;

  @NonNull
  public final TextView countNewOrder;

  @NonNull
  public final TextView countProcessing;

  @NonNull
  public final TextView countSending;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final ImageView icon2Balance;

  @NonNull
  public final RelativeLayout icon2BalanceLayout;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final RelativeLayout iconArrived;

  @NonNull
  public final ImageView iconBalance;

  @NonNull
  public final RelativeLayout iconBalanceLayout;

  @NonNull
  public final ImageView iconInfoUpgrade;

  @NonNull
  public final ImageView iconLoanBalance;

  @NonNull
  public final RelativeLayout iconNewOrder;

  @NonNull
  public final RelativeLayout iconProcessing;

  @NonNull
  public final RelativeLayout iconSending;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final ImageView iconUpgradeStore;

  /**
   * Numbered label fields are all distinct ids. label14 and label141, and likewise label201 and
   * label2011, each get their own lookup in bind, so removing one of them from the layout breaks
   * only its own check.
   */
  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  @NonNull
  public final TextView label14;

  @NonNull
  public final TextView label141;

  @NonNull
  public final TextView label15;

  @NonNull
  public final TextView label151;

  @NonNull
  public final TextView label16;

  @NonNull
  public final TextView label17;

  @NonNull
  public final TextView label18;

  @NonNull
  public final TextView label201;

  @NonNull
  public final TextView label2011;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label22;

  @NonNull
  public final TextView label23;

  @NonNull
  public final TextView label24;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView labelBalance;

  @NonNull
  public final TextView labelBalance2;

  @NonNull
  public final TextView labelBroadcastPromotion;

  @NonNull
  public final TextView labelLoanBalance;

  @NonNull
  public final TextView labelNew;

  @NonNull
  public final LinearLayout layoutBalanceAndUpgrade;

  @NonNull
  public final RelativeLayout layoutCountArrived;

  @NonNull
  public final RelativeLayout layoutCountNewOrder;

  @NonNull
  public final RelativeLayout layoutCountProcessing;

  @NonNull
  public final RelativeLayout layoutCountSending;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutLoanBalance;

  @NonNull
  public final RelativeLayout layoutPhotoStore;

  @NonNull
  public final RelativeLayout layoutProgressUpgrade;

  /**
   * Declared as plain View, so a widget of any class under this id satisfies bind. Only View
   * methods, such as visibility changes, are available through this field without a further cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineBalance;

  @NonNull
  public final TextView loanBalance;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout managementAdminLayout;

  @NonNull
  public final TextView name;

  /**
   * Typed as the app's own FixFocusErrorNestedScrollView, so the layout has to use that class or a
   * subclass for this id. A different scroll view class there would pass the null check but fail
   * the class check in bind.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final RelativeLayout orderLayoutChild;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final ImageView photoStore;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final TextView showProfile;

  /**
   * SwipeRefreshLayout from androidx; refresh controls such as setRefreshing and
   * setOnRefreshListener are reached through this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textProgressUpgrade;

  @NonNull
  public final LinearLayout topUpLayout;

  @NonNull
  public final TextView viewHistory;

  /**
   * Takes one argument per field, in the same order the fields are declared, and stores each one
   * without checking it. Many neighbouring parameters share a type, for example long runs of
   * TextView labels. Swapping two of them in the call inside bind would still compile, so that
   * call must follow this list exactly.
   */
  private FragmentAccountStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowBroadcastPromotion, @NonNull TextView balance,
      @NonNull TextView balance2, @NonNull RelativeLayout balance2InfoLayout,
      @NonNull LinearLayout balanceDetailLayout, @NonNull RelativeLayout balanceInfoLayout,
      @NonNull RelativeLayout balanceLayout, @NonNull RelativeLayout balanceLayout1,
      @NonNull RelativeLayout balanceLayout2, @NonNull RelativeLayout broadcastPromotionLayout,
      @NonNull LinearLayout btnAddProduct, @NonNull RelativeLayout buttonArrived,
      @NonNull RelativeLayout buttonComplaint, @NonNull RelativeLayout buttonComplaintLayout,
      @NonNull RelativeLayout buttonDashboard, @NonNull RelativeLayout buttonDashboardLayout,
      @NonNull RelativeLayout buttonHelp, @NonNull RelativeLayout buttonManagementAdmin,
      @NonNull RelativeLayout buttonNewOrder, @NonNull RelativeLayout buttonProcessing,
      @NonNull RelativeLayout buttonProduct, @NonNull TextView buttonSeeProgressUpgrade,
      @NonNull RelativeLayout buttonSending, @NonNull RelativeLayout buttonSupplier,
      @NonNull RelativeLayout buttonSupplierLayout, @NonNull CardView buttonUpgradeStore,
      @NonNull TextView countArrived, @NonNull TextView countNewOrder,
      @NonNull TextView countProcessing, @NonNull TextView countSending,
      @NonNull RelativeLayout helpLayout, @NonNull ImageView icon2Balance,
      @NonNull RelativeLayout icon2BalanceLayout, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull RelativeLayout iconArrived, @NonNull ImageView iconBalance,
      @NonNull RelativeLayout iconBalanceLayout, @NonNull ImageView iconInfoUpgrade,
      @NonNull ImageView iconLoanBalance, @NonNull RelativeLayout iconNewOrder,
      @NonNull RelativeLayout iconProcessing, @NonNull RelativeLayout iconSending,
      @NonNull ImageView iconType, @NonNull ImageView iconUpgradeStore, @NonNull TextView label10,
      @NonNull TextView label11, @NonNull TextView label12, @NonNull TextView label13,
      @NonNull TextView label14, @NonNull TextView label141, @NonNull TextView label15,
      @NonNull TextView label151, @NonNull TextView label16, @NonNull TextView label17,
      @NonNull TextView label18, @NonNull TextView label201, @NonNull TextView label2011,
      @NonNull TextView label21, @NonNull TextView label22, @NonNull TextView label23,
      @NonNull TextView label24, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView label9,
      @NonNull TextView labelBalance, @NonNull TextView labelBalance2,
      @NonNull TextView labelBroadcastPromotion, @NonNull TextView labelLoanBalance,
      @NonNull TextView labelNew, @NonNull LinearLayout layoutBalanceAndUpgrade,
      @NonNull RelativeLayout layoutCountArrived, @NonNull RelativeLayout layoutCountNewOrder,
      @NonNull RelativeLayout layoutCountProcessing, @NonNull RelativeLayout layoutCountSending,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout layoutLoanBalance,
      @NonNull RelativeLayout layoutPhotoStore, @NonNull RelativeLayout layoutProgressUpgrade,
      @NonNull View line, @NonNull View lineBalance, @NonNull TextView loanBalance,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout managementAdminLayout,
      @NonNull TextView name, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RelativeLayout orderLayout, @NonNull RelativeLayout orderLayoutChild,
      @NonNull ImageView photo, @NonNull RelativeLayout photoLayout,
      @NonNull ImageView photoStore, @NonNull RelativeLayout productLayout,
      @NonNull TextView showProfile, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textDetail, @NonNull TextView textProgressUpgrade,
      @NonNull LinearLayout topUpLayout, @NonNull TextView viewHistory) {
    // The order of these assignments has no effect. Each line stores one reference, and no field
    // reads another during construction.
    this.rootView = rootView;
    this.arrowBroadcastPromotion = arrowBroadcastPromotion;
    this.balance = balance;
    this.balance2 = balance2;
    this.balance2InfoLayout = balance2InfoLayout;
    this.balanceDetailLayout = balanceDetailLayout;
    this.balanceInfoLayout = balanceInfoLayout;
    this.balanceLayout = balanceLayout;
    this.balanceLayout1 = balanceLayout1;
    this.balanceLayout2 = balanceLayout2;
    this.broadcastPromotionLayout = broadcastPromotionLayout;
    this.btnAddProduct = btnAddProduct;
    this.buttonArrived = buttonArrived;
    this.buttonComplaint = buttonComplaint;
    this.buttonComplaintLayout = buttonComplaintLayout;
    this.buttonDashboard = buttonDashboard;
    this.buttonDashboardLayout = buttonDashboardLayout;
    this.buttonHelp = buttonHelp;
    this.buttonManagementAdmin = buttonManagementAdmin;
    this.buttonNewOrder = buttonNewOrder;
    this.buttonProcessing = buttonProcessing;
    this.buttonProduct = buttonProduct;
    this.buttonSeeProgressUpgrade = buttonSeeProgressUpgrade;
    this.buttonSending = buttonSending;
    this.buttonSupplier = buttonSupplier;
    this.buttonSupplierLayout = buttonSupplierLayout;
    this.buttonUpgradeStore = buttonUpgradeStore;
    this.countArrived = countArrived;
    this.countNewOrder = countNewOrder;
    this.countProcessing = countProcessing;
    this.countSending = countSending;
    this.helpLayout = helpLayout;
    this.icon2Balance = icon2Balance;
    this.icon2BalanceLayout = icon2BalanceLayout;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.iconArrived = iconArrived;
    this.iconBalance = iconBalance;
    this.iconBalanceLayout = iconBalanceLayout;
    this.iconInfoUpgrade = iconInfoUpgrade;
    this.iconLoanBalance = iconLoanBalance;
    this.iconNewOrder = iconNewOrder;
    this.iconProcessing = iconProcessing;
    this.iconSending = iconSending;
    this.iconType = iconType;
    this.iconUpgradeStore = iconUpgradeStore;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label141 = label141;
    this.label15 = label15;
    this.label151 = label151;
    this.label16 = label16;
    this.label17 = label17;
    this.label18 = label18;
    this.label201 = label201;
    this.label2011 = label2011;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
    this.label24 = label24;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.labelBalance = labelBalance;
    this.labelBalance2 = labelBalance2;
    this.labelBroadcastPromotion = labelBroadcastPromotion;
    this.labelLoanBalance = labelLoanBalance;
    this.labelNew = labelNew;
    this.layoutBalanceAndUpgrade = layoutBalanceAndUpgrade;
    this.layoutCountArrived = layoutCountArrived;
    this.layoutCountNewOrder = layoutCountNewOrder;
    this.layoutCountProcessing = layoutCountProcessing;
    this.layoutCountSending = layoutCountSending;
    this.layoutInfo = layoutInfo;
    this.layoutLoanBalance = layoutLoanBalance;
    this.layoutPhotoStore = layoutPhotoStore;
    this.layoutProgressUpgrade = layoutProgressUpgrade;
    this.line = line;
    this.lineBalance = lineBalance;
    this.loanBalance = loanBalance;
    this.mainLayout = mainLayout;
    this.managementAdminLayout = managementAdminLayout;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.orderLayout = orderLayout;
    this.orderLayoutChild = orderLayoutChild;
    this.photo = photo;
    this.photoLayout = photoLayout;
    this.photoStore = photoStore;
    this.productLayout = productLayout;
    this.showProfile = showProfile;
    this.swipeRefresh = swipeRefresh;
    this.textDetail = textDetail;
    this.textProgressUpgrade = textProgressUpgrade;
    this.topUpLayout = topUpLayout;
    this.viewHistory = viewHistory;
  }

  /**
   * Returns the same RelativeLayout object that was given to bind; for the inflate overloads, that
   * is the freshly inflated layout root. Nothing is inflated or looked up here, so repeated calls
   * return the identical object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, LayoutInflater has no ViewGroup
   * to build layout params from, so the root element's layout_ attributes are not turned into
   * LayoutParams. The caller must also attach the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_account_store and binds it in one step. parent may be null only
   * when attachToParent is false; with attachToParent true and a null parent, the addView call
   * throws a NullPointerException before bind runs. Any exception from bind, for a missing id or a
   * wrong class, surfaces from this call, and by then the root may already have been added to
   * parent.
   */
  @NonNull
  public static FragmentAccountStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. LayoutInflater
    // returns the parent instead of the new root when attachToRoot is true, so this keeps root
    // pointing at the layout's own top view, which is what bind needs. parent is still passed, so
    // its LayoutParams type is used for the root.
    View root = inflater.inflate(R.layout.fragment_account_store, parent, false);
    // Attaching is done here by hand, after inflation and before bind, so the caller gets the same
    // effect as attachToRoot true while root still refers to the inflated view. For example,
    // inflate(inflater, container, true) adds the new RelativeLayout to container and returns a
    // binding whose getRoot is that RelativeLayout, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id and class checks happen inside bind; the inflate path adds none of its own.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated tree. rootView must be the RelativeLayout at the top
   * of fragment_account_store, and every id below must exist under it with a compatible class. A
   * missing id ends the method with a NullPointerException, and a view of the wrong class ends it
   * with a ClassCastException from the typed assignment. A root that is not a RelativeLayout ends
   * it with a ClassCastException at the constructor call. On success, the returned object holds
   * references to the found views, not copies of them.
   */
  @NonNull
  public static FragmentAccountStoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break. After any failed
    // lookup, id still holds the resource id that found nothing, which the code after the block
    // turns into a readable name.
    int id;
    // A labeled block used as a forward jump: each failed check does break missingId, which skips
    // past the return and lands on the throw below. The block ends in a return, so a break is the
    // only way out of it. The label missingId and the String missingId after the block live in
    // different Java namespaces, so the shared name is legal.
    missingId: {
      // Each step sets id before its lookup, so the value in id at a break is always the one that
      // just failed. Moving an assignment below its lookup would make the error message report the
      // previous id instead.
      id = R.id.arrowBroadcastPromotion;
      // ViewBindings.findChildViewById searches the views under rootView but not rootView itself,
      // so an id placed on the root element would never be found here. The call is generic in its
      // return type, so assigning the result to ImageView inserts a class check. A view of another
      // class under this id therefore throws ClassCastException rather than reaching the null
      // test.
      ImageView arrowBroadcastPromotion = ViewBindings.findChildViewById(rootView, id);
      // null means no descendant carries this id. Each check runs before the next lookup, so once
      // one id is missing, none of the later ids are searched.
      if (arrowBroadcastPromotion == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // Worked case: suppose the layout lacked balance2 but had every id before it.
      // arrowBroadcastPromotion and balance are found, id becomes R.id.balance2, and the lookup
      // returns null. The break then leaves the block, and the message ends with the resource name
      // of balance2, such as id.ixdanex.app:id/balance2.
      id = R.id.balance2;
      TextView balance2 = ViewBindings.findChildViewById(rootView, id);
      if (balance2 == null) {
        break missingId;
      }

      id = R.id.balance2InfoLayout;
      RelativeLayout balance2InfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (balance2InfoLayout == null) {
        break missingId;
      }

      id = R.id.balanceDetailLayout;
      LinearLayout balanceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceDetailLayout == null) {
        break missingId;
      }

      id = R.id.balanceInfoLayout;
      RelativeLayout balanceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLayout == null) {
        break missingId;
      }

      id = R.id.balanceLayout;
      RelativeLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balanceLayout1;
      RelativeLayout balanceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout1 == null) {
        break missingId;
      }

      id = R.id.balanceLayout2;
      RelativeLayout balanceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout2 == null) {
        break missingId;
      }

      id = R.id.broadcastPromotionLayout;
      RelativeLayout broadcastPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastPromotionLayout == null) {
        break missingId;
      }

      id = R.id.btnAddProduct;
      LinearLayout btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.buttonArrived;
      RelativeLayout buttonArrived = ViewBindings.findChildViewById(rootView, id);
      if (buttonArrived == null) {
        break missingId;
      }

      id = R.id.buttonComplaint;
      RelativeLayout buttonComplaint = ViewBindings.findChildViewById(rootView, id);
      if (buttonComplaint == null) {
        break missingId;
      }

      id = R.id.buttonComplaintLayout;
      RelativeLayout buttonComplaintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonComplaintLayout == null) {
        break missingId;
      }

      id = R.id.buttonDashboard;
      RelativeLayout buttonDashboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonDashboard == null) {
        break missingId;
      }

      id = R.id.buttonDashboardLayout;
      RelativeLayout buttonDashboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonDashboardLayout == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      RelativeLayout buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonManagementAdmin;
      RelativeLayout buttonManagementAdmin = ViewBindings.findChildViewById(rootView, id);
      if (buttonManagementAdmin == null) {
        break missingId;
      }

      id = R.id.buttonNewOrder;
      RelativeLayout buttonNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewOrder == null) {
        break missingId;
      }

      id = R.id.buttonProcessing;
      RelativeLayout buttonProcessing = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcessing == null) {
        break missingId;
      }

      id = R.id.buttonProduct;
      RelativeLayout buttonProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonProduct == null) {
        break missingId;
      }

      // A name starting with button does not mean a Button here: this lookup expects a TextView. A
      // Button would also pass, since Button extends TextView.
      id = R.id.buttonSeeProgressUpgrade;
      TextView buttonSeeProgressUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeProgressUpgrade == null) {
        break missingId;
      }

      id = R.id.buttonSending;
      RelativeLayout buttonSending = ViewBindings.findChildViewById(rootView, id);
      if (buttonSending == null) {
        break missingId;
      }

      id = R.id.buttonSupplier;
      RelativeLayout buttonSupplier = ViewBindings.findChildViewById(rootView, id);
      if (buttonSupplier == null) {
        break missingId;
      }

      id = R.id.buttonSupplierLayout;
      RelativeLayout buttonSupplierLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonSupplierLayout == null) {
        break missingId;
      }

      id = R.id.buttonUpgradeStore;
      // Same pattern with CardView: the layout element for buttonUpgradeStore has to be a CardView
      // or a subclass for this assignment to succeed.
      CardView buttonUpgradeStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgradeStore == null) {
        break missingId;
      }

      id = R.id.countArrived;
      TextView countArrived = ViewBindings.findChildViewById(rootView, id);
      if (countArrived == null) {
        break missingId;
      }

      id = R.id.countNewOrder;
      TextView countNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (countNewOrder == null) {
        break missingId;
      }

      id = R.id.countProcessing;
      TextView countProcessing = ViewBindings.findChildViewById(rootView, id);
      if (countProcessing == null) {
        break missingId;
      }

      id = R.id.countSending;
      TextView countSending = ViewBindings.findChildViewById(rootView, id);
      if (countSending == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.icon2Balance;
      ImageView icon2Balance = ViewBindings.findChildViewById(rootView, id);
      if (icon2Balance == null) {
        break missingId;
      }

      id = R.id.icon2BalanceLayout;
      RelativeLayout icon2BalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (icon2BalanceLayout == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.iconArrived;
      RelativeLayout iconArrived = ViewBindings.findChildViewById(rootView, id);
      if (iconArrived == null) {
        break missingId;
      }

      id = R.id.iconBalance;
      ImageView iconBalance = ViewBindings.findChildViewById(rootView, id);
      if (iconBalance == null) {
        break missingId;
      }

      id = R.id.iconBalanceLayout;
      RelativeLayout iconBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconBalanceLayout == null) {
        break missingId;
      }

      id = R.id.iconInfoUpgrade;
      ImageView iconInfoUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoUpgrade == null) {
        break missingId;
      }

      id = R.id.iconLoanBalance;
      ImageView iconLoanBalance = ViewBindings.findChildViewById(rootView, id);
      if (iconLoanBalance == null) {
        break missingId;
      }

      id = R.id.iconNewOrder;
      RelativeLayout iconNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (iconNewOrder == null) {
        break missingId;
      }

      id = R.id.iconProcessing;
      RelativeLayout iconProcessing = ViewBindings.findChildViewById(rootView, id);
      if (iconProcessing == null) {
        break missingId;
      }

      id = R.id.iconSending;
      RelativeLayout iconSending = ViewBindings.findChildViewById(rootView, id);
      if (iconSending == null) {
        break missingId;
      }

      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.iconUpgradeStore;
      ImageView iconUpgradeStore = ViewBindings.findChildViewById(rootView, id);
      if (iconUpgradeStore == null) {
        break missingId;
      }

      id = R.id.label10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label12;
      TextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.label13;
      TextView label13 = ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      id = R.id.label14;
      TextView label14 = ViewBindings.findChildViewById(rootView, id);
      if (label14 == null) {
        break missingId;
      }

      id = R.id.label141;
      TextView label141 = ViewBindings.findChildViewById(rootView, id);
      if (label141 == null) {
        break missingId;
      }

      id = R.id.label15;
      TextView label15 = ViewBindings.findChildViewById(rootView, id);
      if (label15 == null) {
        break missingId;
      }

      id = R.id.label151;
      TextView label151 = ViewBindings.findChildViewById(rootView, id);
      if (label151 == null) {
        break missingId;
      }

      id = R.id.label16;
      TextView label16 = ViewBindings.findChildViewById(rootView, id);
      if (label16 == null) {
        break missingId;
      }

      id = R.id.label17;
      TextView label17 = ViewBindings.findChildViewById(rootView, id);
      if (label17 == null) {
        break missingId;
      }

      id = R.id.label18;
      TextView label18 = ViewBindings.findChildViewById(rootView, id);
      if (label18 == null) {
        break missingId;
      }

      id = R.id.label201;
      TextView label201 = ViewBindings.findChildViewById(rootView, id);
      if (label201 == null) {
        break missingId;
      }

      // label201 and label2011 are checked as two separate ids. If the layout kept only label201,
      // this lookup would fail and the error would name label2011.
      id = R.id.label2011;
      TextView label2011 = ViewBindings.findChildViewById(rootView, id);
      if (label2011 == null) {
        break missingId;
      }

      id = R.id.label21;
      TextView label21 = ViewBindings.findChildViewById(rootView, id);
      if (label21 == null) {
        break missingId;
      }

      id = R.id.label22;
      TextView label22 = ViewBindings.findChildViewById(rootView, id);
      if (label22 == null) {
        break missingId;
      }

      id = R.id.label23;
      TextView label23 = ViewBindings.findChildViewById(rootView, id);
      if (label23 == null) {
        break missingId;
      }

      id = R.id.label24;
      TextView label24 = ViewBindings.findChildViewById(rootView, id);
      if (label24 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.labelBalance;
      TextView labelBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelBalance == null) {
        break missingId;
      }

      id = R.id.labelBalance2;
      TextView labelBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (labelBalance2 == null) {
        break missingId;
      }

      id = R.id.labelBroadcastPromotion;
      TextView labelBroadcastPromotion = ViewBindings.findChildViewById(rootView, id);
      if (labelBroadcastPromotion == null) {
        break missingId;
      }

      id = R.id.labelLoanBalance;
      TextView labelLoanBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelLoanBalance == null) {
        break missingId;
      }

      id = R.id.labelNew;
      TextView labelNew = ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      id = R.id.layoutBalanceAndUpgrade;
      LinearLayout layoutBalanceAndUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceAndUpgrade == null) {
        break missingId;
      }

      id = R.id.layoutCountArrived;
      RelativeLayout layoutCountArrived = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountArrived == null) {
        break missingId;
      }

      id = R.id.layoutCountNewOrder;
      RelativeLayout layoutCountNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountNewOrder == null) {
        break missingId;
      }

      id = R.id.layoutCountProcessing;
      RelativeLayout layoutCountProcessing = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountProcessing == null) {
        break missingId;
      }

      id = R.id.layoutCountSending;
      RelativeLayout layoutCountSending = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountSending == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutLoanBalance;
      RelativeLayout layoutLoanBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoanBalance == null) {
        break missingId;
      }

      id = R.id.layoutPhotoStore;
      RelativeLayout layoutPhotoStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoStore == null) {
        break missingId;
      }

      id = R.id.layoutProgressUpgrade;
      RelativeLayout layoutProgressUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressUpgrade == null) {
        break missingId;
      }

      id = R.id.line;
      // line is fetched as plain View, so this check can only catch a missing id, never a wrong
      // class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineBalance;
      View lineBalance = ViewBindings.findChildViewById(rootView, id);
      if (lineBalance == null) {
        break missingId;
      }

      id = R.id.loanBalance;
      TextView loanBalance = ViewBindings.findChildViewById(rootView, id);
      if (loanBalance == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.managementAdminLayout;
      RelativeLayout managementAdminLayout = ViewBindings.findChildViewById(rootView, id);
      if (managementAdminLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // This assignment checks for the custom scroll view class from id.ixdanex.app.util. A view
      // of an unrelated class under this id would throw ClassCastException here.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      RelativeLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.orderLayoutChild;
      RelativeLayout orderLayoutChild = ViewBindings.findChildViewById(rootView, id);
      if (orderLayoutChild == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
        break missingId;
      }

      id = R.id.productLayout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.showProfile;
      TextView showProfile = ViewBindings.findChildViewById(rootView, id);
      if (showProfile == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The SwipeRefreshLayout is found as a descendant, since the search skips the root. It
      // therefore sits inside the RelativeLayout root rather than wrapping it.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textDetail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.textProgressUpgrade;
      TextView textProgressUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (textProgressUpgrade == null) {
        break missingId;
      }

      id = R.id.topUpLayout;
      LinearLayout topUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUpLayout == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id in the sequence was
      // found under rootView.
      id = R.id.viewHistory;
      TextView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      // The only place a binding is created. The cast to RelativeLayout happens here, after all
      // lookups, so a root of another class is noticed only once every child id has been found.
      // Arguments are positional and must follow the constructor's order, and since many
      // neighbouring arguments share a type, a swap would still compile.
      return new FragmentAccountStoreBinding((RelativeLayout) rootView, arrowBroadcastPromotion,
          balance, balance2, balance2InfoLayout, balanceDetailLayout, balanceInfoLayout,
          balanceLayout, balanceLayout1, balanceLayout2, broadcastPromotionLayout, btnAddProduct,
          buttonArrived, buttonComplaint, buttonComplaintLayout, buttonDashboard,
          buttonDashboardLayout, buttonHelp, buttonManagementAdmin, buttonNewOrder,
          buttonProcessing, buttonProduct, buttonSeeProgressUpgrade, buttonSending, buttonSupplier,
          buttonSupplierLayout, buttonUpgradeStore, countArrived, countNewOrder, countProcessing,
          countSending, helpLayout, icon2Balance, icon2BalanceLayout, icon3, icon4, iconArrived,
          iconBalance, iconBalanceLayout, iconInfoUpgrade, iconLoanBalance, iconNewOrder,
          iconProcessing, iconSending, iconType, iconUpgradeStore, label10, label11, label12, label13,
          label14, label141, label15, label151, label16, label17, label18, label201, label2011,
          label21, label22, label23, label24, label5, label6, label7, label8, label9, labelBalance,
          labelBalance2, labelBroadcastPromotion, labelLoanBalance, labelNew,
          layoutBalanceAndUpgrade, layoutCountArrived, layoutCountNewOrder, layoutCountProcessing,
          layoutCountSending, layoutInfo, layoutLoanBalance, layoutPhotoStore, layoutProgressUpgrade,
          line, lineBalance, loanBalance, mainLayout, managementAdminLayout, name, nestedScrollView,
          orderLayout, orderLayoutChild, photo, photoLayout, photoStore, productLayout,
          showProfile, swipeRefresh, textDetail, textProgressUpgrade, topUpLayout, viewHistory);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the missing view. If the id itself is unknown
    // to these Resources, this call throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException even though nothing was dereferenced, so callers that catch
    // this type will also catch layout mismatches. The message is "Missing required view with ID:
    // " followed by the name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
