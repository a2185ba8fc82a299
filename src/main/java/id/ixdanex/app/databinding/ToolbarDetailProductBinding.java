/*
 * Wraps the view tree of R.layout.toolbar_detail_product in an object with final, non-null fields
 * for the LinearLayout root and eleven children found by id. The inflate overloads build the tree
 * and pass it to bind; bind alone calls the private constructor, after checking each child in
 * turn. A layout missing any of those ids makes bind throw instead of returning a partial binding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Each field is set once in the constructor, and bind calls the constructor only after every
 * lookup returned non-null.
 */
public final class ToolbarDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCart;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout layoutBtnCart;

  @NonNull
  public final RelativeLayout layoutCount;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final EditText search;

  /**
   * Filled by bind with the root view cast to LinearLayout, so it is the same instance getRoot
   * returns, not a child.
   */
  @NonNull
  public final LinearLayout toolbarDetailProduct;

  /**
   * Private so the only way to get an instance is through bind's checked lookups.
   */
  private ToolbarDetailProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnCart, @NonNull ImageView btnClear, @NonNull ImageView btnMore,
      @NonNull ImageView btnSearch, @NonNull ImageView btnShare, @NonNull TextView count,
      @NonNull RelativeLayout layoutBtnCart, @NonNull RelativeLayout layoutCount,
      @NonNull RelativeLayout layoutSearch, @NonNull EditText search,
      @NonNull LinearLayout toolbarDetailProduct) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCart = btnCart;
    this.btnClear = btnClear;
    this.btnMore = btnMore;
    this.btnSearch = btnSearch;
    this.btnShare = btnShare;
    this.count = count;
    this.layoutBtnCart = layoutBtnCart;
    this.layoutCount = layoutCount;
    this.layoutSearch = layoutSearch;
    this.search = search;
    this.toolbarDetailProduct = toolbarDetailProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own root, which bind needs;
    // attaching with the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.toolbar_detail_product, parent, false);
    // Manual attachment; a true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDetailProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCart;
      ImageView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.layoutBtnCart;
      RelativeLayout layoutBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnCart == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      RelativeLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all child lookups
      // have passed.
      LinearLayout toolbarDetailProduct = (LinearLayout) rootView;

      return new ToolbarDetailProductBinding((LinearLayout) rootView, btnBack, btnCart, btnClear,
          btnMore, btnSearch, btnShare, count, layoutBtnCart, layoutCount, layoutSearch, search,
          toolbarDetailProduct);
    }
    // Reached only by a break; id is the lookup that failed, converted to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
