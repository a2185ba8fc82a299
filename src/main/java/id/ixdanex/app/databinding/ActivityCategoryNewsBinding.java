/*
 * Holds typed references to the views of the activity_category_news layout, so callers reach them
 * as fields instead of looking up ids. A caller either uses inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a root it already has. bind finds fourteen
 * views in a fixed order and wraps the toolbar view in its own ToolbarDefaultBinding. It runs the
 * private constructor only after all of them are found, so an instance exists only when every
 * required view is present. All fields are final and set once, so a binding never changes which
 * views it points to.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityCategoryNewsBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to RelativeLayout, and getRoot returns it,
   * so the caller attaches or shows this view rather than a child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonShowAllArticle;

  @NonNull
  public final RelativeLayout buttonShowAllNews;

  @NonNull
  public final LinearLayout layoutArticle;

  @NonNull
  public final LinearLayout layoutBannerAdmobArticle;

  @NonNull
  public final LinearLayout layoutBannerAdmobNews;

  @NonNull
  public final LinearLayout layoutLatestNewsNotFound;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListArticle;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final RecyclerView revListNews;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * This is a nested binding for the toolbar rather than a raw view, so the toolbar's own views
   * are read through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which checks
   * every argument for null first.
   */
  private ActivityCategoryNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonShowAllArticle, @NonNull RelativeLayout buttonShowAllNews,
      @NonNull LinearLayout layoutArticle, @NonNull LinearLayout layoutBannerAdmobArticle,
      @NonNull LinearLayout layoutBannerAdmobNews, @NonNull LinearLayout layoutLatestNewsNotFound,
      @NonNull LinearLayout layoutNews, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListArticle, @NonNull RecyclerView revListFilter,
      @NonNull RecyclerView revListNews, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonShowAllArticle = buttonShowAllArticle;
    this.buttonShowAllNews = buttonShowAllNews;
    this.layoutArticle = layoutArticle;
    this.layoutBannerAdmobArticle = layoutBannerAdmobArticle;
    this.layoutBannerAdmobNews = layoutBannerAdmobNews;
    this.layoutLatestNewsNotFound = layoutLatestNewsNotFound;
    this.layoutNews = layoutNews;
    this.progressBar = progressBar;
    this.revListArticle = revListArticle;
    this.revListFilter = revListFilter;
    this.revListNews = revListNews;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // always false here and done by hand below, because inflating with attach set to true would
    // return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_category_news, parent, false);
    // When attachToParent is true the parent must not be null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so id always names the view being checked. If both
      // buttonShowAllNews and revListNews are missing, the break leaves id at
      // R.id.buttonShowAllNews and revListNews is never looked up.
      id = R.id.buttonShowAllArticle;
      RelativeLayout buttonShowAllArticle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllArticle == null) {
        break missingId;
      }

      id = R.id.buttonShowAllNews;
      RelativeLayout buttonShowAllNews = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllNews == null) {
        break missingId;
      }

      id = R.id.layoutArticle;
      LinearLayout layoutArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticle == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdmobArticle;
      LinearLayout layoutBannerAdmobArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmobArticle == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdmobNews;
      LinearLayout layoutBannerAdmobNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmobNews == null) {
        break missingId;
      }

      id = R.id.layoutLatestNewsNotFound;
      LinearLayout layoutLatestNewsNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestNewsNotFound == null) {
        break missingId;
      }

      id = R.id.layoutNews;
      LinearLayout layoutNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListArticle;
      RecyclerView revListArticle = ViewBindings.findChildViewById(rootView, id);
      if (revListArticle == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.revListNews;
      RecyclerView revListNews = ViewBindings.findChildViewById(rootView, id);
      if (revListNews == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is not stored directly;
      // ToolbarDefaultBinding.bind below is what reads it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the thirteen other views were found. Whatever the nested bind does
      // when a view inside the toolbar is missing happens in this call, outside the missingId
      // handling.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast assumes the root is a RelativeLayout; a root of any other type throws
      // ClassCastException here, even after every child was found.
      return new ActivityCategoryNewsBinding((RelativeLayout) rootView, buttonShowAllArticle,
          buttonShowAllNews, layoutArticle, layoutBannerAdmobArticle, layoutBannerAdmobNews,
          layoutLatestNewsNotFound, layoutNews, progressBar, revListArticle, revListFilter,
          revListNews, swipeRefresh, textNotFound, binding_toolbar);
    }
    // This line is reached only through a break. getResourceName turns the integer id into text of
    // the form package:id/entry, so a missing buttonShowAllNews produces "Missing required view
    // with ID: <package>:id/buttonShowAllNews".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id, because the views after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
