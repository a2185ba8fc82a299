/*
 * Gives typed access to the views of the toolbar_new_detail_store layout: five image buttons, a
 * count text, three RelativeLayout containers and a search EditText under a LinearLayout root. It
 * has the same fields as ToolbarNewDetailProductBinding minus btnMore, so bind resolves ten
 * children. The inflate overloads only add inflation and an optional attach step before handing
 * the root to bind.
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

public final class ToolbarNewDetailStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCart;

  @NonNull
  public final ImageView btnClear;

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
   * Named toolbarDetailProduct, yet bound to this layout's root; it is the same LinearLayout
   * object as rootView.
   */
  @NonNull
  public final LinearLayout toolbarDetailProduct;

  /**
   * Arguments are positional, and several neighbours share ImageView or RelativeLayout types. A
   * reordering in bind would compile and silently swap fields.
   */
  private ToolbarNewDetailStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnCart, @NonNull ImageView btnClear, @NonNull ImageView btnSearch,
      @NonNull ImageView btnShare, @NonNull TextView count,
      @NonNull RelativeLayout layoutBtnCart, @NonNull RelativeLayout layoutCount,
      @NonNull RelativeLayout layoutSearch, @NonNull EditText search,
      @NonNull LinearLayout toolbarDetailProduct) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCart = btnCart;
    this.btnClear = btnClear;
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
  public static ToolbarNewDetailStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewDetailStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_new_detail_store, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewDetailStoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnBack through search, and the first null breaks out with id still set. So
    // a layout missing only btnShare reports btnShare, even though all later children exist.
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

      // Reached only after all ten children are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout toolbarDetailProduct = (LinearLayout) rootView;

      return new ToolbarNewDetailStoreBinding((LinearLayout) rootView, btnBack, btnCart, btnClear,
          btnSearch, btnShare, count, layoutBtnCart, layoutCount, layoutSearch, search,
          toolbarDetailProduct);
    }
    // getResourceName maps the failing id to a name like package:id/btnShare for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
