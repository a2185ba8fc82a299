/*
 * Ties the views of the activity_ads_credit_payment_status layout to typed, final fields so
 * callers can reach each one without their own lookups. The inflate overloads build the view tree
 * from the layout and hand its root to bind. bind finds each required child by id, wraps the
 * toolbar child in its own ToolbarDefaultBinding, and only then calls the private constructor. If
 * any child is absent, bind throws instead of returning a partly filled object, so every view
 * field of a returned instance holds a view that was found.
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

public final class ActivityAdsCreditPaymentStatusBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it receives to RelativeLayout, so the
   * layout's root must be of that type or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout layoutBonusPoint;

  @NonNull
  public final RelativeLayout layoutDateExpired;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Typed as the app's own FixFocusErrorNestedScrollView, so the layout has to declare that class
   * (or a subclass) for this id for the assignment in bind to succeed.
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
  public final TextView timer;

  /**
   * Holds a nested binding rather than a raw view, so the toolbar's own children are reached
   * through it and not through fields here.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private ActivityAdsCreditPaymentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView copyNumber, @NonNull TextView dateExpired, @NonNull TextView detail,
      @NonNull TextView detailBonusPoint, @NonNull ImageView iconPaymentMethod,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull LinearLayout layoutBonusPoint, @NonNull RelativeLayout layoutDateExpired,
      @NonNull View line, @NonNull View line1,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView numberAccount,
      @NonNull TextView paymentMethod, @NonNull TextView showPaymentMethod, @NonNull TextView timer,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView totalPayment) {
    this.rootView = rootView;
    this.copyNumber = copyNumber;
    this.dateExpired = dateExpired;
    this.detail = detail;
    this.detailBonusPoint = detailBonusPoint;
    this.iconPaymentMethod = iconPaymentMethod;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.layoutBonusPoint = layoutBonusPoint;
    this.layoutDateExpired = layoutDateExpired;
    this.line = line;
    this.line1 = line1;
    this.nestedScrollView = nestedScrollView;
    this.numberAccount = numberAccount;
    this.paymentMethod = paymentMethod;
    this.showPaymentMethod = showPaymentMethod;
    this.timer = timer;
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which callers can attach as the screen's
    // content.
    return rootView;
  }

  @NonNull
  public static ActivityAdsCreditPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a parent are not turned into
    // layout parameters, and the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsCreditPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while giving false lets the inflater build layout parameters suited to
    // that parent without adding the view. Attaching is done by hand below, so bind runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_ads_credit_payment_status, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw for a missing view; by then the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAdsCreditPaymentStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, then breaks out on null. The lookups run in a fixed
    // order, so only the first absent view is reported. For example, if copyNumber is found but
    // dateExpired is not, id still holds R.id.dateExpired at the break, and the message ends with
    // that id's name.
    missingId: {
      id = R.id.copyNumber;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches.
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

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and handed to ToolbarDefaultBinding.bind, which binds the views
      // under it. Anything that call throws leaves this method before totalPayment is checked.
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

      // Reached only when every lookup above succeeded; the cast requires the root passed to bind
      // to be a RelativeLayout.
      return new ActivityAdsCreditPaymentStatusBinding((RelativeLayout) rootView, copyNumber,
          dateExpired, detail, detailBonusPoint, iconPaymentMethod, label1, label2, label3,
          layoutBonusPoint, layoutDateExpired, line, line1, nestedScrollView, numberAccount,
          paymentMethod, showPaymentMethod, timer, binding_toolbar, totalPayment);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. This line runs only after a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
