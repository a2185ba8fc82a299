/*
 * Binds the activity_marketplace_product_recent_view_by layout to eleven typed final fields, one
 * of them a ToolbarDefaultBinding for the toolbar. Compared with the grosir binding it has no
 * revListFilter, so this screen has a single product list and no filter list. Callers inflate
 * through either inflate overload or call bind on an existing root. bind checks each view in turn
 * and builds the object only when none are missing; otherwise it throws a NullPointerException
 * that names the first absent id.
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
 * As a ViewBinding, the object can be handled by code that only needs getRoot.
 */
public final class ActivityMarketplaceProductRecentViewByBinding implements ViewBinding {
  /**
   * Private root, typed RelativeLayout to match the cast in bind; it is exposed through getRoot.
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
  public final RecyclerView revListProduct;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textEmpty;

  /**
   * Nested binding around the toolbar view, built in bind before the constructor runs.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so bind is the only path to an instance; it stores references and does no checking
   * itself.
   */
  private ActivityMarketplaceProductRecentViewByBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddRequest, @NonNull LinearLayout buttonAddDemand,
      @NonNull TextView descTextError1, @NonNull TextView descTextError2,
      @NonNull LinearLayout layoutAddRequest, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progress, @NonNull RecyclerView revListProduct, @NonNull View separator,
      @NonNull TextView textEmpty, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnAddRequest = btnAddRequest;
    this.buttonAddDemand = buttonAddDemand;
    this.descTextError1 = descTextError1;
    this.descTextError2 = descTextError2;
    this.layoutAddRequest = layoutAddRequest;
    this.layoutEmpty = layoutEmpty;
    this.progress = progress;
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
   * No parent and no attachment, so the returned root has no container layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityMarketplaceProductRecentViewByBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketplaceProductRecentViewByBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false gives the root layout parameters for that parent while still
    // returning the root itself, which bind requires; attaching is handled just below.
    View root = inflater.inflate(R.layout.activity_marketplace_product_recent_view_by, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // when they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketplaceProductRecentViewByBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labelled block ends on a successful return; any null lookup breaks out to the throw with
    // id naming the failed view, so with both progress and separator missing, progress is
    // reported.
    missingId: {
      id = R.id.btnAddRequest;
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

      id = R.id.revListProduct;
      // findChildViewById searches rootView's descendants; a null result means no view there has
      // this id, and a view of another class fails with ClassCastException here.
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
      // The toolbar view is wrapped in its own binding here so the field holds typed access to its
      // contents.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Succeeds only if the layout's root is a RelativeLayout; another root class throws
      // ClassCastException at this cast.
      return new ActivityMarketplaceProductRecentViewByBinding((RelativeLayout) rootView,
          btnAddRequest, buttonAddDemand, descTextError1, descTextError2, layoutAddRequest,
          layoutEmpty, progress, revListProduct, separator, textEmpty, binding_toolbar);
    }
    // Resolves the integer id to its package:type/entry name so the exception message names the
    // view, for example ending in ':id/separator'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
