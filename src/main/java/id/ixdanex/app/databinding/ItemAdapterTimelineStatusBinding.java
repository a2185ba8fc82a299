/*
 * Binds the item_adapter_timeline_status layout, a RelativeLayout root with a large set of named
 * children, into one object of typed final fields. inflate creates the tree and always calls bind.
 * bind looks up each child in the order the fields are declared and stops at the first absent one,
 * turning its id into a NullPointerException message. A returned instance therefore has every
 * field set, so callers can read the views directly instead of calling findViewById for each
 * child.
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
 * Fields are public and final, so callers read views straight from the binding; only the root is
 * private and is reached through getRoot.
 */
public final class ItemAdapterTimelineStatusBinding implements ViewBinding {
  /**
   * getRoot returns this view already typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonComment;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonMore;

  /**
   * buttonShare is a TextView while the other button fields are ImageViews. bind assigns it from a
   * generic lookup, so the layout must declare a TextView or subclass with this id, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final TextView buttonShare;

  @NonNull
  public final ImageView buttonView;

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

  @NonNull
  public final ImageView imageYoutube;

  /**
   * Same RelativeLayout as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout itemAdapterTimelineStatus;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final RelativeLayout layoutImageYoutube;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutPhotoMore;

  /**
   * Declared as FrameLayout, unlike the RelativeLayout and LinearLayout containers around it, so
   * the view with this id in the layout must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutPhotoUser;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final RelativeLayout layoutTop;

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
  public final ImageView photo;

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
   * Only the RecyclerView itself is captured; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView revListPhoto;

  /**
   * HtmlTextView comes from the org.sufficientlysecure.htmltextview library and is held with that
   * exact type, so callers can use its methods without a cast.
   */
  @NonNull
  public final HtmlTextView status;

  /**
   * userOnline is a LinearLayout container, not a text or image view, so callers get layout
   * methods on it directly.
   */
  @NonNull
  public final LinearLayout userOnline;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView username;

