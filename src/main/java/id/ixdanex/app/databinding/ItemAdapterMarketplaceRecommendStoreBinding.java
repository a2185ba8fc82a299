/*
 * Holds typed references to the views of a list item whose root is a LinearLayout, letting the
 * caller fill its image, text and rating views directly. inflate builds the tree and hands it to
 * bind, or bind is called on a tree the caller already has. bind checks eleven child ids in a
 * fixed order, casts the root, and passes the root plus twelve views, one of which is the root
 * again, to a private constructor. The first id not found stops the process with an exception
 * carrying that id's resource name, so an instance never exists with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMarketplaceRecommendStoreBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconType;

  /**
   * Same object as rootView, assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout itemAdapterMarketplaceRecommendStore;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutPhotoStore;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoStore;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textCountSell;

  /**
   * Private so that instances come only from bind, which has already rejected a null for every
   * argument; nothing is checked here.
   */
  private ItemAdapterMarketplaceRecommendStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconType, @NonNull LinearLayout itemAdapterMarketplaceRecommendStore,
      @NonNull RelativeLayout layoutCard, @NonNull RelativeLayout layoutPhoto,
      @NonNull RelativeLayout layoutPhotoStore, @NonNull LinearLayout layoutReview,
      @NonNull TextView location, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull ImageView photoStore, @NonNull RatingBar ratingBar,
      @NonNull TextView textCountSell) {
    this.rootView = rootView;
    this.iconType = iconType;
    this.itemAdapterMarketplaceRecommendStore = itemAdapterMarketplaceRecommendStore;
    this.layoutCard = layoutCard;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoStore = layoutPhotoStore;
    this.layoutReview = layoutReview;
    this.location = location;
    this.name = name;
    this.photo = photo;
    this.photoStore = photoStore;
    this.ratingBar = ratingBar;
    this.textCountSell = textCountSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceRecommendStoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no LayoutParams from a container until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceRecommendStoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so it returns the inflated root; a non-null parent only
    // lets the inflater build LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_recommend_store, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; the view
    // is attached before bind, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and contain descendants with each of the eleven ids, of the
   * field types, because each result is cast on assignment. For example, if ratingBar is absent,
   * the nine lookups before it succeed, id holds R.id.ratingBar at the break, and the exception
   * names that resource.
   */
  @NonNull
  public static ItemAdapterMarketplaceRecommendStoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is set before each lookup so that, after a break, the code below can report exactly which
    // one failed; only a break leaves the block without returning.
    missingId: {
      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      // Not a lookup, so id is untouched and no break can come from here; once iconType is found,
      // a root that is not a LinearLayout fails at this cast with ClassCastException.
      LinearLayout itemAdapterMarketplaceRecommendStore = (LinearLayout) rootView;

      id = R.id.layoutCard;
      RelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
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

      id = R.id.layoutReview;
      LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textCountSell;
      TextView textCountSell = ViewBindings.findChildViewById(rootView, id);
      if (textCountSell == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView is cast again for the root slot,
      // so it and itemAdapterMarketplaceRecommendStore are the same object.
      return new ItemAdapterMarketplaceRecommendStoreBinding((LinearLayout) rootView, iconType,
          itemAdapterMarketplaceRecommendStore, layoutCard, layoutPhoto, layoutPhotoStore,
          layoutReview, location, name, photo, photoStore, ratingBar, textCountSell);
    }
    // Resolves the leftover id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
