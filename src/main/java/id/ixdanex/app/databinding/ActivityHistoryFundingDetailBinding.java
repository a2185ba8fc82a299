/*
 * Gives typed, final access to every required view of the activity_history_funding_detail layout,
 * including the nested toolbar as a ToolbarDefaultBinding. Construction always goes through bind.
 * The inflate overloads first inflate the layout and, when asked, add it to a parent, then pass
 * the root to bind. bind checks all required IDs in order and either returns a complete binding or
 * throws, naming the first ID it could not find. As a result, no field is ever null after
 * construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Exposes one public final field per required view. A removed ID, or a view of the wrong class,
 * therefore fails when bind runs rather than later when a field is read.
 */
public final class ActivityHistoryFundingDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final TextView businessTime;

  @NonNull
  public final TextView businessType;

  /**
   * Typed as LinearLayout, so the view under this ID must be a LinearLayout or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonSubmitDocument;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final TextView commodity;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fundingType;

  @NonNull
  public final TextView identityName;

  @NonNull
  public final TextView identityNumber;

  @NonNull
  public final TextView income;

  @NonNull
  public final LinearLayout layoutBusinessInformation;

  @NonNull
  public final LinearLayout layoutPersonalData;

  @NonNull
  public final LinearLayout layoutReason;

  /**
   * Bound from R.id.loanAmmount, while the nearby label comes from R.id.textLoanAmount. Both IDs
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView loanAmmount;

  @NonNull
  public final TextView loanPlan;

  @NonNull
  public final TextView loanTime;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView productSold;

  @NonNull
  public final TextView productWillBuy;

  @NonNull
  public final TextView reason;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textBuyerName;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLoanAmount;

  @NonNull
  public final TextView textLoanPlan;

  @NonNull
  public final TextView textLoanTime;

  @NonNull
  public final TextView textProductSold;

  @NonNull
  public final TextView textProductWillBuy;

  @NonNull
  public final TextView textStatus;

  /**
   * The binding of the included toolbar, not a View. Its views are reached through this object's
   * own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only bind calls this, after every lookup has returned non-null. The argument order must match
   * the call in bind exactly. Because many parameters share the TextView type, a swapped pair
   * would still compile while wiring fields to the wrong views.
   */
  private ActivityHistoryFundingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView birthDate, @NonNull TextView businessTime, @NonNull TextView businessType,
      @NonNull LinearLayout buttonSubmitDocument, @NonNull TextView buyerName,
      @NonNull TextView commodity, @NonNull TextView date, @NonNull TextView fundingType,
      @NonNull TextView identityName, @NonNull TextView identityNumber, @NonNull TextView income,
      @NonNull LinearLayout layoutBusinessInformation, @NonNull LinearLayout layoutPersonalData,
      @NonNull LinearLayout layoutReason, @NonNull TextView loanAmmount,
      @NonNull TextView loanPlan, @NonNull TextView loanTime, @NonNull TextView location,
      @NonNull TextView productSold, @NonNull TextView productWillBuy, @NonNull TextView reason,
      @NonNull View separatorButton, @NonNull TextView status, @NonNull TextView textBuyerName,
      @NonNull TextView textDate, @NonNull TextView textLoanAmount, @NonNull TextView textLoanPlan,
      @NonNull TextView textLoanTime, @NonNull TextView textProductSold,
      @NonNull TextView textProductWillBuy, @NonNull TextView textStatus,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.businessTime = businessTime;
    this.businessType = businessType;
    this.buttonSubmitDocument = buttonSubmitDocument;
    this.buyerName = buyerName;
    this.commodity = commodity;
    this.date = date;
    this.fundingType = fundingType;
    this.identityName = identityName;
    this.identityNumber = identityNumber;
    this.income = income;
    this.layoutBusinessInformation = layoutBusinessInformation;
    this.layoutPersonalData = layoutPersonalData;
    this.layoutReason = layoutReason;
    this.loanAmmount = loanAmmount;
    this.loanPlan = loanPlan;
    this.loanTime = loanTime;
    this.location = location;
    this.productSold = productSold;
    this.productWillBuy = productWillBuy;
    this.reason = reason;
    this.separatorButton = separatorButton;
    this.status = status;
    this.textBuyerName = textBuyerName;
    this.textDate = textDate;
    this.textLoanAmount = textLoanAmount;
    this.textLoanPlan = textLoanPlan;
    this.textLoanTime = textLoanTime;
    this.textProductSold = textProductSold;
    this.textProductWillBuy = textProductWillBuy;
    this.textStatus = textStatus;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root given to bind, as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The returned root is detached, and its layout_
   * attributes are not turned into LayoutParams until the caller attaches it.
   */
  @NonNull
  public static ActivityHistoryFundingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryFundingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the new root is returned. Passing parent still lets the
    // inflater build LayoutParams from the root's layout_ attributes, and the optional add is done
    // below.
    View root = inflater.inflate(R.layout.activity_history_funding_detail, parent, false);
    // A null parent with attachToParent set to true fails on addView, so callers asking to attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is already in parent at this point. If bind then throws for a missing view, the
    // inflated root stays added.
    return bind(root);
  }

  /**
   * Walks the required IDs in the same order as the fields and stops at the first one missing. The
   * labelled block gives every check a single exit, leaving id holding the failing ID. For
   * example, if layoutReason is absent, the lookups of birthDate through layoutPersonalData
   * succeed, id becomes R.id.layoutReason, and the break skips construction.
   */
  @NonNull
  public static ActivityHistoryFundingDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.birthDate;
      // The lookup searches descendants of rootView. The generic result is cast on assignment, so
      // a view of another class under this ID throws ClassCastException, not the missing-view
      // error.
      TextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.businessTime;
      TextView businessTime = ViewBindings.findChildViewById(rootView, id);
      if (businessTime == null) {
        break missingId;
      }

      id = R.id.businessType;
      TextView businessType = ViewBindings.findChildViewById(rootView, id);
      if (businessType == null) {
        break missingId;
      }

      id = R.id.buttonSubmitDocument;
      LinearLayout buttonSubmitDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitDocument == null) {
        break missingId;
      }

      id = R.id.buyerName;
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.commodity;
      TextView commodity = ViewBindings.findChildViewById(rootView, id);
      if (commodity == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fundingType;
      TextView fundingType = ViewBindings.findChildViewById(rootView, id);
      if (fundingType == null) {
        break missingId;
      }

      id = R.id.identityName;
      TextView identityName = ViewBindings.findChildViewById(rootView, id);
      if (identityName == null) {
        break missingId;
      }

      id = R.id.identityNumber;
      TextView identityNumber = ViewBindings.findChildViewById(rootView, id);
      if (identityNumber == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.layoutBusinessInformation;
      LinearLayout layoutBusinessInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessInformation == null) {
        break missingId;
      }

      id = R.id.layoutPersonalData;
      LinearLayout layoutPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalData == null) {
        break missingId;
      }

      id = R.id.layoutReason;
      LinearLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.loanAmmount;
      TextView loanAmmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmmount == null) {
        break missingId;
      }

      id = R.id.loanPlan;
      TextView loanPlan = ViewBindings.findChildViewById(rootView, id);
      if (loanPlan == null) {
        break missingId;
      }

      id = R.id.loanTime;
      TextView loanTime = ViewBindings.findChildViewById(rootView, id);
      if (loanTime == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.productSold;
      TextView productSold = ViewBindings.findChildViewById(rootView, id);
      if (productSold == null) {
        break missingId;
      }

      id = R.id.productWillBuy;
      TextView productWillBuy = ViewBindings.findChildViewById(rootView, id);
      if (productWillBuy == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.separatorButton;
      View separatorButton = ViewBindings.findChildViewById(rootView, id);
      if (separatorButton == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textBuyerName;
      TextView textBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (textBuyerName == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textLoanAmount;
      TextView textLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (textLoanAmount == null) {
        break missingId;
      }

      id = R.id.textLoanPlan;
      TextView textLoanPlan = ViewBindings.findChildViewById(rootView, id);
      if (textLoanPlan == null) {
        break missingId;
      }

      id = R.id.textLoanTime;
      TextView textLoanTime = ViewBindings.findChildViewById(rootView, id);
      if (textLoanTime == null) {
        break missingId;
      }

      id = R.id.textProductSold;
      TextView textProductSold = ViewBindings.findChildViewById(rootView, id);
      if (textProductSold == null) {
        break missingId;
      }

      id = R.id.textProductWillBuy;
      TextView textProductWillBuy = ViewBindings.findChildViewById(rootView, id);
      if (textProductWillBuy == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and wrapped below, because the toolbar's children are resolved by
      // its own binding class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after every other ID has been found, immediately before construction.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Requires the layout's root to be a RelativeLayout. Any other root class throws
      // ClassCastException here, even though every child was found.
      return new ActivityHistoryFundingDetailBinding((RelativeLayout) rootView, birthDate,
          businessTime, businessType, buttonSubmitDocument, buyerName, commodity, date, fundingType,
          identityName, identityNumber, income, layoutBusinessInformation, layoutPersonalData,
          layoutReason, loanAmmount, loanPlan, loanTime, location, productSold, productWillBuy,
          reason, separatorButton, status, textBuyerName, textDate, textLoanAmount, textLoanPlan,
          textLoanTime, textProductSold, textProductWillBuy, textStatus, binding_toolbar);
    }
    // Only a break reaches this line. getResourceName converts the numeric ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the ID
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, and nothing is
    // returned. Callers that want to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