  /**
   * Private, so instances come only from bind, which passes every argument after a successful
   * lookup; the parameters follow field declaration order.
   */
  private ItemAdapterTimelineStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonComment, @NonNull ImageView buttonLike,
      @NonNull ImageView buttonMore, @NonNull TextView buttonShare, @NonNull ImageView buttonView,
      @NonNull TextView countPhotoMore, @NonNull TextView counterComment,
      @NonNull TextView counterLike, @NonNull TextView counterView,
      @NonNull RelativeLayout detailProduct, @NonNull TextView discount,
      @NonNull ImageView imageYoutube, @NonNull RelativeLayout itemAdapterTimelineStatus,
      @NonNull TextView labelGrosir, @NonNull RelativeLayout layoutImageYoutube,
      @NonNull RelativeLayout layoutLocation, @NonNull RelativeLayout layoutPhoto,
      @NonNull LinearLayout layoutPhotoMore, @NonNull FrameLayout layoutPhotoUser,
      @NonNull RelativeLayout layoutProduct, @NonNull RelativeLayout layoutTop,
      @NonNull TextView location, @NonNull TextView locationDetail,
      @NonNull TextView locationName, @NonNull ImageView mapLocation, @NonNull TextView name,
      @NonNull TextView nameProduct, @NonNull ImageView photo, @NonNull ImageView photo1,
      @NonNull ImageView photo2, @NonNull ImageView photo3, @NonNull ImageView photoProduct,
      @NonNull TextView priceNormal, @NonNull TextView priceProduct,
      @NonNull RecyclerView revListPhoto, @NonNull HtmlTextView status,
      @NonNull LinearLayout userOnline, @NonNull ImageView userPhoto,
      @NonNull TextView username) {
    // Plain assignment of each argument; no view is checked or altered here.
    this.rootView = rootView;
    this.buttonComment = buttonComment;
    this.buttonLike = buttonLike;
    this.buttonMore = buttonMore;
    this.buttonShare = buttonShare;
    this.buttonView = buttonView;
    this.countPhotoMore = countPhotoMore;
    this.counterComment = counterComment;
    this.counterLike = counterLike;
    this.counterView = counterView;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.imageYoutube = imageYoutube;
    this.itemAdapterTimelineStatus = itemAdapterTimelineStatus;
    this.labelGrosir = labelGrosir;
    this.layoutImageYoutube = layoutImageYoutube;
    this.layoutLocation = layoutLocation;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoMore = layoutPhotoMore;
    this.layoutPhotoUser = layoutPhotoUser;
    this.layoutProduct = layoutProduct;
    this.layoutTop = layoutTop;
    this.location = location;
    this.locationDetail = locationDetail;
    this.locationName = locationName;
    this.mapLocation = mapLocation;
    this.name = name;
    this.nameProduct = nameProduct;
    this.photo = photo;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photoProduct = photoProduct;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.revListPhoto = revListPhoto;
    this.status = status;
    this.userOnline = userOnline;
    this.userPhoto = userPhoto;
    this.username = username;
  }

  /**
   * Returns the same view bind received, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gets a null root, so the layout's own root layout parameters are
   * not built against any container.
   */
  @NonNull
  public static ItemAdapterTimelineStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater only uses parent for layout parameters;
    // attaching happens in the addView below.
    View root = inflater.inflate(R.layout.item_adapter_timeline_status, parent, false);
    // attachToParent true with a null parent fails on parent.addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the rest of the method expects a RelativeLayout root holding every id
   * below. It never returns null: it gives either a complete binding or an exception.
   */
  @NonNull
  public static ItemAdapterTimelineStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // This labeled block works as a forward jump. Every failed lookup breaks here, skipping the
    // constructor call and falling through to the exception; the success path leaves the block
    // only by return.
    missingId: {
      id = R.id.buttonComment;
      // findChildViewById returns null when no view with this id is found under the root, which
      // triggers the break.
      ImageView buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.buttonLike;
      ImageView buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      TextView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ImageView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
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

      id = R.id.imageYoutube;
      ImageView imageYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imageYoutube == null) {
        break missingId;
      }

      // The root fills itemAdapterTimelineStatus by cast. Because this sits between the
      // imageYoutube and labelGrosir lookups, a missing earlier child is reported before a wrong
      // root type could raise ClassCastException.
      RelativeLayout itemAdapterTimelineStatus = (RelativeLayout) rootView;

      id = R.id.labelGrosir;
      TextView labelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosir == null) {
        break missingId;
      }

      id = R.id.layoutImageYoutube;
      RelativeLayout layoutImageYoutube = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageYoutube == null) {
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

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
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

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // photo1, photo2 and photo3 are three separate required ids, each checked on its own; none
      // is optional.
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

      // The RecyclerView is found like any other child; nothing about its contents is checked.
      id = R.id.revListPhoto;
      RecyclerView revListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (revListPhoto == null) {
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

      // This is the last lookup, so reaching the return below means every earlier check passed.
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Only reachable when every lookup succeeded, so no argument here is null. rootView is cast
      // again rather than reusing itemAdapterTimelineStatus, which gives the same object.
      return new ItemAdapterTimelineStatusBinding((RelativeLayout) rootView, buttonComment,
          buttonLike, buttonMore, buttonShare, buttonView, countPhotoMore, counterComment,
          counterLike, counterView, detailProduct, discount, imageYoutube, itemAdapterTimelineStatus,
          labelGrosir, layoutImageYoutube, layoutLocation, layoutPhoto, layoutPhotoMore,
          layoutPhotoUser, layoutProduct, layoutTop, location, locationDetail, locationName,
          mapLocation, name, nameProduct, photo, photo1, photo2, photo3, photoProduct, priceNormal,
          priceProduct, revListPhoto, status, userOnline, userPhoto, username);
    }
    // Reached only by a break, so id is the first required view in field order that was not found;
    // getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view thus surfaces at bind time with its id named, instead of as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
