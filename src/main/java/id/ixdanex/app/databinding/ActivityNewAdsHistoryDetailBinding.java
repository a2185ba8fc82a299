/*
 * Binds the activity_new_ads_history_detail layout to twenty typed fields: a group of TextViews,
 * two ImageViews, four container layouts, a ProgressBar, a RecyclerView, an empty-state group and
 * a nested toolbar binding. inflate creates the view tree and bind looks up each required view by
 * id from the root in a fixed order, stopping with an exception that names the first id it cannot
 * find. Every view is found from the root, so a TextView inside one of the bound containers is
 * found directly rather than through that container. The root must be a RelativeLayout, since bind
 * casts to it.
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

public final class ActivityNewAdsHistoryDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot already typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonActionAds;

  @NonNull
  public final TextView commodity;

  @NonNull
  public final TextView countClick;

  @NonNull
  public final TextView countCredit;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final ImageView imageStore;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  /**
   * Both a container and the views inside it may be bound; the container field lets a caller show
   * or hide a whole group, while the inner TextViews are set one by one.
   */
  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView location;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView titleAds;

  /**
   * A nested binding, so the toolbar's inner views are reached through ToolbarDefaultBinding's
   * fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Twenty-one parameters in a fixed order; bind passes them by position, so a new field must be
   * added here, in the assignments below, and in the same place in bind's call.
   */
  private ActivityNewAdsHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonActionAds, @NonNull TextView commodity, @NonNull TextView countClick,
      @NonNull TextView countCredit, @NonNull TextView countView, @NonNull ImageView iconEmpty,
      @NonNull ImageView imageStore, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout layoutLabel,
      @NonNull LinearLayout layoutStats, @NonNull LinearLayout layoutStatus,
      @NonNull TextView location, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull TextView role, @NonNull TextView status,
      @NonNull TextView textNotFound, @NonNull TextView titleAds,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonActionAds = buttonActionAds;
    this.commodity = commodity;
    this.countClick = countClick;
    this.countCredit = countCredit;
    this.countView = countView;
    this.iconEmpty = iconEmpty;
    this.imageStore = imageStore;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutInfo = layoutInfo;
    this.layoutLabel = layoutLabel;
    this.layoutStats = layoutStats;
    this.layoutStatus = layoutStatus;
    this.location = location;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.role = role;
    this.status = status;
    this.textNotFound = textNotFound;
    this.titleAds = titleAds;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAdsHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params, and the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAdsHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout's own root; parent, when
    // given, is used only for layout params.
    View root = inflater.inflate(R.layout.activity_new_ads_history_detail, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAdsHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then looks the view up; on the first null the break leaves the block,
    // and the code after it turns that id into an error message.
    missingId: {
      id = R.id.buttonActionAds;
      // buttonActionAds is a TextView, not a Button, so it takes click listeners like any View but
      // has no button styling from its type.
      TextView buttonActionAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionAds == null) {
        break missingId;
      }

      id = R.id.commodity;
      TextView commodity = ViewBindings.findChildViewById(rootView, id);
      if (commodity == null) {
        break missingId;
      }

      id = R.id.countClick;
      TextView countClick = ViewBindings.findChildViewById(rootView, id);
      if (countClick == null) {
        break missingId;
      }

      id = R.id.countCredit;
      TextView countCredit = ViewBindings.findChildViewById(rootView, id);
      if (countCredit == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.iconEmpty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.imageStore;
      ImageView imageStore = ViewBindings.findChildViewById(rootView, id);
      if (imageStore == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // layoutLabel is the only container here that is a RelativeLayout; a layout that changes its
      // class would make this typed lookup yield the wrong type at run time.
      id = R.id.layoutLabel;
      RelativeLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutStats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListData;
      // Looked up like any other child; its adapter and layout manager are not set here, so the
      // caller must supply them before it shows anything.
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.titleAds;
      TextView titleAds = ViewBindings.findChildViewById(rootView, id);
      if (titleAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and passed to ToolbarDefaultBinding.bind, which resolves the views
      // inside the toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all twenty lookups succeed. Twelve arguments are TextViews, so a swap
      // among them compiles but puts text in the wrong place; the order must match the
      // constructor.
      return new ActivityNewAdsHistoryDetailBinding((RelativeLayout) rootView, buttonActionAds,
          commodity, countClick, countCredit, countView, iconEmpty, imageStore, layoutDataNotFound,
          layoutInfo, layoutLabel, layoutStats, layoutStatus, location, progressBar, revListData,
          role, status, textNotFound, titleAds, binding_toolbar);
    }
    // Example: if the layout has no view with id titleAds, the block breaks after that lookup,
    // getResourceName gives that id's full resource name, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
