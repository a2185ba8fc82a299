/*
 * Connects the fragment_new_cart layout to typed fields. Both inflate overloads end in bind, which
 * looks up twenty required children in a fixed order and gives them, with the root, to a private
 * constructor. Instances therefore exist only when every child was found, and each field holds
 * that view. If any lookup fails, bind throws a NullPointerException naming the first missing id,
 * and no binding is returned. Callers use the public fields, or getRoot to get the RelativeLayout
 * root, for example to return it as the fragment's content view.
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

public final class FragmentNewCartBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root before constructing. It is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final, set once in the constructor, and already checked for null by
   * bind, so readers can use them directly.
   */
  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final LinearLayout btnShoopingNow;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RelativeLayout layoutRecommendation;

  @NonNull
  public final RelativeLayout layoutTotalPrice;

  @NonNull
  public final RelativeLayout layoutWishlist;

  @NonNull
  public final View line2;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revListCart;

  @NonNull
  public final RecyclerView revListRecommendation;

  @NonNull
  public final RecyclerView revListWishlist;

  @NonNull
  public final TextView showWishlistAll;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBtnBuy;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textEmptyDesc;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so bind is the only caller. With twenty parameters, several of the same type (five
   * TextViews in a row from label1 to label3 and textBtnBuy to totalPrice), the order in bind must
   * match this signature exactly, or views end up in the wrong fields without a compile error.
   */
  private FragmentNewCartBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnBuy,
      @NonNull LinearLayout btnShoopingNow, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull LinearLayout layoutError,
      @NonNull RelativeLayout layoutRecommendation, @NonNull RelativeLayout layoutTotalPrice,
      @NonNull RelativeLayout layoutWishlist, @NonNull View line2,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull RecyclerView revListCart,
      @NonNull RecyclerView revListRecommendation, @NonNull RecyclerView revListWishlist,
      @NonNull TextView showWishlistAll, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textBtnBuy, @NonNull TextView textEmpty, @NonNull TextView textEmptyDesc,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnShoopingNow = btnShoopingNow;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.layoutError = layoutError;
    this.layoutRecommendation = layoutRecommendation;
    this.layoutTotalPrice = layoutTotalPrice;
    this.layoutWishlist = layoutWishlist;
    this.line2 = line2;
    this.nestedScrollView = nestedScrollView;
    this.revListCart = revListCart;
    this.revListRecommendation = revListRecommendation;
    this.revListWishlist = revListWishlist;
    this.showWishlistAll = showWishlistAll;
    this.swipeRefresh = swipeRefresh;
    this.textBtnBuy = textBtnBuy;
    this.textEmpty = textEmpty;
    this.textEmptyDesc = textEmptyDesc;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and does not attach, leaving the caller to place the root.
   */
  @NonNull
  public static FragmentNewCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root, not the parent. The
    // parent, if given, only provides layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_new_cart, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a missing child throws after the view has
    // been added.
    return bind(root);
  }

  @NonNull
  public static FragmentNewCartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so after any break it holds the id that failed. Only
    // the return at the end of the block avoids the throw that follows it.
    missingId: {
      id = R.id.btnBuy;
      LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // The lookup uses R.id.btnShoopingNow, so the layout's id must have this exact spelling for
      // bind to succeed.
      id = R.id.btnShoopingNow;
      LinearLayout btnShoopingNow = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layoutRecommendation;
      RelativeLayout layoutRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendation == null) {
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

      // Typed as plain View, so any kind of view with this id satisfies the lookup.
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

      id = R.id.revListRecommendation;
      RecyclerView revListRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (revListRecommendation == null) {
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

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Runs only after all twenty lookups pass. If the root is not a RelativeLayout, the cast
      // throws ClassCastException instead of the missing-view exception.
      return new FragmentNewCartBinding((RelativeLayout) rootView, btnBuy, btnShoopingNow, label1,
          label2, label3, layoutError, layoutRecommendation, layoutTotalPrice, layoutWishlist, line2,
          nestedScrollView, revListCart, revListRecommendation, revListWishlist, showWishlistAll,
          swipeRefresh, textBtnBuy, textEmpty, textEmptyDesc, totalPrice);
    }
    // id holds the first lookup that returned null, so only one id is reported. For example, if
    // both label2 and totalPrice are absent, the message names "id.ixdanex.app:id/label2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
