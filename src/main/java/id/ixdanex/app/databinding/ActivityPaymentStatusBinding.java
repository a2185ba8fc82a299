/*
 * Binds the views of the activity_payment_status layout, including a custom scroll view and a
 * nested toolbar binding, to typed final fields. The two inflate overloads produce a root view and
 * pass it to bind. bind looks up every required child by id in a fixed order and stops at the
 * first one missing. Only when all lookups succeed does it call the private constructor, so every
 * public field of a returned instance refers to a found view.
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

public final class ActivityPaymentStatusBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the inflated root to RelativeLayout, so changing
   * the root element's type in the layout makes bind throw ClassCastException.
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
  public final RelativeLayout layoutDateExpired;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Typed as the project's FixFocusErrorNestedScrollView, so the layout must declare that class
   * for this id; a stock scroll view with the same id fails the cast in bind.
   */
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
   * A nested binding object built from the view with id toolbar, rather than the view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  /**
   * Private, so instances come only from bind. The 25 arguments are assigned positionally, and
   * many share the TextView type. Reordering them, for example label3 and label4, or line and
   * line1, still compiles but binds the wrong views, so this order must match the call in bind.
   */
  private ActivityPaymentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnBuyAgain, @NonNull LinearLayout btnCheckStatusPayment,
      @NonNull TextView copyNumber, @NonNull TextView dateExpired, @NonNull TextView detail,
      @NonNull TextView detailBonusPoint, @NonNull ImageView iconPaymentMethod,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull LinearLayout layoutBonusPoint,
      @NonNull RelativeLayout layoutDateExpired, @NonNull View line, @NonNull View line1,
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

  /**
   * Covariant override of ViewBinding.getRoot that returns the RelativeLayout root directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against a container and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view manually. Attaching inside inflate would
    // return the parent instead of the layout root, and bind would then search the wrong tree. The
    // parent is still passed so its layout params are generated. When attachToParent is true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentStatusBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so the reported id is the first missing one in this
    // sequence, not necessarily the first in the XML.
    missingId: {
      id = R.id.btnBuyAgain;
      // The generic return value is cast on assignment. A view with this id but of another class
      // throws ClassCastException rather than taking the missing-view path.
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

      id = R.id.layoutDateExpired;
      RelativeLayout layoutDateExpired = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateExpired == null) {
        break missingId;
      }

      id = R.id.line;
      // line and line1 are bound as plain View, so any view class declared for these ids is
      // accepted.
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
      // The cast to the custom scroll view happens on this assignment, so a mismatched class in
      // the layout fails here.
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding immediately, before totalPayment, the last
      // lookup, is checked.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      return new ActivityPaymentStatusBinding((RelativeLayout) rootView, btnBuyAgain,
          btnCheckStatusPayment, copyNumber, dateExpired, detail, detailBonusPoint, iconPaymentMethod,
          label1, label2, label3, label4, layoutBonusPoint, layoutDateExpired, line, line1,
          nestedScrollView, numberAccount, paymentMethod, showPaymentMethod, textBtnBuyAgain,
          textBtnCheckStatusPayment, timer, binding_toolbar, totalPayment);
    }
    // id still holds the id whose lookup returned null. Example: if everything through timer is
    // found but the toolbar view is missing, id is R.id.toolbar, and the message ends with a name
    // of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
