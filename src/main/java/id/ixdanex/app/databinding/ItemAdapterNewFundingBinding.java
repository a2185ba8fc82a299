/*
 * Wraps one inflated item_adapter_new_funding view tree and holds typed references to its root
 * LinearLayout and eighteen public view fields, so callers read them as fields instead of
 * repeating id lookups. Callers get an instance only through inflate or bind. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind finds every required view
 * beneath that root and hands them all to the private constructor. Each field is final and set
 * once, so a binding stays tied to the one tree it was built from, and a tree lacking any required
 * id throws instead of yielding a partial binding.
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

public final class ItemAdapterNewFundingBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as itemAdapterNewFunding, because bind passes rootView
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonReadTnC;

  @NonNull
  public final LinearLayout buttonSubmit;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView disbursementValue;

  @NonNull
  public final TextView fundingAmount;

  @NonNull
  public final TextView interestValue;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterNewFunding;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutDisbursement;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutInterest;

  @NonNull
  public final RelativeLayout layoutPeriod;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView periodValue;

  @NonNull
  public final TextView textDisbursementValue;

  @NonNull
  public final TextView textInterestValue;

  @NonNull
  public final TextView textPeriodValue;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way in is bind, which has already checked every looked-up argument
   * against null; the constructor itself only stores them.
   */
  private ItemAdapterNewFundingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonReadTnC, @NonNull LinearLayout buttonSubmit,
      @NonNull TextView description, @NonNull TextView disbursementValue,
      @NonNull TextView fundingAmount, @NonNull TextView interestValue,
      @NonNull LinearLayout itemAdapterNewFunding, @NonNull LinearLayout layout,
      @NonNull RelativeLayout layoutDisbursement, @NonNull LinearLayout layoutInfo,
      @NonNull RelativeLayout layoutInterest, @NonNull RelativeLayout layoutPeriod,
      @NonNull ImageView logo, @NonNull TextView periodValue,
      @NonNull TextView textDisbursementValue, @NonNull TextView textInterestValue,
      @NonNull TextView textPeriodValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonReadTnC = buttonReadTnC;
    this.buttonSubmit = buttonSubmit;
    this.description = description;
    this.disbursementValue = disbursementValue;
    this.fundingAmount = fundingAmount;
    this.interestValue = interestValue;
    this.itemAdapterNewFunding = itemAdapterNewFunding;
    this.layout = layout;
    this.layoutDisbursement = layoutDisbursement;
    this.layoutInfo = layoutInfo;
    this.layoutInterest = layoutInterest;
    this.layoutPeriod = layoutPeriod;
    this.logo = logo;
    this.periodValue = periodValue;
    this.textDisbursementValue = textDisbursementValue;
    this.textInterestValue = textInterestValue;
    this.textPeriodValue = textPeriodValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top of the tree that bind was given, which the caller must add to a container
    // itself when inflate was told not to attach.
    return rootView;
  }

  @NonNull
  public static ItemAdapterNewFundingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to and no parent to take layout parameters from,
    // so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNewFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate returns the parent, not the new
    // root, when it attaches, and bind needs the new root; parent still lets the inflater build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.item_adapter_new_funding, parent, false);
    // Attaching is done here by hand, so attachToParent true requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNewFundingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // missing; the first missing view in this order is the one reported, e.g. with both
    // description and title absent the message names description.
    missingId: {
      id = R.id.buttonReadTnC;
      TextView buttonReadTnC = ViewBindings.findChildViewById(rootView, id);
      if (buttonReadTnC == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      LinearLayout buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.disbursementValue;
      TextView disbursementValue = ViewBindings.findChildViewById(rootView, id);
      if (disbursementValue == null) {
        break missingId;
      }

      id = R.id.fundingAmount;
      TextView fundingAmount = ViewBindings.findChildViewById(rootView, id);
      if (fundingAmount == null) {
        break missingId;
      }

      id = R.id.interestValue;
      TextView interestValue = ViewBindings.findChildViewById(rootView, id);
      if (interestValue == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for: a root that is not a LinearLayout
      // throws ClassCastException here, but only after the six lookups above succeed, since a
      // missing view earlier breaks out first.
      LinearLayout itemAdapterNewFunding = (LinearLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutDisbursement;
      RelativeLayout layoutDisbursement = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisbursement == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutInterest;
      RelativeLayout layoutInterest = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterest == null) {
        break missingId;
      }

      id = R.id.layoutPeriod;
      RelativeLayout layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.periodValue;
      TextView periodValue = ViewBindings.findChildViewById(rootView, id);
      if (periodValue == null) {
        break missingId;
      }

      id = R.id.textDisbursementValue;
      TextView textDisbursementValue = ViewBindings.findChildViewById(rootView, id);
      if (textDisbursementValue == null) {
        break missingId;
      }

      id = R.id.textInterestValue;
      TextView textInterestValue = ViewBindings.findChildViewById(rootView, id);
      if (textInterestValue == null) {
        break missingId;
      }

      id = R.id.textPeriodValue;
      TextView textPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (textPeriodValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is passed twice, as the root and
      // as itemAdapterNewFunding.
      return new ItemAdapterNewFundingBinding((LinearLayout) rootView, buttonReadTnC, buttonSubmit,
          description, disbursementValue, fundingAmount, interestValue, itemAdapterNewFunding,
          layout, layoutDisbursement, layoutInfo, layoutInterest, layoutPeriod, logo, periodValue,
          textDisbursementValue, textInterestValue, textPeriodValue, title);
    }
    // Runs only after a break; getResourceName turns the numeric id into a full name of the form
    // package:type/entry, e.g. ending in id/title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces as this NullPointerException carrying the view's
    // name, never as a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
