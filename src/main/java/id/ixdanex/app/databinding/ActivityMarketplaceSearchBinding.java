/*
 * Binds the activity_marketplace_search layout, giving typed final fields for thirteen child
 * views, among them three RecyclerViews, a FixFocusErrorNestedScrollView and a nested
 * ToolbarNewSearchBinding. The inflate overloads create the tree and delegate to bind, which looks
 * up each id in declaration order. If every view is present, bind constructs the object through
 * the private constructor; the first absent id instead raises a NullPointerException carrying that
 * id's resource name. Callers can therefore treat every field as non-null.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * ViewBinding's getRoot gives generic code the root without reference to these fields.
 */
public final class ActivityMarketplaceSearchBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; its RelativeLayout type matches the cast applied
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnViewOther;

  @NonNull
  public final TextView buttonDeleteAll;

  @NonNull
  public final TextView buttonRefreshAll;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label3;

  @NonNull
  public final LinearLayout layoutLastSearch;

  @NonNull
  public final RelativeLayout layoutPopularSearch;

  @NonNull
  public final RelativeLayout layoutRecentView;

  /**
   * Typed as the app's FixFocusErrorNestedScrollView, so the layout must declare that class under
   * R.id.nestedScollView, with the field named exactly as that id.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScollView;

  @NonNull
  public final RecyclerView revListPopular;

  @NonNull
  public final RecyclerView revListSearch;

  @NonNull
  public final RecyclerView revListView;

  /**
   * Nested binding for the search toolbar, so its inner views are reached through this object
   * rather than through fields declared here.
   */
  @NonNull
  public final ToolbarNewSearchBinding toolbar;

  /**
   * Only bind calls this, after each of the thirteen lookups has returned non-null.
   */
  private ActivityMarketplaceSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnViewOther, @NonNull TextView buttonDeleteAll,
      @NonNull TextView buttonRefreshAll, @NonNull TextView label1, @NonNull TextView label3,
      @NonNull LinearLayout layoutLastSearch, @NonNull RelativeLayout layoutPopularSearch,
      @NonNull RelativeLayout layoutRecentView,
      @NonNull FixFocusErrorNestedScrollView nestedScollView, @NonNull RecyclerView revListPopular,
      @NonNull RecyclerView revListSearch, @NonNull RecyclerView revListView,
      @NonNull ToolbarNewSearchBinding toolbar) {
    this.rootView = rootView;
    this.btnViewOther = btnViewOther;
    this.buttonDeleteAll = buttonDeleteAll;
    this.buttonRefreshAll = buttonRefreshAll;
    this.label1 = label1;
    this.label3 = label3;
    this.layoutLastSearch = layoutLastSearch;
    this.layoutPopularSearch = layoutPopularSearch;
    this.layoutRecentView = layoutRecentView;
    this.nestedScollView = nestedScollView;
    this.revListPopular = revListPopular;
    this.revListSearch = revListSearch;
    this.revListView = revListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root carries no container layout parameters until the caller attaches
   * it, typically with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityMarketplaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketplaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout parameters for it, while false keeps the return value as
    // the new root, which bind needs instead of the parent.
    View root = inflater.inflate(R.layout.activity_marketplace_search, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketplaceSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block to the throw with id still naming that view, so
    // only the first missing id in order is reported; if label3 and revListView are both absent,
    // the message names label3.
    missingId: {
      id = R.id.btnViewOther;
      TextView btnViewOther = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOther == null) {
        break missingId;
      }

      id = R.id.buttonDeleteAll;
      TextView buttonDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAll == null) {
        break missingId;
      }

      id = R.id.buttonRefreshAll;
      TextView buttonRefreshAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefreshAll == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.layoutLastSearch;
      LinearLayout layoutLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastSearch == null) {
        break missingId;
      }

      id = R.id.layoutPopularSearch;
      RelativeLayout layoutPopularSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularSearch == null) {
        break missingId;
      }

      id = R.id.layoutRecentView;
      RelativeLayout layoutRecentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentView == null) {
        break missingId;
      }

      id = R.id.nestedScollView;
      // The result is cast to FixFocusErrorNestedScrollView, so a plain scroll view under this id
      // throws ClassCastException rather than being reported as missing.
      FixFocusErrorNestedScrollView nestedScollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScollView == null) {
        break missingId;
      }

      id = R.id.revListPopular;
      RecyclerView revListPopular = ViewBindings.findChildViewById(rootView, id);
      if (revListPopular == null) {
        break missingId;
      }

      id = R.id.revListSearch;
      RecyclerView revListSearch = ViewBindings.findChildViewById(rootView, id);
      if (revListSearch == null) {
        break missingId;
      }

      id = R.id.revListView;
      RecyclerView revListView = ViewBindings.findChildViewById(rootView, id);
      if (revListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped by ToolbarNewSearchBinding.bind before construction, so the toolbar
      // field holds a binding and not the raw view.
      ToolbarNewSearchBinding binding_toolbar = ToolbarNewSearchBinding.bind(toolbar);

      // The cast requires the layout's root element to be a RelativeLayout and throws
      // ClassCastException otherwise, after all lookups have succeeded.
      return new ActivityMarketplaceSearchBinding((RelativeLayout) rootView, btnViewOther,
          buttonDeleteAll, buttonRefreshAll, label1, label3, layoutLastSearch, layoutPopularSearch,
          layoutRecentView, nestedScollView, revListPopular, revListSearch, revListView,
          binding_toolbar);
    }
    // getResourceName converts the failing id into a package:type/entry string, so the message
    // ends in text such as ':id/revListSearch'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
