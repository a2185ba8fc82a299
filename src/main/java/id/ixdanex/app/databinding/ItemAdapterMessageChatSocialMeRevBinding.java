/*
 * Holds typed references to the views that this class looks up by ID in the
 * item_adapter_message_chat_social_me_rev layout, along with that layout's LinearLayout root, so
 * callers need no repeated findViewById calls. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind looks up each ID under the root in a fixed order and calls the
 * private constructor only after every lookup succeeds, so every instance has all of its fields
 * set to non-null views. If any ID is absent, bind throws a NullPointerException that names the
 * first missing ID in that order. A built instance keeps no other state, and its fields are never
 * reassigned.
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
 * Implements ViewBinding, whose only required method is getRoot. The public final fields are the
 * per-view handles, and the only way to get an instance is through bind.
 */
public final class ItemAdapterMessageChatSocialMeRevBinding implements ViewBinding {
  /**
   * The layout root as passed to bind. getRoot returns it, and itemAdapterMessageChatSocialMeRev
   * refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final TextView btnCart;

  /**
   * Typed as LinearLayout, not as a TextView, so only View and ViewGroup methods are reachable
   * through this field.
   */
  @NonNull
  public final LinearLayout buttonJoinPayment;

  @NonNull
  public final TextView buttonPayEscrow;

  @NonNull
  public final LinearLayout buttonVisitStore;

  @NonNull
  public final LinearLayout cartBuyNow;

  @NonNull
  public final ImageView checkRead;

  @NonNull
  public final ImageView checkReadEscrow;

  @NonNull
  public final ImageView checkReadProduct;

  @NonNull
  public final ImageView checkReadStore;

  @NonNull
  public final ImageView checkSend;

  @NonNull
  public final ImageView checkSendEscrow;

  @NonNull
  public final ImageView checkSendProduct;

  @NonNull
  public final ImageView checkSendStore;

  @NonNull
  public final TextView demandShippingLocation;

  @NonNull
  public final TextView descMeta;

  @NonNull
  public final TextView descriptionReply;

  /**
   * RelativeLayout-typed. If the layout changes this ID to another container class, the code still
   * compiles, but the cast in bind fails at runtime.
   */
  @NonNull
  public final RelativeLayout detail;

  @NonNull
  public final RelativeLayout detailInvoice;

  @NonNull
  public final RelativeLayout detailProduct;

  @NonNull
  public final TextView discount;

  @NonNull
  public final RelativeLayout escrow;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView formatFile;

  @NonNull
  public final ImageView iconDeleted;

  @NonNull
  public final ImageView iconMaps;

  @NonNull
  public final ImageView iconReply;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageReply;

  @NonNull
  public final RelativeLayout invoiceLayout;

  /**
   * Same object as rootView, not a child. bind casts the root rather than searching for it, so
   * this field has no ID lookup and no null check of its own.
   */
  @NonNull
  public final LinearLayout itemAdapterMessageChatSocialMeRev;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView labelGrosir;

  /**
   * Declared as TextView despite the name. bind casts the view found under this ID to TextView, so
   * the layout must use a TextView or a subclass here.
   */
  @NonNull
  public final TextView layoutDemandBuyer;

  @NonNull
  public final RelativeLayout layoutDemandShippingLocation;

  @NonNull
  public final LinearLayout layoutEscrow;

  @NonNull
  public final LinearLayout layoutEscrowAccept;

  @NonNull
  public final LinearLayout layoutEscrowDesc;

  @NonNull
  public final LinearLayout layoutEscrowPending;

  @NonNull
  public final LinearLayout layoutEscrowReject;

  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final LinearLayout layoutIconEscrow;

  @NonNull
  public final RelativeLayout layoutMetadata;

  /**
   * Typed as CardView from the androidx cardview library, so the view under this ID must be that
   * class or a subclass.
   */
  @NonNull
  public final CardView layoutReply;

  @NonNull
  public final TextView linkMeta;

  /**
   * HtmlTextView comes from the org.sufficientlysecure htmltextview library. Each of the five
   * fields of this type needs a view of that class in the layout under the matching ID.
   */
  @NonNull
  public final HtmlTextView message;

