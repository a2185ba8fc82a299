/*
 * Gives typed access to every view of the item_adapter_message_chat_social_you_rev layout whose id
 * it lists, plus that layout's LinearLayout root. Callers either use one of the two inflate
 * overloads, which inflate the layout and pass its root to bind, or call bind on a root they
 * inflated themselves. bind looks up each child by id in a fixed order, stops at the first one not
 * found and throws a NullPointerException naming it. Only when every lookup succeeds does it pass
 * all views to the private constructor, which sets each final field once, so an instance stays
 * tied to the one view tree it was built from.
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

import com.google.android.flexbox.FlexboxLayout;

import id.ixdanex.app.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemAdapterMessageChatSocialYouRevBinding implements ViewBinding {
  /**
   * Top LinearLayout of the inflated layout, returned by getRoot. bind fills both this field and
   * itemAdapterMessageChatSocialYouRev from the same cast of its argument, so the two always
   * reference one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, as are btnBuyNow, btnCart, btnReject, buttonAccept, buttonPayEscrow and
   * buttonReject. A layout view of a TextView subclass such as Button still binds here, while a
   * view of an unrelated class under this id makes bind throw ClassCastException at its lookup.
   */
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
   * Despite the button prefix this is a LinearLayout, as are buttonVisitStore and cartBuyNow, so a
   * click listener for it has to be set on the container itself and any text or icon inside is not
   * exposed by this class.
   */
  @NonNull
  public final LinearLayout buttonJoinPayment;

  /**
   * buttonMore and its Escrow, Product and Store variants are ImageViews. The same four suffixes
   * (none, Escrow, Product, Store) recur in counterLike, counterDislike, layoutStatsCounter,
   * layoutUsername and username, giving each suffix its own set of views to fill.
   */
  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final ImageView buttonMoreEscrow;

  @NonNull
  public final ImageView buttonMoreProduct;

  @NonNull
  public final ImageView buttonMoreStore;

  @NonNull
  public final TextView buttonPayEscrow;

  @NonNull
  public final TextView buttonReject;

  @NonNull
  public final LinearLayout buttonVisitStore;

  @NonNull
  public final LinearLayout cartBuyNow;

  /**
   * The four dislike and four like counters share the TextView type and differ only by suffix, so
   * filling the Escrow set with the Product fields, for example, still compiles and shows numbers
   * in the wrong place; match the suffix when changing code that writes to them.
   */
  @NonNull
  public final TextView counterDislike;

  @NonNull
  public final TextView counterDislikeEscrow;

  @NonNull
  public final TextView counterDislikeProduct;

  @NonNull
  public final TextView counterDislikeStore;

  @NonNull
  public final TextView counterLike;

  @NonNull
  public final TextView counterLikeEscrow;

  @NonNull
  public final TextView counterLikeProduct;

  @NonNull
  public final TextView counterLikeStore;

  @NonNull
  public final TextView demandShippingLocation;

  @NonNull
  public final TextView descMeta;

  @NonNull
  public final TextView descriptionReply;

  /**
   * RelativeLayout containers, like detailInvoice, detailProduct, escrow, invoiceLayout, product,
   * layoutMetadata, layoutDemandShippingLocation and transactionNegotiation. bind only checks that
   * a view with each id exists somewhere below the root and has a fitting class, not where it
   * sits, so these may be nested at any depth.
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
  public final ImageView done;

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
   * Same object as rootView: bind casts its argument instead of looking up an id, so this public
   * field is simply a second, typed handle on the root.
   */
  @NonNull
  public final LinearLayout itemAdapterMessageChatSocialYouRev;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView labelGrosir;

  /**
   * Declared as TextView despite the layout prefix, so text can be set on it directly but it
   * cannot be used as a container for other views.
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
  public final LinearLayout layoutEscrowAction;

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
   * CardView from the androidx cardview library; as a FrameLayout subclass it wraps its content,
   * and only the card itself is reachable through this field unless its children have ids listed
   * here.
   */
  @NonNull
  public final CardView layoutReply;

  @NonNull
  public final LinearLayout layoutStatsCounter;

  @NonNull
  public final LinearLayout layoutStatsCounterEscrow;

  @NonNull
  public final LinearLayout layoutStatsCounterProduct;

  @NonNull
  public final LinearLayout layoutStatsCounterStore;

  /**
   * Each of the four layoutUsername fields is a FlexboxLayout from the flexbox library, so how its
   * children are placed follows the flexbox attributes set in the layout rather than LinearLayout
   * weights.
   */
  @NonNull
  public final FlexboxLayout layoutUsername;

  @NonNull
  public final FlexboxLayout layoutUsernameEscrow;

  @NonNull
  public final FlexboxLayout layoutUsernameProduct;

  @NonNull
  public final FlexboxLayout layoutUsernameStore;

  @NonNull
  public final TextView linkMeta;

  /**
   * message and the four messageEscrow fields are HtmlTextView, a TextView subclass from the
   * htmltextview library that can render HTML markup through its setHtml method as well as plain
   * text through setText.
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

  @NonNull
  public final LinearLayout rejectApporve;

  /**
   * Typed only as View, so a view of any class under this id binds without a cast failure, and
   * only the plain View API such as visibility, background and layout params is reachable without
   * a cast.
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

  /**
   * time, time2, timeEscrow and timeStore are separate TextViews; each must be written on its own,
   * as nothing in this class keeps them in step.
   */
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
   * Stores the root and each view found by bind. The parameter order must match the argument order
   * of the constructor call in bind exactly; since many neighbouring parameters are TextViews,
   * swapping two of them would still compile and silently connect a field to the wrong view.
   */
  private ItemAdapterMessageChatSocialYouRevBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApprove, @NonNull TextView btnBuyNow, @NonNull TextView btnCart,
      @NonNull TextView btnReject, @NonNull TextView buttonAccept,
      @NonNull LinearLayout buttonJoinPayment, @NonNull ImageView buttonMore,
      @NonNull ImageView buttonMoreEscrow, @NonNull ImageView buttonMoreProduct,
      @NonNull ImageView buttonMoreStore, @NonNull TextView buttonPayEscrow,
      @NonNull TextView buttonReject, @NonNull LinearLayout buttonVisitStore,
      @NonNull LinearLayout cartBuyNow, @NonNull TextView counterDislike,
      @NonNull TextView counterDislikeEscrow, @NonNull TextView counterDislikeProduct,
      @NonNull TextView counterDislikeStore, @NonNull TextView counterLike,
      @NonNull TextView counterLikeEscrow, @NonNull TextView counterLikeProduct,
      @NonNull TextView counterLikeStore, @NonNull TextView demandShippingLocation,
      @NonNull TextView descMeta, @NonNull TextView descriptionReply,
      @NonNull RelativeLayout detail, @NonNull RelativeLayout detailInvoice,
      @NonNull RelativeLayout detailProduct, @NonNull TextView discount, @NonNull ImageView done,
      @NonNull RelativeLayout escrow, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull TextView formatFile, @NonNull ImageView iconDeleted, @NonNull ImageView iconMaps,
      @NonNull ImageView iconReply, @NonNull ImageView image, @NonNull ImageView imageReply,
      @NonNull RelativeLayout invoiceLayout, @NonNull LinearLayout itemAdapterMessageChatSocialYouRev,
      @NonNull TextView label1, @NonNull TextView labelGrosir, @NonNull TextView layoutDemandBuyer,
      @NonNull RelativeLayout layoutDemandShippingLocation, @NonNull LinearLayout layoutEscrow,
      @NonNull LinearLayout layoutEscrowAccept, @NonNull LinearLayout layoutEscrowAction,
      @NonNull LinearLayout layoutEscrowDesc, @NonNull LinearLayout layoutEscrowPending,
      @NonNull LinearLayout layoutEscrowReject, @NonNull LinearLayout layoutFile,
      @NonNull LinearLayout layoutIconEscrow, @NonNull RelativeLayout layoutMetadata,
      @NonNull CardView layoutReply, @NonNull LinearLayout layoutStatsCounter,
      @NonNull LinearLayout layoutStatsCounterEscrow,
      @NonNull LinearLayout layoutStatsCounterProduct,
      @NonNull LinearLayout layoutStatsCounterStore, @NonNull FlexboxLayout layoutUsername,
      @NonNull FlexboxLayout layoutUsernameEscrow, @NonNull FlexboxLayout layoutUsernameProduct,
      @NonNull FlexboxLayout layoutUsernameStore, @NonNull TextView linkMeta,
      @NonNull HtmlTextView message, @NonNull HtmlTextView messageEscrow,
      @NonNull HtmlTextView messageEscrow2, @NonNull HtmlTextView messageEscrow3,
      @NonNull HtmlTextView messageEscrow4, @NonNull TextView name,
      @NonNull TextView nameProduct, @NonNull TextView nameReply, @NonNull TextView noInvoice,
      @NonNull LinearLayout nonTransactionLayout, @NonNull ImageView photo,
      @NonNull ImageView photoMeta, @NonNull ImageView photoProduct,
      @NonNull ImageView photoProductInvoice, @NonNull TextView price,
      @NonNull TextView priceNormal, @NonNull TextView priceProduct,
      @NonNull RelativeLayout product, @NonNull LinearLayout rejectApporve,
      @NonNull View separatorLeft, @NonNull TextView statusInvoice,
      @NonNull ImageView storeBadge, @NonNull TextView storeDesc, @NonNull LinearLayout storeInfo,
      @NonNull LinearLayout storeLayout, @NonNull TextView storeName,
      @NonNull ImageView storePhoto, @NonNull TextView storeType,
      @NonNull TextView textUserAcceptEscrow, @NonNull TextView textUserPendingEscrow,
      @NonNull TextView textUserRejectEscrow, @NonNull TextView time, @NonNull TextView time2,
      @NonNull TextView timeEscrow, @NonNull TextView timeStore, @NonNull TextView titleMeta,
      @NonNull TextView totalPrice, @NonNull LinearLayout transactionLayout,
      @NonNull RelativeLayout transactionNegotiation, @NonNull TextView username,
      @NonNull TextView usernameEscrow, @NonNull TextView usernameProduct,
      @NonNull TextView usernameStore) {
    // Each argument goes into a final field, so references never change after construction and a
    // binding built for one inflated row cannot be pointed at another row's views.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnBuyNow = btnBuyNow;
    this.btnCart = btnCart;
    this.btnReject = btnReject;
    this.buttonAccept = buttonAccept;
    this.buttonJoinPayment = buttonJoinPayment;
    this.buttonMore = buttonMore;
    this.buttonMoreEscrow = buttonMoreEscrow;
    this.buttonMoreProduct = buttonMoreProduct;
    this.buttonMoreStore = buttonMoreStore;
    this.buttonPayEscrow = buttonPayEscrow;
    this.buttonReject = buttonReject;
    this.buttonVisitStore = buttonVisitStore;
    this.cartBuyNow = cartBuyNow;
    this.counterDislike = counterDislike;
    this.counterDislikeEscrow = counterDislikeEscrow;
    this.counterDislikeProduct = counterDislikeProduct;
    this.counterDislikeStore = counterDislikeStore;
    this.counterLike = counterLike;
    this.counterLikeEscrow = counterLikeEscrow;
    this.counterLikeProduct = counterLikeProduct;
    this.counterLikeStore = counterLikeStore;
    this.demandShippingLocation = demandShippingLocation;
    this.descMeta = descMeta;
    this.descriptionReply = descriptionReply;
    this.detail = detail;
    this.detailInvoice = detailInvoice;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.done = done;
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
    this.itemAdapterMessageChatSocialYouRev = itemAdapterMessageChatSocialYouRev;
    this.label1 = label1;
    this.labelGrosir = labelGrosir;
    this.layoutDemandBuyer = layoutDemandBuyer;
    this.layoutDemandShippingLocation = layoutDemandShippingLocation;
    this.layoutEscrow = layoutEscrow;
    this.layoutEscrowAccept = layoutEscrowAccept;
    this.layoutEscrowAction = layoutEscrowAction;
    this.layoutEscrowDesc = layoutEscrowDesc;
    this.layoutEscrowPending = layoutEscrowPending;
    this.layoutEscrowReject = layoutEscrowReject;
    this.layoutFile = layoutFile;
    this.layoutIconEscrow = layoutIconEscrow;
    this.layoutMetadata = layoutMetadata;
    this.layoutReply = layoutReply;
    this.layoutStatsCounter = layoutStatsCounter;
    this.layoutStatsCounterEscrow = layoutStatsCounterEscrow;
    this.layoutStatsCounterProduct = layoutStatsCounterProduct;
    this.layoutStatsCounterStore = layoutStatsCounterStore;
    this.layoutUsername = layoutUsername;
    this.layoutUsernameEscrow = layoutUsernameEscrow;
    this.layoutUsernameProduct = layoutUsernameProduct;
    this.layoutUsernameStore = layoutUsernameStore;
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
   * Required by ViewBinding; the covariant LinearLayout return type lets callers use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same view that bind received and that inflate passed in.
    return rootView;
  }

  /**
   * Convenience overload for when no parent is at hand, delegating with a null parent and no
   * attachment.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialYouRevBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has no parent to create LayoutParams from, so the root's
    // layout_width and layout_height attributes are not applied until the caller adds the view to
    // a container with its own params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null, since
   * the method calls addView on it directly.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialYouRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets LayoutInflater build LayoutParams from parent,
    // and makes the call return the layout's own root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.item_adapter_message_chat_social_you_rev, parent, false);
    // Adding the view happens here, after inflation but before bind, so a bind failure leaves root
    // already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so the caller receives either a fully filled binding or
    // an exception, never a partial one.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree, for example one inflated elsewhere. rootView must
   * be a LinearLayout, since it is cast to that type both for the duplicate root field and for the
   * constructor call; any other class throws ClassCastException.
   */
  @NonNull
  public static ItemAdapterMessageChatSocialYouRevBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labelled block gives a single exit for every failed lookup: break missingId jumps past
    // the return to the error code below. Example: if btnApprove and btnBuyNow are found but
    // btnCart is not, id holds R.id.btnCart at the break, the later lookups never run, and the
    // exception names btnCart.
    missingId: {
      id = R.id.btnApprove;
      // findChildViewById is generic and infers its result type from this local; a view with this
      // id but an unrelated class fails with ClassCastException at the assignment rather than
      // taking the null branch, so the error message below only covers ids that are absent.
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

      // The declared type comes from the layout element, which is why a button-named id yields a
      // LinearLayout here; changing that element's class in the layout requires changing this
      // local, the field and the constructor parameter together.
      id = R.id.buttonJoinPayment;
      LinearLayout buttonJoinPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinPayment == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.buttonMoreEscrow;
      ImageView buttonMoreEscrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreEscrow == null) {
        break missingId;
      }

      id = R.id.buttonMoreProduct;
      ImageView buttonMoreProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreProduct == null) {
        break missingId;
      }

      id = R.id.buttonMoreStore;
      ImageView buttonMoreStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreStore == null) {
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

      id = R.id.counterDislike;
      TextView counterDislike = ViewBindings.findChildViewById(rootView, id);
      if (counterDislike == null) {
        break missingId;
      }

      id = R.id.counterDislikeEscrow;
      TextView counterDislikeEscrow = ViewBindings.findChildViewById(rootView, id);
      if (counterDislikeEscrow == null) {
        break missingId;
      }

      id = R.id.counterDislikeProduct;
      TextView counterDislikeProduct = ViewBindings.findChildViewById(rootView, id);
      if (counterDislikeProduct == null) {
        break missingId;
      }

      id = R.id.counterDislikeStore;
      TextView counterDislikeStore = ViewBindings.findChildViewById(rootView, id);
      if (counterDislikeStore == null) {
        break missingId;
      }

      id = R.id.counterLike;
      TextView counterLike = ViewBindings.findChildViewById(rootView, id);
      if (counterLike == null) {
        break missingId;
      }

      id = R.id.counterLikeEscrow;
      TextView counterLikeEscrow = ViewBindings.findChildViewById(rootView, id);
      if (counterLikeEscrow == null) {
        break missingId;
      }

      id = R.id.counterLikeProduct;
      TextView counterLikeProduct = ViewBindings.findChildViewById(rootView, id);
      if (counterLikeProduct == null) {
        break missingId;
      }

      id = R.id.counterLikeStore;
      TextView counterLikeStore = ViewBindings.findChildViewById(rootView, id);
      if (counterLikeStore == null) {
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

      // Lookups search the views below rootView rather than only its direct children, so moving
      // detail into a deeper container in the layout keeps this binding working.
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

      id = R.id.invoiceLayout;
      RelativeLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      // No id lookup is needed for the root, and no null check either, since rootView is @NonNull.
      // A non-LinearLayout root fails here only after every earlier lookup has succeeded; if one
      // of them is missing, the NullPointerException below is raised first.
      LinearLayout itemAdapterMessageChatSocialYouRev = (LinearLayout) rootView;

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

      // Views are checked in the same order as the fields, so only the first missing id is
      // reported; after restoring it in the layout, the next absent one, if any, shows up on the
      // following run.
      id = R.id.layoutReply;
      CardView layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layoutStatsCounter;
      LinearLayout layoutStatsCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatsCounter == null) {
        break missingId;
      }

      id = R.id.layoutStatsCounterEscrow;
      LinearLayout layoutStatsCounterEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatsCounterEscrow == null) {
        break missingId;
      }

      id = R.id.layoutStatsCounterProduct;
      LinearLayout layoutStatsCounterProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatsCounterProduct == null) {
        break missingId;
      }

      id = R.id.layoutStatsCounterStore;
      LinearLayout layoutStatsCounterStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatsCounterStore == null) {
        break missingId;
      }

      id = R.id.layoutUsername;
      FlexboxLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.layoutUsernameEscrow;
      FlexboxLayout layoutUsernameEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsernameEscrow == null) {
        break missingId;
      }

      id = R.id.layoutUsernameProduct;
      FlexboxLayout layoutUsernameProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsernameProduct == null) {
        break missingId;
      }

      id = R.id.layoutUsernameStore;
      FlexboxLayout layoutUsernameStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsernameStore == null) {
        break missingId;
      }

      id = R.id.linkMeta;
      TextView linkMeta = ViewBindings.findChildViewById(rootView, id);
      if (linkMeta == null) {
        break missingId;
      }

      // HtmlTextView is a TextView subclass, so a plain TextView under this id would fail the
      // cast; the layout has to use the library's class for each message field.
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

      id = R.id.rejectApporve;
      LinearLayout rejectApporve = ViewBindings.findChildViewById(rootView, id);
      if (rejectApporve == null) {
        break missingId;
      }

      // With the View type no cast can fail, so this lookup fails only when the id is absent from
      // the tree.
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

      // This is the last lookup; reaching the return below means every local holds a non-null view
      // of the expected class.
      id = R.id.usernameStore;
      TextView usernameStore = ViewBindings.findChildViewById(rootView, id);
      if (usernameStore == null) {
        break missingId;
      }

      // The arguments repeat the field order, and rootView is cast a second time for the private
      // root field, the same object already held in itemAdapterMessageChatSocialYouRev.
      return new ItemAdapterMessageChatSocialYouRevBinding((LinearLayout) rootView, btnApprove,
          btnBuyNow, btnCart, btnReject, buttonAccept, buttonJoinPayment, buttonMore,
          buttonMoreEscrow, buttonMoreProduct, buttonMoreStore, buttonPayEscrow, buttonReject,
          buttonVisitStore, cartBuyNow, counterDislike, counterDislikeEscrow, counterDislikeProduct,
          counterDislikeStore, counterLike, counterLikeEscrow, counterLikeProduct, counterLikeStore,
          demandShippingLocation, descMeta, descriptionReply, detail, detailInvoice,
          detailProduct, discount, done, escrow, fileName, fileSize, formatFile, iconDeleted,
          iconMaps, iconReply, image, imageReply, invoiceLayout, itemAdapterMessageChatSocialYouRev,
          label1, labelGrosir, layoutDemandBuyer, layoutDemandShippingLocation, layoutEscrow,
          layoutEscrowAccept, layoutEscrowAction, layoutEscrowDesc, layoutEscrowPending,
          layoutEscrowReject, layoutFile, layoutIconEscrow, layoutMetadata, layoutReply,
          layoutStatsCounter, layoutStatsCounterEscrow, layoutStatsCounterProduct,
          layoutStatsCounterStore, layoutUsername, layoutUsernameEscrow, layoutUsernameProduct,
          layoutUsernameStore, linkMeta, message, messageEscrow, messageEscrow2, messageEscrow3,
          messageEscrow4, name, nameProduct, nameReply, noInvoice, nonTransactionLayout, photo,
          photoMeta, photoProduct, photoProductInvoice, price, priceNormal, priceProduct, product,
          rejectApporve, separatorLeft, statusInvoice, storeBadge, storeDesc, storeInfo,
          storeLayout, storeName, storePhoto, storeType, textUserAcceptEscrow,
          textUserPendingEscrow, textUserRejectEscrow, time, time2, timeEscrow, timeStore,
          titleMeta, totalPrice, transactionLayout, transactionNegotiation, username,
          usernameEscrow, usernameProduct, usernameStore);
    }
    // Reached only through a break, so id is the first missing one. getResourceName turns it into
    // a readable name of the form package:id/entry, for example ending in id/btnCart, which tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never have to check
    // the result of bind or inflate, but a layout missing any listed id fails at bind time rather
    // than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
