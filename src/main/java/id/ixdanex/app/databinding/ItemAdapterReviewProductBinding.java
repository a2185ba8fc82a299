/*
 * Binds the product-review row: a LinearLayout holding a user photo and name, a rating, a
 * description, an image list and a separator. The inflate overloads create
 * R.layout.item_adapter_review_product and pass the root to bind. bind resolves seven children in
 * a fixed order and throws on the first missing one. Only when all are found does it call the
 * private constructor, so no field is ever null.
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

public final class ItemAdapterReviewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout itemAdapterReviewProduct;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView revListImage;

  /**
   * Typed as plain View, so any widget with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView username;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemAdapterReviewProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout itemAdapterReviewProduct,
      @NonNull RelativeLayout layoutTop, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView revListImage, @NonNull View separator, @NonNull ImageView userPhoto,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.description = description;
    this.itemAdapterReviewProduct = itemAdapterReviewProduct;
    this.layoutTop = layoutTop;
    this.ratingBar = ratingBar;
    this.revListImage = revListImage;
    this.separator = separator;
    this.userPhoto = userPhoto;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterReviewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false yields layout params sized for that container without adding the
    // view; the manual add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_review_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterReviewProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break carries the id of the first child not
    // found to the throw below.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Done after description is found, so a non-LinearLayout root fails with ClassCastException
      // only if description exists.
      LinearLayout itemAdapterReviewProduct = (LinearLayout) rootView;

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // A view with this id of another type fails the cast here with ClassCastException rather
      // than producing null.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.revListImage;
      RecyclerView revListImage = ViewBindings.findChildViewById(rootView, id);
      if (revListImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      return new ItemAdapterReviewProductBinding((LinearLayout) rootView, description,
          itemAdapterReviewProduct, layoutTop, ratingBar, revListImage, separator, userPhoto,
          username);
    }
    // For example, if description, layoutTop and ratingBar are found but revListImage is not, id
    // equals R.id.revListImage and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
