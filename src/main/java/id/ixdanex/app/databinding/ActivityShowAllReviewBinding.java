/*
 * Gives typed access to the activity_show_all_review layout. Both inflate overloads inflate the
 * layout, attach it only when asked, and pass the root to bind. bind can also be called on a root
 * that was inflated elsewhere. bind looks up each required child by ID in a fixed order and stops
 * at the first one missing; otherwise it builds the holder in one constructor call. The view with
 * ID toolbar is wrapped through ToolbarDefaultBinding.bind instead of being kept as a View, and
 * the root must be a RelativeLayout because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Holds the views of activity_show_all_review that bind found. An instance exists only after every
 * lookup succeeds, so none of these fields is ever null.
 */
public final class ActivityShowAllReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final RecyclerView revListRatingDesc;

  @NonNull
  public final RecyclerView revListRatingStar;

  @NonNull
  public final RecyclerView revListReviewProduct;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textReview;

  /**
   * Stores the nested binding made from the view with ID toolbar, so views inside it are reached
   * through this object rather than through a View field.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityShowAllReviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull LinearLayout layoutError, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull TextView productName, @NonNull ImageView productPhoto,
      @NonNull RecyclerView revListRatingDesc, @NonNull RecyclerView revListRatingStar,
      @NonNull RecyclerView revListReviewProduct, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textReview, @NonNull ToolbarDefaultBinding toolbar) {
    // The constructor is private, so bind is the only way to get an instance, and bind calls it
    // only after every lookup has succeeded.
    this.rootView = rootView;
    this.count = count;
    this.layoutError = layoutError;
    this.nestedScrollView = nestedScrollView;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.revListRatingDesc = revListRatingDesc;
    this.revListRatingStar = revListRatingStar;
    this.revListReviewProduct = revListReviewProduct;
    this.swipeRefresh = swipeRefresh;
    this.textReview = textReview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAllReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityShowAllReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only attaching step
    // and the root is never added twice.
    View root = inflater.inflate(R.layout.activity_show_all_review, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAllReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A break out of this labeled block skips the constructor and lands on the throw after it, so
    // the first missing view in this order is the one reported.
    missingId: {
      id = R.id.count;
      // The generic lookup infers its type from this local, so a view that has this ID but another
      // class fails here with ClassCastException instead of yielding null.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPhoto;
      ImageView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.revListRatingDesc;
      RecyclerView revListRatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (revListRatingDesc == null) {
        break missingId;
      }

      id = R.id.revListRatingStar;
      RecyclerView revListRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (revListRatingStar == null) {
        break missingId;
      }

      id = R.id.revListReviewProduct;
      RecyclerView revListReviewProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListReviewProduct == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textReview;
      TextView textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup above returned non-null.
      return new ActivityShowAllReviewBinding((RelativeLayout) rootView, count, layoutError,
          nestedScrollView, productName, productPhoto, revListRatingDesc, revListRatingStar,
          revListReviewProduct, swipeRefresh, textReview, binding_toolbar);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if count, layoutError and nestedScrollView are found but productName is not, id
    // still holds R.id.productName and the message names that entry in the package:type/entry form
    // that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
