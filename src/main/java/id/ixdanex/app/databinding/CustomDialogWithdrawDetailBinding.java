/*
 * Binds the custom_dialog_withdraw_detail layout, a LinearLayout root whose sixteen looked-up
 * children are exposed as public final fields. Most are TextViews for amounts and their labels,
 * plus a close icon, an inner LinearLayout and a divider view. Both inflate overloads create the
 * tree and pass it to bind. bind searches for each child by id in field order and builds the
 * binding through the private constructor only if every child is found. A single missing child
 * ends the search and raises a NullPointerException whose message carries that child's resource
 * name.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogWithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView buttonClose;

  /**
   * bind looks this view up under R.id.buttonTransafer, so the id in the layout must use the same
   * spelling or bind throws.
   */
  @NonNull
  public final TextView buttonTransafer;

  @NonNull
  public final TextView labelBalanceName;

  @NonNull
  public final TextView labelBankName;

  @NonNull
  public final TextView labelFrom;

  @NonNull
  public final TextView labelTo;

  @NonNull
  public final TextView labelTotalResult;

  @NonNull
  public final TextView labelTotalWithdraw;

  @NonNull
  public final TextView labelTransferPrice;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Held as plain View, so whatever view type carries R.id.line1 is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView totalResult;

  @NonNull
  public final TextView totalWithdraw;

  @NonNull
  public final TextView transferPrice;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * was found.
   */
  private CustomDialogWithdrawDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balance, @NonNull ImageView buttonClose,
      @NonNull TextView buttonTransafer, @NonNull TextView labelBalanceName,
      @NonNull TextView labelBankName, @NonNull TextView labelFrom, @NonNull TextView labelTo,
      @NonNull TextView labelTotalResult, @NonNull TextView labelTotalWithdraw,
      @NonNull TextView labelTransferPrice, @NonNull LinearLayout layoutMain,
      @NonNull View line1, @NonNull TextView textDesc, @NonNull TextView totalResult,
      @NonNull TextView totalWithdraw, @NonNull TextView transferPrice) {
    this.rootView = rootView;
    this.balance = balance;
    this.buttonClose = buttonClose;
    this.buttonTransafer = buttonTransafer;
    this.labelBalanceName = labelBalanceName;
    this.labelBankName = labelBankName;
    this.labelFrom = labelFrom;
    this.labelTo = labelTo;
    this.labelTotalResult = labelTotalResult;
    this.labelTotalWithdraw = labelTotalWithdraw;
    this.labelTransferPrice = labelTransferPrice;
    this.layoutMain = layoutMain;
    this.line1 = line1;
    this.textDesc = textDesc;
    this.totalResult = totalResult;
    this.totalWithdraw = totalWithdraw;
    this.transferPrice = transferPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflated root without attaching it; the attach step
    // below runs only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_withdraw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogWithdrawDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Sixteen lookups run in turn and the first null leaves the block. For example, if labelTo and
    // totalResult are both missing, id holds R.id.labelTo at the break, so only labelTo appears in
    // the message.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonTransafer;
      TextView buttonTransafer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransafer == null) {
        break missingId;
      }

      id = R.id.labelBalanceName;
      TextView labelBalanceName = ViewBindings.findChildViewById(rootView, id);
      if (labelBalanceName == null) {
        break missingId;
      }

      id = R.id.labelBankName;
      TextView labelBankName = ViewBindings.findChildViewById(rootView, id);
      if (labelBankName == null) {
        break missingId;
      }

      id = R.id.labelFrom;
      TextView labelFrom = ViewBindings.findChildViewById(rootView, id);
      if (labelFrom == null) {
        break missingId;
      }

      id = R.id.labelTo;
      TextView labelTo = ViewBindings.findChildViewById(rootView, id);
      if (labelTo == null) {
        break missingId;
      }

      id = R.id.labelTotalResult;
      TextView labelTotalResult = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalResult == null) {
        break missingId;
      }

      id = R.id.labelTotalWithdraw;
      TextView labelTotalWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalWithdraw == null) {
        break missingId;
      }

      id = R.id.labelTransferPrice;
      TextView labelTransferPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTransferPrice == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      // The same R.id.layoutMain name appears in other bindings, but each lookup searches only
      // below this binding's own root.
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.totalResult;
      TextView totalResult = ViewBindings.findChildViewById(rootView, id);
      if (totalResult == null) {
        break missingId;
      }

      id = R.id.totalWithdraw;
      TextView totalWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (totalWithdraw == null) {
        break missingId;
      }

      id = R.id.transferPrice;
      TextView transferPrice = ViewBindings.findChildViewById(rootView, id);
      if (transferPrice == null) {
        break missingId;
      }

      // All sixteen lookups succeeded by this point; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CustomDialogWithdrawDetailBinding((LinearLayout) rootView, balance, buttonClose,
          buttonTransafer, labelBalanceName, labelBankName, labelFrom, labelTo, labelTotalResult,
          labelTotalWithdraw, labelTransferPrice, layoutMain, line1, textDesc, totalResult,
          totalWithdraw, transferPrice);
    }
    // id still holds the lookup that failed, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
