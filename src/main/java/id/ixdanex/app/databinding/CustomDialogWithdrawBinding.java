/*
 * Binds the custom_dialog_withdraw layout, whose root is a RelativeLayout, and exposes its twelve
 * looked-up children as public final fields, including an EditText for the withdrawal amount.
 * inflate creates the tree and passes it to bind. bind checks each child by id in field order and
 * only constructs the binding when every lookup succeeds. Otherwise it stops at the first missing
 * child and throws a NullPointerException with that child's resource name, so a layout change that
 * drops or renames any of these ids fails here rather than later at use.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonWithdraw;

  @NonNull
  public final EditText inputBalanceWithdraw;

  @NonNull
  public final TextView labelRp;

  @NonNull
  public final TextView labelTotalBalance;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Declared as plain View, so any view type carrying R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView totalBalance;

  @NonNull
  public final RelativeLayout totalBalanceLayout;

  private CustomDialogWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonWithdraw,
      @NonNull EditText inputBalanceWithdraw, @NonNull TextView labelRp,
      @NonNull TextView labelTotalBalance, @NonNull LinearLayout layoutMain,
      @NonNull RelativeLayout layoutTitle, @NonNull View line, @NonNull TextView textDesc,
      @NonNull TextView textHint, @NonNull TextView totalBalance,
      @NonNull RelativeLayout totalBalanceLayout) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonWithdraw = buttonWithdraw;
    this.inputBalanceWithdraw = inputBalanceWithdraw;
    this.labelRp = labelRp;
    this.labelTotalBalance = labelTotalBalance;
    this.layoutMain = layoutMain;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.textDesc = textDesc;
    this.textHint = textHint;
    this.totalBalance = totalBalance;
    this.totalBalanceLayout = totalBalanceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the flag below decides whether the view is
    // added to it, and then parent must not be null.
    View root = inflater.inflate(R.layout.custom_dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Twelve lookups run in the order below and the first null exits this block. For example, if
    // textHint and totalBalance are both missing, id holds R.id.textHint at the break and only
    // textHint is reported.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonWithdraw;
      TextView buttonWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonWithdraw == null) {
        break missingId;
      }

      id = R.id.inputBalanceWithdraw;
      // An id present in the layout but on a view of another type would fail when the result is
      // assigned here, not with the missing-view message.
      EditText inputBalanceWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (inputBalanceWithdraw == null) {
        break missingId;
      }

      id = R.id.labelRp;
      TextView labelRp = ViewBindings.findChildViewById(rootView, id);
      if (labelRp == null) {
        break missingId;
      }

      id = R.id.labelTotalBalance;
      TextView labelTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalBalance == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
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

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.totalBalance;
      TextView totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      id = R.id.totalBalanceLayout;
      RelativeLayout totalBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceLayout == null) {
        break missingId;
      }

      // Every child has been found at this point, so all fields passed to the constructor are
      // non-null; the root cast throws ClassCastException if the root is not a RelativeLayout.
      return new CustomDialogWithdrawBinding((RelativeLayout) rootView, buttonClose, buttonWithdraw,
          inputBalanceWithdraw, labelRp, labelTotalBalance, layoutMain, layoutTitle, line, textDesc,
          textHint, totalBalance, totalBalanceLayout);
    }
    // Reached only after a break, with id naming the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
