/*
 * Holds typed references to the views of the forum item layout, whose root is a RelativeLayout, so
 * callers can fill the row without their own id lookups. inflate inflates the layout and passes
 * its root to bind, while bind can also be called directly on a view that is already inflated.
 * bind searches for every required child by id, one after another, and constructs the object only
 * when all are present. The first missing child ends binding with a NullPointerException that
 * names its resource. The only state is the set of final view references, fixed at construction.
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

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemAdapterForumBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot; bind also stores this same object in itemAdapterForum.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonComment;

  @NonNull
  public final ImageView buttonDislike;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final LinearLayout buttonShare;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView counterComment;

  @NonNull
  public final TextView counterDislike;

  @NonNull
  public final TextView counterLike;

  /**
   * Declared as the library's HtmlTextView, not a plain TextView, so the view with the description
   * id must be an HtmlTextView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final HtmlTextView description;

  @NonNull
  public final RelativeLayout detailProduct;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView imageYoutube;

  /**
   * Filled by casting the root view, not by an id lookup, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final RelativeLayout itemAdapterForum;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDislike;

  @NonNull
  public final RelativeLayout layoutImageYoutube;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final ImageView layoutPhoto;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final ImageView photoProduct;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceProduct;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView userPhoto;

  private ItemAdapterForumBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonComment, @NonNull ImageView buttonDislike,
      @NonNull ImageView buttonLike, @NonNull ImageView buttonMore,
      @NonNull LinearLayout buttonShare, @NonNull TextView counter,
      @NonNull TextView counterComment, @NonNull TextView counterDislike,
      @NonNull TextView counterLike, @NonNull HtmlTextView description,
      @NonNull RelativeLayout detailProduct, @NonNull TextView discount,
      @NonNull ImageView imageYoutube, @NonNull RelativeLayout itemAdapterForum,
      @NonNull TextView labelGrosir, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutDislike, @NonNull RelativeLayout layoutImageYoutube,
      @NonNull LinearLayout layoutLike, @NonNull ImageView layoutPhoto,
      @NonNull RelativeLayout layoutProduct, @NonNull RelativeLayout layoutTop,
      @NonNull TextView name, @NonNull TextView nameProduct, @NonNull ImageView photoProduct,
      @NonNull TextView priceNormal, @NonNull TextView priceProduct, @NonNull View separator,
      @NonNull TextView title, @NonNull TextView type, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.buttonComment = buttonComment;
    this.buttonDislike = buttonDislike;
    this.buttonLike = buttonLike;
    this.buttonMore = buttonMore;
    this.buttonShare = buttonShare;
    this.counter = counter;
    this.counterComment = counterComment;
    this.counterDislike = counterDislike;
    this.counterLike = counterLike;
    this.description = description;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.imageYoutube = imageYoutube;
    this.itemAdapterForum = itemAdapterForum;
    this.labelGrosir = labelGrosir;
    this.layoutBottom = layoutBottom;
    this.layoutDislike = layoutDislike;
    this.layoutImageYoutube = layoutImageYoutube;
    this.layoutLike = layoutLike;
    this.layoutPhoto = layoutPhoto;
    this.layoutProduct = layoutProduct;
    this.layoutTop = layoutTop;
    this.name = name;
    this.nameProduct = nameProduct;
    this.photoProduct = photoProduct;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.separator = separator;
    this.title = title;
    this.type = type;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater cannot turn the root's layout attributes
   * into params; the caller's container applies params when the root is added.
   */
  @NonNull
  public static ItemAdapterForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself and not
    // parent; attaching is done below only when asked for, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_adapter_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout lacking a required view still ends up added to
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemAdapterForumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonComment;
      // The generic lookup casts its result to the declared type on assignment, so a view with
      // this id but of another class throws ClassCastException here instead of being reported as
      // missing.
      LinearLayout buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.buttonDislike;
      ImageView buttonDislike = ViewBindings.findChildViewById(rootView, id);
      if (buttonDislike == null) {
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
      LinearLayout buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterComment;
      TextView counterComment = ViewBindings.findChildViewById(rootView, id);
      if (counterComment == null) {
        break missingId;
      }

      id = R.id.counterDislike;
      TextView counterDislike = ViewBindings.findChildViewById(rootView, id);
      if (counterDislike == null) {
        break missingId;
      }

      id = R.id.counterLike;
      TextView counterLike = ViewBindings.findChildViewById(rootView, id);
      if (counterLike == null) {
        break missingId;
      }

      id = R.id.description;
      // Same lookup as the others, but the inferred type is HtmlTextView, so a plain TextView
      // carrying the description id would fail this cast.
      HtmlTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // Casts the root instead of searching for it. Because this cast sits between the
      // imageYoutube and labelGrosir checks, a root that is not a RelativeLayout throws
      // ClassCastException only after the searches before it have all succeeded.
      RelativeLayout itemAdapterForum = (RelativeLayout) rootView;

      id = R.id.labelGrosir;
      TextView labelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosir == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDislike;
      LinearLayout layoutDislike = ViewBindings.findChildViewById(rootView, id);
      if (layoutDislike == null) {
        break missingId;
      }

      id = R.id.layoutImageYoutube;
      RelativeLayout layoutImageYoutube = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageYoutube == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      ImageView layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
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

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The second cast of the root for the rootView parameter cannot fail, since the cast earlier
      // in the block has already succeeded.
      return new ItemAdapterForumBinding((RelativeLayout) rootView, buttonComment, buttonDislike,
          buttonLike, buttonMore, buttonShare, counter, counterComment, counterDislike, counterLike,
          description, detailProduct, discount, imageYoutube, itemAdapterForum, labelGrosir,
          layoutBottom, layoutDislike, layoutImageYoutube, layoutLike, layoutPhoto, layoutProduct,
          layoutTop, name, nameProduct, photoProduct, priceNormal, priceProduct, separator, title,
          type, userPhoto);
    }
    // Only a break reaches this point. The id is turned into its package:type/entry name, so in
    // the example above the message would be "Missing required view with ID:
    // id.ixdanex.app:id/layoutPhoto".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
