/*
 * Holds typed references to the root RelativeLayout of the chat-social category layout and to
 * fifteen of its child views. These include a search row, two lists, a swipe-to-refresh container,
 * a progress bar, a not-found panel, a layoutBannerAdmob2 container and the included toolbar.
 * inflate creates R.layout.activity_category_chat_social and passes its root to bind. bind looks
 * up each child in a fixed order, builds the instance only when all are present, and otherwise
 * throws an exception naming the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityCategoryChatSocialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonAdd;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final LinearLayout buttonShowAllGroup;

  @NonNull
  public final ImageView iconSearch;

  /**
   * Typed as TextView, so the layout view under this id must be a TextView or a subclass of it;
   * any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView inputSearch;

  @NonNull
  public final LinearLayout layoutBannerAdmob2;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutGroupRecommendation;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RecyclerView revListGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * A nested binding for the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, and bind calls it only after all fifteen lookups
   * have returned non-null views.
   */
  private ActivityCategoryChatSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonAdd, @NonNull ImageView buttonClear,
      @NonNull LinearLayout buttonShowAllGroup, @NonNull ImageView iconSearch,
      @NonNull TextView inputSearch, @NonNull LinearLayout layoutBannerAdmob2,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutGroupRecommendation,
      @NonNull RelativeLayout layoutSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull RecyclerView revListGroup,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonClear = buttonClear;
    this.buttonShowAllGroup = buttonShowAllGroup;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutBannerAdmob2 = layoutBannerAdmob2;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutGroupRecommendation = layoutGroupRecommendation;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.revListGroup = revListGroup;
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
  public static ActivityCategoryChatSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryChatSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root, which bind needs. A
    // non-null parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_category_chat_social, parent, false);
    // Attaching is done by hand; passing true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryChatSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching. A null result breaks out of this block with id naming
    // the missing view, which skips the constructor call.
    missingId: {
      id = R.id.buttonAdd;
      LinearLayout buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonShowAllGroup;
      LinearLayout buttonShowAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllGroup == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      TextView inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdmob2;
      LinearLayout layoutBannerAdmob2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmob2 == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutGroupRecommendation;
      LinearLayout layoutGroupRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.revListGroup;
      RecyclerView revListGroup = ViewBindings.findChildViewById(rootView, id);
      if (revListGroup == null) {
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
      // The toolbar id marks an included layout, so it is fetched as a plain View before being
      // wrapped.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Checking the toolbar's own children is left to ToolbarDefaultBinding.bind.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup succeeds. The cast throws ClassCastException if the root
      // given to bind is not a RelativeLayout.
      return new ActivityCategoryChatSocialBinding((RelativeLayout) rootView, buttonAdd, buttonClear,
          buttonShowAllGroup, iconSearch, inputSearch, layoutBannerAdmob2, layoutDataNotFound,
          layoutGroupRecommendation, layoutSearch, progressBar, revListData, revListGroup,
          swipeRefresh, textNotFound, binding_toolbar);
    }
    // Converts the numeric id into its full resource name, for example
    // id.ixdanex.app:id/progressBar. Only the first missing view in check order is named, so if
    // buttonClear and textNotFound are both absent, the message names buttonClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
