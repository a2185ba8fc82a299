/*
 * Connects the fragment_marketplace_search_result_new layout to typed fields. Both inflate
 * overloads end in bind, which looks up sixteen required children by id and passes them, with the
 * root, to the private constructor. The constructor is private and only bind calls it, so every
 * field holds a view found under the root. A missing view stops construction with a
 * NullPointerException that names its id. Callers reach the views through the public fields and
 * the root through getRoot, and the object keeps no other state.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentMarketplaceSearchResultNewBinding implements ViewBinding {
  /**
   * Private and typed RelativeLayout because bind casts the root to that type. getRoot is the only
   * way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, from a lookup that bind has
   * already checked for null, so code reading these fields needs no null checks.
   */
  @NonNull
  public final TextView btnAddRequest;

  @NonNull
  public final LinearLayout buttonAddDemand;

  @NonNull
  public final TextView descTextError1;

  @NonNull
  public final TextView descTextError2;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout layoutAddRequest;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final RecyclerView revListRecommendation;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textEmpty2;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * in bind: several parameters share a type, such as descTextError1 and descTextError2, and a
   * swapped pair would still compile.
   */
  private FragmentMarketplaceSearchResultNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddRequest, @NonNull LinearLayout buttonAddDemand,
      @NonNull TextView descTextError1, @NonNull TextView descTextError2,
      @NonNull ImageView iconEmpty, @NonNull TextView label1,
      @NonNull LinearLayout layoutAddRequest, @NonNull LinearLayout layoutEmpty,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progress,
      @NonNull RecyclerView revList, @NonNull RecyclerView revListFilter,
      @NonNull RecyclerView revListRecommendation, @NonNull View separator,
      @NonNull TextView textEmpty, @NonNull TextView textEmpty2) {
    this.rootView = rootView;
    this.btnAddRequest = btnAddRequest;
    this.buttonAddDemand = buttonAddDemand;
    this.descTextError1 = descTextError1;
    this.descTextError2 = descTextError2;
    this.iconEmpty = iconEmpty;
    this.label1 = label1;
    this.layoutAddRequest = layoutAddRequest;
    this.layoutEmpty = layoutEmpty;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.revList = revList;
    this.revListFilter = revListFilter;
    this.revListRecommendation = revListRecommendation;
    this.separator = separator;
    this.textEmpty = textEmpty;
    this.textEmpty2 = textEmpty2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without any container.
   */
  @NonNull
  public static FragmentMarketplaceSearchResultNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceSearchResultNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent still
    // supplies layout parameters for the root, and attaching is done by hand below, so the value
    // returned is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_marketplace_search_result_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a child is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceSearchResultNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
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

      id = R.id.iconEmpty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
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

      id = R.id.nestedScrollView;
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

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.revListRecommendation;
      RecyclerView revListRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (revListRecommendation == null) {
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

      id = R.id.textEmpty2;
      TextView textEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty2 == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentMarketplaceSearchResultNewBinding((RelativeLayout) rootView, btnAddRequest,
          buttonAddDemand, descTextError1, descTextError2, iconEmpty, label1, layoutAddRequest,
          layoutEmpty, nestedScrollView, progress, revList, revListFilter, revListRecommendation,
          separator, textEmpty, textEmpty2);
    }
    // id still holds the lookup that failed. getResourceName turns it into a package:type/entry
    // name such as "id.ixdanex.app:id/revList" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
