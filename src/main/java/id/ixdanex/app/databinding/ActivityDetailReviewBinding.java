/*
 * Binds the views of the review detail layout, whose root is a LinearLayout, to typed fields.
 * These include a RecyclerView for review images and a nested binding for an editable toolbar.
 * Both inflate methods end in bind, which can also be called on a root inflated elsewhere. bind
 * resolves the children in a fixed order inside a labeled block, stops at the first missing one
 * and throws an exception naming it. Only when all are found does it construct the instance, and
 * getRoot returns that root so it can be placed on screen.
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

/**
 * Holds only view references fixed at construction and keeps no other state, so one instance per
 * inflated layout is enough.
 */
public final class ActivityDetailReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView descRatingStore;

  @NonNull
  public final TextView dot;

  @NonNull
  public final ImageView imgRatingStore;

  @NonNull
  public final TextView labelRatingStore;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutStoreInfo;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noReviewtext;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final RelativeLayout productRatingLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingStore;

  /**
   * Only the RecyclerView itself is bound here; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView revListImage;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storePhoto;

  /**
   * Binding of the included toolbar layout, built in bind from the included root view.
   */
  @NonNull
  public final ToolbarEditBinding toolbar;

  private ActivityDetailReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView descRatingStore, @NonNull TextView dot, @NonNull ImageView imgRatingStore,
      @NonNull TextView labelRatingStore, @NonNull LinearLayout layoutProduct,
      @NonNull LinearLayout layoutStoreInfo, @NonNull RelativeLayout layoutTop,
      @NonNull TextView name, @NonNull TextView noReviewtext, @NonNull ImageView productPhoto,
      @NonNull RelativeLayout productRatingLayout, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingStore, @NonNull RecyclerView revListImage,
      @NonNull TextView reviewText, @NonNull TextView storeName, @NonNull ImageView storePhoto,
      @NonNull ToolbarEditBinding toolbar) {
    this.rootView = rootView;
    this.date = date;
    this.descRatingStore = descRatingStore;
    this.dot = dot;
    this.imgRatingStore = imgRatingStore;
    this.labelRatingStore = labelRatingStore;
    this.layoutProduct = layoutProduct;
    this.layoutStoreInfo = layoutStoreInfo;
    this.layoutTop = layoutTop;
    this.name = name;
    this.noReviewtext = noReviewtext;
    this.productPhoto = productPhoto;
    this.productRatingLayout = productRatingLayout;
    this.ratingBar = ratingBar;
    this.ratingStore = ratingStore;
    this.revListImage = revListImage;
    this.reviewText = reviewText;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root then carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params
    // against the parent without adding the root to it. If attaching is requested, the add happens
    // by hand just after.
    View root = inflater.inflate(R.layout.activity_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every lookup first stores its ID in id, then breaks out of this block if the view is null.
    // The break skips the return, so control falls to the throw with id naming the view that
    // failed. For instance, if dot is missing, date and descRatingStore are found, id becomes
    // R.id.dot, and the lookups after it never run.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.descRatingStore;
      TextView descRatingStore = ViewBindings.findChildViewById(rootView, id);
      if (descRatingStore == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.imgRatingStore;
      ImageView imgRatingStore = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingStore == null) {
        break missingId;
      }

      id = R.id.labelRatingStore;
      TextView labelRatingStore = ViewBindings.findChildViewById(rootView, id);
      if (labelRatingStore == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutStoreInfo;
      LinearLayout layoutStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreInfo == null) {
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

      id = R.id.productRatingLayout;
      RelativeLayout productRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (productRatingLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingStore;
      LinearLayout ratingStore = ViewBindings.findChildViewById(rootView, id);
      if (ratingStore == null) {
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

      id = R.id.toolbar;
      // The toolbar is the last required view in this layout. It is looked up as a plain View
      // because it is the root of an included layout, whose own children the nested binding
      // resolves.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the outer instance so the constructor receives a ready binding.
      ToolbarEditBinding binding_toolbar = ToolbarEditBinding.bind(toolbar);

      // The cast requires the inflated layout's root to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityDetailReviewBinding((LinearLayout) rootView, date, descRatingStore, dot,
          imgRatingStore, labelRatingStore, layoutProduct, layoutStoreInfo, layoutTop, name,
          noReviewtext, productPhoto, productRatingLayout, ratingBar, ratingStore, revListImage,
          reviewText, storeName, storePhoto, binding_toolbar);
    }
    // getResourceName expands the failed ID into its full package:type/entry name, so the message
    // identifies which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
