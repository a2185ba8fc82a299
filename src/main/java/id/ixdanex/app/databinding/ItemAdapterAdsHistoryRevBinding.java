/*
 * Wraps one inflated list-item layout and exposes the root plus thirteen child views as final
 * typed fields: text views for status, counts and labels, an image view and three containers. The
 * inflate methods create the tree and pass it to bind. bind can also take a tree inflated
 * elsewhere. bind looks each child up in field-name order and throws at the first one that is
 * missing, so every field of a returned binding refers to a real view.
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

public final class ItemAdapterAdsHistoryRevBinding implements ViewBinding {
  /**
   * getRoot() returns this field, which is also stored as itemAdapterAdsHistoryRev.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonStatus;

  @NonNull
  public final TextView commodity;

  @NonNull
  public final TextView countClick;

  @NonNull
  public final TextView countCredit;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView imageStore;

  /**
   * This field is filled from the root itself, not from an id lookup.
   */
  @NonNull
  public final LinearLayout itemAdapterAdsHistoryRev;

  @NonNull
  public final RelativeLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind after all thirteen lookups
   * succeed.
   */
  private ItemAdapterAdsHistoryRevBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonStatus, @NonNull TextView commodity, @NonNull TextView countClick,
      @NonNull TextView countCredit, @NonNull TextView countView, @NonNull ImageView imageStore,
      @NonNull LinearLayout itemAdapterAdsHistoryRev, @NonNull RelativeLayout layoutLabel,
      @NonNull LinearLayout layoutStats, @NonNull LinearLayout layoutStatus,
      @NonNull TextView location, @NonNull TextView role, @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonStatus = buttonStatus;
    this.commodity = commodity;
    this.countClick = countClick;
    this.countCredit = countCredit;
    this.countView = countView;
    this.imageStore = imageStore;
    this.itemAdapterAdsHistoryRev = itemAdapterAdsHistoryRev;
    this.layoutLabel = layoutLabel;
    this.layoutStats = layoutStats;
    this.layoutStatus = layoutStatus;
    this.location = location;
    this.role = role;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterAdsHistoryRevBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAdsHistoryRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, addView below attaches it
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_ads_history_rev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAdsHistoryRevBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonStatus;
      // The lookup searches beneath the root. A null result jumps straight past the constructor
      // call to the exception.
      TextView buttonStatus = ViewBindings.findChildViewById(rootView, R.id.buttonStatus);
      if (buttonStatus == null) {
        break missingId;
      }

      id = R.id.commodity;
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

      id = R.id.imageStore;
      ImageView imageStore = ViewBindings.findChildViewById(rootView, R.id.imageStore);
      if (imageStore == null) {
        break missingId;
      }

      // The cast comes after six successful lookups. If the root is not a LinearLayout,
      // ClassCastException is thrown here instead of the missing-view exception.
      LinearLayout itemAdapterAdsHistoryRev = (LinearLayout) rootView;

      id = R.id.layoutLabel;
      RelativeLayout layoutLabel = ViewBindings.findChildViewById(rootView, R.id.layoutLabel);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutStats;
      // layoutStats and layoutStatus are LinearLayouts, while layoutLabel is a RelativeLayout. A
      // type that does not match the field throws ClassCastException at the assignment.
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

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, R.id.role);
      if (role == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The same root fills both rootView and itemAdapterAdsHistoryRev.
      return new ItemAdapterAdsHistoryRevBinding((LinearLayout) rootView, buttonStatus, commodity,
          countClick, countCredit, countView, imageStore, itemAdapterAdsHistoryRev, layoutLabel,
          layoutStats, layoutStatus, location, role, status, title);
    }
    // id names the first view that was not found. For example, a missing countClick yields a
    // message ending in ":id/countClick", even if title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
