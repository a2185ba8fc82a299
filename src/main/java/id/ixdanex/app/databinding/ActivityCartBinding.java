/*
 * Holds typed references to the root RelativeLayout of the cart layout and to twenty-two of its
 * child views, so callers look each view up only once. Callers either use inflate, which creates
 * R.layout.activity_cart and hands its root to bind, or call bind on a root they have already
 * inflated. bind checks the children in a fixed order and builds an instance only when every one
 * of them is found. The first child that is absent ends the lookup with an exception that names
 * its resource. The included toolbar is wrapped in its own ToolbarDefaultBinding rather than kept
 * as a plain view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is RelativeLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final TextView btnShoopingNow;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RelativeLayout layoutLastSearch;

  @NonNull
  public final RelativeLayout layoutTotalPrice;

  @NonNull
  public final RelativeLayout layoutWishlist;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * The layout view under this id must be a FixFocusErrorNestedScrollView, otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revListCart;

  @NonNull
  public final RecyclerView revListLastSearch;

  @NonNull
  public final RecyclerView revListWishlist;

  @NonNull
  public final TextView showWishlistAll;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBtnBuy;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textError2;

  /**
   * A nested binding for the included toolbar rather than a View; the toolbar's own children are
   * reached through its fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarDefault;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private ActivityCartBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnBuy,
      @NonNull TextView btnShoopingNow, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull LinearLayout layoutError,
      @NonNull RelativeLayout layoutLastSearch, @NonNull RelativeLayout layoutTotalPrice,
      @NonNull RelativeLayout layoutWishlist, @NonNull View line, @NonNull View line2,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull RecyclerView revListCart,
      @NonNull RecyclerView revListLastSearch, @NonNull RecyclerView revListWishlist,
      @NonNull TextView showWishlistAll, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textBtnBuy, @NonNull TextView textError, @NonNull TextView textError2,
      @NonNull ToolbarDefaultBinding toolbarDefault, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnShoopingNow = btnShoopingNow;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.layoutError = layoutError;
    this.layoutLastSearch = layoutLastSearch;
    this.layoutTotalPrice = layoutTotalPrice;
    this.layoutWishlist = layoutWishlist;
    this.line = line;
    this.line2 = line2;
    this.nestedScrollView = nestedScrollView;
    this.revListCart = revListCart;
    this.revListLastSearch = revListLastSearch;
    this.revListWishlist = revListWishlist;
    this.showWishlistAll = showWishlistAll;
    this.swipeRefresh = swipeRefresh;
    this.textBtnBuy = textBtnBuy;
    this.textError = textError;
    this.textError2 = textError2;
    this.toolbarDefault = toolbarDefault;
    this.totalPrice = totalPrice;
  }

  /**
   * Returns the same view that was passed to bind, the one callers attach or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent, and that root is what bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // Attaching is done by hand after inflating; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's id,
    // which skips the constructor call at its end.
    missingId: {
      id = R.id.btnBuy;
      LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnShoopingNow;
      TextView btnShoopingNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShoopingNow == null) {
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

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutLastSearch;
      RelativeLayout layoutLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastSearch == null) {
        break missingId;
      }

      id = R.id.layoutTotalPrice;
      RelativeLayout layoutTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPrice == null) {
        break missingId;
      }

      id = R.id.layoutWishlist;
      RelativeLayout layoutWishlist = ViewBindings.findChildViewById(rootView, id);
      if (layoutWishlist == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revListCart;
      RecyclerView revListCart = ViewBindings.findChildViewById(rootView, id);
      if (revListCart == null) {
        break missingId;
      }

      id = R.id.revListLastSearch;
      RecyclerView revListLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (revListLastSearch == null) {
        break missingId;
      }

      id = R.id.revListWishlist;
      RecyclerView revListWishlist = ViewBindings.findChildViewById(rootView, id);
      if (revListWishlist == null) {
        break missingId;
      }

      id = R.id.showWishlistAll;
      TextView showWishlistAll = ViewBindings.findChildViewById(rootView, id);
      if (showWishlistAll == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textBtnBuy;
      TextView textBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (textBtnBuy == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textError2;
      TextView textError2 = ViewBindings.findChildViewById(rootView, id);
      if (textError2 == null) {
        break missingId;
      }

      id = R.id.toolbarDefault;
      // This id marks an included layout, so it is fetched as a plain View and then wrapped.
      View toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }
      // Checking the toolbar's own children is left to ToolbarDefaultBinding.bind.
      ToolbarDefaultBinding binding_toolbarDefault = ToolbarDefaultBinding.bind(toolbarDefault);

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The cast throws ClassCastException if
      // bind is given a root that is not a RelativeLayout.
      return new ActivityCartBinding((RelativeLayout) rootView, btnBuy, btnShoopingNow, label1,
          label2, label3, layoutError, layoutLastSearch, layoutTotalPrice, layoutWishlist, line,
          line2, nestedScrollView, revListCart, revListLastSearch, revListWishlist, showWishlistAll,
          swipeRefresh, textBtnBuy, textError, textError2, binding_toolbarDefault, totalPrice);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // id.ixdanex.app:id/totalPrice. Because the checks stop at the first gap, only the earliest
    // missing view is reported: if both label2 and totalPrice are absent, the message names
    // label2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
