/*
 * Wraps the activity_marketplace_product_by layout so callers reach thirteen of its child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads create the
 * view tree and pass its root to bind, and bind can also be called directly on a root that is
 * already inflated. bind looks up each view in a fixed order, builds the nested toolbar binding
 * and only then calls the private constructor. An instance therefore exists only once every lookup
 * has succeeded, and a missing view stops construction with a NullPointerException that names its
 * resource id.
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
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * layout's fields.
 */
public final class ActivityMarketplaceProductByBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot; it is typed
   * RelativeLayout because bind casts the root to that class.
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

  @NonNull
  public final TextView titleActivity;

  /**
   * Holds a nested binding for the toolbar subtree rather than the raw view, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarDetailStoreBinding toolbar;

  /**
   * Private, so bind is the only way to create an instance and each argument has already passed
   * its null check; the constructor only stores references.
   */
  private ActivityMarketplaceProductByBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddRequest, @NonNull LinearLayout buttonAddDemand,
      @NonNull TextView descTextError1, @NonNull TextView descTextError2,
      @NonNull LinearLayout layoutAddRequest, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progress, @NonNull RecyclerView revListFilter,
      @NonNull RecyclerView revListProduct, @NonNull View separator, @NonNull TextView textEmpty,
      @NonNull TextView titleActivity, @NonNull ToolbarDetailStoreBinding toolbar) {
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
    this.titleActivity = titleActivity;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters are generated for the root; the caller
   * attaches it later, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityMarketplaceProductByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketplaceProductByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but attaching is left
    // for later because inflating with attach set to true returns the parent, not the new root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.activity_marketplace_product_by, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketplaceProductByBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block past the return to the throw below, and
    // id still holds the id that failed; for example, if descTextError2 and textEmpty are both
    // absent, the sequence stops at descTextError2 and only that view is reported.
    missingId: {
      id = R.id.btnAddRequest;
      // findChildViewById returns null when no descendant of rootView has the id; a view of
      // another class under this id fails instead with ClassCastException on this assignment.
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

      id = R.id.titleActivity;
      TextView titleActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleActivity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only handed on to the nested binding's bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDetailStoreBinding binding_toolbar = ToolbarDetailStoreBinding.bind(toolbar);

      // The cast requires the layout's root to be a RelativeLayout; any other root class fails
      // here with ClassCastException, after all lookups have passed.
      return new ActivityMarketplaceProductByBinding((RelativeLayout) rootView, btnAddRequest,
          buttonAddDemand, descTextError1, descTextError2, layoutAddRequest, layoutEmpty, progress,
          revListFilter, revListProduct, separator, textEmpty, titleActivity, binding_toolbar);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message ends
    // in text such as ':id/textEmpty' rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
