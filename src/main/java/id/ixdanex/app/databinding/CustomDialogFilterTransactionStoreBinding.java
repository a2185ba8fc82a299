/*
 * Looks up the views of the custom_dialog_filter_transaction_store layout once and keeps them in
 * final fields that callers read directly. Inflating goes through the two-argument-plus-flag
 * inflate, which builds the tree and then calls bind. Bind can also be used on its own for a root
 * that is already inflated. Bind runs one lookup per required child and builds the binding only
 * when all of them succeed. On the first absent child it throws, and nothing is built. The binding
 * keeps no state other than these view references, and none of them is reassigned after
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of a live
 * binding refers to a view that was actually found.
 */
public final class CustomDialogFilterTransactionStoreBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the passed root to LinearLayout before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final RelativeLayout dateEndLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final RelativeLayout dateStartLayout;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView labelChooseDate;

  @NonNull
  public final TextView labelDateEnd;

  @NonNull
  public final TextView labelDateStart;

  @NonNull
  public final TextView labelOrderType;

  @NonNull
  public final TextView labelShipping;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final RelativeLayout orderTypeLayout;

  /**
   * These three lists are only looked up; nothing in this class gives them adapters or layout
   * managers, so the caller must set those before items appear.
   */
  @NonNull
  public final RecyclerView revListOrderType;

  @NonNull
  public final RecyclerView revListShipping;

  @NonNull
  public final RecyclerView revListStatus;

  @NonNull
  public final RelativeLayout shippingLayout;

  @NonNull
  public final TextView showAllOrderType;

  @NonNull
  public final TextView showAllShipping;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView textDesc;

  /**
   * Receives the root plus twenty-six children from bind, in the same order as the lookups, each
   * already checked non-null.
   */
  private CustomDialogFilterTransactionStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonApply, @NonNull ImageView buttonClose, @NonNull TextView dateEnd,
      @NonNull RelativeLayout dateEndLayout, @NonNull LinearLayout dateLayout,
      @NonNull TextView dateStart, @NonNull RelativeLayout dateStartLayout,
      @NonNull ImageView iconEnd, @NonNull ImageView iconRight, @NonNull ImageView iconStart,
      @NonNull TextView labelChooseDate, @NonNull TextView labelDateEnd,
      @NonNull TextView labelDateStart, @NonNull TextView labelOrderType,
      @NonNull TextView labelShipping, @NonNull TextView labelStatus,
      @NonNull RelativeLayout orderTypeLayout, @NonNull RecyclerView revListOrderType,
      @NonNull RecyclerView revListShipping, @NonNull RecyclerView revListStatus,
      @NonNull RelativeLayout shippingLayout, @NonNull TextView showAllOrderType,
      @NonNull TextView showAllShipping, @NonNull TextView status,
      @NonNull RelativeLayout statusLayout, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClose = buttonClose;
    this.dateEnd = dateEnd;
    this.dateEndLayout = dateEndLayout;
    this.dateLayout = dateLayout;
    this.dateStart = dateStart;
    this.dateStartLayout = dateStartLayout;
    this.iconEnd = iconEnd;
    this.iconRight = iconRight;
    this.iconStart = iconStart;
    this.labelChooseDate = labelChooseDate;
    this.labelDateEnd = labelDateEnd;
    this.labelDateStart = labelDateStart;
    this.labelOrderType = labelOrderType;
    this.labelShipping = labelShipping;
    this.labelStatus = labelStatus;
    this.orderTypeLayout = orderTypeLayout;
    this.revListOrderType = revListOrderType;
    this.revListShipping = revListShipping;
    this.revListStatus = revListStatus;
    this.shippingLayout = shippingLayout;
    this.showAllOrderType = showAllOrderType;
    this.showAllShipping = showAllShipping;
    this.status = status;
    this.statusLayout = statusLayout;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root gets no layout params from a container
   * until the caller places it.
   */
  @NonNull
  public static CustomDialogFilterTransactionStoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater,

        null, false);
  }

  /**
   * The inflater is always told not to attach, so bind is handed the layout's own root rather than
   * the parent. A non-null parent only lends layout params during inflation. With attachToParent
   * true, addView attaches the root afterwards, and a null parent then fails at that call.
   */
  @NonNull
  public static CustomDialogFilterTransactionStoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_filter_transaction_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the twenty-six children in a fixed order and gives up at the first absent one, so only
   * one id is ever reported. For example, with both labelShipping and status missing, the message
   * names labelShipping. The root must be a LinearLayout, or the cast at the constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static CustomDialogFilterTransactionStoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and landing on the
    // throw after it; the return inside is the only successful exit.
    missingId: {
      // Lookups search only the subtree under rootView, so an id that other layouts also use, such
      // as buttonApply, still resolves to this layout's own view.
      id = R.id.buttonApply;
      TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dateEnd;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateEndLayout;
      RelativeLayout dateEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateEndLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateStart;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.dateStartLayout;
      RelativeLayout dateStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateStartLayout == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      // Ninth of the twenty-six checks; an absent iconRight is reported only when the eight views
      // looked up before it are all present.
      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.labelChooseDate;
      TextView labelChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (labelChooseDate == null) {
        break missingId;
      }

      id = R.id.labelDateEnd;
      TextView labelDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelDateEnd == null) {
        break missingId;
      }

      id = R.id.labelDateStart;
      TextView labelDateStart = ViewBindings.findChildViewById(rootView, id);
      if (labelDateStart == null) {
        break missingId;
      }

      id = R.id.labelOrderType;
      TextView labelOrderType = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderType == null) {
        break missingId;
      }

      id = R.id.labelShipping;
      TextView labelShipping = ViewBindings.findChildViewById(rootView, id);
      if (labelShipping == null) {
        break missingId;
      }

      id = R.id.labelStatus;
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.orderTypeLayout;
      RelativeLayout orderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLayout == null) {
        break missingId;
      }

      id = R.id.revListOrderType;
      RecyclerView revListOrderType = ViewBindings.findChildViewById(rootView, id);
      if (revListOrderType == null) {
        break missingId;
      }

      id = R.id.revListShipping;
      RecyclerView revListShipping = ViewBindings.findChildViewById(rootView, id);
      if (revListShipping == null) {
        break missingId;
      }

      id = R.id.revListStatus;
      RecyclerView revListStatus = ViewBindings.findChildViewById(rootView, id);
      if (revListStatus == null) {
        break missingId;
      }

      id = R.id.shippingLayout;
      RelativeLayout shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.showAllOrderType;
      TextView showAllOrderType = ViewBindings.findChildViewById(rootView, id);
      if (showAllOrderType == null) {
        break missingId;
      }

      id = R.id.showAllShipping;
      TextView showAllShipping = ViewBindings.findChildViewById(rootView, id);
      if (showAllShipping == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Last check: once it passes, every child is known non-null and the binding can be built.
      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      return new CustomDialogFilterTransactionStoreBinding((LinearLayout) rootView, buttonApply,
          buttonClose, dateEnd, dateEndLayout, dateLayout, dateStart, dateStartLayout, iconEnd,
          iconRight, iconStart, labelChooseDate, labelDateEnd, labelDateStart, labelOrderType,
          labelShipping, labelStatus, orderTypeLayout, revListOrderType, revListShipping,
          revListStatus, shippingLayout, showAllOrderType, showAllShipping, status, statusLayout,
          textDesc);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