  @NonNull
  public final HtmlTextView messageEscrow;

  @NonNull
  public final HtmlTextView messageEscrow2;

  @NonNull
  public final HtmlTextView messageEscrow3;

  @NonNull
  public final HtmlTextView messageEscrow4;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final TextView nameReply;

  @NonNull
  public final TextView noInvoice;

  @NonNull
  public final LinearLayout nonTransactionLayout;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoMeta;

  @NonNull
  public final ImageView photoProduct;

  @NonNull
  public final ImageView photoProductInvoice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceProduct;

  @NonNull
  public final RelativeLayout product;

  /**
   * Typed as plain View, so any view class under this ID satisfies the cast in bind.
   */
  @NonNull
  public final View separatorLeft;

  @NonNull
  public final TextView statusInvoice;

  @NonNull
  public final ImageView storeBadge;

  @NonNull
  public final TextView storeDesc;

  @NonNull
  public final LinearLayout storeInfo;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storePhoto;

  @NonNull
  public final TextView storeType;

  @NonNull
  public final TextView textUserAcceptEscrow;

  @NonNull
  public final TextView textUserPendingEscrow;

  @NonNull
  public final TextView textUserRejectEscrow;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeEscrow;

  @NonNull
  public final TextView timeProduct;

  @NonNull
  public final TextView timeStore;

  @NonNull
  public final TextView titleMeta;

  @NonNull
  public final TextView totalPrice;

  /**
   * transactionLayout and nonTransactionLayout have separate IDs, and bind requires both to be
   * present in the same layout at once.
   */
  @NonNull
  public final LinearLayout transactionLayout;

  @NonNull
  public final RelativeLayout transactionNegotiation;

