/*
 * Holds typed references to ten views of the fragment_notification_update layout, among them two
 * ProgressBars and three RecyclerViews that differ only in their ids. inflate creates the tree
 * from the layout and hands its root to bind; bind resolves each id in turn and constructs the
 * binding only when all ten resolve. Any absent view stops bind with a NullPointerException naming
 * that view, so a returned binding never carries a null field.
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

public final class FragmentNotificationUpdateBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root it receives; another root class would fail
   * there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A second ProgressBar separate from progressBar; bind requires both ids, so removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final RecyclerView revListNotification;

  @NonNull
  public final RecyclerView revListNotificationPromo;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, passing eleven views in field order; the body just copies them into the
   * final fields.
   */
  private FragmentNotificationUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBorder, @NonNull LinearLayout layoutDataNotFound,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarLoadMore,
      @NonNull RecyclerView revListFilter, @NonNull RecyclerView revListNotification,
      @NonNull RecyclerView revListNotificationPromo, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutBorder = layoutBorder;
    this.layoutDataNotFound = layoutDataNotFound;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListFilter = revListFilter;
    this.revListNotification = revListNotification;
    this.revListNotificationPromo = revListNotificationPromo;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is the constant false, so the inflater only uses parent to create fitting
    // layout params and returns the layout's root itself, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_notification_update, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true, as addView is invoked on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationUpdateBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.layoutBorder;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.revListNotification;
      RecyclerView revListNotification = ViewBindings.findChildViewById(rootView, id);
      if (revListNotification == null) {
        break missingId;
      }

      id = R.id.revListNotificationPromo;
      RecyclerView revListNotificationPromo = ViewBindings.findChildViewById(rootView, id);
      if (revListNotificationPromo == null) {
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

      return new FragmentNotificationUpdateBinding((RelativeLayout) rootView, layoutBorder,
          layoutDataNotFound, progressBar, progressBarLoadMore, revListFilter, revListNotification,
          revListNotificationPromo, swipeRefresh, textNotFound, title);
    }
    // Runs only after a break; the id's resource name is used so the message shows a readable
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
