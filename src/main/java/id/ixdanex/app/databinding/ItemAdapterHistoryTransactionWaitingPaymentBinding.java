/*
 * Binds the views of the item_adapter_history_transaction_waiting_payment layout and keeps a final
 * reference to each. Control flows from either inflate overload into bind, which checks nineteen
 * child ids one after another and builds the binding only when none is missing. The root
 * LinearLayout is both rootView and itemAdapterHistoryTransactionWaitingPayment. Instances are
 * immutable once built, and the first absent view turns into a NullPointerException carrying that
 * view's resource name rather than a partly filled binding.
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

public final class ItemAdapterHistoryTransactionWaitingPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a list adapter or container actually holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnInvoice;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout btnPaymentSteps;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView expired;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconPaymentMethod;

  /**
   * Alias of rootView produced by the cast in bind; both fields refer to one object.
   */
  @NonNull
  public final LinearLayout itemAdapterHistoryTransactionWaitingPayment;

  @NonNull
  public final TextView labelNumberAccount;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutDetailInfo;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView numberAccount;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView textBtnPaymentSteps;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView type;

  /**
   * Parameters are positional and most are TextView or LinearLayout, so reordering them here or in
   * the call from bind still compiles but binds the wrong views to fields.
   */
  private ItemAdapterHistoryTransactionWaitingPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnInvoice, @NonNull ImageView btnMore,
      @NonNull LinearLayout btnPaymentSteps, @NonNull TextView date, @NonNull TextView expired,
      @NonNull ImageView icon, @NonNull ImageView iconPaymentMethod,
      @NonNull LinearLayout itemAdapterHistoryTransactionWaitingPayment,
      @NonNull TextView labelNumberAccount, @NonNull RelativeLayout layoutDetail,
      @NonNull LinearLayout layoutDetailInfo, @NonNull LinearLayout layoutIcon,
      @NonNull RelativeLayout layoutInfo, @NonNull RelativeLayout layoutTitle,
      @NonNull View line, @NonNull TextView numberAccount, @NonNull TextView paymentMethod,
      @NonNull TextView textBtnPaymentSteps, @NonNull TextView total, @NonNull TextView type) {
    this.rootView = rootView;
    this.btnInvoice = btnInvoice;
    this.btnMore = btnMore;
    this.btnPaymentSteps = btnPaymentSteps;
    this.date = date;
    this.expired = expired;
    this.icon = icon;
    this.iconPaymentMethod = iconPaymentMethod;
    this.itemAdapterHistoryTransactionWaitingPayment = itemAdapterHistoryTransactionWaitingPayment;
    this.labelNumberAccount = labelNumberAccount;
    this.layoutDetail = layoutDetail;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutIcon = layoutIcon;
    this.layoutInfo = layoutInfo;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.numberAccount = numberAccount;
    this.paymentMethod = paymentMethod;
    this.textBtnPaymentSteps = textBtnPaymentSteps;
    this.total = total;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attach; the returned root has no container until
   * the caller adds it.
   */
  @NonNull
  public static ItemAdapterHistoryTransactionWaitingPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHistoryTransactionWaitingPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the returned View is the layout root
    // rather than parent; parent, when given, only contributes LayoutParams here.
    View root = inflater.inflate(R.layout.item_adapter_history_transaction_waiting_payment, parent, false);
    // Manual attach so bind sees the same root in both cases; passing true with a null parent
    // fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id with ViewBindings.findChildViewById, which searches rootView's descendants in
   * child order, so if an id occurs twice only the first match is bound. The labeled block lets
   * any null lookup jump straight to the exception code with id still set to the id that failed;
   * for example, if only expired is missing, btnInvoice, btnMore, btnPaymentSteps and date are
   * found and the message names the expired id.
   */
  @NonNull
  public static ItemAdapterHistoryTransactionWaitingPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnInvoice;
      TextView btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnPaymentSteps;
      LinearLayout btnPaymentSteps = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentSteps == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.expired;
      TextView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconPaymentMethod;
      ImageView iconPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (iconPaymentMethod == null) {
        break missingId;
      }

      // Cast placed after seven successful lookups; a root that is a ViewGroup but not a
      // LinearLayout fails here with ClassCastException, while a root that is not a ViewGroup
      // makes the first lookup return null.
      LinearLayout itemAdapterHistoryTransactionWaitingPayment = (LinearLayout) rootView;

      id = R.id.labelNumberAccount;
      TextView labelNumberAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelNumberAccount == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfo;
      LinearLayout layoutDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfo == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.textBtnPaymentSteps;
      TextView textBtnPaymentSteps = ViewBindings.findChildViewById(rootView, id);
      if (textBtnPaymentSteps == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; the same rootView is passed both as the
      // root and as its alias.
      return new ItemAdapterHistoryTransactionWaitingPaymentBinding((LinearLayout) rootView, btnInvoice,
          btnMore, btnPaymentSteps, date, expired, icon, iconPaymentMethod,
          itemAdapterHistoryTransactionWaitingPayment, labelNumberAccount, layoutDetail,
          layoutDetailInfo, layoutIcon, layoutInfo, layoutTitle, line, numberAccount, paymentMethod,
          textBtnPaymentSteps, total, type);
    }
    // Only reachable via break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
