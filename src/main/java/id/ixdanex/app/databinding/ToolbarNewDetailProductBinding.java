/*
 * Gives typed access to the views of the toolbar_new_detail_product layout: six image buttons, a
 * count text, three RelativeLayout containers and a search EditText under a LinearLayout root.
 * Callers either use one of the inflate overloads or pass an existing root to bind. Either way,
 * bind resolves all eleven children before the constructor runs, so every public field is non-null
 * once an instance exists.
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

public final class ToolbarNewDetailProductBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as LinearLayout to match the layout's
   * root.
   */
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
   * Same object as rootView; the root is also exposed under its own name.
   */
  @NonNull
  public final LinearLayout toolbarDetailProduct;

  /**
   * Parameter order must match the argument order in bind. Several neighbouring parameters share a
   * type, so a swap would still compile.
   */
  private ToolbarNewDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnCart, @NonNull ImageView btnClear,
      @NonNull ImageView btnMore, @NonNull ImageView btnSearch, @NonNull ImageView btnShare,
      @NonNull TextView count, @NonNull RelativeLayout layoutBtnCart,
      @NonNull RelativeLayout layoutCount, @NonNull RelativeLayout layoutSearch,
      @NonNull EditText search, @NonNull LinearLayout toolbarDetailProduct) {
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
  public static ToolbarNewDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the root the parent's layout parameters without
    // adding it.
    View root = inflater.inflate(R.layout.toolbar_new_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewDetailProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the child that failed. For
    // example, if both count and search are absent, count is reported because it is checked
    // seventh and search eleventh.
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
      // The EditText type is enforced by the cast on assignment, so a different view type under
      // this id throws ClassCastException.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      LinearLayout toolbarDetailProduct = (LinearLayout) rootView;

      return new ToolbarNewDetailProductBinding((LinearLayout) rootView, btnBack, btnCart, btnClear,
          btnMore, btnSearch, btnShare, count, layoutBtnCart, layoutCount, layoutSearch, search,
          toolbarDetailProduct);
    }
    // Reached only by break. getResourceName renders the int id as a name like package:id/search
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
