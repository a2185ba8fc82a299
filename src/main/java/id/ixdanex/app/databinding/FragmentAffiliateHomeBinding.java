/*
 * Holds typed references to each view of the affiliate home layout: a user photo and name, three
 * count text views, a filter control, the promoted-product list inside a SwipeRefreshLayout, a
 * progress bar and a not-found layout. inflate builds the tree from fragment_affiliate_home and
 * always finishes in bind. bind resolves sixteen IDs in a fixed order and stops at the first one
 * it cannot find. Once built, an instance only carries these references; filling, showing or
 * hiding the views is left to the caller.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class FragmentAffiliateHomeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the view handed to bind, not one found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named as a button, this is a LinearLayout, and the lookup below casts to that type.
   * Changing its element in the layout requires changing the type here too, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonFilter;

  /**
   * buttonPromoteProduct and buttonShowAll are TextViews, so the layout must declare these IDs on
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView buttonPromoteProduct;

  @NonNull
  public final TextView buttonShowAll;

  @NonNull
  public final TextView countClick;

  @NonNull
  public final TextView countIncome;

  @NonNull
  public final TextView countSelling;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final ImageView photoUser;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The list and the SwipeRefreshLayout are separate lookups from the root, so neither has to
   * contain the other for bind to succeed.
   */
  @NonNull
  public final RecyclerView revListPromotedProduct;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final TextView textInfoDate;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textPromotedProduct;

  @NonNull
  public final TextView username;

  /**
   * Private. bind passes the root and all sixteen views, in the same order as the fields.
   */
  private FragmentAffiliateHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonFilter, @NonNull TextView buttonPromoteProduct,
      @NonNull TextView buttonShowAll, @NonNull TextView countClick, @NonNull TextView countIncome,
      @NonNull TextView countSelling, @NonNull LinearLayout layoutDataNotFound,
      @NonNull ImageView photoUser, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListPromotedProduct, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textFilter, @NonNull TextView textInfoDate, @NonNull TextView textNotFound,
      @NonNull TextView textPromotedProduct, @NonNull TextView username) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.buttonPromoteProduct = buttonPromoteProduct;
    this.buttonShowAll = buttonShowAll;
    this.countClick = countClick;
    this.countIncome = countIncome;
    this.countSelling = countSelling;
    this.layoutDataNotFound = layoutDataNotFound;
    this.photoUser = photoUser;
    this.progressBar = progressBar;
    this.revListPromotedProduct = revListPromotedProduct;
    this.swipeRefresh = swipeRefresh;
    this.textFilter = textFilter;
    this.textInfoDate = textInfoDate;
    this.textNotFound = textNotFound;
    this.textPromotedProduct = textPromotedProduct;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffiliateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for, so whoever
    // adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffiliateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout parameters; the view is added below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_affiliate_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffiliateHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. For example, if buttonFilter through countSelling are
    // present but layoutDataNotFound is absent, the seventh check breaks with id set to
    // R.id.layoutDataNotFound, and the remaining nine views are never searched.
    missingId: {
      id = R.id.buttonFilter;
      LinearLayout buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonPromoteProduct;
      TextView buttonPromoteProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromoteProduct == null) {
        break missingId;
      }

      id = R.id.buttonShowAll;
      TextView buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      id = R.id.countClick;
      TextView countClick = ViewBindings.findChildViewById(rootView, id);
      if (countClick == null) {
        break missingId;
      }

      id = R.id.countIncome;
      TextView countIncome = ViewBindings.findChildViewById(rootView, id);
      if (countIncome == null) {
        break missingId;
      }

      id = R.id.countSelling;
      TextView countSelling = ViewBindings.findChildViewById(rootView, id);
      if (countSelling == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.photoUser;
      ImageView photoUser = ViewBindings.findChildViewById(rootView, id);
      if (photoUser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListPromotedProduct;
      // The implicit cast requires this ID to be declared on the AndroidX RecyclerView or a
      // subclass; likewise swipeRefresh below must be an AndroidX SwipeRefreshLayout.
      RecyclerView revListPromotedProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListPromotedProduct == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textFilter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.textInfoDate;
      TextView textInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDate == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.textPromotedProduct;
      TextView textPromotedProduct = ViewBindings.findChildViewById(rootView, id);
      if (textPromotedProduct == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds. A root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new FragmentAffiliateHomeBinding((LinearLayout) rootView, buttonFilter,
          buttonPromoteProduct, buttonShowAll, countClick, countIncome, countSelling,
          layoutDataNotFound, photoUser, progressBar, revListPromotedProduct, swipeRefresh,
          textFilter, textInfoDate, textNotFound, textPromotedProduct, username);
    }
    // Reached only via break. The message carries the package:type/entry name of the first missing
    // view, such as one ending in id/layoutDataNotFound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
