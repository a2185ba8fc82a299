/*
 * Looks up the views of the custom_dialog_filter_transaction_status_user layout once and holds
 * them in typed final fields. Either inflate overload builds the view tree and hands its root to
 * bind. Bind can also be called on a root that already exists. Bind finds each required child by
 * id and passes them all to the private constructor. If any child is absent, no binding is built
 * and bind throws instead.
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

public final class CustomDialogFilterTransactionStatusUserBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given root to LinearLayout before
   * it is stored here.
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
  public final ImageView iconStart;

  @NonNull
  public final TextView labelDateEnd;

  @NonNull
  public final TextView labelDateStart;

  /**
   * Only looked up here: this class sets no adapter or layout manager, so the caller must attach
   * them before the list can show items.
   */
  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView textDesc;

  private CustomDialogFilterTransactionStatusUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonApply, @NonNull ImageView buttonClose, @NonNull TextView dateEnd,
      @NonNull RelativeLayout dateEndLayout, @NonNull LinearLayout dateLayout,
      @NonNull TextView dateStart, @NonNull RelativeLayout dateStartLayout,
      @NonNull ImageView iconEnd, @NonNull ImageView iconStart, @NonNull TextView labelDateEnd,
      @NonNull TextView labelDateStart, @NonNull RecyclerView revListData,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClose = buttonClose;
    this.dateEnd = dateEnd;
    this.dateEndLayout = dateEndLayout;
    this.dateLayout = dateLayout;
    this.dateStart = dateStart;
    this.dateStartLayout = dateStartLayout;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.labelDateEnd = labelDateEnd;
    this.labelDateStart = labelDateStart;
    this.revListData = revListData;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the inflater has no container to build layout
   * params from and the root keeps none.
   */
  @NonNull
  public static CustomDialogFilterTransactionStatusUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater,

        null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only shapes the root's layout
   * params, and bind gets the layout's own root rather than the parent. When attaching is asked
   * for, addView does it afterwards, which needs a non-null parent.
   */
  @NonNull
  public static CustomDialogFilterTransactionStatusUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_filter_transaction_status_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen children in a fixed order and stops at the first absent one, so only that
   * id is reported. If dateEnd and textDesc were both missing, the message would name dateEnd. The
   * root must itself be a LinearLayout, or the cast at the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static CustomDialogFilterTransactionStatusUserBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block, skips the return and falls through to
    // the throw; reaching the return is the only way to succeed.
    missingId: {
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

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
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

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      return new CustomDialogFilterTransactionStatusUserBinding((LinearLayout) rootView,
          buttonApply, buttonClose, dateEnd, dateEndLayout, dateLayout, dateStart,
          dateStartLayout, iconEnd, iconStart, labelDateEnd, labelDateStart, revListData,
          textDesc);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
