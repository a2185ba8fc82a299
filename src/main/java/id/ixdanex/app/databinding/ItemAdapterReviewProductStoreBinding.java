/*
 * Binds the store-side product review row, a LinearLayout with a top section, a product section,
 * date, dot, name, rating, review text, no-review text and an image list. Both inflate overloads
 * create R.layout.item_adapter_review_product_store and pass the root to bind. bind finds ten
 * children by id in a fixed order and casts the root. It throws on the first child that is
 * missing, and it reaches the private constructor only when every lookup succeeded. getRoot and
 * itemAdapterReviewProductStore refer to the same root object.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterReviewProductStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dot;

  /**
   * Same object as rootView, assigned by casting the root and not by a child lookup.
   */
  @NonNull
  public final LinearLayout itemAdapterReviewProductStore;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noReviewtext;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The lookup in bind casts to RecyclerView, so the view with this id must be that type or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView revListImage;

  @NonNull
  public final TextView reviewText;

  /**
   * Private, so instances come only from bind with all ten children resolved and non-null.
   */
  private ItemAdapterReviewProductStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull TextView dot,
      @NonNull LinearLayout itemAdapterReviewProductStore, @NonNull LinearLayout layoutProduct,
      @NonNull RelativeLayout layoutTop, @NonNull TextView name, @NonNull TextView noReviewtext,
      @NonNull ImageView productPhoto, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView revListImage, @NonNull TextView reviewText) {
    this.rootView = rootView;
    this.date = date;
    this.dot = dot;
    this.itemAdapterReviewProductStore = itemAdapterReviewProductStore;
    this.layoutProduct = layoutProduct;
    this.layoutTop = layoutTop;
    this.name = name;
    this.noReviewtext = noReviewtext;
    this.productPhoto = productPhoto;
    this.ratingBar = ratingBar;
    this.revListImage = revListImage;
    this.reviewText = reviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterReviewProductStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so no container layout params are applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterReviewProductStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root remains the row's own view. Attaching is
    // done below only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_review_product_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterReviewProductStoreBinding bind(@NonNull View rootView) {
    int id;
    // On each null lookup a break leaves the block with id still naming the child searched for,
    // which feeds the exception below.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // The root is cast only after date and dot are found, so a root of the wrong type shows up
      // only when those two children exist.
      LinearLayout itemAdapterReviewProductStore = (LinearLayout) rootView;

      id = R.id.layoutProduct;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.noReviewtext;
      TextView noReviewtext = ViewBindings.findChildViewById(rootView, id);
      if (noReviewtext == null) {
        break missingId;
      }

      id = R.id.productPhoto;
      ImageView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Lookup order decides which id is reported, since the first missing view ends the block.
      id = R.id.revListImage;
      RecyclerView revListImage = ViewBindings.findChildViewById(rootView, id);
      if (revListImage == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so every argument is non-null.
      return new ItemAdapterReviewProductStoreBinding((LinearLayout) rootView, date, dot,
          itemAdapterReviewProductStore, layoutProduct, layoutTop, name, noReviewtext, productPhoto,
          ratingBar, revListImage, reviewText);
    }
    // For example, if all children before reviewText exist but reviewText does not, id equals
    // R.id.reviewText, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
