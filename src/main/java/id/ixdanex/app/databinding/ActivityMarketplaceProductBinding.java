/*
 * Gives typed access to the views of the activity_marketplace_product layout: two RecyclerViews,
 * several TextViews and LinearLayouts, a ProgressBar, a plain separator View and an included
 * search toolbar. inflate builds that layout and passes its root to bind. bind resolves twelve IDs
 * in a fixed order, wraps the toolbar in ToolbarSearch2Binding, and only then constructs the
 * instance. Fields are final and set once, so a binding describes one inflated tree for its whole
 * life.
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

public final class ActivityMarketplaceProductBinding implements ViewBinding {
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

  /**
   * The two RecyclerViews are told apart only by ID. Swapping their IDs in the layout would swap
   * these fields without any error.
   */
  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final RecyclerView revListProduct;

  /**
   * Declared as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textEmpty;

  /**
   * Nested binding for the included search toolbar. Its inner views are fields of
   * ToolbarSearch2Binding, not of this class.
   */
  @NonNull
  public final ToolbarSearch2Binding toolbar;

  /**
   * Arguments follow the field order. The constructor is reached only from bind, after every
   * lookup succeeded.
   */
  private ActivityMarketplaceProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddRequest, @NonNull LinearLayout buttonAddDemand,
      @NonNull TextView descTextError1, @NonNull TextView descTextError2,
      @NonNull LinearLayout layoutAddRequest, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progress, @NonNull RecyclerView revListFilter,
      @NonNull RecyclerView revListProduct, @NonNull View separator, @NonNull TextView textEmpty,
      @NonNull ToolbarSearch2Binding toolbar) {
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

  @NonNull
  public static ActivityMarketplaceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketplaceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. A supplied parent only provides
    // layout params here.
    View root = inflater.inflate(R.layout.activity_marketplace_product, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketplaceProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddRequest;
      // findChildViewById is generic, so the result is cast to TextView on assignment. A view with
      // this ID but an unrelated class throws ClassCastException instead of breaking out.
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the toolbar was found, so the nested bind gets a non-null view.
      ToolbarSearch2Binding binding_toolbar = ToolbarSearch2Binding.bind(toolbar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMarketplaceProductBinding((RelativeLayout) rootView, btnAddRequest,
          buttonAddDemand, descTextError1, descTextError2, layoutAddRequest, layoutEmpty, progress,
          revListFilter, revListProduct, separator, textEmpty, binding_toolbar);
    }
    // For example, if textEmpty is missing while the ten views before it exist, id is
    // R.id.textEmpty at the break, and its full resource name is put in the message. The toolbar
    // is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
