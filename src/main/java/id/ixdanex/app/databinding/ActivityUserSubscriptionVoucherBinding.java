/*
 * Wraps one inflated activity_user_subscription_voucher layout and exposes its required child
 * views as final fields, so callers can reach them without their own id lookups. Both inflate
 * variants build the view tree and pass it to bind. bind finds each child by id in a fixed order,
 * binds the nested toolbar through ToolbarDefaultBinding, and hands all results to the private
 * constructor. After construction nothing is reassigned, and the object only holds references to
 * views in the inflated tree. If a required id is missing, bind throws instead of returning a
 * partly filled binding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Implements ViewBinding so generic code can call getRoot on it. Instances come only from the
 * static inflate and bind factories, because the constructor is private.
 */
public final class ActivityUserSubscriptionVoucherBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. bind fills it by casting the view it is given
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonClaimVoucher;

  @NonNull
  public final TextView buttonNotUseVoucher;

  @NonNull
  public final TextView buttonUseVoucher;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon12;

  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final ImageView iconDown11;

  @NonNull
  public final ImageView iconUp;

  @NonNull
  public final ImageView iconUp11;

  @NonNull
  public final EditText inputVoucher;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutVoucher;

  @NonNull
  public final RelativeLayout layoutVoucherCantUse;

  @NonNull
  public final RelativeLayout layoutVoucherCantUse2;

  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView revListVoucher;

  @NonNull
  public final RecyclerView revListVoucherCantUse;

  /**
   * Holds a nested binding instead of a plain view, because the children under the toolbar id are
   * resolved by ToolbarDefaultBinding.bind.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Stores the views it is given as they are and does no checks itself. Every non-null field
   * therefore depends on bind having tested each lookup before calling this.
   */
  private ActivityUserSubscriptionVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonClaimVoucher, @NonNull TextView buttonNotUseVoucher,
      @NonNull TextView buttonUseVoucher, @NonNull ImageView icon, @NonNull ImageView icon12,
      @NonNull ImageView iconDown, @NonNull ImageView iconDown11, @NonNull ImageView iconUp,
      @NonNull ImageView iconUp11, @NonNull EditText inputVoucher, @NonNull TextView label1,
      @NonNull TextView label11, @NonNull TextView label12, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutVoucher,
      @NonNull RelativeLayout layoutVoucherCantUse, @NonNull RelativeLayout layoutVoucherCantUse2,
      @NonNull View line, @NonNull TextView message, @NonNull TextView price,
      @NonNull RecyclerView revListVoucher, @NonNull RecyclerView revListVoucherCantUse,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonClaimVoucher = buttonClaimVoucher;
    this.buttonNotUseVoucher = buttonNotUseVoucher;
    this.buttonUseVoucher = buttonUseVoucher;
    this.icon = icon;
    this.icon12 = icon12;
    this.iconDown = iconDown;
    this.iconDown11 = iconDown11;
    this.iconUp = iconUp;
    this.iconUp11 = iconUp11;
    this.inputVoucher = inputVoucher;
    this.label1 = label1;
    this.label11 = label11;
    this.label12 = label12;
    this.label2 = label2;
    this.label3 = label3;
    this.layoutBottom = layoutBottom;
    this.layoutMain = layoutMain;
    this.layoutVoucher = layoutVoucher;
    this.layoutVoucherCantUse = layoutVoucherCantUse;
    this.layoutVoucherCantUse2 = layoutVoucherCantUse2;
    this.line = line;
    this.message = message;
    this.price = price;
    this.revListVoucher = revListVoucher;
    this.revListVoucherCantUse = revListVoucherCantUse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSubscriptionVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSubscriptionVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so the inflater returns the layout's own root and not
    // the parent. A parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_user_subscription_voucher, parent, false);
    // Attachment is done by hand here after inflation. With attachToParent true the parent must be
    // non-null, or addView is called on null and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, whether or not it was inflated here. The root
   * itself must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityUserSubscriptionVoucherBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the last id tried,
    // which is the one not found.
    int id;
    // Every lookup below repeats one pattern: set id, search under rootView, and break out of the
    // block on null. The first missing view ends the search, so only that id is reported. For
    // example, if buttonClaimVoucher and buttonNotUseVoucher are found but buttonUseVoucher is
    // not, id equals R.id.buttonUseVoucher at the break and the exception names that resource.
    missingId: {
      id = R.id.buttonClaimVoucher;
      TextView buttonClaimVoucher = ViewBindings.findChildViewById(rootView, id);
      if (buttonClaimVoucher == null) {
        break missingId;
      }

      id = R.id.buttonNotUseVoucher;
      TextView buttonNotUseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotUseVoucher == null) {
        break missingId;
      }

      id = R.id.buttonUseVoucher;
      TextView buttonUseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (buttonUseVoucher == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon12;
      ImageView icon12 = ViewBindings.findChildViewById(rootView, id);
      if (icon12 == null) {
        break missingId;
      }

      id = R.id.iconDown;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.iconDown11;
      ImageView iconDown11 = ViewBindings.findChildViewById(rootView, id);
      if (iconDown11 == null) {
        break missingId;
      }

      id = R.id.iconUp;
      ImageView iconUp = ViewBindings.findChildViewById(rootView, id);
      if (iconUp == null) {
        break missingId;
      }

      id = R.id.iconUp11;
      ImageView iconUp11 = ViewBindings.findChildViewById(rootView, id);
      if (iconUp11 == null) {
        break missingId;
      }

      id = R.id.inputVoucher;
      EditText inputVoucher = ViewBindings.findChildViewById(rootView, id);
      if (inputVoucher == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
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

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutVoucher;
      RelativeLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.layoutVoucherCantUse;
      RelativeLayout layoutVoucherCantUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucherCantUse == null) {
        break missingId;
      }

      id = R.id.layoutVoucherCantUse2;
      RelativeLayout layoutVoucherCantUse2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucherCantUse2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.revListVoucher;
      RecyclerView revListVoucher = ViewBindings.findChildViewById(rootView, id);
      if (revListVoucher == null) {
        break missingId;
      }

      id = R.id.revListVoucherCantUse;
      RecyclerView revListVoucherCantUse = ViewBindings.findChildViewById(rootView, id);
      if (revListVoucherCantUse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only its nested binding needs its children. A null here is
      // reported like any other missing id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If binding the toolbar's own children fails, the nested bind throws on its own, before
      // this binding is created.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new ActivityUserSubscriptionVoucherBinding((RelativeLayout) rootView,
          buttonClaimVoucher, buttonNotUseVoucher, buttonUseVoucher, icon, icon12, iconDown,
          iconDown11, iconUp, iconUp11, inputVoucher, label1, label11, label12, label2, label3,
          layoutBottom, layoutMain, layoutVoucher, layoutVoucherCantUse, layoutVoucherCantUse2, line,
          message, price, revListVoucher, revListVoucherCantUse, binding_toolbar);
    }
    // Reached only through a break. Converts the numeric id into its resource name, so the message
    // names the absent view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
