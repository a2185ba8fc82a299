/*
 * Binds the views of the layout R.layout.item_adapter_message_chat_me to typed final fields, so
 * callers can reach each child without repeated findViewById calls. The inflate methods build the
 * hierarchy and pass its root to bind. bind looks up every child id in a fixed order and then
 * calls the private constructor with all of them, or throws an exception that names the first id
 * it could not find. An instance holds no other state: each field is set once in the constructor
 * and then only read. getRoot and itemAdapterMessageChatMe both point to the same root
 * LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Instances come only from inflate or bind because the constructor is private.
 */
public final class ItemAdapterMessageChatMeBinding implements ViewBinding {
  /**
   * This is the same object that bind casts and also stores in itemAdapterMessageChatMe, so the
   * two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApproveNegotiation;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final TextView btnBuyNowNegotiation;

  @NonNull
  public final TextView btnCart;

  @NonNull
  public final TextView btnCartNegotiation;

  @NonNull
  public final TextView btnNegotiation;

  @NonNull
  public final TextView btnRejectNegotiation;

  /**
   * checkRead, checkRead2, checkSend and checkSend2 are four separate ImageViews found by four
   * ids. Nothing in this class decides which one is visible, so callers must set the visibility of
   * each.
   */
  @NonNull
  public final ImageView checkRead;

  @NonNull
  public final ImageView checkRead2;

  @NonNull
  public final ImageView checkSend;

  @NonNull
  public final ImageView checkSend2;

  @NonNull
  public final TextView countNegotiation;

  @NonNull
  public final TextView descMeta;

  @NonNull
  public final TextView descriptionReply;

  @NonNull
  public final RelativeLayout detailInvoice;

  @NonNull
  public final RelativeLayout detailProduct;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView formatFile;

  @NonNull
  public final ImageView iconDeleted;

  @NonNull
  public final ImageView iconReply;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageReply;

  @NonNull
  public final RelativeLayout invoiceLayout;

  /**
   * Unlike the other fields, this is not looked up by id. bind fills it with the root view cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout itemAdapterMessageChatMe;

  @NonNull
  public final TextView labelNegotiation;

  @NonNull
  public final LinearLayout layoutBtnCartBuyNow;

  @NonNull
  public final LinearLayout layoutBtnCartBuyNowNegotiation;

  @NonNull
  public final LinearLayout layoutBtnNegotiation;

  @NonNull
  public final RelativeLayout layoutDetailNegotiation;

  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final RelativeLayout layoutMetadata;

  @NonNull
  public final RelativeLayout layoutProductNegotiation;

  /**
   * Typed as CardView, so card methods such as corner radius or elevation can be called without a
   * cast.
   */
  @NonNull
  public final CardView layoutReply;

  @NonNull
  public final TextView linkMeta;

  /**
   * Typed as HtmlTextView from the htmltextview library rather than a plain TextView, so the
   * library's HTML setters can be called on it directly.
   */
  @NonNull
  public final HtmlTextView message;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final TextView nameProductNegotiation;

  @NonNull
  public final TextView nameReply;

  @NonNull
  public final TextView noInvoice;

  @NonNull
  public final LinearLayout nonTransactionLayout;

  @NonNull
  public final ImageView photoMeta;

  @NonNull
  public final ImageView photoProduct;

  @NonNull
  public final ImageView photoProductInvoice;

  @NonNull
  public final ImageView photoProductNegotiation;

  @NonNull
  public final TextView priceNegotiation;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceProduct;

  @NonNull
  public final TextView priceProductNegotiation;

  @NonNull
  public final RelativeLayout product;

