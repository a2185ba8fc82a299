/*
 * Maps the views of the activity_detail_store layout onto typed, final fields so callers can use
 * each widget directly. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up every required
 * id in a fixed order and hands the results to the private constructor. The fields hold references
 * to views inside the live hierarchy, so changes made through them show on screen. If any id is
 * absent, no binding is built and a NullPointerException names the first id that was missing.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Instances come only from bind, because the constructor is private. That guarantees every public
 * field was found in the same root before the object exists. The fields are final and set once, so
 * a binding always describes the tree it was built from; inflating again requires a new binding.
 */
public final class ActivityDetailStoreBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAskSeller;

  @NonNull
  public final RelativeLayout buttonChatReplied;

  @NonNull
  public final TextView buttonInfoStore;

  @NonNull
  public final RelativeLayout buttonProductSold;

  @NonNull
  public final RelativeLayout buttonRatingStore;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView labelBadge;

  @NonNull
  public final TextView labelCountIcon1;

  @NonNull
  public final TextView labelCountIcon2;

  @NonNull
  public final TextView labelCountIcon3;

  @NonNull
  public final TextView labelIcon1;

  @NonNull
  public final TextView labelIcon2;

  @NonNull
  public final TextView labelIcon3;

  @NonNull
  public final TextView labelProduct;

  @NonNull
  public final LinearLayout layoutBadge;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutDetailInfo;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutIcon1;

  @NonNull
  public final LinearLayout layoutIcon2;

  @NonNull
  public final LinearLayout layoutIcon3;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutPhotoStore;

  /**
   * Declared as plain View, so whatever widget class carries this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView photoStore;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RecyclerView found by id only; no adapter or layout manager is attached here, so the caller
   * must set both before it shows rows.
   */
  @NonNull
  public final RecyclerView revListFilter;

  /**
   * Same as revListFilter: bind only locates this list and leaves its adapter and layout manager
   * to the caller.
   */
  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final ImageView sellerPhoto;

  @NonNull
  public final TextView storeActiveTime;

  @NonNull
  public final TextView storeLocation;

  @NonNull
  public final TextView storeName;

  /**
   * The SwipeRefreshLayout is bound like any other view; no refresh listener is attached here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textEmpty;

  /**
   * Unlike the other fields, this holds a nested binding built from the toolbar subtree rather
   * than the toolbar view itself. Reach the toolbar's own widgets through this object.
   */
  @NonNull
  public final ToolbarNewDetailStoreBinding toolbar;

  /**
   * vertical1 through vertical3 are typed as plain View, like line, so only their presence is
   * checked, not their class.
   */
  @NonNull
  public final View vertical1;

  @NonNull
  public final View vertical2;

  @NonNull
  public final View vertical3;

  /**
   * Private so that the only way in is bind, which has already checked that none of these
   * arguments is null. The parameter order must match the argument order in the call at the end of
   * bind; two neighbouring parameters of the same type can be swapped without a compile error.
   */
  private ActivityDetailStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAskSeller, @NonNull RelativeLayout buttonChatReplied,
      @NonNull TextView buttonInfoStore, @NonNull RelativeLayout buttonProductSold,
      @NonNull RelativeLayout buttonRatingStore, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView iconBadge, @NonNull ImageView iconType,
      @NonNull TextView labelBadge, @NonNull TextView labelCountIcon1,
      @NonNull TextView labelCountIcon2, @NonNull TextView labelCountIcon3,
      @NonNull TextView labelIcon1, @NonNull TextView labelIcon2, @NonNull TextView labelIcon3,
      @NonNull TextView labelProduct, @NonNull LinearLayout layoutBadge,
      @NonNull LinearLayout layoutButton, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutDetail, @NonNull LinearLayout layoutDetailInfo,
      @NonNull LinearLayout layoutEmpty, @NonNull RelativeLayout layoutFilter,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutIcon1,
      @NonNull LinearLayout layoutIcon2, @NonNull LinearLayout layoutIcon3,
      @NonNull RelativeLayout layoutPhoto, @NonNull RelativeLayout layoutPhotoStore,
      @NonNull View line, @NonNull ImageView photoStore, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListFilter, @NonNull RecyclerView revListProduct,
      @NonNull ImageView sellerPhoto, @NonNull TextView storeActiveTime,
      @NonNull TextView storeLocation, @NonNull TextView storeName,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textEmpty,
      @NonNull ToolbarNewDetailStoreBinding toolbar, @NonNull View vertical1,
      @NonNull View vertical2, @NonNull View vertical3) {
    // Plain field assignments with no copying or checks, since bind has already resolved and
    // null-checked every view.
    this.rootView = rootView;
    this.buttonAskSeller = buttonAskSeller;
    this.buttonChatReplied = buttonChatReplied;
    this.buttonInfoStore = buttonInfoStore;
    this.buttonProductSold = buttonProductSold;
    this.buttonRatingStore = buttonRatingStore;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.iconBadge = iconBadge;
    this.iconType = iconType;
    this.labelBadge = labelBadge;
    this.labelCountIcon1 = labelCountIcon1;
    this.labelCountIcon2 = labelCountIcon2;
    this.labelCountIcon3 = labelCountIcon3;
    this.labelIcon1 = labelIcon1;
    this.labelIcon2 = labelIcon2;
    this.labelIcon3 = labelIcon3;
    this.labelProduct = labelProduct;
    this.layoutBadge = layoutBadge;
    this.layoutButton = layoutButton;
    this.layoutData = layoutData;
    this.layoutDetail = layoutDetail;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutEmpty = layoutEmpty;
    this.layoutFilter = layoutFilter;
    this.layoutHeader = layoutHeader;
    this.layoutIcon1 = layoutIcon1;
    this.layoutIcon2 = layoutIcon2;
    this.layoutIcon3 = layoutIcon3;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoStore = layoutPhotoStore;
    this.line = line;
    this.photoStore = photoStore;
    this.progressBar = progressBar;
    this.revListFilter = revListFilter;
    this.revListProduct = revListProduct;
    this.sellerPhoto = sellerPhoto;
    this.storeActiveTime = storeActiveTime;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.swipeRefresh = swipeRefresh;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
    this.vertical1 = vertical1;
    this.vertical2 = vertical2;
    this.vertical3 = vertical3;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is what a caller passes to
   * setContentView or adds to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. Layout params that depend on a parent
   * are therefore not resolved from one, and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityDetailStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent is never used, so null is acceptable; when it is true,
   * parent is dereferenced for addView.
   */
  @NonNull
  public static ActivityDetailStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asked to attach, so that parent is used only
    // to resolve layout params. The root that comes back is the inflated layout itself, not the
    // parent, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.activity_detail_store, parent, false);
    // The view is attached by hand here, after inflation, so that the returned root is always the
    // layout's own top view whichever attach mode the caller chose.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails at inflation time
    // with the same exception bind throws.
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere. It walks the ids in declaration order and
   * stops at the first one that cannot be found, so a layout missing several ids only ever reports
   * one. Every lookup runs before any object is created, so a failure leaves no partial binding
   * behind.
   */
  @NonNull
  public static ActivityDetailStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A labelled block acts as a single exit: every break skips the final return and falls through
    // to the throw below, with id still holding the lookup that failed.
    missingId: {
      // For example, if buttonAskSeller is found but buttonChatReplied is not, id is left at
      // R.id.buttonChatReplied. The exception then names that id and nothing after it.
      id = R.id.buttonAskSeller;
      // findChildViewById returns a generic type, so the result is cast to the declared local type
      // at this assignment. A view with this id but of another class throws ClassCastException
      // here instead of returning null.
      TextView buttonAskSeller = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskSeller == null) {
        break missingId;
      }

      id = R.id.buttonChatReplied;
      RelativeLayout buttonChatReplied = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatReplied == null) {
        break missingId;
      }

      id = R.id.buttonInfoStore;
      TextView buttonInfoStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoStore == null) {
        break missingId;
      }

      id = R.id.buttonProductSold;
      RelativeLayout buttonProductSold = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductSold == null) {
        break missingId;
      }

      id = R.id.buttonRatingStore;
      RelativeLayout buttonRatingStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonRatingStore == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.iconBadge;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.labelBadge;
      TextView labelBadge = ViewBindings.findChildViewById(rootView, id);
      if (labelBadge == null) {
        break missingId;
      }

      id = R.id.labelCountIcon1;
      TextView labelCountIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (labelCountIcon1 == null) {
        break missingId;
      }

      id = R.id.labelCountIcon2;
      TextView labelCountIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (labelCountIcon2 == null) {
        break missingId;
      }

      id = R.id.labelCountIcon3;
      TextView labelCountIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (labelCountIcon3 == null) {
        break missingId;
      }

      id = R.id.labelIcon1;
      TextView labelIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon1 == null) {
        break missingId;
      }

      id = R.id.labelIcon2;
      TextView labelIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon2 == null) {
        break missingId;
      }

      id = R.id.labelIcon3;
      TextView labelIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon3 == null) {
        break missingId;
      }

      id = R.id.labelProduct;
      TextView labelProduct = ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.layoutBadge;
      LinearLayout layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutData;
      RelativeLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfo;
      LinearLayout layoutDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfo == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutIcon1;
      LinearLayout layoutIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon1 == null) {
        break missingId;
      }

      id = R.id.layoutIcon2;
      LinearLayout layoutIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon2 == null) {
        break missingId;
      }

      id = R.id.layoutIcon3;
      LinearLayout layoutIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon3 == null) {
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

      // Stored as plain View, so no cast can fail for this id; only its absence breaks out of the
      // block.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.sellerPhoto;
      ImageView sellerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sellerPhoto == null) {
        break missingId;
      }

      id = R.id.storeActiveTime;
      TextView storeActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (storeActiveTime == null) {
        break missingId;
      }

      id = R.id.storeLocation;
      TextView storeLocation = ViewBindings.findChildViewById(rootView, id);
      if (storeLocation == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The toolbar is first located as a plain View so that a missing include is reported through
      // the same missing-id path as every other view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built from the toolbar subtree before the remaining lookups run. Any
      // failure inside that bind surfaces from there instead of through this method's missing-id
      // message.
      ToolbarNewDetailStoreBinding binding_toolbar = ToolbarNewDetailStoreBinding.bind(toolbar);

      // These remaining ids are checked after the toolbar, so a layout missing both the toolbar
      // and vertical1 reports the toolbar.
      id = R.id.vertical1;
      View vertical1 = ViewBindings.findChildViewById(rootView, id);
      if (vertical1 == null) {
        break missingId;
      }

      id = R.id.vertical2;
      View vertical2 = ViewBindings.findChildViewById(rootView, id);
      if (vertical2 == null) {
        break missingId;
      }

      id = R.id.vertical3;
      View vertical3 = ViewBindings.findChildViewById(rootView, id);
      if (vertical3 == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The cast requires the root to be a RelativeLayout;
      // a root of another class throws ClassCastException here, not the missing-view exception.
      // The nested toolbar binding is passed in place of the raw toolbar view.
      return new ActivityDetailStoreBinding((RelativeLayout) rootView, buttonAskSeller,
          buttonChatReplied, buttonInfoStore, buttonProductSold, buttonRatingStore, icon1, icon2,
          icon3, iconBadge, iconType, labelBadge, labelCountIcon1, labelCountIcon2, labelCountIcon3,
          labelIcon1, labelIcon2, labelIcon3, labelProduct, layoutBadge, layoutButton, layoutData,
          layoutDetail, layoutDetailInfo, layoutEmpty, layoutFilter, layoutHeader, layoutIcon1,
          layoutIcon2, layoutIcon3, layoutPhoto, layoutPhotoStore, line, photoStore, progressBar,
          revListFilter, revListProduct, sellerPhoto, storeActiveTime, storeLocation, storeName,
          swipeRefresh, textEmpty, binding_toolbar, vertical1, vertical2, vertical3);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // points at the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not returned as null, so a caller cannot end up holding a
    // binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
