/*
 * Binds the views of the activity_create_review layout into one object of typed, final references,
 * so callers reach each view as a field instead of looking it up by id. The inflate methods build
 * the view tree and hand its root to bind. bind looks up 32 required views under that root in a
 * fixed order and passes them, with the root, to the private constructor. If any lookup finds
 * nothing, bind stops at once and throws a NullPointerException naming the first missing id, so a
 * returned binding never holds a null view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Instances are only made through bind, so every field is set exactly once from a successful
 * lookup and never points at another view afterwards.
 */
public final class ActivityCreateReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddProductPhoto;

  @NonNull
  public final LinearLayout btnSendReview;

  @NonNull
  public final TextView descRatingStore1;

  @NonNull
  public final TextView descRatingStore2;

  @NonNull
  public final TextView descRatingStore3;

  @NonNull
  public final ImageView imgRatingStore1;

  @NonNull
  public final ImageView imgRatingStore2;

  @NonNull
  public final ImageView imgRatingStore3;

  @NonNull
  public final EditText inputReview;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView labelInputReview;

  @NonNull
  public final TextView labelProductPhoto;

  @NonNull
  public final TextView labelRatingStatus;

  @NonNull
  public final TextView labelRatingStore;

  @NonNull
  public final LinearLayout layoutInputReview;

  @NonNull
  public final RelativeLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutStoreInfo;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingStore1;

  @NonNull
  public final LinearLayout ratingStore2;

  @NonNull
  public final LinearLayout ratingStore3;

  @NonNull
  public final RecyclerView revListPhoto;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storePhoto;

  @NonNull
  public final TextView textAddProductPhoto;

  @NonNull
  public final TextView textBtnSendReview;

  /**
   * Not a view but a nested binding wrapping the view with id toolbar, so the toolbar's own
   * children are reached through this field's own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Takes the root plus one argument per field, in field order. bind passes its locals in this
   * same order, so reordering parameters here without matching that call would silently swap views
   * of the same type, for example two TextViews.
   */
  private ActivityCreateReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddProductPhoto, @NonNull LinearLayout btnSendReview,
      @NonNull TextView descRatingStore1, @NonNull TextView descRatingStore2,
      @NonNull TextView descRatingStore3, @NonNull ImageView imgRatingStore1,
      @NonNull ImageView imgRatingStore2, @NonNull ImageView imgRatingStore3,
      @NonNull EditText inputReview, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView labelInputReview, @NonNull TextView labelProductPhoto,
      @NonNull TextView labelRatingStatus, @NonNull TextView labelRatingStore,
      @NonNull LinearLayout layoutInputReview, @NonNull RelativeLayout layoutLabel,
      @NonNull LinearLayout layoutProduct, @NonNull LinearLayout layoutStoreInfo,
      @NonNull RelativeLayout layoutTop, @NonNull TextView nameProduct,
      @NonNull ImageView productPhoto, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingStore1, @NonNull LinearLayout ratingStore2,
      @NonNull LinearLayout ratingStore3, @NonNull RecyclerView revListPhoto,
      @NonNull TextView storeName, @NonNull ImageView storePhoto,
      @NonNull TextView textAddProductPhoto, @NonNull TextView textBtnSendReview,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnAddProductPhoto = btnAddProductPhoto;
    this.btnSendReview = btnSendReview;
    this.descRatingStore1 = descRatingStore1;
    this.descRatingStore2 = descRatingStore2;
    this.descRatingStore3 = descRatingStore3;
    this.imgRatingStore1 = imgRatingStore1;
    this.imgRatingStore2 = imgRatingStore2;
    this.imgRatingStore3 = imgRatingStore3;
    this.inputReview = inputReview;
    this.label1 = label1;
    this.label2 = label2;
    this.labelInputReview = labelInputReview;
    this.labelProductPhoto = labelProductPhoto;
    this.labelRatingStatus = labelRatingStatus;
    this.labelRatingStore = labelRatingStore;
    this.layoutInputReview = layoutInputReview;
    this.layoutLabel = layoutLabel;
    this.layoutProduct = layoutProduct;
    this.layoutStoreInfo = layoutStoreInfo;
    this.layoutTop = layoutTop;
    this.nameProduct = nameProduct;
    this.productPhoto = productPhoto;
    this.ratingBar = ratingBar;
    this.ratingStore1 = ratingStore1;
    this.ratingStore2 = ratingStore2;
    this.ratingStore3 = ratingStore3;
    this.revListPhoto = revListPhoto;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.textAddProductPhoto = textAddProductPhoto;
    this.textBtnSendReview = textBtnSendReview;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root instance on every call, for use with setContentView or for adding to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container, and the caller
   * must attach it, typically with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCreateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the inflated root even when attachToParent is
   * false. If attachToParent is true, parent must not be null, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityCreateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the inflated layout root itself
    // rather than parent. bind needs that root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_create_review, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; a null parent here throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, as long as it is a LinearLayout and contains every
   * required id. Each lookup either yields the typed view or breaks out of the labelled block, and
   * the binding is returned only when all 32 lookups succeed.
   */
  @NonNull
  public static ActivityCreateReviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing. It is declared outside the block so the error path after it can read it.
    int id;
    // Labelled block used as an early exit: any break jumps to the error path after the block.
    // Control never falls out of the block's end, because the block ends in a return.
    missingId: {
      id = R.id.btnAddProductPhoto;
      // findChildViewById searches the descendants of rootView for the id and returns null if none
      // matches. The result is cast to the local's declared type, so a view with the right id but
      // another class throws ClassCastException here rather than giving null.
      LinearLayout btnAddProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProductPhoto == null) {
        break missingId;
      }

      id = R.id.btnSendReview;
      LinearLayout btnSendReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReview == null) {
        break missingId;
      }

      id = R.id.descRatingStore1;
      TextView descRatingStore1 = ViewBindings.findChildViewById(rootView, id);
      if (descRatingStore1 == null) {
        break missingId;
      }

      id = R.id.descRatingStore2;
      TextView descRatingStore2 = ViewBindings.findChildViewById(rootView, id);
      if (descRatingStore2 == null) {
        break missingId;
      }

      id = R.id.descRatingStore3;
      TextView descRatingStore3 = ViewBindings.findChildViewById(rootView, id);
      if (descRatingStore3 == null) {
        break missingId;
      }

      id = R.id.imgRatingStore1;
      ImageView imgRatingStore1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingStore1 == null) {
        break missingId;
      }

      id = R.id.imgRatingStore2;
      ImageView imgRatingStore2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingStore2 == null) {
        break missingId;
      }

      id = R.id.imgRatingStore3;
      ImageView imgRatingStore3 = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingStore3 == null) {
        break missingId;
      }

      id = R.id.inputReview;
      EditText inputReview = ViewBindings.findChildViewById(rootView, id);
      if (inputReview == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.labelInputReview;
      TextView labelInputReview = ViewBindings.findChildViewById(rootView, id);
      if (labelInputReview == null) {
        break missingId;
      }

      id = R.id.labelProductPhoto;
      TextView labelProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelProductPhoto == null) {
        break missingId;
      }

      id = R.id.labelRatingStatus;
      TextView labelRatingStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelRatingStatus == null) {
        break missingId;
      }

      id = R.id.labelRatingStore;
      TextView labelRatingStore = ViewBindings.findChildViewById(rootView, id);
      if (labelRatingStore == null) {
        break missingId;
      }

      id = R.id.layoutInputReview;
      LinearLayout layoutInputReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputReview == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      RelativeLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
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

      id = R.id.nameProduct;
      TextView nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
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

      id = R.id.ratingStore1;
      LinearLayout ratingStore1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStore1 == null) {
        break missingId;
      }

      id = R.id.ratingStore2;
      LinearLayout ratingStore2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStore2 == null) {
        break missingId;
      }

      id = R.id.ratingStore3;
      LinearLayout ratingStore3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStore3 == null) {
        break missingId;
      }

      id = R.id.revListPhoto;
      RecyclerView revListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (revListPhoto == null) {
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

      id = R.id.textAddProductPhoto;
      TextView textAddProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textAddProductPhoto == null) {
        break missingId;
      }

      id = R.id.textBtnSendReview;
      TextView textBtnSendReview = ViewBindings.findChildViewById(rootView, id);
      if (textBtnSendReview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is not stored itself; it is only handed to
      // ToolbarDefaultBinding.bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Delegates the toolbar's own child lookups to ToolbarDefaultBinding.bind before the outer
      // binding is built, so any failure inside it surfaces from this call.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException even when all ids were found.
      return new ActivityCreateReviewBinding((LinearLayout) rootView, btnAddProductPhoto,
          btnSendReview, descRatingStore1, descRatingStore2, descRatingStore3, imgRatingStore1,
          imgRatingStore2, imgRatingStore3, inputReview, label1, label2, labelInputReview,
          labelProductPhoto, labelRatingStatus, labelRatingStore, layoutInputReview, layoutLabel,
          layoutProduct, layoutStoreInfo, layoutTop, nameProduct, productPhoto, ratingBar,
          ratingStore1, ratingStore2, ratingStore3, revListPhoto, storeName, storePhoto,
          textAddProductPhoto, textBtnSendReview, binding_toolbar);
    }
    // Only reached after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message. For example, if btnSendReview is absent, id still
    // holds R.id.btnSendReview and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no try block at the call site, and a layout lacking
    // a view fails here at bind time rather than later on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
