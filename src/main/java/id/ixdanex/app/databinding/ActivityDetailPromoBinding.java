/*
 * Gives typed access to the activity_detail_promo layout: a photo, a description block, a product
 * list with its label, two separators, a scroll container and an included toolbar. Both inflate
 * methods inflate that layout and pass the root to bind. bind finds each child by id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names it.
 * Only a complete set of views yields an instance, so every field of a returned binding is set.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityDetailPromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView labelProduct;

  /**
   * Typed as FixFocusErrorNestedScrollView, not as a linear layout, so the view with this id must
   * be that class; the typed lookup in bind otherwise throws ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView layoutData;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RecyclerView revListProduct;

  /**
   * Held as plain View, so any view type under this id passes the lookup in bind; only a missing
   * id fails.
   */
  @NonNull
  public final View separatorDescription;

  @NonNull
  public final View separatorProduct;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityDetailPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull TextView labelProduct,
      @NonNull FixFocusErrorNestedScrollView layoutData,
      @NonNull LinearLayout layoutDescription, @NonNull LinearLayout layoutProduct,
      @NonNull ImageView photo, @NonNull RecyclerView revListProduct,
      @NonNull View separatorDescription, @NonNull View separatorProduct,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.labelProduct = labelProduct;
    this.layoutData = layoutData;
    this.layoutDescription = layoutDescription;
    this.layoutProduct = layoutProduct;
    this.photo = photo;
    this.revListProduct = revListProduct;
    this.separatorDescription = separatorDescription;
    this.separatorProduct = separatorProduct;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast the root to, narrowing the View return type of
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityDetailPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, so the result is always the layout root;
   * attachToParent true needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityDetailPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup sets id before it searches, so a break leaves id on the view that failed. For
    // example, if separatorProduct is absent, eight lookups pass, id stays R.id.separatorProduct,
    // and the message names that resource.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.labelProduct;
      TextView labelProduct = ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.layoutData;
      FixFocusErrorNestedScrollView layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.separatorDescription;
      View separatorDescription = ViewBindings.findChildViewById(rootView, id);
      if (separatorDescription == null) {
        break missingId;
      }

      id = R.id.separatorProduct;
      View separatorProduct = ViewBindings.findChildViewById(rootView, id);
      if (separatorProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the included toolbar's root view is found here; its children are resolved by
      // ToolbarDefaultBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all ten lookups succeeded; the cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityDetailPromoBinding((RelativeLayout) rootView, description, labelProduct,
          layoutData, layoutDescription, layoutProduct, photo, revListProduct, separatorDescription,
          separatorProduct, binding_toolbar);
    }
    // getResourceName maps the recorded id to its package:type/entry name so the error says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
