/*
 * Holds typed references to the views this chat message item layout names, so adapter code can
 * reach them without repeating lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * each child id under the root and hands the results to the private constructor. The first lookup
 * that finds nothing stops the process and throws with that id's resource name, so a binding
 * object exists only when all its references are non-null. The class only finds views; it sets no
 * text, visibility or listeners on them.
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
 * Final, with a private constructor, so the only way to get an instance is through the static
 * inflate and bind methods, which check every view before construction. Each field is final, so a
 * binding keeps the same view references for its whole life, though the views themselves stay
 * mutable.
 */
public final class ItemAdapterMessageChatSocialMeBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; bind also passes the same object
   * as itemAdapterMessageChatSocialMe, so both refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view under this id must be a TextView or a subclass. The generic
   * lookup result is cast when bind assigns it, and a different class throws ClassCastException
   * there instead of the missing-id error.
   */
  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final TextView btnCart;

  /**
   * An ImageView, so callers get image setters through this field and no text methods; any View
   * can still take a click listener.
   */
  @NonNull
  public final ImageView buttonJoinPayment;

  @NonNull
  public final TextView buttonPayEscrow;

  /**
   * A LinearLayout container rather than a single widget, so only the container itself is
   * reachable here; a child is reachable only if it also has its own field.
   */
  @NonNull
  public final LinearLayout buttonVisitStore;

  @NonNull
  public final LinearLayout cartBuyNow;

  /**
   * Each of the eight read and send ImageViews comes from its own id, so they are distinct views;
   * changing checkRead leaves checkReadEscrow, checkReadProduct and checkReadStore as they were.
   */
  @NonNull
  public final ImageView checkRead;

  @NonNull
  public final ImageView checkReadEscrow;

  @NonNull
  public final ImageView checkReadProduct;

  @NonNull
  public final ImageView checkReadStore;

  /**
   * checkSend and its Escrow, Product and Store variants are separate lookups as well, so callers
   * must update whichever ones apply to a row.
   */
  @NonNull
  public final ImageView checkSend;

  @NonNull
  public final ImageView checkSendEscrow;

  @NonNull
  public final ImageView checkSendProduct;

  @NonNull
  public final ImageView checkSendStore;

  @NonNull
  public final TextView descMeta;

  @NonNull
  public final TextView descriptionReply;

  /**
   * detail, detailInvoice and detailProduct are three distinct RelativeLayouts found under
   * different ids.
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
  public final TextView discountEscrowFeeCost;

  @NonNull
  public final RelativeLayout escrow;

  @NonNull
  public final TextView escrowFeeCost;

  @NonNull
  public final TextView escrowProductAmount;

  @NonNull
  public final TextView escrowProductDescription;

  @NonNull
  public final TextView escrowProductName;

  @NonNull
  public final TextView escrowProductPrice;

  @NonNull
  public final TextView escrowProductShipping;

  @NonNull
  public final TextView escrowProductSubPrice;

  @NonNull
  public final TextView escrowProductTotalPrice;

  /**
   * fileName, fileSize and formatFile are plain TextViews.
   */
  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView formatFile;

  /**
   * iconDeleted is an ImageView found by its own id, separate from the reply icon and image below.
   */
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
   * When built by bind, this is the root cast to LinearLayout, not a separate lookup, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterMessageChatSocialMe;

  /**
   * Read by its name as given; it is a plain TextView with no special handling here.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView labelGrosir;

  /**
   * Despite the layout prefix, this field is a TextView, and bind requires a TextView or subclass
   * at this id.
   */
  @NonNull
  public final TextView layoutDemandBuyer;

  /**
   * The escrow containers differ in type: some are LinearLayouts and some RelativeLayouts, and
   * each lookup demands exactly the declared class or a subclass.
   */
  @NonNull
  public final LinearLayout layoutDetailEscrow;

  @NonNull
  public final RelativeLayout layoutDiscountFeeCostEscrow;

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
  public final RelativeLayout layoutFeeCostEscrow;

  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final LinearLayout layoutIconEscrow;

  @NonNull
  public final RelativeLayout layoutMetadata;

  /**
   * A CardView from androidx, so card methods such as corner radius and elevation setters are
   * reachable without a cast.
   */
  @NonNull
  public final CardView layoutReply;

  @NonNull
  public final RelativeLayout layoutShippingPriceEscrow;

  @NonNull
  public final RelativeLayout layoutTotalEscrow;

  @NonNull
  public final TextView linkMeta;

  /**
   * Typed as the HtmlTextView class from the htmltextview library, so callers reach that class's
   * HTML methods directly. A plain TextView at this id fails the cast in bind.
   */
  @NonNull
  public final HtmlTextView message;

  /**
   * messageEscrow, messageEscrow2 and messageEscrow3 are three separate HtmlTextViews with
   * distinct ids.
   */
  @NonNull
  public final HtmlTextView messageEscrow;

  @NonNull
  public final HtmlTextView messageEscrow2;

  @NonNull
  public final HtmlTextView messageEscrow3;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final TextView nameReply;

  @NonNull
  public final TextView noInvoice;

  /**
   * nonTransactionLayout and transactionLayout are different LinearLayouts; the binding never
   * toggles between them, so callers must manage their visibility.
   */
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
   * Declared as plain View, so the lookup accepts any view class at this id, and only a missing id
   * can make it fail. Callers get just the View methods.
   */
  @NonNull
  public final View separatorLeft;

  @NonNull
  public final TextView statusInvoice;

  @NonNull
  public final ImageView storeBadge;

  @NonNull
  public final TextView storeDesc;

  /**
   * storeInfo and storeLayout are both LinearLayouts with separate ids, so they are different
   * views even if one sits inside the other.
   */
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

  /**
   * Each text-prefixed escrow field is a TextView distinct from its unprefixed counterpart, such
   * as escrowFeeCost, because the two come from different ids.
   */
  @NonNull
  public final TextView textDiscountEscrowFeeCost;

  @NonNull
  public final TextView textEscrowFeeCost;

  @NonNull
  public final TextView textEscrowProductAmount;

  @NonNull
  public final TextView textEscrowProductName;

  @NonNull
  public final TextView textEscrowProductPrice;

  @NonNull
  public final TextView textEscrowProductShipping;

  @NonNull
  public final TextView textEscrowProductSubPrice;

  @NonNull
  public final TextView textEscrowProductTotalPrice;

  @NonNull
  public final TextView textUserAcceptEscrow;

  @NonNull
  public final TextView textUserPendingEscrow;

  @NonNull
  public final TextView textUserRejectEscrow;

  /**
   * time, timeEscrow, timeProduct and timeStore are four independent TextViews; setting one does
   * not touch the others.
   */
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

  @NonNull
  public final LinearLayout transactionLayout;

  /**
   * Last field in constructor and lookup order; bind searches for this id last, so it is reported
   * missing only if every earlier lookup succeeded.
   */
  @NonNull
  public final RelativeLayout transactionNegotiation;

  private ItemAdapterMessageChatSocialMeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBuyNow, @NonNull TextView btnCart, @NonNull ImageView buttonJoinPayment,
      @NonNull TextView buttonPayEscrow, @NonNull LinearLayout buttonVisitStore,
      @NonNull LinearLayout cartBuyNow, @NonNull ImageView checkRead,
      @NonNull ImageView checkReadEscrow, @NonNull ImageView checkReadProduct,
      @NonNull ImageView checkReadStore, @NonNull ImageView checkSend,
      @NonNull ImageView checkSendEscrow, @NonNull ImageView checkSendProduct,
      @NonNull ImageView checkSendStore, @NonNull TextView descMeta,
      @NonNull TextView descriptionReply, @NonNull RelativeLayout detail,
      @NonNull RelativeLayout detailInvoice, @NonNull RelativeLayout detailProduct,
      @NonNull TextView discount, @NonNull TextView discountEscrowFeeCost,
      @NonNull RelativeLayout escrow, @NonNull TextView escrowFeeCost,
      @NonNull TextView escrowProductAmount, @NonNull TextView escrowProductDescription,
      @NonNull TextView escrowProductName, @NonNull TextView escrowProductPrice,
      @NonNull TextView escrowProductShipping, @NonNull TextView escrowProductSubPrice,
      @NonNull TextView escrowProductTotalPrice, @NonNull TextView fileName,
      @NonNull TextView fileSize, @NonNull TextView formatFile, @NonNull ImageView iconDeleted,
      @NonNull ImageView iconReply, @NonNull ImageView image, @NonNull ImageView imageReply,
      @NonNull RelativeLayout invoiceLayout, @NonNull LinearLayout itemAdapterMessageChatSocialMe,
      @NonNull TextView label1, @NonNull TextView labelGrosir, @NonNull TextView layoutDemandBuyer,
      @NonNull LinearLayout layoutDetailEscrow,
      @NonNull RelativeLayout layoutDiscountFeeCostEscrow, @NonNull LinearLayout layoutEscrow,
      @NonNull LinearLayout layoutEscrowAccept, @NonNull LinearLayout layoutEscrowDesc,
      @NonNull LinearLayout layoutEscrowPending, @NonNull LinearLayout layoutEscrowReject,
      @NonNull RelativeLayout layoutFeeCostEscrow, @NonNull LinearLayout layoutFile,
      @NonNull LinearLayout layoutIconEscrow, @NonNull RelativeLayout layoutMetadata,
      @NonNull CardView layoutReply, @NonNull RelativeLayout layoutShippingPriceEscrow,
      @NonNull RelativeLayout layoutTotalEscrow, @NonNull TextView linkMeta,
      @NonNull HtmlTextView message, @NonNull HtmlTextView messageEscrow,
      @NonNull HtmlTextView messageEscrow2, @NonNull HtmlTextView messageEscrow3,
      @NonNull TextView name, @NonNull TextView nameProduct, @NonNull TextView nameReply,
      @NonNull TextView noInvoice, @NonNull LinearLayout nonTransactionLayout,
      @NonNull ImageView photo, @NonNull ImageView photoMeta, @NonNull ImageView photoProduct,
      @NonNull ImageView photoProductInvoice, @NonNull TextView price,
      @NonNull TextView priceNormal, @NonNull TextView priceProduct,
      @NonNull RelativeLayout product, @NonNull View separatorLeft,
      @NonNull TextView statusInvoice, @NonNull ImageView storeBadge, @NonNull TextView storeDesc,
      @NonNull LinearLayout storeInfo, @NonNull LinearLayout storeLayout,
      @NonNull TextView storeName, @NonNull ImageView storePhoto, @NonNull TextView storeType,
      @NonNull TextView textDiscountEscrowFeeCost, @NonNull TextView textEscrowFeeCost,
      @NonNull TextView textEscrowProductAmount, @NonNull TextView textEscrowProductName,
      @NonNull TextView textEscrowProductPrice, @NonNull TextView textEscrowProductShipping,
      @NonNull TextView textEscrowProductSubPrice, @NonNull TextView textEscrowProductTotalPrice,
      @NonNull TextView textUserAcceptEscrow, @NonNull TextView textUserPendingEscrow,
      @NonNull TextView textUserRejectEscrow, @NonNull TextView time,
      @NonNull TextView timeEscrow, @NonNull TextView timeProduct, @NonNull TextView timeStore,
      @NonNull TextView titleMeta, @NonNull TextView totalPrice,
      @NonNull LinearLayout transactionLayout, @NonNull RelativeLayout transactionNegotiation) {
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
    this.descMeta = descMeta;
    this.descriptionReply = descriptionReply;
    this.detail = detail;
    this.detailInvoice = detailInvoice;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.discountEscrowFeeCost = discountEscrowFeeCost;
    this.escrow = escrow;
    this.escrowFeeCost = escrowFeeCost;
    this.escrowProductAmount = escrowProductAmount;
    this.escrowProductDescription = escrowProductDescription;
    this.escrowProductName = escrowProductName;
    this.escrowProductPrice = escrowProductPrice;
    this.escrowProductShipping = escrowProductShipping;
    this.escrowProductSubPrice = escrowProductSubPrice;
    this.escrowProductTotalPrice = escrowProductTotalPrice;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.formatFile = formatFile;
    this.iconDeleted = iconDeleted;
    this.iconReply = iconReply;
    this.image = image;
    this.imageReply = imageReply;
    this.invoiceLayout = invoiceLayout;
    // From bind, this receives the same LinearLayout as rootView above.
    this.itemAdapterMessageChatSocialMe = itemAdapterMessageChatSocialMe;
    this.label1 = label1;
    this.labelGrosir = labelGrosir;
    this.layoutDemandBuyer = layoutDemandBuyer;
    this.layoutDetailEscrow = layoutDetailEscrow;
    this.layoutDiscountFeeCostEscrow = layoutDiscountFeeCostEscrow;
    this.layoutEscrow = layoutEscrow;
    this.layoutEscrowAccept = layoutEscrowAccept;
    this.layoutEscrowDesc = layoutEscrowDesc;
    this.layoutEscrowPending = layoutEscrowPending;
    this.layoutEscrowReject = layoutEscrowReject;
    this.layoutFeeCostEscrow = layoutFeeCostEscrow;
    this.layoutFile = layoutFile;
    this.layoutIconEscrow = layoutIconEscrow;
    this.layoutMetadata = layoutMetadata;
    this.layoutReply = layoutReply;
    this.layoutShippingPriceEscrow = layoutShippingPriceEscrow;
    this.layoutTotalEscrow = layoutTotalEscrow;
    this.linkMeta = linkMeta;
    this.message = message;
    this.messageEscrow = messageEscrow;
    this.messageEscrow2 = messageEscrow2;
    this.messageEscrow3 = messageEscrow3;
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
    this.textDiscountEscrowFeeCost = textDiscountEscrowFeeCost;
    this.textEscrowFeeCost = textEscrowFeeCost;
    this.textEscrowProductAmount = textEscrowProductAmount;
    this.textEscrowProductName = textEscrowProductName;
    this.textEscrowProductPrice = textEscrowProductPrice;
    this.textEscrowProductShipping = textEscrowProductShipping;
    this.textEscrowProductSubPrice = textEscrowProductSubPrice;
    this.textEscrowProductTotalPrice = textEscrowProductTotalPrice;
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
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. LayoutInflater then has no parent to build LayoutParams
   * from, so the root's layout_ attributes are not applied until a caller adds it to a parent with
   * params.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the inflated root itself rather than the
    // parent, which bind needs. The parent is still passed so LayoutInflater can build matching
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_adapter_message_chat_social_me, parent, false);
    // Attaching happens here instead of inside the inflater. The root is added before bind runs,
    // so if bind throws for a missing view, the root remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate methods funnel into bind, so the same checks apply whether the layout was just
    // inflated or supplied by a caller.
    return bind(root);
  }

  /**
   * Expects rootView to be the LinearLayout root of this layout. A root of another class throws
   * ClassCastException, and a root missing any listed descendant id throws NullPointerException
   * naming that id.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialMeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id for the error below.
    int id;
    // Every failed lookup leaves the labeled block through break, and the block otherwise ends in
    // a return. The throw after it is therefore reached only on failure.
    missingId: {
      // Example: if btnBuyNow is found but btnCart is not, id holds R.id.btnCart at the break, so
      // the error names btnCart and the later lookups never run. Only the first missing id is
      // reported.
      id = R.id.btnBuyNow;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. If more than one descendant shares an id, the field can hold only one of
      // them.
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnCart;
      TextView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.buttonJoinPayment;
      ImageView buttonJoinPayment = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.discountEscrowFeeCost;
      TextView discountEscrowFeeCost = ViewBindings.findChildViewById(rootView, id);
      if (discountEscrowFeeCost == null) {
        break missingId;
      }

      id = R.id.escrow;
      RelativeLayout escrow = ViewBindings.findChildViewById(rootView, id);
      if (escrow == null) {
        break missingId;
      }

      id = R.id.escrowFeeCost;
      TextView escrowFeeCost = ViewBindings.findChildViewById(rootView, id);
      if (escrowFeeCost == null) {
        break missingId;
      }

      id = R.id.escrowProductAmount;
      TextView escrowProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (escrowProductAmount == null) {
        break missingId;
      }

      id = R.id.escrowProductDescription;
      TextView escrowProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (escrowProductDescription == null) {
        break missingId;
      }

      id = R.id.escrowProductName;
      TextView escrowProductName = ViewBindings.findChildViewById(rootView, id);
      if (escrowProductName == null) {
        break missingId;
      }

      id = R.id.escrowProductPrice;
      TextView escrowProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (escrowProductPrice == null) {
        break missingId;
      }

      id = R.id.escrowProductShipping;
      TextView escrowProductShipping = ViewBindings.findChildViewById(rootView, id);
      if (escrowProductShipping == null) {
        break missingId;
      }

      id = R.id.escrowProductSubPrice;
      TextView escrowProductSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (escrowProductSubPrice == null) {
        break missingId;
      }

      id = R.id.escrowProductTotalPrice;
      TextView escrowProductTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (escrowProductTotalPrice == null) {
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

      // No lookup here: the root itself is this view, and the cast runs after the invoiceLayout
      // check. A non-LinearLayout root whose earlier ids are all present fails at this point with
      // ClassCastException.
      LinearLayout itemAdapterMessageChatSocialMe = (LinearLayout) rootView;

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

      id = R.id.layoutDetailEscrow;
      LinearLayout layoutDetailEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailEscrow == null) {
        break missingId;
      }

      id = R.id.layoutDiscountFeeCostEscrow;
      RelativeLayout layoutDiscountFeeCostEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountFeeCostEscrow == null) {
        break missingId;
      }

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

      id = R.id.layoutFeeCostEscrow;
      RelativeLayout layoutFeeCostEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeCostEscrow == null) {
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
      // The cast on assignment requires a CardView or subclass here, stricter than the container
      // lookups, which accept any LinearLayout or RelativeLayout.
      CardView layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layoutShippingPriceEscrow;
      RelativeLayout layoutShippingPriceEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPriceEscrow == null) {
        break missingId;
      }

      id = R.id.layoutTotalEscrow;
      RelativeLayout layoutTotalEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalEscrow == null) {
        break missingId;
      }

      id = R.id.linkMeta;
      TextView linkMeta = ViewBindings.findChildViewById(rootView, id);
      if (linkMeta == null) {
        break missingId;
      }

      id = R.id.message;
      // A plain TextView at this id passes the null check's lookup but fails the cast to
      // HtmlTextView, throwing ClassCastException instead of the missing-id error.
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

      id = R.id.separatorLeft;
      // Assigning to View needs no narrowing cast, so this lookup can fail only by returning null.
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

      id = R.id.textDiscountEscrowFeeCost;
      TextView textDiscountEscrowFeeCost = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountEscrowFeeCost == null) {
        break missingId;
      }

      id = R.id.textEscrowFeeCost;
      TextView textEscrowFeeCost = ViewBindings.findChildViewById(rootView, id);
      if (textEscrowFeeCost == null) {
        break missingId;
      }

      id = R.id.textEscrowProductAmount;
      TextView textEscrowProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (textEscrowProductAmount == null) {
        break missingId;
      }

      id = R.id.textEscrowProductName;
      TextView textEscrowProductName = ViewBindings.findChildViewById(rootView, id);
      if (textEscrowProductName == null) {
        break missingId;
      }

      id = R.id.textEscrowProductPrice;
      TextView textEscrowProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (textEscrowProductPrice == null) {
        break missingId;
      }

      id = R.id.textEscrowProductShipping;
      TextView textEscrowProductShipping = ViewBindings.findChildViewById(rootView, id);
      if (textEscrowProductShipping == null) {
        break missingId;
      }

      id = R.id.textEscrowProductSubPrice;
      TextView textEscrowProductSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (textEscrowProductSubPrice == null) {
        break missingId;
      }

      id = R.id.textEscrowProductTotalPrice;
      TextView textEscrowProductTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textEscrowProductTotalPrice == null) {
        break missingId;
      }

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

      // The final lookup; reaching the return below means every listed id resolved to a view of
      // its declared type.
      id = R.id.transactionNegotiation;
      RelativeLayout transactionNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (transactionNegotiation == null) {
        break missingId;
      }

      // The root cast cannot fail here, because the same cast succeeded before label1. Arguments
      // must follow the constructor's parameter order. Swapping two same-typed ones, such as two
      // TextViews, would still compile and silently mix up the fields.
      return new ItemAdapterMessageChatSocialMeBinding((LinearLayout) rootView, btnBuyNow, btnCart,
          buttonJoinPayment, buttonPayEscrow, buttonVisitStore, cartBuyNow, checkRead,
          checkReadEscrow, checkReadProduct, checkReadStore, checkSend, checkSendEscrow,
          checkSendProduct, checkSendStore, descMeta, descriptionReply, detail, detailInvoice,
          detailProduct, discount, discountEscrowFeeCost, escrow, escrowFeeCost,
          escrowProductAmount, escrowProductDescription, escrowProductName, escrowProductPrice,
          escrowProductShipping, escrowProductSubPrice, escrowProductTotalPrice, fileName, fileSize,
          formatFile, iconDeleted, iconReply, image, imageReply, invoiceLayout,
          itemAdapterMessageChatSocialMe, label1, labelGrosir, layoutDemandBuyer,
          layoutDetailEscrow, layoutDiscountFeeCostEscrow, layoutEscrow, layoutEscrowAccept,
          layoutEscrowDesc, layoutEscrowPending, layoutEscrowReject, layoutFeeCostEscrow,
          layoutFile, layoutIconEscrow, layoutMetadata, layoutReply, layoutShippingPriceEscrow,
          layoutTotalEscrow, linkMeta, message, messageEscrow, messageEscrow2, messageEscrow3, name,
          nameProduct, nameReply, noInvoice, nonTransactionLayout, photo, photoMeta, photoProduct,
          photoProductInvoice, price, priceNormal, priceProduct, product, separatorLeft,
          statusInvoice, storeBadge, storeDesc, storeInfo, storeLayout, storeName, storePhoto,
          storeType, textDiscountEscrowFeeCost, textEscrowFeeCost, textEscrowProductAmount,
          textEscrowProductName, textEscrowProductPrice, textEscrowProductShipping,
          textEscrowProductSubPrice, textEscrowProductTotalPrice, textUserAcceptEscrow,
          textUserPendingEscrow, textUserRejectEscrow, time, timeEscrow, timeProduct, timeStore,
          titleMeta, totalPrice, transactionLayout, transactionNegotiation);
    }
    // id holds the last assigned id, which is the one whose lookup returned null. getResourceName
    // turns it into the package:type/entry form, so for btnCart the name ends in id/btnCart.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended, so a
    // missing view surfaces at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
