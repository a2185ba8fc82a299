/*
 * Connects one inflated activity_detail_product layout to typed, final references, one per
 * required view id, plus a nested binding for the included toolbar. Callers either go through
 * inflate, which inflates R.layout.activity_detail_product and passes its root on to bind, or call
 * bind on a view tree they already hold. bind looks up every id in a fixed order, stops at the
 * first one it cannot find and throws NullPointerException naming that id, so a returned instance
 * never holds a null view. Only bind calls the private constructor, and after construction nothing
 * changes: every field is final and getRoot hands back the top RelativeLayout for the caller to
 * place on screen.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout's top view
 * through getRoot, without knowing any of the fields below.
 */
public final class ActivityDetailProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * after the cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's declared type is the class bind expects at that id, so this one must be a
   * LinearLayout or a subclass. If the layout element with this id changes class, bind fails with
   * ClassCastException at the matching lookup instead of returning a binding.
   */
  @NonNull
  public final LinearLayout buttonAskSeller;

  /**
   * Many fields share the TextView type. This means the compiler cannot catch a mismatch between
   * the constructor's parameter order and bind's argument order for them.
   */
  @NonNull
  public final TextView buttonBuyDirectly;

  @NonNull
  public final TextView buttonCart;

  @NonNull
  public final TextView buttonDetail;

  @NonNull
  public final TextView buttonNegotiationPrice;

  @NonNull
  public final TextView buttonSeeAllOtherProduct;

  @NonNull
  public final TextView buttonSeeAllRelevantProduct;

  @NonNull
  public final TextView buttonSeeAllReview;

  @NonNull
  public final TextView buttonSeeMoreDescription;

  @NonNull
  public final TextView buttonSeeProfile;

  /**
   * An ImageView rather than a TextView, unlike most of the other button fields. Callers that set
   * text on it would need a different field type and a matching layout change.
   */
  @NonNull
  public final ImageView buttonWishlist;

  /**
   * Typed as the carousel library's own class, so callers can use its API without casting. The
   * lookup in bind requires that class or a subclass at this id.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final TextView descProtection;

  @NonNull
  public final TextView descTransactionSave1;

  @NonNull
  public final TextView descTransactionSave2;

  @NonNull
  public final TextView descTransactionSave3;

  @NonNull
  public final TextView descVideo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconInfoStock;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView infoStock;

  @NonNull
  public final TextView labelBadge;

  @NonNull
  public final TextView labelDetailProduction;

  @NonNull
  public final TextView labelEmpty;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final TextView labelTransactionSafe;

  @NonNull
  public final TextView labelVideo;

  @NonNull
  public final TextView labelVoucher;

  /**
   * Container fields such as this one are plain layouts. Setting visibility on a container also
   * hides or shows every child inside it, including views that have their own fields here.
   */
  @NonNull
  public final LinearLayout layoutBadge;

  @NonNull
  public final LinearLayout layoutBannerAdmob2;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final RelativeLayout layoutDelivery;

  @NonNull
  public final LinearLayout layoutDetailVideoLink;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutGrosir;

  @NonNull
  public final RelativeLayout layoutInfoStock;

  @NonNull
  public final RelativeLayout layoutInfoTransactionSafe;

  @NonNull
  public final RelativeLayout layoutLabelTransactionSafe;

  @NonNull
  public final RelativeLayout layoutOtherProduct;

  @NonNull
  public final RelativeLayout layoutPayLater;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutPhotoStore;

  @NonNull
  public final RelativeLayout layoutProtection;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final RelativeLayout layoutRelevantProduct;

  @NonNull
  public final RelativeLayout layoutReview;

  @NonNull
  public final RelativeLayout layoutReviewProduct;

  @NonNull
  public final LinearLayout layoutStat;

  @NonNull
  public final RelativeLayout layoutStockEmpty;

  @NonNull
  public final RelativeLayout layoutStore;

  @NonNull
  public final RelativeLayout layoutStoreName;

  @NonNull
  public final RelativeLayout layoutTraceability;

  @NonNull
  public final RelativeLayout layoutVoucher;

  /**
   * Declared as plain View because bind's lookup accepts any View subclass, so no narrower type is
   * needed for a view that is only shown, hidden or resized.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView minOrder;

  /**
   * Uses the app's own scroll view subclass from the util package, so the element at this id must
   * be that class or extend it.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photoStore;

  @NonNull
  public final RelativeLayout playVideo;

  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView point3;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  /**
   * The binding only holds this view. Showing or hiding it while data loads is left to the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The five RecyclerView fields are handed out bare. Nothing in this class sets an adapter or
   * layout manager on them, so callers must do that before any rows can appear.
   */
  @NonNull
  public final RecyclerView revListDetailProduction;

  @NonNull
  public final RecyclerView revListOtherProduct;

  @NonNull
  public final RecyclerView revListRelevantProduct;

  @NonNull
  public final RecyclerView revListReviewProduct;

  @NonNull
  public final RecyclerView revListVoucher;

  @NonNull
  public final TextView review;

  @NonNull
  public final ImageView sellerPhoto;

  @NonNull
  public final View separator;

  /**
   * Typed as the indicator library's class, so it can be linked to the carousel or a pager by the
   * caller without a cast.
   */
  @NonNull
  public final CircleIndicator slideIndicator;

  @NonNull
  public final TextView sold;

  @NonNull
  public final TextView storeLocation;

  @NonNull
  public final TextView storeName;

  /**
   * The binding holds this view but registers no refresh listener on it. The refresh gesture does
   * nothing until the caller attaches one.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView thumbnailVideo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleVideo;

  /**
   * Holds the binding of an included layout, not a raw view. The toolbar's own top view is
   * toolbar.getRoot(), and its inner views come from that binding rather than from this class.
   */
  @NonNull
  public final ToolbarNewDetailProductBinding toolbar;

  /**
   * Private so that only bind can build an instance, and bind only gets here once every lookup has
   * returned non-null. Parameters are matched by position, so the order must line up with bind's
   * call argument for argument. For example, swapping buttonBuyDirectly and buttonCart, both
   * TextView, still compiles but wires each field to the other view.
   */
  private ActivityDetailProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonAskSeller, @NonNull TextView buttonBuyDirectly,
      @NonNull TextView buttonCart, @NonNull TextView buttonDetail,
      @NonNull TextView buttonNegotiationPrice, @NonNull TextView buttonSeeAllOtherProduct,
      @NonNull TextView buttonSeeAllRelevantProduct, @NonNull TextView buttonSeeAllReview,
      @NonNull TextView buttonSeeMoreDescription, @NonNull TextView buttonSeeProfile,
      @NonNull ImageView buttonWishlist, @NonNull CarouselView carouselView,
      @NonNull TextView deliveryFee, @NonNull TextView descProtection,
      @NonNull TextView descTransactionSave1, @NonNull TextView descTransactionSave2,
      @NonNull TextView descTransactionSave3, @NonNull TextView descVideo,
      @NonNull TextView description, @NonNull TextView destination, @NonNull TextView discount,
      @NonNull ImageView iconBadge, @NonNull ImageView iconCheck, @NonNull ImageView iconInfo,
      @NonNull ImageView iconInfoStock, @NonNull ImageView iconType, @NonNull TextView infoStock,
      @NonNull TextView labelBadge, @NonNull TextView labelDetailProduction,
      @NonNull TextView labelEmpty, @NonNull TextView labelGrosir,
      @NonNull TextView labelTransactionSafe, @NonNull TextView labelVideo,
      @NonNull TextView labelVoucher, @NonNull LinearLayout layoutBadge,
      @NonNull LinearLayout layoutBannerAdmob2, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutData, @NonNull RelativeLayout layoutDelivery,
      @NonNull LinearLayout layoutDetailVideoLink, @NonNull LinearLayout layoutDiscount,
      @NonNull LinearLayout layoutGrosir, @NonNull RelativeLayout layoutInfoStock,
      @NonNull RelativeLayout layoutInfoTransactionSafe,
      @NonNull RelativeLayout layoutLabelTransactionSafe,
      @NonNull RelativeLayout layoutOtherProduct, @NonNull RelativeLayout layoutPayLater,
      @NonNull RelativeLayout layoutPhoto, @NonNull RelativeLayout layoutPhotoStore,
      @NonNull RelativeLayout layoutProtection, @NonNull LinearLayout layoutRating,
      @NonNull RelativeLayout layoutRelevantProduct, @NonNull RelativeLayout layoutReview,
      @NonNull RelativeLayout layoutReviewProduct, @NonNull LinearLayout layoutStat,
      @NonNull RelativeLayout layoutStockEmpty, @NonNull RelativeLayout layoutStore,
      @NonNull RelativeLayout layoutStoreName, @NonNull RelativeLayout layoutTraceability,
      @NonNull RelativeLayout layoutVoucher, @NonNull View lineBottom, @NonNull TextView minOrder,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photoStore,
      @NonNull RelativeLayout playVideo, @NonNull TextView point1, @NonNull TextView point2,
      @NonNull TextView point3, @NonNull TextView price, @NonNull TextView priceNormal,
      @NonNull ProgressBar progressBar, @NonNull TextView rating, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView revListDetailProduction, @NonNull RecyclerView revListOtherProduct,
      @NonNull RecyclerView revListRelevantProduct, @NonNull RecyclerView revListReviewProduct,
      @NonNull RecyclerView revListVoucher, @NonNull TextView review,
      @NonNull ImageView sellerPhoto, @NonNull View separator,
      @NonNull CircleIndicator slideIndicator, @NonNull TextView sold,
      @NonNull TextView storeLocation, @NonNull TextView storeName,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ImageView thumbnailVideo,
      @NonNull TextView title, @NonNull TextView titleVideo,
      @NonNull ToolbarNewDetailProductBinding toolbar) {
    // Each final field is assigned exactly once here. The binding keeps strong references to all
    // of these views for as long as the binding itself is referenced.
    this.rootView = rootView;
    this.buttonAskSeller = buttonAskSeller;
    this.buttonBuyDirectly = buttonBuyDirectly;
    this.buttonCart = buttonCart;
    this.buttonDetail = buttonDetail;
    this.buttonNegotiationPrice = buttonNegotiationPrice;
    this.buttonSeeAllOtherProduct = buttonSeeAllOtherProduct;
    this.buttonSeeAllRelevantProduct = buttonSeeAllRelevantProduct;
    this.buttonSeeAllReview = buttonSeeAllReview;
    this.buttonSeeMoreDescription = buttonSeeMoreDescription;
    this.buttonSeeProfile = buttonSeeProfile;
    this.buttonWishlist = buttonWishlist;
    this.carouselView = carouselView;
    this.deliveryFee = deliveryFee;
    this.descProtection = descProtection;
    this.descTransactionSave1 = descTransactionSave1;
    this.descTransactionSave2 = descTransactionSave2;
    this.descTransactionSave3 = descTransactionSave3;
    this.descVideo = descVideo;
    this.description = description;
    this.destination = destination;
    this.discount = discount;
    this.iconBadge = iconBadge;
    this.iconCheck = iconCheck;
    this.iconInfo = iconInfo;
    this.iconInfoStock = iconInfoStock;
    this.iconType = iconType;
    this.infoStock = infoStock;
    this.labelBadge = labelBadge;
    this.labelDetailProduction = labelDetailProduction;
    this.labelEmpty = labelEmpty;
    this.labelGrosir = labelGrosir;
    this.labelTransactionSafe = labelTransactionSafe;
    this.labelVideo = labelVideo;
    this.labelVoucher = labelVoucher;
    this.layoutBadge = layoutBadge;
    this.layoutBannerAdmob2 = layoutBannerAdmob2;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
    this.layoutDelivery = layoutDelivery;
    this.layoutDetailVideoLink = layoutDetailVideoLink;
    this.layoutDiscount = layoutDiscount;
    this.layoutGrosir = layoutGrosir;
    this.layoutInfoStock = layoutInfoStock;
    this.layoutInfoTransactionSafe = layoutInfoTransactionSafe;
    this.layoutLabelTransactionSafe = layoutLabelTransactionSafe;
    this.layoutOtherProduct = layoutOtherProduct;
    this.layoutPayLater = layoutPayLater;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoStore = layoutPhotoStore;
    this.layoutProtection = layoutProtection;
    this.layoutRating = layoutRating;
    this.layoutRelevantProduct = layoutRelevantProduct;
    this.layoutReview = layoutReview;
    this.layoutReviewProduct = layoutReviewProduct;
    this.layoutStat = layoutStat;
    this.layoutStockEmpty = layoutStockEmpty;
    this.layoutStore = layoutStore;
    this.layoutStoreName = layoutStoreName;
    this.layoutTraceability = layoutTraceability;
    this.layoutVoucher = layoutVoucher;
    this.lineBottom = lineBottom;
    this.minOrder = minOrder;
    this.nestedScrollView = nestedScrollView;
    this.photoStore = photoStore;
    this.playVideo = playVideo;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.price = price;
    this.priceNormal = priceNormal;
    this.progressBar = progressBar;
    this.rating = rating;
    this.ratingBar = ratingBar;
    this.revListDetailProduction = revListDetailProduction;
    this.revListOtherProduct = revListOtherProduct;
    this.revListRelevantProduct = revListRelevantProduct;
    this.revListReviewProduct = revListReviewProduct;
    this.revListVoucher = revListVoucher;
    this.review = review;
    this.sellerPhoto = sellerPhoto;
    this.separator = separator;
    this.slideIndicator = slideIndicator;
    this.sold = sold;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.swipeRefresh = swipeRefresh;
    this.thumbnailVideo = thumbnailVideo;
    this.title = title;
    this.titleVideo = titleVideo;
    this.toolbar = toolbar;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, which is legal in Java because an
   * override may return a subtype. Callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call; no new view is created here.
    return rootView;
  }

  /**
   * Convenience form for callers with no parent to inflate into, such as an activity setting its
   * whole content.
   */
  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_* attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build layout params from the root's layout_* attributes,
   * even when attachToParent is false and the view is not added yet.
   */
  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated view, so bind would search the parent and then cast it to RelativeLayout.
    // Attaching is done separately below so that root is always the inflated view.
    View root = inflater.inflate(R.layout.activity_detail_product, parent, false);
    // With attachToParent true and parent null, the addView call throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      // The view is added after inflation and before the lookups. Any id lookup in bind is
      // therefore unaffected by whether it is attached.
      parent.addView(root);
    }
    // Any lookup failure in bind propagates out of inflate. For the attached case, root has then
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains a view for every id below, with each at the
   * expected class. A tree inflated elsewhere from the same layout qualifies. Nothing is inflated
   * here, so bind can be used on views that already exist.
   */
  @NonNull
  public static ActivityDetailProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // The block ends either with the return at its bottom or with a break. Code after the block
    // therefore runs only when a lookup returned null, and id then holds exactly that lookup's id.
    missingId: {
      // id is set before every lookup rather than after, so that a break reports the id that was
      // just tried. It is also what makes id definitely assigned on every path to the throw.
      id = R.id.buttonAskSeller;
      // findChildViewById is generic, so the cast to the local's type happens at this assignment.
      // A view with this id but of another class throws ClassCastException here instead of taking
      // the null branch.
      LinearLayout buttonAskSeller = ViewBindings.findChildViewById(rootView, id);
      // Only a null result breaks out. The later lookups are skipped, so one failing call reports
      // one missing id even if several are absent.
      if (buttonAskSeller == null) {
        break missingId;
      }

      id = R.id.buttonBuyDirectly;
      TextView buttonBuyDirectly = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyDirectly == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, and that order decides which id is reported.
      // If both buttonCart and title are missing, the message names buttonCart; once that one is
      // present, the next failure names title.
      id = R.id.buttonCart;
      TextView buttonCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonCart == null) {
        break missingId;
      }

      id = R.id.buttonDetail;
      TextView buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
        break missingId;
      }

      id = R.id.buttonNegotiationPrice;
      TextView buttonNegotiationPrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegotiationPrice == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllOtherProduct;
      TextView buttonSeeAllOtherProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllOtherProduct == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllRelevantProduct;
      TextView buttonSeeAllRelevantProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllRelevantProduct == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllReview;
      TextView buttonSeeAllReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllReview == null) {
        break missingId;
      }

      id = R.id.buttonSeeMoreDescription;
      TextView buttonSeeMoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeMoreDescription == null) {
        break missingId;
      }

      id = R.id.buttonSeeProfile;
      TextView buttonSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeProfile == null) {
        break missingId;
      }

      id = R.id.buttonWishlist;
      ImageView buttonWishlist = ViewBindings.findChildViewById(rootView, id);
      if (buttonWishlist == null) {
        break missingId;
      }

      // The carousel's class must be on the classpath for this line to run. The lookup still
      // returns null, not an error, if no view carries this id.
      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.deliveryFee;
      TextView deliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFee == null) {
        break missingId;
      }

      id = R.id.descProtection;
      TextView descProtection = ViewBindings.findChildViewById(rootView, id);
      if (descProtection == null) {
        break missingId;
      }

      id = R.id.descTransactionSave1;
      TextView descTransactionSave1 = ViewBindings.findChildViewById(rootView, id);
      if (descTransactionSave1 == null) {
        break missingId;
      }

      id = R.id.descTransactionSave2;
      TextView descTransactionSave2 = ViewBindings.findChildViewById(rootView, id);
      if (descTransactionSave2 == null) {
        break missingId;
      }

      id = R.id.descTransactionSave3;
      TextView descTransactionSave3 = ViewBindings.findChildViewById(rootView, id);
      if (descTransactionSave3 == null) {
        break missingId;
      }

      id = R.id.descVideo;
      TextView descVideo = ViewBindings.findChildViewById(rootView, id);
      if (descVideo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.iconBadge;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.iconInfoStock;
      ImageView iconInfoStock = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoStock == null) {
        break missingId;
      }

      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      // Requiring every id means a layout variant that drops even one of these views, such as this
      // stock label, makes bind throw. A variant for another screen size needs all of the same
      // ids.
      id = R.id.infoStock;
      TextView infoStock = ViewBindings.findChildViewById(rootView, id);
      if (infoStock == null) {
        break missingId;
      }

      id = R.id.labelBadge;
      TextView labelBadge = ViewBindings.findChildViewById(rootView, id);
      if (labelBadge == null) {
        break missingId;
      }

      id = R.id.labelDetailProduction;
      TextView labelDetailProduction = ViewBindings.findChildViewById(rootView, id);
      if (labelDetailProduction == null) {
        break missingId;
      }

      id = R.id.labelEmpty;
      TextView labelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (labelEmpty == null) {
        break missingId;
      }

      id = R.id.labelGrosir;
      TextView labelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosir == null) {
        break missingId;
      }

      id = R.id.labelTransactionSafe;
      TextView labelTransactionSafe = ViewBindings.findChildViewById(rootView, id);
      if (labelTransactionSafe == null) {
        break missingId;
      }

      id = R.id.labelVideo;
      TextView labelVideo = ViewBindings.findChildViewById(rootView, id);
      if (labelVideo == null) {
        break missingId;
      }

      id = R.id.labelVoucher;
      TextView labelVoucher = ViewBindings.findChildViewById(rootView, id);
      if (labelVoucher == null) {
        break missingId;
      }

      id = R.id.layoutBadge;
      LinearLayout layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdmob2;
      LinearLayout layoutBannerAdmob2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmob2 == null) {
        break missingId;
      }

      // Lookups search the whole subtree, not only direct children, so nesting depth in the layout
      // does not matter as long as the id is present.
      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDelivery;
      RelativeLayout layoutDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelivery == null) {
        break missingId;
      }

      id = R.id.layoutDetailVideoLink;
      LinearLayout layoutDetailVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailVideoLink == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutGrosir;
      LinearLayout layoutGrosir = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrosir == null) {
        break missingId;
      }

      id = R.id.layoutInfoStock;
      RelativeLayout layoutInfoStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoStock == null) {
        break missingId;
      }

      id = R.id.layoutInfoTransactionSafe;
      RelativeLayout layoutInfoTransactionSafe = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTransactionSafe == null) {
        break missingId;
      }

      id = R.id.layoutLabelTransactionSafe;
      RelativeLayout layoutLabelTransactionSafe = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelTransactionSafe == null) {
        break missingId;
      }

      id = R.id.layoutOtherProduct;
      RelativeLayout layoutOtherProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherProduct == null) {
        break missingId;
      }

      id = R.id.layoutPayLater;
      RelativeLayout layoutPayLater = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayLater == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutPhotoStore;
      RelativeLayout layoutPhotoStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoStore == null) {
        break missingId;
      }

      id = R.id.layoutProtection;
      RelativeLayout layoutProtection = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtection == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layoutRelevantProduct;
      RelativeLayout layoutRelevantProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelevantProduct == null) {
        break missingId;
      }

      id = R.id.layoutReview;
      RelativeLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layoutReviewProduct;
      RelativeLayout layoutReviewProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewProduct == null) {
        break missingId;
      }

      id = R.id.layoutStat;
      LinearLayout layoutStat = ViewBindings.findChildViewById(rootView, id);
      if (layoutStat == null) {
        break missingId;
      }

      id = R.id.layoutStockEmpty;
      RelativeLayout layoutStockEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockEmpty == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      RelativeLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layoutStoreName;
      RelativeLayout layoutStoreName = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreName == null) {
        break missingId;
      }

      id = R.id.layoutTraceability;
      RelativeLayout layoutTraceability = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraceability == null) {
        break missingId;
      }

      id = R.id.layoutVoucher;
      RelativeLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.minOrder;
      TextView minOrder = ViewBindings.findChildViewById(rootView, id);
      if (minOrder == null) {
        break missingId;
      }

      // A plain NestedScrollView at this id would fail the cast at this assignment. Only the util
      // subclass or something extending it passes.
      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
        break missingId;
      }

      id = R.id.playVideo;
      RelativeLayout playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.point1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      TextView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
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

      // The progress bar is required like every other view. bind throws if it is missing, even
      // though callers may only toggle it while loading.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.revListDetailProduction;
      RecyclerView revListDetailProduction = ViewBindings.findChildViewById(rootView, id);
      if (revListDetailProduction == null) {
        break missingId;
      }

      id = R.id.revListOtherProduct;
      RecyclerView revListOtherProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListOtherProduct == null) {
        break missingId;
      }

      id = R.id.revListRelevantProduct;
      RecyclerView revListRelevantProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListRelevantProduct == null) {
        break missingId;
      }

      id = R.id.revListReviewProduct;
      RecyclerView revListReviewProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListReviewProduct == null) {
        break missingId;
      }

      id = R.id.revListVoucher;
      RecyclerView revListVoucher = ViewBindings.findChildViewById(rootView, id);
      if (revListVoucher == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.sellerPhoto;
      ImageView sellerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sellerPhoto == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.slideIndicator;
      CircleIndicator slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
        break missingId;
      }

      id = R.id.sold;
      TextView sold = ViewBindings.findChildViewById(rootView, id);
      if (sold == null) {
        break missingId;
      }

      id = R.id.storeLocation;
      TextView storeLocation = ViewBindings.findChildViewById(rootView, id);
      if (storeLocation == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.thumbnailVideo;
      ImageView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleVideo;
      TextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      // The include is fetched as a plain View, since its class depends on the toolbar layout's
      // root element rather than on this layout.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      // A missing include is reported with the toolbar id, in the same way as any other missing
      // view.
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built from the found view and stored in place of the raw view. Any
      // failure inside that bind propagates out of this method unchanged.
      ToolbarNewDetailProductBinding binding_toolbar = ToolbarNewDetailProductBinding.bind(toolbar);

      // The cast of rootView happens only after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore throws ClassCastException at this point, with all ids present,
      // rather than a missing-view error.
      return new ActivityDetailProductBinding((RelativeLayout) rootView, buttonAskSeller,
          buttonBuyDirectly, buttonCart, buttonDetail, buttonNegotiationPrice,
          buttonSeeAllOtherProduct, buttonSeeAllRelevantProduct, buttonSeeAllReview,
          buttonSeeMoreDescription, buttonSeeProfile, buttonWishlist, carouselView, deliveryFee,
          descProtection, descTransactionSave1, descTransactionSave2, descTransactionSave3,
          descVideo, description, destination, discount, iconBadge, iconCheck, iconInfo,
          iconInfoStock, iconType, infoStock, labelBadge, labelDetailProduction, labelEmpty,
          labelGrosir, labelTransactionSafe, labelVideo, labelVoucher, layoutBadge,
          layoutBannerAdmob2, layoutBottom, layoutData, layoutDelivery, layoutDetailVideoLink,
          layoutDiscount, layoutGrosir, layoutInfoStock, layoutInfoTransactionSafe,
          layoutLabelTransactionSafe, layoutOtherProduct, layoutPayLater, layoutPhoto,
          layoutPhotoStore, layoutProtection, layoutRating, layoutRelevantProduct, layoutReview,
          layoutReviewProduct, layoutStat, layoutStockEmpty, layoutStore, layoutStoreName,
          layoutTraceability, layoutVoucher, lineBottom, minOrder, nestedScrollView, photoStore,
          playVideo, point1, point2, point3, price, priceNormal, progressBar, rating, ratingBar,
          revListDetailProduction, revListOtherProduct, revListRelevantProduct,
          revListReviewProduct, revListVoucher, review, sellerPhoto, separator, slideIndicator,
          sold, storeLocation, storeName, swipeRefresh, thumbnailVideo, title, titleVideo,
          binding_toolbar);
    }
    // Turns the numeric id kept by the last lookup into its full resource name, in
    // package:type/entry form. For example, a layout without the cart button yields
    // "id.ixdanex.app:id/buttonCart". The id always comes from the R.id constants used above, so
    // the name lookup resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout mismatch must catch NullPointerException specifically.
    // The views found before the failing lookup are simply dropped and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