  /**
   * Declared as a plain View, so any widget type with this id binds, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View separatorLeft;

  @NonNull
  public final TextView statusInvoice;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView titleMeta;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout transactionLayout;

  @NonNull
  public final RelativeLayout transactionNegotiation;

  /**
   * Stores views that bind has already found and checked, so this constructor does no null checks
   * of its own. Many parameters share a type, for example TextView, so swapping two arguments
   * still compiles but wires the wrong widget to a field. Keep the order identical to the call in
   * bind.
   */
  private ItemAdapterMessageChatMeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApproveNegotiation, @NonNull TextView btnBuyNow,
      @NonNull TextView btnBuyNowNegotiation, @NonNull TextView btnCart,
      @NonNull TextView btnCartNegotiation, @NonNull TextView btnNegotiation,
      @NonNull TextView btnRejectNegotiation, @NonNull ImageView checkRead,
      @NonNull ImageView checkRead2, @NonNull ImageView checkSend, @NonNull ImageView checkSend2,
      @NonNull TextView countNegotiation, @NonNull TextView descMeta,
      @NonNull TextView descriptionReply, @NonNull RelativeLayout detailInvoice,
      @NonNull RelativeLayout detailProduct, @NonNull TextView discount, @NonNull TextView fileName,
      @NonNull TextView fileSize, @NonNull TextView formatFile, @NonNull ImageView iconDeleted,
      @NonNull ImageView iconReply, @NonNull ImageView image, @NonNull ImageView imageReply,
      @NonNull RelativeLayout invoiceLayout, @NonNull LinearLayout itemAdapterMessageChatMe,
      @NonNull TextView labelNegotiation, @NonNull LinearLayout layoutBtnCartBuyNow,
      @NonNull LinearLayout layoutBtnCartBuyNowNegotiation,
      @NonNull LinearLayout layoutBtnNegotiation, @NonNull RelativeLayout layoutDetailNegotiation,
      @NonNull LinearLayout layoutFile, @NonNull RelativeLayout layoutMetadata,
      @NonNull RelativeLayout layoutProductNegotiation, @NonNull CardView layoutReply,
      @NonNull TextView linkMeta, @NonNull HtmlTextView message, @NonNull TextView nameProduct,
      @NonNull TextView nameProductNegotiation, @NonNull TextView nameReply,
      @NonNull TextView noInvoice, @NonNull LinearLayout nonTransactionLayout,
      @NonNull ImageView photoMeta, @NonNull ImageView photoProduct,
      @NonNull ImageView photoProductInvoice, @NonNull ImageView photoProductNegotiation,
      @NonNull TextView priceNegotiation, @NonNull TextView priceNormal,
      @NonNull TextView priceProduct, @NonNull TextView priceProductNegotiation,
      @NonNull RelativeLayout product, @NonNull View separatorLeft, @NonNull TextView statusInvoice,
      @NonNull TextView time, @NonNull TextView time2, @NonNull TextView titleMeta,
      @NonNull TextView totalPrice, @NonNull LinearLayout transactionLayout,
      @NonNull RelativeLayout transactionNegotiation) {
    // Each assignment is independent, so their order has no effect. The count and names must still
    // match the parameters one for one.
    this.rootView = rootView;
    this.btnApproveNegotiation = btnApproveNegotiation;
    this.btnBuyNow = btnBuyNow;
    this.btnBuyNowNegotiation = btnBuyNowNegotiation;
    this.btnCart = btnCart;
    this.btnCartNegotiation = btnCartNegotiation;
    this.btnNegotiation = btnNegotiation;
    this.btnRejectNegotiation = btnRejectNegotiation;
    this.checkRead = checkRead;
    this.checkRead2 = checkRead2;
    this.checkSend = checkSend;
    this.checkSend2 = checkSend2;
    this.countNegotiation = countNegotiation;
    this.descMeta = descMeta;
    this.descriptionReply = descriptionReply;
    this.detailInvoice = detailInvoice;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.formatFile = formatFile;
    this.iconDeleted = iconDeleted;
    this.iconReply = iconReply;
    this.image = image;
    this.imageReply = imageReply;
    this.invoiceLayout = invoiceLayout;
    this.itemAdapterMessageChatMe = itemAdapterMessageChatMe;
    this.labelNegotiation = labelNegotiation;
    this.layoutBtnCartBuyNow = layoutBtnCartBuyNow;
    this.layoutBtnCartBuyNowNegotiation = layoutBtnCartBuyNowNegotiation;
    this.layoutBtnNegotiation = layoutBtnNegotiation;
    this.layoutDetailNegotiation = layoutDetailNegotiation;
    this.layoutFile = layoutFile;
    this.layoutMetadata = layoutMetadata;
    this.layoutProductNegotiation = layoutProductNegotiation;
    this.layoutReply = layoutReply;
    this.linkMeta = linkMeta;
    this.message = message;
    this.nameProduct = nameProduct;
    this.nameProductNegotiation = nameProductNegotiation;
    this.nameReply = nameReply;
    this.noInvoice = noInvoice;
    this.nonTransactionLayout = nonTransactionLayout;
    this.photoMeta = photoMeta;
    this.photoProduct = photoProduct;
    this.photoProductInvoice = photoProductInvoice;
    this.photoProductNegotiation = photoProductNegotiation;
    this.priceNegotiation = priceNegotiation;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.priceProductNegotiation = priceProductNegotiation;
    this.product = product;
    this.separatorLeft = separatorLeft;
    this.statusInvoice = statusInvoice;
    this.time = time;
    this.time2 = time2;
    this.titleMeta = titleMeta;
    this.totalPrice = totalPrice;
    this.transactionLayout = transactionLayout;
    this.transactionNegotiation = transactionNegotiation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call. No new view is created here.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not turn
   * the root's layout_ attributes into LayoutParams, so the caller must supply them when it adds
   * the view somewhere.
   */
  @NonNull
  public static ItemAdapterMessageChatMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller choose whether the new root joins parent right away. The attach step is done
   * here rather than by the inflater.
   */
  @NonNull
  public static ItemAdapterMessageChatMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that suit that parent type. The
    // hard-coded false keeps the return value equal to the layout root rather than the parent, and
    // bind needs exactly that root.
    View root = inflater.inflate(R.layout.item_adapter_message_chat_me, parent, false);
    // attachToParent set to true requires a non-null parent. With a null parent, the addView call
    // below throws NullPointerException.
    if (attachToParent) {
      // addView with one argument appends root as the last child and keeps the LayoutParams that
      // inflation set.
      parent.addView(root);
    }
    // Binding happens after attaching. If a required view is missing, the exception is thrown
    // while root is already a child of parent.
    return bind(root);
  }

  /**
   * Expects a root inflated from this layout. Besides the missing-id exception, the casts to
   * LinearLayout and to each field type throw ClassCastException when the hierarchy does not
   * match.
   */
  @NonNull
  public static ItemAdapterMessageChatMeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from any check jumps past the return to the code after this block. At that point id
    // still holds the value assigned just before the failed lookup.
    missingId: {
      // id is overwritten before each lookup, so it always tracks the lookup in progress. The
      // error message relies on this.
      id = R.id.btnApproveNegotiation;
      // findChildViewById is generic, so the assignment casts the result to TextView. A view found
      // under this id with an incompatible class raises ClassCastException rather than the
      // missing-view error.
      TextView btnApproveNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveNegotiation == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnBuyNowNegotiation;
      TextView btnBuyNowNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNowNegotiation == null) {
        break missingId;
      }

      id = R.id.btnCart;
      TextView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnCartNegotiation;
      TextView btnCartNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (btnCartNegotiation == null) {
        break missingId;
      }

      id = R.id.btnNegotiation;
      TextView btnNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (btnNegotiation == null) {
        break missingId;
      }

      id = R.id.btnRejectNegotiation;
      TextView btnRejectNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectNegotiation == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing view is reported. For example, if
      // both checkRead and time are absent, the message names checkRead because it is checked
      // earlier and the method stops there.
      id = R.id.checkRead;
      ImageView checkRead = ViewBindings.findChildViewById(rootView, id);
      if (checkRead == null) {
        break missingId;
      }

      id = R.id.checkRead2;
      ImageView checkRead2 = ViewBindings.findChildViewById(rootView, id);
      if (checkRead2 == null) {
        break missingId;
      }

      id = R.id.checkSend;
      ImageView checkSend = ViewBindings.findChildViewById(rootView, id);
      if (checkSend == null) {
        break missingId;
      }

      id = R.id.checkSend2;
      ImageView checkSend2 = ViewBindings.findChildViewById(rootView, id);
      if (checkSend2 == null) {
        break missingId;
      }

      id = R.id.countNegotiation;
      TextView countNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (countNegotiation == null) {
        break missingId;
      }

      id = R.id.descMeta;
      TextView descMeta = ViewBindings.findChildViewById(rootView, id);
      if (descMeta == null) {
        break missingId;
      }

      id = R.id.descriptionReply;
      TextView descriptionReply = ViewBindings.findChildViewById(rootView, id);
      if (descriptionReply == null) {
        break missingId;
      }

      id = R.id.detailInvoice;
      RelativeLayout detailInvoice = ViewBindings.findChildViewById(rootView, id);
      if (detailInvoice == null) {
        break missingId;
      }

      id = R.id.detailProduct;
      RelativeLayout detailProduct = ViewBindings.findChildViewById(rootView, id);
      if (detailProduct == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.formatFile;
      TextView formatFile = ViewBindings.findChildViewById(rootView, id);
      if (formatFile == null) {
        break missingId;
      }

      id = R.id.iconDeleted;
      ImageView iconDeleted = ViewBindings.findChildViewById(rootView, id);
      if (iconDeleted == null) {
        break missingId;
      }

      id = R.id.iconReply;
      ImageView iconReply = ViewBindings.findChildViewById(rootView, id);
      if (iconReply == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageReply;
      ImageView imageReply = ViewBindings.findChildViewById(rootView, id);
      if (imageReply == null) {
        break missingId;
      }

      id = R.id.invoiceLayout;
      RelativeLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      // The root is cast, not searched, so id is left unchanged here. If rootView is not a
      // LinearLayout, this cast fails before any of the lookups below run.
      LinearLayout itemAdapterMessageChatMe = (LinearLayout) rootView;

      id = R.id.labelNegotiation;
      TextView labelNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (labelNegotiation == null) {
        break missingId;
      }

      id = R.id.layoutBtnCartBuyNow;
      LinearLayout layoutBtnCartBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnCartBuyNow == null) {
        break missingId;
      }

      id = R.id.layoutBtnCartBuyNowNegotiation;
      LinearLayout layoutBtnCartBuyNowNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnCartBuyNowNegotiation == null) {
        break missingId;
      }

      id = R.id.layoutBtnNegotiation;
      LinearLayout layoutBtnNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnNegotiation == null) {
        break missingId;
      }

      id = R.id.layoutDetailNegotiation;
      RelativeLayout layoutDetailNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailNegotiation == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      LinearLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layoutMetadata;
      RelativeLayout layoutMetadata = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetadata == null) {
        break missingId;
      }

      id = R.id.layoutProductNegotiation;
      RelativeLayout layoutProductNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductNegotiation == null) {
        break missingId;
      }

      id = R.id.layoutReply;
      CardView layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.linkMeta;
      TextView linkMeta = ViewBindings.findChildViewById(rootView, id);
      if (linkMeta == null) {
        break missingId;
      }

      id = R.id.message;
      // If the view with id message is an ordinary TextView rather than an HtmlTextView, this
      // assignment throws ClassCastException instead of breaking to the missing-id path.
      HtmlTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
        break missingId;
      }

      id = R.id.nameProductNegotiation;
      TextView nameProductNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (nameProductNegotiation == null) {
        break missingId;
      }

      id = R.id.nameReply;
      TextView nameReply = ViewBindings.findChildViewById(rootView, id);
      if (nameReply == null) {
        break missingId;
      }

      id = R.id.noInvoice;
      TextView noInvoice = ViewBindings.findChildViewById(rootView, id);
      if (noInvoice == null) {
        break missingId;
      }

      id = R.id.nonTransactionLayout;
      LinearLayout nonTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonTransactionLayout == null) {
        break missingId;
      }

      id = R.id.photoMeta;
      ImageView photoMeta = ViewBindings.findChildViewById(rootView, id);
      if (photoMeta == null) {
        break missingId;
      }

      id = R.id.photoProduct;
      ImageView photoProduct = ViewBindings.findChildViewById(rootView, id);
      if (photoProduct == null) {
        break missingId;
      }

      id = R.id.photoProductInvoice;
      ImageView photoProductInvoice = ViewBindings.findChildViewById(rootView, id);
      if (photoProductInvoice == null) {
        break missingId;
      }

      id = R.id.photoProductNegotiation;
      ImageView photoProductNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (photoProductNegotiation == null) {
        break missingId;
      }

      id = R.id.priceNegotiation;
      TextView priceNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (priceNegotiation == null) {
        break missingId;
      }

      id = R.id.priceNormal;
      TextView priceNormal = ViewBindings.findChildViewById(rootView, id);
      if (priceNormal == null) {
        break missingId;
      }

      id = R.id.priceProduct;
      TextView priceProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceProduct == null) {
        break missingId;
      }

      id = R.id.priceProductNegotiation;
      TextView priceProductNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (priceProductNegotiation == null) {
        break missingId;
      }

      id = R.id.product;
      RelativeLayout product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.separatorLeft;
      // Because the target type is View, this lookup can only fail by returning null, never by a
      // cast.
      View separatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (separatorLeft == null) {
        break missingId;
      }

      id = R.id.statusInvoice;
      TextView statusInvoice = ViewBindings.findChildViewById(rootView, id);
      if (statusInvoice == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.titleMeta;
      TextView titleMeta = ViewBindings.findChildViewById(rootView, id);
      if (titleMeta == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.transactionLayout;
      LinearLayout transactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionLayout == null) {
        break missingId;
      }

      id = R.id.transactionNegotiation;
      RelativeLayout transactionNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (transactionNegotiation == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view, which is why each field can
      // carry @NonNull. The argument order must follow the constructor's parameter list exactly.
      return new ItemAdapterMessageChatMeBinding((LinearLayout) rootView, btnApproveNegotiation,
          btnBuyNow, btnBuyNowNegotiation, btnCart, btnCartNegotiation, btnNegotiation,
          btnRejectNegotiation, checkRead, checkRead2, checkSend, checkSend2, countNegotiation,
          descMeta, descriptionReply, detailInvoice, detailProduct, discount, fileName, fileSize,
          formatFile, iconDeleted, iconReply, image, imageReply, invoiceLayout,
          itemAdapterMessageChatMe, labelNegotiation, layoutBtnCartBuyNow,
          layoutBtnCartBuyNowNegotiation, layoutBtnNegotiation, layoutDetailNegotiation, layoutFile,
          layoutMetadata, layoutProductNegotiation, layoutReply, linkMeta, message, nameProduct,
          nameProductNegotiation, nameReply, noInvoice, nonTransactionLayout, photoMeta,
          photoProduct, photoProductInvoice, photoProductNegotiation, priceNegotiation, priceNormal,
          priceProduct, priceProductNegotiation, product, separatorLeft, statusInvoice, time, time2,
          titleMeta, totalPrice, transactionLayout, transactionNegotiation);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing btnCart leaves id equal to R.id.btnCart, giving a name that ends in id/btnCart. An
    // id unknown to these Resources would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException. A caller that wants to handle a layout
    // without one of these views must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
