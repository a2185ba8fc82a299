/*
 * Gives typed access to the views of fragment_affiliate_product. inflate builds the view tree from
 * the layout without attaching it, optionally adds it to the given parent, then hands the root to
 * bind. bind resolves twelve child views by ID in a fixed order and constructs the binding only if
 * all are found; the first missing view ends the walk with a NullPointerException naming that ID.
 * Instances are immutable and hold direct references into the inflated tree.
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
 * Holds the views of fragment_affiliate_product that bind found. An instance exists only after
 * every lookup succeeds, so none of these fields is ever null.
 */
public final class FragmentAffiliateProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root after
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonCopy;

  @NonNull
  public final TextView buttonPromoteProduct;

  @NonNull
  public final TextView commision;

  @NonNull
  public final TextView countProduct;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final ImageView photoProduct;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleProduct;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes is a view
   * already found under rootView.
   */
  private FragmentAffiliateProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonCopy,
      @NonNull TextView buttonPromoteProduct, @NonNull TextView commision,
      @NonNull TextView countProduct, @NonNull LinearLayout layoutDataNotFound,
      @NonNull ImageView photoProduct, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListProduct,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleProduct) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCopy = buttonCopy;
    this.buttonPromoteProduct = buttonPromoteProduct;
    this.commision = commision;
    this.countProduct = countProduct;
    this.layoutDataNotFound = layoutDataNotFound;
    this.photoProduct = photoProduct;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListProduct = revListProduct;
    this.swipeRefresh = swipeRefresh;
    this.titleProduct = titleProduct;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffiliateProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentAffiliateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout root rather than the parent; with true,
    // bind would receive the parent and look up views in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_affiliate_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffiliateProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.buttonClose;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this ID throws ClassCastException here rather than reaching the null check.
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        // Leaves the labelled block at once with id still set to R.id.buttonClose, skipping all
        // later lookups.
        break missingId;
      }

      // Order decides which ID is reported: if both buttonCopy and titleProduct are absent, the
      // message names buttonCopy because it is checked first.
      id = R.id.buttonCopy;
      TextView buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonPromoteProduct;
      TextView buttonPromoteProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromoteProduct == null) {
        break missingId;
      }

      id = R.id.commision;
      TextView commision = ViewBindings.findChildViewById(rootView, id);
      if (commision == null) {
        break missingId;
      }

      id = R.id.countProduct;
      TextView countProduct = ViewBindings.findChildViewById(rootView, id);
      if (countProduct == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.photoProduct;
      ImageView photoProduct = ViewBindings.findChildViewById(rootView, id);
      if (photoProduct == null) {
        break missingId;
      }

      // progressBar and progressBarLoadMore share a type but have distinct IDs, so each field gets
      // its own view.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Last lookup; only once it succeeds can the constructor run.
      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentAffiliateProductBinding((RelativeLayout) rootView, buttonClose, buttonCopy,
          buttonPromoteProduct, commision, countProduct, layoutDataNotFound, photoProduct,
          progressBar, progressBarLoadMore, revListProduct, swipeRefresh, titleProduct);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the qualified name in package:type/entry form, so a missing commision
    // view shows up as something like ...:id/commision in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
