/*
 * Wraps the views of the activity_update_review layout in typed final fields, so an activity can
 * read and change them without looking ids up again. Each inflate overload inflates the layout
 * detached, attaches it by hand if asked, then hands the root to bind. bind resolves every field's
 * view in a fixed order and passes them all to the private constructor. The first missing id
 * aborts with a NullPointerException carrying its resource name. The included toolbar becomes a
 * nested ToolbarDefaultBinding, so its views are reached through toolbar rather than directly.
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

public final class ActivityUpdateReviewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, which bind's cast guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not Button, so only View and ViewGroup methods such as
   * setOnClickListener are available on it; any text shown is held in a separate TextView field.
   */
  @NonNull
  public final LinearLayout btnAddProductPhoto;

  /**
   * Also a LinearLayout container; the same limits apply as for btnAddProductPhoto.
   */
  @NonNull
  public final LinearLayout btnSendReview;

  @NonNull
  public final TextView descRatingStore1;

  @NonNull
  public final TextView descRatingStore2;

  @NonNull
  public final TextView descRatingStore3;

  /**
   * The three imgRatingStore fields share one type and differ only by suffix, so the suffix alone
   * tells them apart.
   */
  @NonNull
  public final ImageView imgRatingStore1;

  @NonNull
  public final ImageView imgRatingStore2;

  @NonNull
  public final ImageView imgRatingStore3;

  /**
   * The only editable text field in this binding; its content is read through getText(), which
   * returns an Editable rather than a String.
   */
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

  /**
   * A RatingBar, whose getRating() returns a float, so a half-star value can come back unless the
   * layout limits the step size.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingStore1;

  @NonNull
  public final LinearLayout ratingStore2;

  @NonNull
  public final LinearLayout ratingStore3;

  /**
   * A RecyclerView shows nothing until the caller sets a layout manager and an adapter; the
   * binding sets neither.
   */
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
   * A nested binding; the raw toolbar view itself is not stored.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type (ten
   * TextViews, eight LinearLayouts), so two swapped arguments in bind's call would still compile
   * but assign views to the wrong fields.
   */
  private ActivityUpdateReviewBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and the parent
    // only supplies layout params; bind must get that root, not the parent.
    View root = inflater.inflate(R.layout.activity_update_review, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path to an instance ends in bind, so a layout missing any required id fails here, at
    // inflation time, not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and goes to the throw, with id still set
    // to the failed lookup. Lookups run in the order written, so if both ratingBar and storeName
    // are missing, only ratingBar is reported, because it is checked first.
    missingId: {
      id = R.id.btnAddProductPhoto;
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

      // findChildViewById is generic, and the result type comes from this assignment; if the view
      // with this id is not an EditText, a ClassCastException is thrown here, not the missing-view
      // exception.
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

      // Same typing rule: this id's view must be a RelativeLayout or the assignment throws
      // ClassCastException.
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

      // Fetched as a plain View because it is only passed to the nested bind, not stored.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding resolves the toolbar layout's own children from this view, so they are
      // found relative to the included root.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout. The arguments follow the
      // constructor's parameter order exactly, which is the only thing matching each view to its
      // field.
      return new ActivityUpdateReviewBinding((LinearLayout) rootView, btnAddProductPhoto,
          btnSendReview, descRatingStore1, descRatingStore2, descRatingStore3, imgRatingStore1,
          imgRatingStore2, imgRatingStore3, inputReview, label1, label2, labelInputReview,
          labelProductPhoto, labelRatingStatus, labelRatingStore, layoutInputReview, layoutLabel,
          layoutProduct, layoutStoreInfo, layoutTop, nameProduct, productPhoto, ratingBar,
          ratingStore1, ratingStore2, ratingStore3, revListPhoto, storeName, storePhoto,
          textAddProductPhoto, textBtnSendReview, binding_toolbar);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // failed id, for example id.ixdanex.app:id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a checked exception, so inflate and bind
    // callers get no compile-time warning of it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
