/*
 * Binds one inflated chat-message row to typed references for its views, so adapter code can reach
 * the message, reply, file, metadata, store, product, invoice and escrow views without repeated
 * lookups. Both inflate methods inflate R.layout.item_adapter_message_chat_social_you and hand the
 * root to bind. bind resolves each id in a fixed order and then passes all the views to the
 * private constructor. The first lookup that returns null stops the sequence, and bind throws a
 * NullPointerException naming that id, so a binding exists only when every listed view was found.
 * The root LinearLayout is held twice, as rootView for getRoot and as
 * itemAdapterMessageChatSocialYou, and each instance refers into exactly one view tree.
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
 * Immutable holder of view references. Instances come only from bind, directly or through inflate,
 * and every field is final and assigned once in the constructor. Since bind refuses to build an
 * instance when a lookup fails, no public field of a constructed binding is null. Reusing one
 * binding for a second view tree is not possible; a new tree needs a new bind call.
 */
public final class ItemAdapterMessageChatSocialYouBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout. It holds the same object as itemAdapterMessageChatSocialYou, because bind casts
   * the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApprove;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final TextView btnCart;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final TextView buttonAccept;

  /**
   * Declared as ImageView, not TextView, so only image-related calls are available on it without a
   * cast. A layout change that made this view a text view would make bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView buttonJoinPayment;

  @NonNull
  public final TextView buttonPayEscrow;

  @NonNull
  public final TextView buttonReject;

  /**
   * This clickable-sounding entry is a LinearLayout container, not a TextView, so any listener is
   * set on the whole group rather than on a text view.
   */
  @NonNull
  public final LinearLayout buttonVisitStore;

  @NonNull
  public final LinearLayout cartBuyNow;

  @NonNull
  public final TextView descMeta;

  @NonNull
  public final TextView descriptionReply;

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
  public final ImageView done;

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
   * Same object as rootView. bind takes it by casting the root instead of looking it up by id, so
   * it can never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout itemAdapterMessageChatSocialYou;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView labelGrosir;

  /**
   * Despite the layout prefix in its name, this is a TextView, as both its declared type and the
   * lookup in bind show.
   */
  @NonNull
  public final TextView layoutDemandBuyer;

  @NonNull
  public final LinearLayout layoutDetailEscrow;

  @NonNull
  public final RelativeLayout layoutDiscountFeeCostEscrow;

  @NonNull
  public final LinearLayout layoutEscrow;

  @NonNull
  public final LinearLayout layoutEscrowAccept;

  @NonNull
  public final LinearLayout layoutEscrowAction;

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
   * Typed as CardView from androidx.cardview. The layout must supply that class or a subclass
   * under this id, otherwise the assignment in bind throws a ClassCastException.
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
   * Declared with the HtmlTextView type from the htmltextview library, so callers reach that
   * class's own methods without casting. The three messageEscrow fields below use the same type.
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
   * The field name matches the resource id R.id.rejectApporve used in bind character for
   * character. Renaming one without the other breaks the build, because the id must exist in R.
   */
  @NonNull
  public final LinearLayout rejectApporve;

  /**
   * Held as a plain View, so any view class placed under this id in the layout satisfies bind.
   * Only View methods are reachable without a cast.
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
  public final TextView textDiscountEscrowFeeCost;

  @NonNull
  public final TextView textEscrowFeeCost;

  @NonNull
  public final TextView textUserAcceptEscrow;

  @NonNull
  public final TextView textUserPendingEscrow;

  @NonNull
  public final TextView textUserRejectEscrow;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView timeEscrow;

  @NonNull
  public final TextView timeStore;

  @NonNull
  public final TextView titleMeta;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout transactionLayout;

  @NonNull
  public final RelativeLayout transactionNegotiation;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView usernameEscrow;

  @NonNull
  public final TextView usernameProduct;

  @NonNull
  public final TextView usernameStore;

  /**
   * Private, so the only way in is bind, which guarantees that no argument is null. Many
   * parameters share a type, especially TextView, so swapping two arguments in the call inside
   * bind would still compile but would wire each field to the other's view. Argument order must
   * therefore match the field order exactly.
   */
  private ItemAdapterMessageChatSocialYouBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApprove, @NonNull TextView btnBuyNow, @NonNull TextView btnCart,
      @NonNull TextView btnReject, @NonNull TextView buttonAccept,
      @NonNull ImageView buttonJoinPayment, @NonNull TextView buttonPayEscrow,
      @NonNull TextView buttonReject, @NonNull LinearLayout buttonVisitStore,
      @NonNull LinearLayout cartBuyNow, @NonNull TextView descMeta,
      @NonNull TextView descriptionReply, @NonNull RelativeLayout detail,
      @NonNull RelativeLayout detailInvoice, @NonNull RelativeLayout detailProduct,
      @NonNull TextView discount, @NonNull TextView discountEscrowFeeCost, @NonNull ImageView done,
      @NonNull RelativeLayout escrow, @NonNull TextView escrowFeeCost,
      @NonNull TextView escrowProductAmount, @NonNull TextView escrowProductDescription,
      @NonNull TextView escrowProductName, @NonNull TextView escrowProductPrice,
      @NonNull TextView escrowProductShipping, @NonNull TextView escrowProductSubPrice,
      @NonNull TextView escrowProductTotalPrice, @NonNull TextView fileName,
      @NonNull TextView fileSize, @NonNull TextView formatFile, @NonNull ImageView iconDeleted,
      @NonNull ImageView iconReply, @NonNull ImageView image, @NonNull ImageView imageReply,
      @NonNull RelativeLayout invoiceLayout, @NonNull LinearLayout itemAdapterMessageChatSocialYou,
      @NonNull TextView label1, @NonNull TextView labelGrosir, @NonNull TextView layoutDemandBuyer,
      @NonNull LinearLayout layoutDetailEscrow,
      @NonNull RelativeLayout layoutDiscountFeeCostEscrow, @NonNull LinearLayout layoutEscrow,
      @NonNull LinearLayout layoutEscrowAccept, @NonNull LinearLayout layoutEscrowAction,
      @NonNull LinearLayout layoutEscrowDesc, @NonNull LinearLayout layoutEscrowPending,
      @NonNull LinearLayout layoutEscrowReject, @NonNull RelativeLayout layoutFeeCostEscrow,
      @NonNull LinearLayout layoutFile, @NonNull LinearLayout layoutIconEscrow,
      @NonNull RelativeLayout layoutMetadata, @NonNull CardView layoutReply,
      @NonNull RelativeLayout layoutShippingPriceEscrow,
      @NonNull RelativeLayout layoutTotalEscrow, @NonNull TextView linkMeta,
      @NonNull HtmlTextView message, @NonNull HtmlTextView messageEscrow,
      @NonNull HtmlTextView messageEscrow2, @NonNull HtmlTextView messageEscrow3,
      @NonNull TextView name, @NonNull TextView nameProduct, @NonNull TextView nameReply,
      @NonNull TextView noInvoice, @NonNull LinearLayout nonTransactionLayout,
      @NonNull ImageView photo, @NonNull ImageView photoMeta, @NonNull ImageView photoProduct,
      @NonNull ImageView photoProductInvoice, @NonNull TextView price,
      @NonNull TextView priceNormal, @NonNull TextView priceProduct,
      @NonNull RelativeLayout product, @NonNull LinearLayout rejectApporve,
      @NonNull View separatorLeft, @NonNull TextView statusInvoice, @NonNull ImageView storeBadge,
      @NonNull TextView storeDesc, @NonNull LinearLayout storeInfo,
      @NonNull LinearLayout storeLayout, @NonNull TextView storeName,
      @NonNull ImageView storePhoto, @NonNull TextView storeType,
      @NonNull TextView textDiscountEscrowFeeCost, @NonNull TextView textEscrowFeeCost,
      @NonNull TextView textUserAcceptEscrow, @NonNull TextView textUserPendingEscrow,
      @NonNull TextView textUserRejectEscrow, @NonNull TextView time, @NonNull TextView time2,
      @NonNull TextView timeEscrow, @NonNull TextView timeStore, @NonNull TextView titleMeta,
      @NonNull TextView totalPrice, @NonNull LinearLayout transactionLayout,
      @NonNull RelativeLayout transactionNegotiation, @NonNull TextView username,
      @NonNull TextView usernameEscrow, @NonNull TextView usernameProduct,
      @NonNull TextView usernameStore) {
    // Plain reference assignments with no copying or validation. The non-null guarantee comes
    // entirely from the checks in bind before this constructor is called.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnBuyNow = btnBuyNow;
    this.btnCart = btnCart;
    this.btnReject = btnReject;
    this.buttonAccept = buttonAccept;
    this.buttonJoinPayment = buttonJoinPayment;
    this.buttonPayEscrow = buttonPayEscrow;
    this.buttonReject = buttonReject;
    this.buttonVisitStore = buttonVisitStore;
    this.cartBuyNow = cartBuyNow;
    this.descMeta = descMeta;
    this.descriptionReply = descriptionReply;
    this.detail = detail;
    this.detailInvoice = detailInvoice;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.discountEscrowFeeCost = discountEscrowFeeCost;
    this.done = done;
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
    this.itemAdapterMessageChatSocialYou = itemAdapterMessageChatSocialYou;
    this.label1 = label1;
    this.labelGrosir = labelGrosir;
    this.layoutDemandBuyer = layoutDemandBuyer;
    this.layoutDetailEscrow = layoutDetailEscrow;
    this.layoutDiscountFeeCostEscrow = layoutDiscountFeeCostEscrow;
    this.layoutEscrow = layoutEscrow;
    this.layoutEscrowAccept = layoutEscrowAccept;
    this.layoutEscrowAction = layoutEscrowAction;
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
    this.rejectApporve = rejectApporve;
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
    this.textUserAcceptEscrow = textUserAcceptEscrow;
    this.textUserPendingEscrow = textUserPendingEscrow;
    this.textUserRejectEscrow = textUserRejectEscrow;
    this.time = time;
    this.time2 = time2;
    this.timeEscrow = timeEscrow;
    this.timeStore = timeStore;
    this.titleMeta = titleMeta;
    this.totalPrice = totalPrice;
    this.transactionLayout = transactionLayout;
    this.transactionNegotiation = transactionNegotiation;
    this.username = username;
    this.usernameEscrow = usernameEscrow;
    this.usernameProduct = usernameProduct;
    this.usernameStore = usernameStore;
  }

  /**
   * Returns the row root that an adapter or container adds to the screen. It is the same view that
   * was passed to bind or produced by inflate.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * has no ViewGroup to build layout parameters for the root, so any layout_ attributes on the
   * root element of the XML are not applied.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If attachToParent is true and the
   * parent is null, the call to parent.addView throws a NullPointerException after inflation has
   * already happened.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when the caller wants attachment, so that the
    // root returned is the inflated row itself and not the parent. The parent still supplies
    // layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.item_adapter_message_chat_social_you, parent, false);
    if (attachToParent) {
      // Attaching here, instead of through the inflater, keeps root pointing at the row, which
      // bind needs. addView appends the row after the parent's existing children.
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so a layout missing an id fails here with the
    // NullPointerException from bind. If the row was attached just above, it stays attached to the
    // parent when that exception is thrown.
    return bind(root);
  }

  /**
   * Resolves the ids one by one, in the same order as the fields, and keeps the latest id in the
   * local id variable. It builds the binding only when every lookup succeeds. Because the order is
   * fixed, the error names the earliest missing view in that sequence. For example, if both label1
   * and storeName are absent, label1 is checked first, the block is left there, and the message
   * names label1.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialYouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block: each break jumps past the return at the end and lands on the error code
    // after the block. At that point id still holds the id whose lookup just returned null.
    missingId: {
      id = R.id.btnApprove;
      // ViewBindings.findChildViewById looks among the descendants of rootView and returns null
      // when the view is not found. The result type is inferred from the variable, so a view that
      // exists under this id but has an incompatible class throws a ClassCastException on
      // assignment instead of reaching the break.
      TextView btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnCart;
      TextView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.buttonAccept;
      TextView buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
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

      id = R.id.buttonReject;
      TextView buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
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

      // The id is assigned before each lookup on purpose. The error message reads only this
      // variable, so skipping the assignment would report the previous view's id instead of the
      // one actually missing.
      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      // No id lookup for this one. The root itself is cast, and that cast throws a
      // ClassCastException if the layout's root element is not a LinearLayout. This happens before
      // any of the later lookups run.
      LinearLayout itemAdapterMessageChatSocialYou = (LinearLayout) rootView;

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

      id = R.id.layoutEscrowAction;
      LinearLayout layoutEscrowAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscrowAction == null) {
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

      // The result must be a CardView or a subclass. A different container class under this id
      // fails on the implicit cast and never reaches the null check.
      id = R.id.layoutReply;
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

      // Assigning to an HtmlTextView variable means a plain TextView under R.id.message in the
      // layout raises a ClassCastException here, not the missing-view exception thrown after the
      // block.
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

      id = R.id.rejectApporve;
      LinearLayout rejectApporve = ViewBindings.findChildViewById(rootView, id);
      if (rejectApporve == null) {
        break missingId;
      }

      // Any view class satisfies this assignment because the variable is typed as View, so only a
      // missing id can fail this step.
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

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.timeEscrow;
      TextView timeEscrow = ViewBindings.findChildViewById(rootView, id);
      if (timeEscrow == null) {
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

      id = R.id.transactionNegotiation;
      RelativeLayout transactionNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (transactionNegotiation == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameEscrow;
      TextView usernameEscrow = ViewBindings.findChildViewById(rootView, id);
      if (usernameEscrow == null) {
        break missingId;
      }

      id = R.id.usernameProduct;
      TextView usernameProduct = ViewBindings.findChildViewById(rootView, id);
      if (usernameProduct == null) {
        break missingId;
      }

      // Last lookup in the sequence. The return below is reached only when none of the earlier
      // checks broke out of the block.
      id = R.id.usernameStore;
      TextView usernameStore = ViewBindings.findChildViewById(rootView, id);
      if (usernameStore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time for the rootView parameter. This cannot
      // fail here, because the earlier cast of the same object already succeeded. Argument order
      // mirrors the constructor's parameter list.
      return new ItemAdapterMessageChatSocialYouBinding((LinearLayout) rootView, btnApprove,
          btnBuyNow, btnCart, btnReject, buttonAccept, buttonJoinPayment, buttonPayEscrow,
          buttonReject, buttonVisitStore, cartBuyNow, descMeta, descriptionReply, detail,
          detailInvoice, detailProduct, discount, discountEscrowFeeCost, done, escrow,
          escrowFeeCost, escrowProductAmount, escrowProductDescription, escrowProductName,
          escrowProductPrice, escrowProductShipping, escrowProductSubPrice, escrowProductTotalPrice,
          fileName, fileSize, formatFile, iconDeleted, iconReply, image, imageReply, invoiceLayout,
          itemAdapterMessageChatSocialYou, label1, labelGrosir, layoutDemandBuyer,
          layoutDetailEscrow, layoutDiscountFeeCostEscrow, layoutEscrow, layoutEscrowAccept,
          layoutEscrowAction, layoutEscrowDesc, layoutEscrowPending, layoutEscrowReject,
          layoutFeeCostEscrow, layoutFile, layoutIconEscrow, layoutMetadata, layoutReply,
          layoutShippingPriceEscrow, layoutTotalEscrow, linkMeta, message, messageEscrow,
          messageEscrow2, messageEscrow3, name, nameProduct, nameReply, noInvoice,
          nonTransactionLayout, photo, photoMeta, photoProduct, photoProductInvoice, price,
          priceNormal, priceProduct, product, rejectApporve, separatorLeft, statusInvoice,
          storeBadge, storeDesc, storeInfo, storeLayout, storeName, storePhoto, storeType,
          textDiscountEscrowFeeCost, textEscrowFeeCost, textUserAcceptEscrow,
          textUserPendingEscrow, textUserRejectEscrow, time, time2, timeEscrow, timeStore,
          titleMeta, totalPrice, transactionLayout, transactionNegotiation, username,
          usernameEscrow, usernameProduct, usernameStore);
    }
    // Reached only through a break, so id is the resource id whose lookup returned null.
    // getResourceName returns the full package:type/entry form, so a missing btnApprove yields a
    // name such as id.ixdanex.app:id/btnApprove.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported with a NullPointerException rather than a checked exception, so callers
    // are not forced to handle it. The concatenated text shows the resource name found above,
    // which locates the layout entry directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
