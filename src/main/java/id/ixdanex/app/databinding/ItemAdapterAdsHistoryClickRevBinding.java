/*
 * Wraps one inflated list-item layout and exposes the root plus nineteen child views as final
 * typed fields: text views for counts, dates and titles, two image views and several layout
 * containers. Either inflate method creates the tree and delegates to bind. bind is also usable on
 * a tree inflated elsewhere. bind resolves each child by id in field-name order and aborts with an
 * exception at the first one that is absent, so a binding is only returned when all twenty views
 * are present.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterAdsHistoryClickRevBinding implements ViewBinding {
  /**
   * getRoot() returns this field. It is the same object stored in itemAdapterAdsHistoryClickRev.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commodity;

  @NonNull
  public final TextView countClick;

  @NonNull
  public final TextView countCredit;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageStore;

  /**
   * This field is assigned the root directly rather than found by id, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout itemAdapterAdsHistoryClickRev;

  @NonNull
  public final LinearLayout layoutHistory;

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
  public final TextView locationAds;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView statusAds;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAds;

  @NonNull
  public final TextView value;

  /**
   * The constructor is private, so the only path to an instance is bind, which checks every view
   * first.
   */
  private ItemAdapterAdsHistoryClickRevBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodity, @NonNull TextView countClick, @NonNull TextView countCredit,
      @NonNull TextView countView, @NonNull TextView date, @NonNull ImageView imageStore,
      @NonNull LinearLayout itemAdapterAdsHistoryClickRev, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout layoutLabel,
      @NonNull LinearLayout layoutStats, @NonNull LinearLayout layoutStatus,
      @NonNull TextView location, @NonNull TextView locationAds, @NonNull ImageView photo,
      @NonNull TextView role, @NonNull TextView statusAds, @NonNull TextView title,
      @NonNull TextView titleAds, @NonNull TextView value) {
    this.rootView = rootView;
    this.commodity = commodity;
    this.countClick = countClick;
    this.countCredit = countCredit;
    this.countView = countView;
    this.date = date;
    this.imageStore = imageStore;
    this.itemAdapterAdsHistoryClickRev = itemAdapterAdsHistoryClickRev;
    this.layoutHistory = layoutHistory;
    this.layoutInfo = layoutInfo;
    this.layoutLabel = layoutLabel;
    this.layoutStats = layoutStats;
    this.layoutStatus = layoutStatus;
    this.location = location;
    this.locationAds = locationAds;
    this.photo = photo;
    this.role = role;
    this.statusAds = statusAds;
    this.title = title;
    this.titleAds = titleAds;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterAdsHistoryClickRevBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root keeps default layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAdsHistoryClickRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added manually when asked. A null parent with
    // attachToParent true therefore fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_ads_history_click_rev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAdsHistoryClickRevBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.commodity;
      // Each lookup records its id before searching, so that the code after the block can name
      // whichever view failed first.
      TextView commodity = ViewBindings.findChildViewById(rootView, R.id.commodity);
      if (commodity == null) {
        break missingId;
      }

      id = R.id.countClick;
      TextView countClick = ViewBindings.findChildViewById(rootView, R.id.countClick);
      if (countClick == null) {
        break missingId;
      }

      id = R.id.countCredit;
      TextView countCredit = ViewBindings.findChildViewById(rootView, R.id.countCredit);
      if (countCredit == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, R.id.countView);
      if (countView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageStore;
      ImageView imageStore = ViewBindings.findChildViewById(rootView, R.id.imageStore);
      if (imageStore == null) {
        break missingId;
      }

      // The root is cast here, after six lookups. A non-LinearLayout root throws
      // ClassCastException at this point, regardless of whether the remaining children exist.
      LinearLayout itemAdapterAdsHistoryClickRev = (LinearLayout) rootView;

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, R.id.layoutHistory);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, R.id.layoutInfo);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      // findChildViewById is generic, so the result is cast to RelativeLayout at this assignment.
      // A view with this id of another type throws ClassCastException rather than reaching the
      // missing-view message.
      RelativeLayout layoutLabel = ViewBindings.findChildViewById(rootView, R.id.layoutLabel);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutStats;
      // layoutStats, layoutInfo, layoutHistory and layoutStatus must be LinearLayouts. Only
      // layoutLabel is a RelativeLayout.
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, R.id.layoutStats);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, R.id.layoutStatus);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationAds;
      TextView locationAds = ViewBindings.findChildViewById(rootView, R.id.locationAds);
      if (locationAds == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, R.id.role);
      if (role == null) {
        break missingId;
      }

      id = R.id.statusAds;
      TextView statusAds = ViewBindings.findChildViewById(rootView, R.id.statusAds);
      if (statusAds == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAds;
      TextView titleAds = ViewBindings.findChildViewById(rootView, R.id.titleAds);
      if (titleAds == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
      if (value == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemAdapterAdsHistoryClickRev.
      return new ItemAdapterAdsHistoryClickRevBinding((LinearLayout) rootView, commodity,
          countClick, countCredit, countView, date, imageStore, itemAdapterAdsHistoryClickRev,
          layoutHistory, layoutInfo, layoutLabel, layoutStats, layoutStatus, location, locationAds,
          photo, role, statusAds, title, titleAds, value);
    }
    // Only the first missing id is reported. For example, with both locationAds and value absent,
    // the message names locationAds, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
