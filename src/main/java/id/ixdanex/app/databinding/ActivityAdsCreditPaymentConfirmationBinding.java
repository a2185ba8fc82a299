/*
 * Holds typed references to the views of the activity_ads_credit_payment_confirmation layout,
 * including a pay button, four description texts with matching point views, a payment-method row,
 * a loading layout, a scroll container, and a nested toolbar binding. inflate creates the view
 * tree from the layout resource, and bind resolves each required view by ID in a fixed order. bind
 * fails fast with a NullPointerException that names the first ID it cannot find. A returned
 * instance therefore has every field filled. Callers use getRoot to obtain the RelativeLayout to
 * display.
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

public final class ActivityAdsCreditPaymentConfirmationBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPay;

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
  public final ImageView iconPaymentMethod;

  @NonNull
  public final TextView label1;

  @NonNull
  public final RelativeLayout layoutPaymentMethodInfo;

  @NonNull
  public final View line;

  @NonNull
  public final View lineToolbar;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Typed as the app's FixFocusErrorNestedScrollView, so the view found under nestedScrollView
   * must be that class or a subclass. Otherwise the assignment inside bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView paymentMethod;

  /**
   * point1 to point4 are plain Views, so callers get only View methods on them without a cast.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final View point4;

  @NonNull
  public final TextView textBtnPay;

  /**
   * A nested binding wrapping the toolbar view, not the raw view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  /**
   * Private; bind is the only caller and passes views it has already confirmed to be non-null.
   */
  private ActivityAdsCreditPaymentConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPay, @NonNull TextView desc1, @NonNull TextView desc2,
      @NonNull TextView desc3, @NonNull TextView desc4, @NonNull TextView detail,
      @NonNull ImageView iconPaymentMethod, @NonNull TextView label1,
      @NonNull RelativeLayout layoutPaymentMethodInfo, @NonNull View line,
      @NonNull View lineToolbar, @NonNull LinearLayout loadingLayout,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView paymentMethod,
      @NonNull View point1, @NonNull View point2, @NonNull View point3, @NonNull View point4,
      @NonNull TextView textBtnPay, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView totalPayment) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.desc4 = desc4;
    this.detail = detail;
    this.iconPaymentMethod = iconPaymentMethod;
    this.label1 = label1;
    this.layoutPaymentMethodInfo = layoutPaymentMethodInfo;
    this.line = line;
    this.lineToolbar = lineToolbar;
    this.loadingLayout = loadingLayout;
    this.nestedScrollView = nestedScrollView;
    this.paymentMethod = paymentMethod;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.textBtnPay = textBtnPay;
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsCreditPaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsCreditPaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but does not attach, so layout params come from the parent and
    // the returned view is the layout root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ads_credit_payment_confirmation, parent, false);
    // A true flag with a null parent fails on addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through bind, so a layout resource that has dropped a required ID
    // surfaces as an exception at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityAdsCreditPaymentConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id and then searches, so on a break id holds the failing view's ID.
    missingId: {
      id = R.id.btnPay;
      LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      id = R.id.layoutPaymentMethodInfo;
      RelativeLayout layoutPaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethodInfo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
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

      id = R.id.textBtnPay;
      TextView textBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (textBtnPay == null) {
        break missingId;
      }

      // Toolbar lookup comes before totalPayment. So if totalPayment is missing, the toolbar has
      // already been wrapped by ToolbarDefaultBinding.bind when the exception is thrown, and that
      // partial result is discarded.
      id = R.id.toolbar;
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

      // Cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAdsCreditPaymentConfirmationBinding((RelativeLayout) rootView, btnPay,
          desc1, desc2, desc3, desc4, detail, iconPaymentMethod, label1, layoutPaymentMethodInfo,
          line, lineToolbar, loadingLayout, nestedScrollView, paymentMethod, point1, point2, point3,
          point4, textBtnPay, binding_toolbar, totalPayment);
    }
    // Only reached by a break. The numeric ID is turned into its resource name so the error
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
