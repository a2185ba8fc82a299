/*
 * Binds the views of the item_adapter_history_transaction_user layout so callers can fill a row
 * without repeated findViewById calls. Both inflate overloads end in bind, which resolves each
 * child id in a fixed order and calls the private constructor only when all fourteen child views
 * are found. The root is stored twice, as rootView and as itemAdapterHistoryTransactionUser, both
 * pointing at the same LinearLayout. A missing child stops construction with a
 * NullPointerException naming that id, so an instance never holds a null view.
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

public final class ItemAdapterHistoryTransactionUserBinding implements ViewBinding {
  /**
   * The root handed out by getRoot; bind has already cast it to LinearLayout, so the field type
   * matches the runtime type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAskSeller;

  @NonNull
  public final TextView btnBuyAgain;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, taken from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout itemAdapterHistoryTransactionUser;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView type;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check.
   */
  private ItemAdapterHistoryTransactionUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAskSeller, @NonNull TextView btnBuyAgain, @NonNull TextView count,
      @NonNull TextView date, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull LinearLayout itemAdapterHistoryTransactionUser, @NonNull TextView labelTotal,
      @NonNull RelativeLayout layoutProduct, @NonNull RelativeLayout layoutTitle, @NonNull View line,
      @NonNull TextView name, @NonNull TextView status, @NonNull TextView totalPayment,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.btnAskSeller = btnAskSeller;
    this.btnBuyAgain = btnBuyAgain;
    this.count = count;
    this.date = date;
    this.icon = icon;
    this.image = image;
    this.itemAdapterHistoryTransactionUser = itemAdapterHistoryTransactionUser;
    this.labelTotal = labelTotal;
    this.layoutProduct = layoutProduct;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.name = name;
    this.status = status;
    this.totalPayment = totalPayment;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static ItemAdapterHistoryTransactionUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHistoryTransactionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root instead of parent, while a
    // non-null parent still supplies LayoutParams; attaching is done by hand below so bind always
    // receives the row root.
    View root = inflater.inflate(R.layout.item_adapter_history_transaction_user, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so true must
    // come with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView with ViewBindings.findChildViewById, which
   * searches the descendants and not rootView itself. id is reassigned before every lookup, so a
   * null result breaks out of the labeled block with id holding the failing view's id; for
   * example, if date is absent, btnAskSeller, btnBuyAgain and count succeed and the exception
   * names the date id.
   */
  @NonNull
  public static ItemAdapterHistoryTransactionUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAskSeller;
      TextView btnAskSeller = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSeller == null) {
        break missingId;
      }

      id = R.id.btnBuyAgain;
      TextView btnBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAgain == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is the LinearLayout itself, so it is cast instead of looked up; a root of another
      // ViewGroup type passes the six lookups above and then fails here with ClassCastException.
      LinearLayout itemAdapterHistoryTransactionUser = (LinearLayout) rootView;

      id = R.id.labelTotal;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemAdapterHistoryTransactionUserBinding((LinearLayout) rootView, btnAskSeller,
          btnBuyAgain, count, date, icon, image, itemAdapterHistoryTransactionUser, labelTotal,
          layoutProduct, layoutTitle, line, name, status, totalPayment, type);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
