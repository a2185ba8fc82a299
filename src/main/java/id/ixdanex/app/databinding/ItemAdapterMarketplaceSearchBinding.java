/*
 * Gives typed access to the views of the layout item_adapter_marketplace_search: a LinearLayout
 * root plus thirteen descendant views found by id. Both inflate overloads build the view tree and
 * pass it to bind, the one place that looks each id up, rejects the first one that is absent and
 * otherwise builds the instance through the private constructor. The binding holds no state beyond
 * these final view references, fixed once at construction, and the field
 * itemAdapterMarketplaceSearch is the same object that getRoot returns.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMarketplaceSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public field
   * itemAdapterMarketplaceSearch refers to this same object and was not found by a separate
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddRequest;

  @NonNull
  public final LinearLayout buttonAddDemand;

  @NonNull
  public final TextView descTextError1;

  @NonNull
  public final TextView descTextError2;

  @NonNull
  public final LinearLayout itemAdapterMarketplaceSearch;

  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout layoutAddRequest;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutRecommendation;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textEmpty2;

  /**
   * Private, so instances come only from bind, which passes a view only after checking that its
   * lookup was non-null.
   */
  private ItemAdapterMarketplaceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddRequest, @NonNull LinearLayout buttonAddDemand,
      @NonNull TextView descTextError1, @NonNull TextView descTextError2,
      @NonNull LinearLayout itemAdapterMarketplaceSearch, @NonNull TextView label1,
      @NonNull LinearLayout layoutAddRequest, @NonNull LinearLayout layoutEmpty,
      @NonNull RelativeLayout layoutRecommendation, @NonNull RecyclerView revList,
      @NonNull View separator, @NonNull TextView showAll, @NonNull TextView textEmpty,
      @NonNull TextView textEmpty2) {
    this.rootView = rootView;
    this.btnAddRequest = btnAddRequest;
    this.buttonAddDemand = buttonAddDemand;
    this.descTextError1 = descTextError1;
    this.descTextError2 = descTextError2;
    this.itemAdapterMarketplaceSearch = itemAdapterMarketplaceSearch;
    this.label1 = label1;
    this.layoutAddRequest = layoutAddRequest;
    this.layoutEmpty = layoutEmpty;
    this.layoutRecommendation = layoutRecommendation;
    this.revList = revList;
    this.separator = separator;
    this.showAll = showAll;
    this.textEmpty = textEmpty;
    this.textEmpty2 = textEmpty2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root get no layout params
   * from a parent; use the three-argument overload when the eventual parent is known.
   */
  @NonNull
  public static ItemAdapterMarketplaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the inflater can still build layout params that
    // suit it, and attaching is done by hand below; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order and stops at the first that finds nothing, so when both
   * showAll and textEmpty are absent only showAll is reported.
   */
  @NonNull
  public static ItemAdapterMarketplaceSearchBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAddRequest;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but of another class throws ClassCastException instead of reaching the missing-id
      // error.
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

      // The root is bound as its own field without a lookup; this cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout itemAdapterMarketplaceSearch = (LinearLayout) rootView;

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

      id = R.id.layoutRecommendation;
      RelativeLayout layoutRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendation == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.showAll;
      TextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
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

      // Reached only when all thirteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new ItemAdapterMarketplaceSearchBinding((LinearLayout) rootView, btnAddRequest,
          buttonAddDemand, descTextError1, descTextError2, itemAdapterMarketplaceSearch, label1,
          layoutAddRequest, layoutEmpty, layoutRecommendation, revList, separator, showAll,
          textEmpty, textEmpty2);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so a
    // missing revList gives a message ending in id/revList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
