/*
 * Binds the review-history row, a LinearLayout that holds a top section, a product section, a
 * rating, review text, an image list and a see-detail link. Both inflate overloads create
 * R.layout.item_adapter_review_history and pass the root to bind. bind finds eleven children by id
 * in a fixed order and then casts the root. It throws on the first child that is missing, or
 * builds the binding through the private constructor only when every lookup succeeded. getRoot
 * returns the same root that the itemAdapterReviewHistory field holds.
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

public final class ItemAdapterReviewHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dot;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout itemAdapterReviewHistory;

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
   * Bound as a RecyclerView, so the view with this id in the layout must be a RecyclerView;
   * otherwise the lookup's cast in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView revListImage;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView seeDetail;

  /**
   * Private, so an instance exists only after bind has found all eleven children, and no field can
   * be null.
   */
  private ItemAdapterReviewHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView dot, @NonNull LinearLayout itemAdapterReviewHistory,
      @NonNull LinearLayout layoutProduct, @NonNull RelativeLayout layoutTop,
      @NonNull TextView name, @NonNull TextView noReviewtext, @NonNull ImageView productPhoto,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView revListImage,
      @NonNull TextView reviewText, @NonNull TextView seeDetail) {
    this.rootView = rootView;
    this.date = date;
    this.dot = dot;
    this.itemAdapterReviewHistory = itemAdapterReviewHistory;
    this.layoutProduct = layoutProduct;
    this.layoutTop = layoutTop;
    this.name = name;
    this.noReviewtext = noReviewtext;
    this.productPhoto = productPhoto;
    this.ratingBar = ratingBar;
    this.revListImage = revListImage;
    this.reviewText = reviewText;
    this.seeDetail = seeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterReviewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterReviewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root stays the row itself. The optional addView
    // follows and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_review_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterReviewHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for a chain of nested checks: each lookup records its id and then
    // breaks on null, so control reaches the throw with id naming the first child not found.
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

      // The root is cast only after date and dot are found, so a root of the wrong type surfaces
      // only when those two exist.
      LinearLayout itemAdapterReviewHistory = (LinearLayout) rootView;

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

      id = R.id.seeDetail;
      TextView seeDetail = ViewBindings.findChildViewById(rootView, id);
      if (seeDetail == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views, so every argument is non-null.
      return new ItemAdapterReviewHistoryBinding((LinearLayout) rootView, date, dot,
          itemAdapterReviewHistory, layoutProduct, layoutTop, name, noReviewtext, productPhoto,
          ratingBar, revListImage, reviewText, seeDetail);
    }
    // For example, if every child up to reviewText exists but seeDetail does not, id holds
    // R.id.seeDetail and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
