/*
 * Holds typed references to the views of the activity_contact_friend_recommendation layout.
 * inflate builds the tree from that layout, optionally adds it to a parent, then passes it to
 * bind. bind looks up eleven required IDs in a fixed order and calls the private constructor only
 * when all are found. A missing view raises a NullPointerException naming the first ID not found,
 * so a returned binding never holds a null field.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityContactFriendRecommendationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonSkip;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  /**
   * Here toolbar is a plain RelativeLayout, not a nested binding as in the other two bindings, so
   * bind only checks that a RelativeLayout has this ID.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private; only bind calls it, and only after every lookup has returned a view.
   */
  private ActivityContactFriendRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonSkip,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSkip = buttonSkip;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactFriendRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactFriendRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call, because the parent only lends its
    // LayoutParams type. Adding happens in the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_friend_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactFriendRecommendationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed check breaks out of this block to the error path. The block cannot finish normally
    // because its last statement returns.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      TextView buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListData;
      // revListData must be a RecyclerView. A view of another type with this ID throws
      // ClassCastException from the assignment rather than being reported as missing.
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven views were found. The root cast happens last, so a missing
      // view is reported before a wrong root type would be.
      return new ActivityContactFriendRecommendationBinding((RelativeLayout) rootView, buttonBack,
          buttonSkip, layoutData, layoutDataNotFound, nestedScrollView, progressBar, revListData,
          swipeRefresh, textNotFound, title, toolbar);
    }
    // Reports the view by resource name, such as "id.ixdanex.app:id/swipeRefresh", rather than by
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named. With both progressBar and title
    // absent, the message names progressBar, whose check runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
