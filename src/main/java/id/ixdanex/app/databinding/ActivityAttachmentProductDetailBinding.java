/*
 * Holds typed, non-null references to the views of the activity_attachment_product_detail layout
 * that this class lists, so callers reach them as fields instead of repeating findViewById.
 * Control enters through one of the static inflate methods, which build the view tree from the
 * layout resource, or through bind when a tree already exists; both paths end in bind. bind looks
 * up each required child in a fixed order and passes every result to the private constructor, so
 * an instance exists only once all lookups have succeeded. The first absent view stops the process
 * with an exception naming that view's resource id, and the toolbar is exposed as its own nested
 * binding rather than as a raw view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Instances never change after construction: every reference is final and set once, so a binding
 * stays tied to the one view tree it was built from. The field list, constructor parameters,
 * lookups in bind and the constructor call in bind must stay in the same order, because the
 * constructor takes a long list of positional arguments, many of the same type, and swapping two
 * TextView arguments would still compile while pointing fields at the wrong views.
 */
public final class ActivityAttachmentProductDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView even though the name suggests a button, so only TextView and View methods
   * are available without a cast; a click listener can still be set because every View accepts
   * one.
   */
  @NonNull
  public final TextView buttonDetail;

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

  @NonNull
  public final TextView buttonShareProduct;

  /**
   * Unlike the other button fields this one is an ImageView, so the view under its id must be an
   * ImageView or bind fails when assigning it.
   */
  @NonNull
  public final ImageView buttonWishlist;

  /**
   * A view class from the carousel library, located the same way as platform views; only its
   * declared type differs.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final TextView descProtection;

  @NonNull
  public final TextView descVideo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView labelBadge;

  @NonNull
  public final TextView labelEmpty;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final TextView labelStoreProfile;

  @NonNull
  public final TextView labelVideo;

  @NonNull
  public final TextView labelVoucher;

  /**
   * Containers are typed by their concrete class, RelativeLayout or LinearLayout, which must match
   * the view under each id; changing a container's class in the layout means changing its type
   * here, in the constructor and in bind.
   */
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

  @NonNull
  public final TextView minOrder;

  @NonNull
  public final TextView name;

  /**
   * Typed as the project's own scroll view class, so the view under this id must be that class or
   * a subclass of it.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photoStore;

  @NonNull
  public final RelativeLayout playVideo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * bind only locates the RecyclerView fields and sets nothing on them, so any adapter or layout
   * manager comes from the caller or from the layout.
   */
  @NonNull
  public final RecyclerView revListDetailProduct;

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

  /**
   * Typed as plain View, so only View methods such as visibility or background are available, and
   * any view class under this id is accepted.
   */
  @NonNull
  public final View separator;

  /**
   * A view class from the indicator library; like carouselView, it is only located here and not
   * connected to anything.
   */
  @NonNull
  public final CircleIndicator slideIndicator;

  @NonNull
  public final TextView sold;

  @NonNull
  public final TextView storeLocation;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView thumbnailVideo;

  @NonNull
  public final TextView titleVideo;

  /**
   * Not a view but the binding of the toolbar, built in bind from the view found under
   * R.id.toolbar; its fields reach the toolbar's children, and its getRoot, which every
   * ViewBinding provides, reaches the toolbar view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every argument
   * was already checked non-null; the constructor itself only stores references and checks
   * nothing.
   */
  private ActivityAttachmentProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonDetail, @NonNull TextView buttonSeeAllOtherProduct,
      @NonNull TextView buttonSeeAllRelevantProduct, @NonNull TextView buttonSeeAllReview,
      @NonNull TextView buttonSeeMoreDescription, @NonNull TextView buttonSeeProfile,
      @NonNull TextView buttonShareProduct, @NonNull ImageView buttonWishlist,
      @NonNull CarouselView carouselView, @NonNull TextView deliveryFee,
      @NonNull TextView descProtection, @NonNull TextView descVideo,
      @NonNull TextView description, @NonNull TextView destination, @NonNull TextView discount,
      @NonNull ImageView iconInfo, @NonNull ImageView iconType, @NonNull TextView labelBadge,
      @NonNull TextView labelEmpty, @NonNull TextView labelGrosir,
      @NonNull TextView labelStoreProfile, @NonNull TextView labelVideo,
      @NonNull TextView labelVoucher, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutData, @NonNull RelativeLayout layoutDelivery,
      @NonNull LinearLayout layoutDetailVideoLink, @NonNull LinearLayout layoutDiscount,
      @NonNull LinearLayout layoutGrosir, @NonNull RelativeLayout layoutOtherProduct,
      @NonNull RelativeLayout layoutPayLater, @NonNull RelativeLayout layoutPhoto,
      @NonNull RelativeLayout layoutPhotoStore, @NonNull RelativeLayout layoutProtection,
      @NonNull LinearLayout layoutRating, @NonNull RelativeLayout layoutRelevantProduct,
      @NonNull RelativeLayout layoutReview, @NonNull RelativeLayout layoutReviewProduct,
      @NonNull LinearLayout layoutStat, @NonNull RelativeLayout layoutStockEmpty,
      @NonNull RelativeLayout layoutStore, @NonNull RelativeLayout layoutStoreName,
      @NonNull RelativeLayout layoutTraceability, @NonNull RelativeLayout layoutVoucher,
      @NonNull TextView minOrder, @NonNull TextView name,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photoStore,
      @NonNull RelativeLayout playVideo, @NonNull TextView price,
      @NonNull TextView priceNormal, @NonNull ProgressBar progressBar, @NonNull TextView rating,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView revListDetailProduct,
      @NonNull RecyclerView revListOtherProduct, @NonNull RecyclerView revListRelevantProduct,
      @NonNull RecyclerView revListReviewProduct, @NonNull RecyclerView revListVoucher,
      @NonNull TextView review, @NonNull ImageView sellerPhoto, @NonNull View separator,
      @NonNull CircleIndicator slideIndicator, @NonNull TextView sold,
      @NonNull TextView storeLocation, @NonNull TextView storeName,
      @NonNull ImageView thumbnailVideo, @NonNull TextView titleVideo,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonDetail = buttonDetail;
    this.buttonSeeAllOtherProduct = buttonSeeAllOtherProduct;
    this.buttonSeeAllRelevantProduct = buttonSeeAllRelevantProduct;
    this.buttonSeeAllReview = buttonSeeAllReview;
    this.buttonSeeMoreDescription = buttonSeeMoreDescription;
    this.buttonSeeProfile = buttonSeeProfile;
    this.buttonShareProduct = buttonShareProduct;
    this.buttonWishlist = buttonWishlist;
    this.carouselView = carouselView;
    this.deliveryFee = deliveryFee;
    this.descProtection = descProtection;
    this.descVideo = descVideo;
    this.description = description;
    this.destination = destination;
    this.discount = discount;
    this.iconInfo = iconInfo;
    this.iconType = iconType;
    this.labelBadge = labelBadge;
    this.labelEmpty = labelEmpty;
    this.labelGrosir = labelGrosir;
    this.labelStoreProfile = labelStoreProfile;
    this.labelVideo = labelVideo;
    this.labelVoucher = labelVoucher;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
    this.layoutDelivery = layoutDelivery;
    this.layoutDetailVideoLink = layoutDetailVideoLink;
    this.layoutDiscount = layoutDiscount;
    this.layoutGrosir = layoutGrosir;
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
    this.minOrder = minOrder;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.photoStore = photoStore;
    this.playVideo = playVideo;
    this.price = price;
    this.priceNormal = priceNormal;
    this.progressBar = progressBar;
    this.rating = rating;
    this.ratingBar = ratingBar;
    this.revListDetailProduct = revListDetailProduct;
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
    this.thumbnailVideo = thumbnailVideo;
    this.titleVideo = titleVideo;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored root object rather than a copy, so changes made through it affect the
   * displayed hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent the inflater has no parent from which to create
   * LayoutParams for the root, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityAttachmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument version with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a non-null parent lets the inflater create LayoutParams for the root that match the
   * parent's type, even when the root is not attached.
   */
  @NonNull
  public static ActivityAttachmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches separately, because LayoutInflater returns the
    // parent instead of the inflated root when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_attachment_product_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout: it is cast to RelativeLayout, so any other view type fails
   * with ClassCastException, and every listed id must be present among its descendants. Lookups
   * run in declaration order and stop at the first missing view, so only that one is reported even
   * when several are absent; for example, if both the discount and price views were removed, the
   * exception names discount, because discount is checked first.
   */
  @NonNull
  public static ActivityAttachmentProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block is the single exit for every failure: each null check breaks out of it,
    // skips the return and lands on the error path with id still holding the failing id. Java
    // keeps labels and variables in separate namespaces, so the later local String also named
    // missingId does not clash with this label.
    missingId: {
      id = R.id.buttonDetail;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when
      // nothing matches rather than throwing, which the null checks rely on. Its result type is
      // inferred from the assignment, so a view of another class under the id fails with
      // ClassCastException at this assignment instead of reaching the null check.
      TextView buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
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

      id = R.id.buttonShareProduct;
      TextView buttonShareProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareProduct == null) {
        break missingId;
      }

      id = R.id.buttonWishlist;
      // The first lookup whose target is not a TextView; the inferred ImageView type means the
      // class check described above applies with a different class.
      ImageView buttonWishlist = ViewBindings.findChildViewById(rootView, id);
      if (buttonWishlist == null) {
        break missingId;
      }

      id = R.id.carouselView;
      // Library views are found through the same generic lookup; the carousel is only located
      // here, and nothing in bind configures it.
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

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.labelBadge;
      TextView labelBadge = ViewBindings.findChildViewById(rootView, id);
      if (labelBadge == null) {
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

      id = R.id.labelStoreProfile;
      TextView labelStoreProfile = ViewBindings.findChildViewById(rootView, id);
      if (labelStoreProfile == null) {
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

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutData;
      // Containers are looked up the same way as leaf views, so a container and its child views
      // are checked independently and each must carry its own id.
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

      id = R.id.minOrder;
      TextView minOrder = ViewBindings.findChildViewById(rootView, id);
      if (minOrder == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Cast to the custom scroll view class through the inferred type, so a plain scroll view
      // under this id would fail at this assignment.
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

      id = R.id.revListDetailProduct;
      // The RecyclerView lookups only confirm that each list exists; an empty or unconfigured list
      // is not a failure here.
      RecyclerView revListDetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListDetailProduct == null) {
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
      // Declared as plain View, so this lookup can only fail for a missing id, never for a class
      // mismatch.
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

      id = R.id.thumbnailVideo;
      ImageView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      id = R.id.titleVideo;
      TextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and checked for null like the others, because the binding for it
      // is built from this view in the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarDefaultBinding.bind receives the found view as its root and resolves the toolbar's
      // own children; it runs only after every other lookup here has succeeded, so a missing outer
      // view is always reported before anything inside the toolbar is examined.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all lookups are non-null; the arguments follow the constructor's
      // parameter order exactly, and binding_toolbar is passed where the raw toolbar view would
      // otherwise go.
      return new ActivityAttachmentProductDetailBinding((RelativeLayout) rootView, buttonDetail,
          buttonSeeAllOtherProduct, buttonSeeAllRelevantProduct, buttonSeeAllReview,
          buttonSeeMoreDescription, buttonSeeProfile, buttonShareProduct, buttonWishlist,
          carouselView, deliveryFee, descProtection, descVideo, description, destination, discount,
          iconInfo, iconType, labelBadge, labelEmpty, labelGrosir, labelStoreProfile, labelVideo,
          labelVoucher, layoutBottom, layoutData, layoutDelivery, layoutDetailVideoLink,
          layoutDiscount, layoutGrosir, layoutOtherProduct, layoutPayLater, layoutPhoto,
          layoutPhotoStore, layoutProtection, layoutRating, layoutRelevantProduct, layoutReview,
          layoutReviewProduct, layoutStat, layoutStockEmpty, layoutStore, layoutStoreName,
          layoutTraceability, layoutVoucher, minOrder, name, nestedScrollView, photoStore,
          playVideo, price, priceNormal, progressBar, rating, ratingBar, revListDetailProduct,
          revListOtherProduct, revListRelevantProduct, revListReviewProduct, revListVoucher, review,
          sellerPhoto, separator, slideIndicator, sold, storeLocation, storeName, thumbnailVideo,
          titleVideo, binding_toolbar);
    }
    // Converts the failing id into its full resource name of the form package:type/entry, so the
    // message names the view; if the price view is absent, for example, the name ends in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a binding with null fields, is what lets every public
    // field be declared NonNull and used by callers without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
