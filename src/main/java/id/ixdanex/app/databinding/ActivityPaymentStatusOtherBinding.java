/*
 * Gives typed access to the views of the payment status layout, so callers read fields instead of
 * looking views up by ID. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up every required ID in a fixed order, wraps the included toolbar in its own binding,
 * and only then calls the private constructor. If any lookup comes back null, bind stops at that
 * ID and throws a NullPointerException that names it, so an instance exists only when all of the
 * views were found.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Immutable holder: every field is final and set once by the private constructor. bind calls that
 * constructor only with references it has already checked for null.
 */
public final class ActivityPaymentStatusOtherBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind fills it by casting the view it received, so it is that same
   * object, not one of its children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnBuyAgain;

  @NonNull
  public final LinearLayout btnCheckStatusPayment;

  @NonNull
  public final TextView copyNumber;

  @NonNull
  public final TextView dateExpired;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView detailBonusPoint;

  @NonNull
  public final ImageView iconPaymentMethod;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final LinearLayout layoutBonusPoint;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutDateExpired;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView numberAccount;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView showPaymentMethod;

  @NonNull
  public final TextView textBtnBuyAgain;

  @NonNull
  public final TextView textBtnCheckStatusPayment;

  @NonNull
  public final TextView timer;

  /**
   * Holds a nested binding rather than a view. bind passes the view found under the toolbar ID to
   * ToolbarDefaultBinding.bind and keeps the result here.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  /**
   * Only assigns fields; every lookup and null check happens in bind first. The argument order
   * here must match the order bind passes them in.
   */
  private ActivityPaymentStatusOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnBuyAgain, @NonNull LinearLayout btnCheckStatusPayment,
      @NonNull TextView copyNumber, @NonNull TextView dateExpired, @NonNull TextView detail,
      @NonNull TextView detailBonusPoint, @NonNull ImageView iconPaymentMethod,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull LinearLayout layoutBonusPoint,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutDateExpired,
      @NonNull View line, @NonNull View line1,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView numberAccount,
      @NonNull TextView paymentMethod, @NonNull TextView showPaymentMethod,
      @NonNull TextView textBtnBuyAgain, @NonNull TextView textBtnCheckStatusPayment,
      @NonNull TextView timer, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView totalPayment) {
    this.rootView = rootView;
    this.btnBuyAgain = btnBuyAgain;
    this.btnCheckStatusPayment = btnCheckStatusPayment;
    this.copyNumber = copyNumber;
    this.dateExpired = dateExpired;
    this.detail = detail;
    this.detailBonusPoint = detailBonusPoint;
    this.iconPaymentMethod = iconPaymentMethod;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.layoutBonusPoint = layoutBonusPoint;
    this.layoutBottom = layoutBottom;
    this.layoutDateExpired = layoutDateExpired;
    this.line = line;
    this.line1 = line1;
    this.nestedScrollView = nestedScrollView;
    this.numberAccount = numberAccount;
    this.paymentMethod = paymentMethod;
    this.showPaymentMethod = showPaymentMethod;
    this.textBtnBuyAgain = textBtnBuyAgain;
    this.textBtnCheckStatusPayment = textBtnCheckStatusPayment;
    this.timer = timer;
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received; for a binding made by inflate, that is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityPaymentStatusOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout parameters are not
    // resolved against a container. The result stays detached until the caller adds getRoot() to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentStatusOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so the inflater
    // returns the layout root itself rather than the parent. A non-null parent is still used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_payment_status_other, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentStatusOtherBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, which the error message then reports.
    int id;
    // Any break out of this block skips the return and lands on the throw below. Reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.btnBuyAgain;
      // Each step sets id before its lookup; findChildViewById searches the views under rootView
      // and returns null when none has this ID. For example, if label3 is absent, the lookups
      // through label2 succeed, id is left as R.id.label3, and the message names label3.
      LinearLayout btnBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAgain == null) {
        break missingId;
      }

      id = R.id.btnCheckStatusPayment;
      LinearLayout btnCheckStatusPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStatusPayment == null) {
        break missingId;
      }

      id = R.id.copyNumber;
      TextView copyNumber = ViewBindings.findChildViewById(rootView, id);
      if (copyNumber == null) {
        break missingId;
      }

      id = R.id.dateExpired;
      TextView dateExpired = ViewBindings.findChildViewById(rootView, id);
      if (dateExpired == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detailBonusPoint;
      TextView detailBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (detailBonusPoint == null) {
        break missingId;
      }

      id = R.id.iconPaymentMethod;
      ImageView iconPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (iconPaymentMethod == null) {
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

      id = R.id.layoutBonusPoint;
      LinearLayout layoutBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusPoint == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDateExpired;
      RelativeLayout layoutDateExpired = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateExpired == null) {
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

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.numberAccount;
      TextView numberAccount = ViewBindings.findChildViewById(rootView, id);
      if (numberAccount == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.showPaymentMethod;
      TextView showPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (showPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textBtnBuyAgain;
      TextView textBtnBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (textBtnBuyAgain == null) {
        break missingId;
      }

      id = R.id.textBtnCheckStatusPayment;
      TextView textBtnCheckStatusPayment = ViewBindings.findChildViewById(rootView, id);
      if (textBtnCheckStatusPayment == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the ID marks an included layout whose binding is built
      // on the next line; only its presence is checked here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the totalPayment lookup, so the toolbar binding is built even when
      // totalPayment then turns out to be missing and bind throws.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type fails here
      // with a ClassCastException after all lookups have passed.
      return new ActivityPaymentStatusOtherBinding((RelativeLayout) rootView, btnBuyAgain,
          btnCheckStatusPayment, copyNumber, dateExpired, detail, detailBonusPoint,
          iconPaymentMethod, label1, label2, label3, label4, layoutBonusPoint, layoutBottom,
          layoutDateExpired, line, line1, nestedScrollView, numberAccount, paymentMethod,
          showPaymentMethod, textBtnBuyAgain, textBtnCheckStatusPayment, timer, binding_toolbar,
          totalPayment);
    }
    // getResourceName returns the full name in package:type/entry form, such as one ending in
    // id/label3, so the message identifies the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
