/*
 * Gives typed, non-null access to the children of the activity_wishlist layout, including the
 * toolbar, which is exposed as its own binding object rather than as a plain view. inflate builds
 * the tree from the layout and passes its root to bind. bind looks up fourteen child ids in a
 * fixed order and only then calls the private constructor. The first id that is not found stops
 * the lookups and is reported in a NullPointerException, so a partly bound object is never
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityWishlistBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, which returns it as a RelativeLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout buttonDeleteProduct;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView setWishlist;

  @NonNull
  public final TextView textButtonDeleteProduct;

  @NonNull
  public final TextView textEmpty;

  /**
   * Holds the binding built from the toolbar view rather than the view itself; its fields come
   * from ToolbarDefaultCartBinding, not from this class.
   */
  @NonNull
  public final ToolbarDefaultCartBinding toolbar;

  private ActivityWishlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull LinearLayout buttonDeleteProduct, @NonNull ImageView buttonSearch,
      @NonNull RelativeLayout layout, @NonNull LinearLayout layoutEmpty, @NonNull View line,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progress,
      @NonNull RecyclerView revList, @NonNull EditText search, @NonNull TextView setWishlist,
      @NonNull TextView textButtonDeleteProduct, @NonNull TextView textEmpty,
      @NonNull ToolbarDefaultCartBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.buttonDeleteProduct = buttonDeleteProduct;
    this.buttonSearch = buttonSearch;
    this.layout = layout;
    this.layoutEmpty = layoutEmpty;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.revList = revList;
    this.search = search;
    this.setWishlist = setWishlist;
    this.textButtonDeleteProduct = textButtonDeleteProduct;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards by hand. Parent is passed so the layout
    // params fit it, and it must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishlistBinding bind(@NonNull View rootView) {
    // Each step stores the id first and then looks it up. A break carries that id to the throw
    // below, so the message names only the first missing view in this order, not all of them.
    int id;
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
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

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The local's declared type forces a cast of the lookup result, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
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

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.setWishlist;
      TextView setWishlist = ViewBindings.findChildViewById(rootView, id);
      if (setWishlist == null) {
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

      id = R.id.toolbar;
      // Fetched as a plain View and only then wrapped, since its children are bound by
      // ToolbarDefaultCartBinding rather than here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs after the null check, so bind always receives a non-null view; any failure inside it
      // comes from that class, not from the missing-id path here.
      ToolbarDefaultCartBinding binding_toolbar = ToolbarDefaultCartBinding.bind(toolbar);

      return new ActivityWishlistBinding((RelativeLayout) rootView, btnClear, buttonDeleteProduct,
          buttonSearch, layout, layoutEmpty, line, nestedScrollView, progress, revList, search,
          setWishlist, textButtonDeleteProduct, textEmpty, binding_toolbar);
    }
    // getResourceName gives the package:type/entry form, so a missing search view yields a message
    // ending in :id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
