/*
 * Binds fragment_new_wishlist to typed references for eighteen views below the root, following the
 * inflate → bind → private constructor path. Either inflate overload inflates the layout,
 * optionally attaches it to a parent, and hands the root to bind. bind checks each id in a fixed
 * order and, when all are found, passes every view to the constructor. The resulting object only
 * stores and returns those references.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class FragmentNewWishlistBinding implements ViewBinding {
  /**
   * Holds the same object that getRoot returns; no public field exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout btnSearchProduct;

  @NonNull
  public final LinearLayout buttonDeleteProduct;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final TextView label2;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutRecommendation;

  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * Typed as the project's own scroll view class, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final RecyclerView revListRecommendation;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView setWishlist;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textButtonDeleteProduct;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textEmptyDesc;

  private FragmentNewWishlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull LinearLayout btnSearchProduct, @NonNull LinearLayout buttonDeleteProduct,
      @NonNull ImageView buttonSearch, @NonNull TextView label2, @NonNull LinearLayout layoutEmpty,
      @NonNull RelativeLayout layoutRecommendation, @NonNull RelativeLayout layoutSearch,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progress,
      @NonNull RecyclerView revList, @NonNull RecyclerView revListRecommendation,
      @NonNull EditText search, @NonNull TextView setWishlist,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textButtonDeleteProduct,
      @NonNull TextView textEmpty, @NonNull TextView textEmptyDesc) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearchProduct = btnSearchProduct;
    this.buttonDeleteProduct = buttonDeleteProduct;
    this.buttonSearch = buttonSearch;
    this.label2 = label2;
    this.layoutEmpty = layoutEmpty;
    this.layoutRecommendation = layoutRecommendation;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.revList = revList;
    this.revListRecommendation = revListRecommendation;
    this.search = search;
    this.setWishlist = setWishlist;
    this.swipeRefresh = swipeRefresh;
    this.textButtonDeleteProduct = textButtonDeleteProduct;
    this.textEmpty = textEmpty;
    this.textEmptyDesc = textEmptyDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, which is the inflated layout root when the object came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static FragmentNewWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent;
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_new_wishlist, parent, false);
    // parent must be non-null when attachToParent is true. The view is added before bind runs, so
    // it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewWishlistBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Every lookup sets id first, so a break exits with id naming the view that was not found. For
    // example, if only label2 is absent, the four earlier lookups succeed and the message names
    // label2's resource.
    missingId: {
      id = R.id.btnClear;
      // Searches the root's descendants, not the root itself, and casts to the declared type. A
      // matching id on a view of another class therefore throws ClassCastException rather than
      // breaking out.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearchProduct;
      LinearLayout btnSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchProduct == null) {
        break missingId;
      }

      id = R.id.buttonDeleteProduct;
      LinearLayout buttonDeleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProduct == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutRecommendation;
      RelativeLayout layoutRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.revListRecommendation;
      RecyclerView revListRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (revListRecommendation == null) {
        break missingId;
      }

      id = R.id.search;
      // The result must be an EditText; any other class with this id fails on the cast rather than
      // through the missing-id path.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.setWishlist;
      TextView setWishlist = ViewBindings.findChildViewById(rootView, id);
      if (setWishlist == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textButtonDeleteProduct;
      TextView textButtonDeleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (textButtonDeleteProduct == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textEmptyDesc;
      TextView textEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyDesc == null) {
        break missingId;
      }

      // The cast of rootView assumes a RelativeLayout root and throws ClassCastException
      // otherwise, but only after all lookups have succeeded.
      return new FragmentNewWishlistBinding((RelativeLayout) rootView, btnClear, btnSearchProduct,
          buttonDeleteProduct, buttonSearch, label2, layoutEmpty, layoutRecommendation,
          layoutSearch, nestedScrollView, progress, revList, revListRecommendation, search,
          setWishlist, swipeRefresh, textButtonDeleteProduct, textEmpty, textEmptyDesc);
    }
    // Reached only by a break; getResourceName turns the failed id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
