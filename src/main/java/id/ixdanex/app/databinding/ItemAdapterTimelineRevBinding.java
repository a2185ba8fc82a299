/*
 * Binds the views of the item_adapter_timeline_rev layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller may also pass an
 * already inflated root straight to bind. bind looks up each required child by ID in a fixed order
 * and calls the private constructor only when all of them are found. The first missing ID aborts
 * with a NullPointerException that names that resource. The result holds the root LinearLayout
 * plus one final reference per child and is never reassigned after construction.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and non-null once built, so a holder can keep the binding for as long as it keeps the root view.
 */
public final class ItemAdapterTimelineRevBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The same object is also published as
   * itemAdapterTimelineRev.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonComment;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView buttonSeeAllGroup;

  @NonNull
  public final TextView buttonShare;

  @NonNull
  public final TextView buttonShowAllFriend;

  @NonNull
  public final TextView buttonShowAllProduct;

  @NonNull
  public final TextView buttonUpgrade;

  @NonNull
  public final ImageView buttonView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView countPhotoMore;

  @NonNull
  public final TextView counterComment;

  @NonNull
  public final TextView counterLike;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final RelativeLayout detailProduct;

  @NonNull
  public final TextView discount;

  /**
   * Not looked up by ID. bind sets it to the root view itself after a cast, so this field and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemAdapterTimelineRev;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final LinearLayout layoutDataGroup;

  @NonNull
  public final LinearLayout layoutFriendRecommendation;

  @NonNull
  public final LinearLayout layoutGroupRecommendation;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutPhotoMore;

  @NonNull
  public final FrameLayout layoutPhotoUser;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutProductRecommendation;

  @NonNull
  public final RelativeLayout layoutTimelineStatus;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout layoutUpgrade;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationDetail;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView mapLocation;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final ImageView photoProduct;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceProduct;

  /**
   * This class sets no adapter on the three RecyclerView fields, so that is left to the code using
   * the binding.
   */
  @NonNull
  public final RecyclerView revListGroup;

  @NonNull
  public final RecyclerView revListPartner;

  @NonNull
  public final RecyclerView revListProduct;

  /**
   * Typed as HtmlTextView from the htmltextview library. The view under R.id.status must be that
   * class or a subclass, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final HtmlTextView status;

  @NonNull
  public final LinearLayout userOnline;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView username;

  /**
   * Only stores references. All lookup and null checks happen in bind before this runs, so no
   * argument reaching here is null.
   */
  private ItemAdapterTimelineRevBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonComment, @NonNull ImageView buttonLike,
      @NonNull ImageView buttonMore, @NonNull TextView buttonSeeAllGroup,
      @NonNull TextView buttonShare, @NonNull TextView buttonShowAllFriend,
      @NonNull TextView buttonShowAllProduct, @NonNull TextView buttonUpgrade,
      @NonNull ImageView buttonView, @NonNull TextView buy, @NonNull TextView countPhotoMore,
      @NonNull TextView counterComment, @NonNull TextView counterLike,
      @NonNull TextView counterView, @NonNull RelativeLayout detailProduct,
      @NonNull TextView discount, @NonNull LinearLayout itemAdapterTimelineRev,
      @NonNull TextView labelGrosir, @NonNull LinearLayout layoutDataGroup,
      @NonNull LinearLayout layoutFriendRecommendation,
      @NonNull LinearLayout layoutGroupRecommendation, @NonNull RelativeLayout layoutLocation,
      @NonNull RelativeLayout layoutPhoto, @NonNull LinearLayout layoutPhotoMore,
      @NonNull FrameLayout layoutPhotoUser, @NonNull RelativeLayout layoutProduct,
      @NonNull LinearLayout layoutProductRecommendation,
      @NonNull RelativeLayout layoutTimelineStatus, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout layoutUpgrade, @NonNull TextView location,
      @NonNull TextView locationDetail, @NonNull TextView locationName,
      @NonNull ImageView mapLocation, @NonNull TextView name, @NonNull TextView nameProduct,
      @NonNull ImageView photo1, @NonNull ImageView photo2, @NonNull ImageView photo3,
      @NonNull ImageView photoProduct, @NonNull TextView priceNormal,
      @NonNull TextView priceProduct, @NonNull RecyclerView revListGroup,
      @NonNull RecyclerView revListPartner, @NonNull RecyclerView revListProduct,
      @NonNull HtmlTextView status, @NonNull LinearLayout userOnline, @NonNull ImageView userPhoto,
      @NonNull TextView username) {
    // Each assignment copies a reference to a live view in the inflated tree, so changes made
    // through these fields show on that tree.
    this.rootView = rootView;
    this.buttonComment = buttonComment;
    this.buttonLike = buttonLike;
    this.buttonMore = buttonMore;
    this.buttonSeeAllGroup = buttonSeeAllGroup;
    this.buttonShare = buttonShare;
    this.buttonShowAllFriend = buttonShowAllFriend;
    this.buttonShowAllProduct = buttonShowAllProduct;
    this.buttonUpgrade = buttonUpgrade;
    this.buttonView = buttonView;
    this.buy = buy;
    this.countPhotoMore = countPhotoMore;
    this.counterComment = counterComment;
    this.counterLike = counterLike;
    this.counterView = counterView;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.itemAdapterTimelineRev = itemAdapterTimelineRev;
    this.labelGrosir = labelGrosir;
    this.layoutDataGroup = layoutDataGroup;
    this.layoutFriendRecommendation = layoutFriendRecommendation;
    this.layoutGroupRecommendation = layoutGroupRecommendation;
    this.layoutLocation = layoutLocation;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoMore = layoutPhotoMore;
    this.layoutPhotoUser = layoutPhotoUser;
    this.layoutProduct = layoutProduct;
    this.layoutProductRecommendation = layoutProductRecommendation;
    this.layoutTimelineStatus = layoutTimelineStatus;
    this.layoutTop = layoutTop;
    this.layoutUpgrade = layoutUpgrade;
    this.location = location;
    this.locationDetail = locationDetail;
    this.locationName = locationName;
    this.mapLocation = mapLocation;
    this.name = name;
    this.nameProduct = nameProduct;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photoProduct = photoProduct;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.revListGroup = revListGroup;
    this.revListPartner = revListPartner;
    this.revListProduct = revListProduct;
    this.status = status;
    this.userOnline = userOnline;
    this.userPhoto = userPhoto;
    this.username = username;
  }

  /**
   * The return type is narrowed from View to LinearLayout, which a covariant override of
   * ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineRevBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the layout's
    // root layout_ attributes are dropped. Passing false keeps the other overload from calling
    // addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's root rather than
    // the parent. A non-null parent still supplies LayoutParams built from the root's attributes.
    View root = inflater.inflate(R.layout.item_adapter_timeline_rev, parent, false);
    // When true, parent must be non-null, because addView is called on it directly. Inside a
    // RecyclerView adapter this must be false, since RecyclerView adds item views itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A layout missing a child therefore throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that matches the layout, not only one inflated here. rootView must be a
   * LinearLayout, and each required child must exist under its ID with the declared type or a
   * subclass.
   */
  @NonNull
  public static ItemAdapterTimelineRevBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    // The block ends in return, so control reaches the throw below only through a break. A
    // successful bind never builds the error string.
    missingId: {
      id = R.id.buttonComment;
      // findChildViewById returns null rather than throwing when the ID is absent. Its generic
      // result is cast to the declared type, so a view of another class throws ClassCastException
      // here instead of breaking out.
      ImageView buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.buttonLike;
      ImageView buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      // Trace: if buttonComment and buttonLike are found but R.id.buttonMore is not, id equals
      // R.id.buttonMore at this break, and the message names buttonMore rather than any later
      // missing view.
      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllGroup;
      TextView buttonSeeAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllGroup == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      TextView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonShowAllFriend;
      TextView buttonShowAllFriend = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllFriend == null) {
        break missingId;
      }

      id = R.id.buttonShowAllProduct;
      TextView buttonShowAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllProduct == null) {
        break missingId;
      }

      id = R.id.buttonUpgrade;
      TextView buttonUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgrade == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ImageView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.countPhotoMore;
      TextView countPhotoMore = ViewBindings.findChildViewById(rootView, id);
      if (countPhotoMore == null) {
        break missingId;
      }

      id = R.id.counterComment;
      TextView counterComment = ViewBindings.findChildViewById(rootView, id);
      if (counterComment == null) {
        break missingId;
      }

      id = R.id.counterLike;
      TextView counterLike = ViewBindings.findChildViewById(rootView, id);
      if (counterLike == null) {
        break missingId;
      }

      id = R.id.counterView;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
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

      // This field is the root itself, not a child found by ID, so id is left unchanged and no
      // null check is needed. A root that is not a LinearLayout throws ClassCastException here,
      // but only after the sixteen lookups above have all succeeded.
      LinearLayout itemAdapterTimelineRev = (LinearLayout) rootView;

      // From here on, id moves forward again. Reordering these lookups changes which ID a broken
      // layout reports first, but not whether bind fails.
      id = R.id.labelGrosir;
      TextView labelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosir == null) {
        break missingId;
      }

      id = R.id.layoutDataGroup;
      LinearLayout layoutDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataGroup == null) {
        break missingId;
      }

      id = R.id.layoutFriendRecommendation;
      LinearLayout layoutFriendRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutGroupRecommendation;
      LinearLayout layoutGroupRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutPhotoMore;
      LinearLayout layoutPhotoMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoMore == null) {
        break missingId;
      }

      id = R.id.layoutPhotoUser;
      FrameLayout layoutPhotoUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoUser == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutProductRecommendation;
      LinearLayout layoutProductRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutTimelineStatus;
      RelativeLayout layoutTimelineStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStatus == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutUpgrade;
      LinearLayout layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationDetail;
      TextView locationDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationDetail == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.mapLocation;
      ImageView mapLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapLocation == null) {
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

      // photo1, photo2 and photo3 are separate required lookups. Any one of them being absent
      // fails the whole bind, just as for every other child.
      id = R.id.photo1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo3;
      ImageView photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photoProduct;
      ImageView photoProduct = ViewBindings.findChildViewById(rootView, id);
      if (photoProduct == null) {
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

      // The three RecyclerView lookups follow the same rule as the rest. A layout variant that
      // drops one of these lists would make bind throw for every row inflated from it.
      id = R.id.revListGroup;
      RecyclerView revListGroup = ViewBindings.findChildViewById(rootView, id);
      if (revListGroup == null) {
        break missingId;
      }

      id = R.id.revListPartner;
      RecyclerView revListPartner = ViewBindings.findChildViewById(rootView, id);
      if (revListPartner == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.status;
      HtmlTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.userOnline;
      LinearLayout userOnline = ViewBindings.findChildViewById(rootView, id);
      if (userOnline == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. Arguments must follow the constructor's
      // parameter order exactly, because many neighbouring parameters share a type, so a swapped
      // pair would still compile and silently bind the wrong view.
      return new ItemAdapterTimelineRevBinding((LinearLayout) rootView, buttonComment, buttonLike,
          buttonMore, buttonSeeAllGroup, buttonShare, buttonShowAllFriend, buttonShowAllProduct,
          buttonUpgrade, buttonView, buy, countPhotoMore, counterComment, counterLike, counterView,
          detailProduct, discount, itemAdapterTimelineRev, labelGrosir, layoutDataGroup,
          layoutFriendRecommendation, layoutGroupRecommendation, layoutLocation, layoutPhoto,
          layoutPhotoMore, layoutPhotoUser, layoutProduct, layoutProductRecommendation,
          layoutTimelineStatus, layoutTop, layoutUpgrade, location, locationDetail, locationName,
          mapLocation, name, nameProduct, photo1, photo2, photo3, photoProduct, priceNormal,
          priceProduct, revListGroup, revListPartner, revListProduct, status, userOnline,
          userPhoto, username);
    }
    // Only the first missing view in lookup order is reported, and fixing it may reveal the next.
    // getResourceName gives package, type and entry, e.g. "id.ixdanex.app:id/buttonLike".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a layout lacking a required view, so code
    // wrapping inflate or bind must catch that rather than an inflation exception. getResourceName
    // needs id to be a real resource ID, which it always is at a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
