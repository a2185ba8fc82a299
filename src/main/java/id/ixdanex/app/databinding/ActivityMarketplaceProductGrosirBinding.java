/*
 * Binds the activity_marketplace_product_grosir layout, exposing twelve of its child views as
 * typed final fields, with the toolbar wrapped in a ToolbarDefaultBinding. Its view set matches
 * the product-by binding except that there is no titleActivity, and the toolbar is a different
 * binding type. Either inflate overload inflates the layout and hands the root to bind. bind
 * checks each id in order and calls the private constructor only when all twelve are present, so a
 * caller never receives a partly filled binding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * getRoot, required by ViewBinding, is the only public way to reach the root, because the root
 * field itself is private.
 */
public final class ActivityMarketplaceProductGrosirBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddRequest;

  @NonNull
  public final LinearLayout buttonAddDemand;

  @NonNull
  public final TextView descTextError1;

  @NonNull
  public final TextView descTextError2;

  @NonNull
  public final LinearLayout layoutAddRequest;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textEmpty;

  /**
   * A nested binding rather than a View, so the toolbar's inner views are reached through this
   * field and not through separate lookups here.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Reached only from bind after every lookup has returned non-null, so every field of a
   * constructed instance is set.
   */
  private ActivityMarketplaceProductGrosirBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddRequest, @NonNull LinearLayout buttonAddDemand,
      @NonNull TextView descTextError1, @NonNull TextView descTextError2,
      @NonNull LinearLayout layoutAddRequest, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progress, @NonNull RecyclerView revListFilter,
      @NonNull RecyclerView revListProduct, @NonNull View separator, @NonNull TextView textEmpty,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnAddRequest = btnAddRequest;
    this.buttonAddDemand = buttonAddDemand;
    this.descTextError1 = descTextError1;
    this.descTextError2 = descTextError2;
    this.layoutAddRequest = layoutAddRequest;
    this.layoutEmpty = layoutEmpty;
    this.progress = progress;
    this.revListFilter = revListFilter;
    this.revListProduct = revListProduct;
    this.separator = separator;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned unattached and without layout
   * parameters from any container.
   */
  @NonNull
  public static ActivityMarketplaceProductGrosirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketplaceProductGrosirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater: with true it would return the
    // parent, and bind must receive the newly inflated root.
    View root = inflater.inflate(R.layout.activity_marketplace_product_grosir, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketplaceProductGrosirBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A null result breaks to the end of this block, skipping construction and reaching the throw
    // with id set to the view that was not found; the first absent id in lookup order is the one
    // reported.
    missingId: {
      id = R.id.btnAddRequest;
      // A view found under this id but of another class makes this assignment throw
      // ClassCastException instead of the missing-view error.
      TextView btnAddRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRequest == null) {
        break missingId;
      }

      id = R.id.buttonAddDemand;
      LinearLayout buttonAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDemand == null) {
        break missingId;
      }

      id = R.id.descTextError1;
      TextView descTextError1 = ViewBindings.findChildViewById(rootView, id);
      if (descTextError1 == null) {
        break missingId;
      }

      id = R.id.descTextError2;
      TextView descTextError2 = ViewBindings.findChildViewById(rootView, id);
      if (descTextError2 == null) {
        break missingId;
      }

      id = R.id.layoutAddRequest;
      LinearLayout layoutAddRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddRequest == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since it is only passed to ToolbarDefaultBinding.bind to build
      // the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Casting rootView requires the layout's root element to be a RelativeLayout; otherwise this
      // throws ClassCastException even though all children were found.
      return new ActivityMarketplaceProductGrosirBinding((RelativeLayout) rootView, btnAddRequest,
          buttonAddDemand, descTextError1, descTextError2, layoutAddRequest, layoutEmpty, progress,
          revListFilter, revListProduct, separator, textEmpty, binding_toolbar);
    }
    // Converts the failing numeric id into its package:type/entry name so the exception message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
