/*
 * Collects typed references to the views of the activity_payment_complete layout so that callers
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up each required child by id, throws with the id's
 * resource name as soon as one is absent, and only then calls the private constructor. Because
 * bind is the only caller of that constructor, each field is non-null once an instance exists. The
 * toolbar child is held as its own ToolbarDefaultBinding rather than as a raw view.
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

public final class ActivityPaymentCompleteBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts it to RelativeLayout, so a
   * layout whose top element is another class fails there with ClassCastException.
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
   * Typed to the app's own scroll view class, so the layout element with this id must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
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
   * Nested binding built from the toolbar child view, so the toolbar's inner views are reached
   * through this object rather than looked up again.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  /**
   * Only bind calls this, and only after every lookup returned a view, which is what makes each
   * field non-null.
   */
  private ActivityPaymentCompleteBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a container;
    // callers then place it themselves, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from the parent
    // without attaching it, so the returned view is the layout root itself and not the parent;
    // attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_payment_complete, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCompleteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, for the message below.
    int id;
    // Each lookup sets id first and breaks out of this block on null, which skips the constructor
    // and falls through to the throw. Lookups run in the order written, so only the first absent
    // view is reported: if copyNumber is missing, btnBuyAgain and btnCheckStatusPayment pass, id
    // becomes R.id.copyNumber, and the message names that resource.
    missingId: {
      id = R.id.btnBuyAgain;
      // findChildViewById searches beneath rootView, so an id on rootView itself is not matched;
      // the result is cast to the declared type unchecked, so a view of another class surfaces
      // here as ClassCastException.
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
      // Fetched as a plain View because only the nested binding, not the view, is kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Done inside the block, after the null check, so the nested binding is built only from a
      // toolbar view that was actually found.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast ties this binding to a RelativeLayout
      // root.
      return new ActivityPaymentCompleteBinding((RelativeLayout) rootView, btnBuyAgain,
          btnCheckStatusPayment, copyNumber, dateExpired, detail, detailBonusPoint,
          iconPaymentMethod, label1, label2, label3, label4, layoutBonusPoint, layoutDateExpired,
          line, line1, nestedScrollView, numberAccount, paymentMethod, showPaymentMethod,
          textBtnBuyAgain, textBtnCheckStatusPayment, timer, binding_toolbar, totalPayment);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the missing view readably instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