  /**
   * Private, so bind is its only caller. It receives views that are already checked for null and
   * stores them unchanged. Arguments are matched by position and many share a type, so a swapped
   * pair would compile but bind the wrong views. Adding a view therefore means changing the field
   * list, this parameter list, the assignments and bind's constructor call together.
   */
  private ItemAdapterMessageChatSocialMeRevBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBuyNow, @NonNull TextView btnCart, @NonNull LinearLayout buttonJoinPayment,
      @NonNull TextView buttonPayEscrow, @NonNull LinearLayout buttonVisitStore,
      @NonNull LinearLayout cartBuyNow, @NonNull ImageView checkRead,
      @NonNull ImageView checkReadEscrow, @NonNull ImageView checkReadProduct,
      @NonNull ImageView checkReadStore, @NonNull ImageView checkSend,
      @NonNull ImageView checkSendEscrow, @NonNull ImageView checkSendProduct,
      @NonNull ImageView checkSendStore, @NonNull TextView demandShippingLocation,
      @NonNull TextView descMeta, @NonNull TextView descriptionReply, @NonNull RelativeLayout detail,
      @NonNull RelativeLayout detailInvoice, @NonNull RelativeLayout detailProduct,
      @NonNull TextView discount, @NonNull RelativeLayout escrow, @NonNull TextView fileName,
      @NonNull TextView fileSize, @NonNull TextView formatFile, @NonNull ImageView iconDeleted,
      @NonNull ImageView iconMaps, @NonNull ImageView iconReply, @NonNull ImageView image,
      @NonNull ImageView imageReply, @NonNull RelativeLayout invoiceLayout,
      @NonNull LinearLayout itemAdapterMessageChatSocialMeRev, @NonNull TextView label1,
      @NonNull TextView labelGrosir, @NonNull TextView layoutDemandBuyer,
      @NonNull RelativeLayout layoutDemandShippingLocation, @NonNull LinearLayout layoutEscrow,
      @NonNull LinearLayout layoutEscrowAccept, @NonNull LinearLayout layoutEscrowDesc,
      @NonNull LinearLayout layoutEscrowPending, @NonNull LinearLayout layoutEscrowReject,
      @NonNull LinearLayout layoutFile, @NonNull LinearLayout layoutIconEscrow,
      @NonNull RelativeLayout layoutMetadata, @NonNull CardView layoutReply,
      @NonNull TextView linkMeta, @NonNull HtmlTextView message,
      @NonNull HtmlTextView messageEscrow, @NonNull HtmlTextView messageEscrow2,
      @NonNull HtmlTextView messageEscrow3, @NonNull HtmlTextView messageEscrow4,
      @NonNull TextView name, @NonNull TextView nameProduct, @NonNull TextView nameReply,
      @NonNull TextView noInvoice, @NonNull LinearLayout nonTransactionLayout,
      @NonNull ImageView photo, @NonNull ImageView photoMeta, @NonNull ImageView photoProduct,
      @NonNull ImageView photoProductInvoice, @NonNull TextView price,
      @NonNull TextView priceNormal, @NonNull TextView priceProduct,
      @NonNull RelativeLayout product, @NonNull View separatorLeft,
      @NonNull TextView statusInvoice, @NonNull ImageView storeBadge, @NonNull TextView storeDesc,
      @NonNull LinearLayout storeInfo, @NonNull LinearLayout storeLayout,
      @NonNull TextView storeName, @NonNull ImageView storePhoto, @NonNull TextView storeType,
      @NonNull TextView textUserAcceptEscrow, @NonNull TextView textUserPendingEscrow,
      @NonNull TextView textUserRejectEscrow, @NonNull TextView time,
      @NonNull TextView timeEscrow, @NonNull TextView timeProduct, @NonNull TextView timeStore,
      @NonNull TextView titleMeta, @NonNull TextView totalPrice,
      @NonNull LinearLayout transactionLayout, @NonNull RelativeLayout transactionNegotiation) {
    // Plain assignments with no checks; bind has already ensured that every value is non-null.
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.btnCart = btnCart;
    this.buttonJoinPayment = buttonJoinPayment;
    this.buttonPayEscrow = buttonPayEscrow;
    this.buttonVisitStore = buttonVisitStore;
    this.cartBuyNow = cartBuyNow;
    this.checkRead = checkRead;
    this.checkReadEscrow = checkReadEscrow;
    this.checkReadProduct = checkReadProduct;
    this.checkReadStore = checkReadStore;
    this.checkSend = checkSend;
    this.checkSendEscrow = checkSendEscrow;
    this.checkSendProduct = checkSendProduct;
    this.checkSendStore = checkSendStore;
    this.demandShippingLocation = demandShippingLocation;
    this.descMeta = descMeta;
    this.descriptionReply = descriptionReply;
    this.detail = detail;
    this.detailInvoice = detailInvoice;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.escrow = escrow;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.formatFile = formatFile;
    this.iconDeleted = iconDeleted;
    this.iconMaps = iconMaps;
    this.iconReply = iconReply;
    this.image = image;
    this.imageReply = imageReply;
    this.invoiceLayout = invoiceLayout;
    this.itemAdapterMessageChatSocialMeRev = itemAdapterMessageChatSocialMeRev;
    this.label1 = label1;
    this.labelGrosir = labelGrosir;
    this.layoutDemandBuyer = layoutDemandBuyer;
    this.layoutDemandShippingLocation = layoutDemandShippingLocation;
    this.layoutEscrow = layoutEscrow;
    this.layoutEscrowAccept = layoutEscrowAccept;
    this.layoutEscrowDesc = layoutEscrowDesc;
    this.layoutEscrowPending = layoutEscrowPending;
    this.layoutEscrowReject = layoutEscrowReject;
    this.layoutFile = layoutFile;
    this.layoutIconEscrow = layoutIconEscrow;
    this.layoutMetadata = layoutMetadata;
    this.layoutReply = layoutReply;
    this.linkMeta = linkMeta;
    this.message = message;
    this.messageEscrow = messageEscrow;
    this.messageEscrow2 = messageEscrow2;
    this.messageEscrow3 = messageEscrow3;
    this.messageEscrow4 = messageEscrow4;
    this.name = name;
    this.nameProduct = nameProduct;
    this.nameReply = nameReply;
    this.noInvoice = noInvoice;
    this.nonTransactionLayout = nonTransactionLayout;
    this.photo = photo;
    this.photoMeta = photoMeta;
    this.photoProduct = photoProduct;
    this.photoProductInvoice = photoProductInvoice;
    this.price = price;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.product = product;
    this.separatorLeft = separatorLeft;
    this.statusInvoice = statusInvoice;
    this.storeBadge = storeBadge;
    this.storeDesc = storeDesc;
    this.storeInfo = storeInfo;
    this.storeLayout = storeLayout;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.storeType = storeType;
    this.textUserAcceptEscrow = textUserAcceptEscrow;
    this.textUserPendingEscrow = textUserPendingEscrow;
    this.textUserRejectEscrow = textUserRejectEscrow;
    this.time = time;
    this.timeEscrow = timeEscrow;
    this.timeProduct = timeProduct;
    this.timeStore = timeStore;
    this.titleMeta = titleMeta;
    this.totalPrice = totalPrice;
    this.transactionLayout = transactionLayout;
    this.transactionNegotiation = transactionNegotiation;
  }

  /**
   * Returns the stored root rather than searching again, so every call gives the same LinearLayout
   * instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build LayoutParams for the root, so the root's
   * layout_ attributes from the XML are dropped. The returned root has no LayoutParams until
   * something adds it to a parent.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialMeRevBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch in the other
    // overload is never taken from here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialMeRevBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the inflated view, and bind would then
    // search and cast the parent. Passing parent still lets the inflater build LayoutParams for
    // the root that fit the parent's type.
    View root = inflater.inflate(R.layout.item_adapter_message_chat_social_me_rev, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, carrying the LayoutParams the inflater set on
      // it.
      parent.addView(root);
    }
    // Attaching does not change which views lie under root, so running bind after addView gives
    // the same binding as running it before.
    return bind(root);
  }

  /**
   * Maps an already inflated view tree to a binding. rootView must be a LinearLayout, and below it
   * there must be a view of a compatible class for every ID looked up here; otherwise this method
   * throws instead of returning.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialMeRevBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID that failed
    // and can be reported below.
    int id;
    // A labeled block used as a single exit for every failed lookup. Each break skips the rest of
    // the block, including the return, and lands on the throw after it.
    missingId: {
      // Each step stores the ID, then looks it up, then breaks on null. The ID must be stored
      // before the lookup, or the error would name the previous ID.
      id = R.id.btnBuyNow;
      // findChildViewById is generic, so the local's declared type decides the cast. A view of an
      // unrelated class under this ID raises ClassCastException here rather than the
      // NullPointerException below.
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      // Example: if btnBuyNow is found but btnCart is not, the break happens here with id equal to
      // R.id.btnCart, so the message names btnCart and none of the later lookups run.
      id = R.id.btnCart;
      TextView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.buttonJoinPayment;
      LinearLayout buttonJoinPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinPayment == null) {
        break missingId;
      }

      id = R.id.buttonPayEscrow;
      TextView buttonPayEscrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayEscrow == null) {
        break missingId;
      }

      id = R.id.buttonVisitStore;
      LinearLayout buttonVisitStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonVisitStore == null) {
        break missingId;
      }

      id = R.id.cartBuyNow;
      LinearLayout cartBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (cartBuyNow == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence, so when several IDs are missing, only the first one in
      // this sequence is reported. Adding that view can then reveal the next missing one on a
      // later run.
      id = R.id.checkRead;
      ImageView checkRead = ViewBindings.findChildViewById(rootView, id);
      if (checkRead == null) {
        break missingId;
      }

      id = R.id.checkReadEscrow;
      ImageView checkReadEscrow = ViewBindings.findChildViewById(rootView, id);
      if (checkReadEscrow == null) {
        break missingId;
      }

      id = R.id.checkReadProduct;
      ImageView checkReadProduct = ViewBindings.findChildViewById(rootView, id);
      if (checkReadProduct == null) {
        break missingId;
      }

      id = R.id.checkReadStore;
      ImageView checkReadStore = ViewBindings.findChildViewById(rootView, id);
      if (checkReadStore == null) {
        break missingId;
      }

      id = R.id.checkSend;
      ImageView checkSend = ViewBindings.findChildViewById(rootView, id);
      if (checkSend == null) {
        break missingId;
      }

      id = R.id.checkSendEscrow;
      ImageView checkSendEscrow = ViewBindings.findChildViewById(rootView, id);
      if (checkSendEscrow == null) {
        break missingId;
      }

      id = R.id.checkSendProduct;
      ImageView checkSendProduct = ViewBindings.findChildViewById(rootView, id);
      if (checkSendProduct == null) {
        break missingId;
      }

      id = R.id.checkSendStore;
      ImageView checkSendStore = ViewBindings.findChildViewById(rootView, id);
      if (checkSendStore == null) {
        break missingId;
      }

      id = R.id.demandShippingLocation;
      TextView demandShippingLocation = ViewBindings.findChildViewById(rootView, id);
      if (demandShippingLocation == null) {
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

      id = R.id.detail;
      RelativeLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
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

      // The sequence is alphabetical by field name, so the order of the checks reflects names and
      // not the shape of the view tree.
      id = R.id.escrow;
      RelativeLayout escrow = ViewBindings.findChildViewById(rootView, id);
      if (escrow == null) {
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

      id = R.id.iconMaps;
      ImageView iconMaps = ViewBindings.findChildViewById(rootView, id);
      if (iconMaps == null) {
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

      // Each lookup searches the whole tree below rootView, so a view is found here however deeply
      // it is nested inside other containers.
      id = R.id.invoiceLayout;
      RelativeLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so this step cannot break out of the block. A
      // root that is not a LinearLayout throws ClassCastException at this line, provided every
      // lookup before it succeeded.
      LinearLayout itemAdapterMessageChatSocialMeRev = (LinearLayout) rootView;

      // Lookups resume with the same store-find-check pattern. The cast above did not change id,
      // so a miss here reports label1.
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.labelGrosir;
      TextView labelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosir == null) {
        break missingId;
      }

      id = R.id.layoutDemandBuyer;
      TextView layoutDemandBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandBuyer == null) {
        break missingId;
      }

      id = R.id.layoutDemandShippingLocation;
      RelativeLayout layoutDemandShippingLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandShippingLocation == null) {
        break missingId;
      }

      // Lookups for layoutEscrow and its Accept, Desc, Pending and Reject variants follow. Each
      // one is searched from rootView, not from layoutEscrow, so how they are nested in the XML
      // does not matter to bind.
      id = R.id.layoutEscrow;
      LinearLayout layoutEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscrow == null) {
        break missingId;
      }

      id = R.id.layoutEscrowAccept;
      LinearLayout layoutEscrowAccept = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscrowAccept == null) {
        break missingId;
      }

      id = R.id.layoutEscrowDesc;
      LinearLayout layoutEscrowDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscrowDesc == null) {
        break missingId;
      }

      id = R.id.layoutEscrowPending;
      LinearLayout layoutEscrowPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscrowPending == null) {
        break missingId;
      }

      id = R.id.layoutEscrowReject;
      LinearLayout layoutEscrowReject = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscrowReject == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      LinearLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layoutIconEscrow;
      LinearLayout layoutIconEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconEscrow == null) {
        break missingId;
      }

      id = R.id.layoutMetadata;
      RelativeLayout layoutMetadata = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetadata == null) {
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

      // The first of five HtmlTextView lookups. The layout must declare that library class, not a
      // plain TextView, under these IDs, or the assignment's cast fails.
      id = R.id.message;
      HtmlTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageEscrow;
      HtmlTextView messageEscrow = ViewBindings.findChildViewById(rootView, id);
      if (messageEscrow == null) {
        break missingId;
      }

      id = R.id.messageEscrow2;
      HtmlTextView messageEscrow2 = ViewBindings.findChildViewById(rootView, id);
      if (messageEscrow2 == null) {
        break missingId;
      }

      id = R.id.messageEscrow3;
      HtmlTextView messageEscrow3 = ViewBindings.findChildViewById(rootView, id);
      if (messageEscrow3 == null) {
        break missingId;
      }

      id = R.id.messageEscrow4;
      HtmlTextView messageEscrow4 = ViewBindings.findChildViewById(rootView, id);
      if (messageEscrow4 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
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

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      id = R.id.product;
      RelativeLayout product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      // The target type is plain View, so this lookup can only fail because the view is absent,
      // never because of its class.
      id = R.id.separatorLeft;
      View separatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (separatorLeft == null) {
        break missingId;
      }

      id = R.id.statusInvoice;
      TextView statusInvoice = ViewBindings.findChildViewById(rootView, id);
      if (statusInvoice == null) {
        break missingId;
      }

      id = R.id.storeBadge;
      ImageView storeBadge = ViewBindings.findChildViewById(rootView, id);
      if (storeBadge == null) {
        break missingId;
      }

      id = R.id.storeDesc;
      TextView storeDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeDesc == null) {
        break missingId;
      }

      id = R.id.storeInfo;
      LinearLayout storeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeInfo == null) {
        break missingId;
      }

      id = R.id.storeLayout;
      LinearLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storePhoto;
      ImageView storePhoto = ViewBindings.findChildViewById(rootView, id);
      if (storePhoto == null) {
        break missingId;
      }

      id = R.id.storeType;
      TextView storeType = ViewBindings.findChildViewById(rootView, id);
      if (storeType == null) {
        break missingId;
      }

      // Three TextView lookups run back to back. A miss in any of them skips the rest, including
      // time and every lookup after it.
      id = R.id.textUserAcceptEscrow;
      TextView textUserAcceptEscrow = ViewBindings.findChildViewById(rootView, id);
      if (textUserAcceptEscrow == null) {
        break missingId;
      }

      id = R.id.textUserPendingEscrow;
      TextView textUserPendingEscrow = ViewBindings.findChildViewById(rootView, id);
      if (textUserPendingEscrow == null) {
        break missingId;
      }

      id = R.id.textUserRejectEscrow;
      TextView textUserRejectEscrow = ViewBindings.findChildViewById(rootView, id);
      if (textUserRejectEscrow == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeEscrow;
      TextView timeEscrow = ViewBindings.findChildViewById(rootView, id);
      if (timeEscrow == null) {
        break missingId;
      }

      id = R.id.timeProduct;
      TextView timeProduct = ViewBindings.findChildViewById(rootView, id);
      if (timeProduct == null) {
        break missingId;
      }

      id = R.id.timeStore;
      TextView timeStore = ViewBindings.findChildViewById(rootView, id);
      if (timeStore == null) {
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

      // The last lookup. Only when it succeeds is every local non-null and the constructor
      // reached.
      id = R.id.transactionNegotiation;
      RelativeLayout transactionNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (transactionNegotiation == null) {
        break missingId;
      }

      // Passes the root twice, once cast to LinearLayout as rootView and again as
      // itemAdapterMessageChatSocialMeRev, so both are the same object. The argument order must
      // follow the constructor's parameter list exactly.
      return new ItemAdapterMessageChatSocialMeRevBinding((LinearLayout) rootView, btnBuyNow,
          btnCart, buttonJoinPayment, buttonPayEscrow, buttonVisitStore, cartBuyNow, checkRead,
          checkReadEscrow, checkReadProduct, checkReadStore, checkSend, checkSendEscrow,
          checkSendProduct, checkSendStore, demandShippingLocation, descMeta, descriptionReply,
          detail, detailInvoice, detailProduct, discount, escrow, fileName, fileSize, formatFile,
          iconDeleted, iconMaps, iconReply, image, imageReply, invoiceLayout,
          itemAdapterMessageChatSocialMeRev, label1, labelGrosir, layoutDemandBuyer,
          layoutDemandShippingLocation, layoutEscrow, layoutEscrowAccept, layoutEscrowDesc,
          layoutEscrowPending, layoutEscrowReject, layoutFile, layoutIconEscrow, layoutMetadata,
          layoutReply, linkMeta, message, messageEscrow, messageEscrow2, messageEscrow3,
          messageEscrow4, name, nameProduct, nameReply, noInvoice, nonTransactionLayout, photo,
          photoMeta, photoProduct, photoProductInvoice, price, priceNormal, priceProduct, product,
          separatorLeft, statusInvoice, storeBadge, storeDesc, storeInfo, storeLayout, storeName,
          storePhoto, storeType, textUserAcceptEscrow, textUserPendingEscrow, textUserRejectEscrow,
          time, timeEscrow, timeProduct, timeStore, titleMeta, totalPrice, transactionLayout,
          transactionNegotiation);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name; for example, a missing btnCart gives a name ending in id/btnCart.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. Throwing here means a
    // binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
