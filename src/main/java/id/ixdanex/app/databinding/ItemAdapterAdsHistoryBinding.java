/*
 * Wraps one inflated list-item layout and exposes the root plus fourteen child views (text views,
 * image views and relative layouts) as final typed fields. Either inflate method creates the tree
 * from the layout resource and passes it to bind. bind can also be used on a tree inflated
 * elsewhere. bind looks the children up one at a time, stops at the first one it cannot find and
 * throws. As a result, an instance exists only when every field refers to a real view.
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

public final class ItemAdapterAdsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonStatus;

  @NonNull
  public final TextView commodity;

  @NonNull
  public final TextView descStore;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final ImageView imageStore;

  /**
   * This field is not looked up by id. bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout itemAdapterAdsHistory;

  @NonNull
  public final RelativeLayout layoutLabel;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final RelativeLayout layoutStore;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView nameStore;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeStore;

  /**
   * The constructor is private, so instances come only from bind, after each of the fourteen
   * lookups has returned a non-null view.
   */
  private ItemAdapterAdsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonStatus, @NonNull TextView commodity, @NonNull TextView descStore,
      @NonNull ImageView iconType, @NonNull ImageView imageStore,
      @NonNull LinearLayout itemAdapterAdsHistory, @NonNull RelativeLayout layoutLabel,
      @NonNull RelativeLayout layoutStatus, @NonNull RelativeLayout layoutStore,
      @NonNull TextView location, @NonNull TextView nameStore, @NonNull TextView role,
      @NonNull TextView status, @NonNull TextView title, @NonNull TextView typeStore) {
    this.rootView = rootView;
    this.buttonStatus = buttonStatus;
    this.commodity = commodity;
    this.descStore = descStore;
    this.iconType = iconType;
    this.imageStore = imageStore;
    this.itemAdapterAdsHistory = itemAdapterAdsHistory;
    this.layoutLabel = layoutLabel;
    this.layoutStatus = layoutStatus;
    this.layoutStore = layoutStore;
    this.location = location;
    this.nameStore = nameStore;
    this.role = role;
    this.status = status;
    this.title = title;
    this.typeStore = typeStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterAdsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    // Set them before adding it to a list or group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAdsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. When attachToParent is true, the
    // view is added as the parent's last child below.
    View root = inflater.inflate(R.layout.item_adapter_ads_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAdsHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonStatus;
      // findChildViewById searches the views below the root, not the root itself. It returns a
      // View of whatever type the assignment asks for.
      TextView buttonStatus = ViewBindings.findChildViewById(rootView, R.id.buttonStatus);
      if (buttonStatus == null) {
        break missingId;
      }

      id = R.id.commodity;
      TextView commodity = ViewBindings.findChildViewById(rootView, R.id.commodity);
      if (commodity == null) {
        break missingId;
      }

      id = R.id.descStore;
      TextView descStore = ViewBindings.findChildViewById(rootView, R.id.descStore);
      if (descStore == null) {
        break missingId;
      }

      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, R.id.iconType);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.imageStore;
      ImageView imageStore = ViewBindings.findChildViewById(rootView, R.id.imageStore);
      if (imageStore == null) {
        break missingId;
      }

      // The root is cast here, after five lookups have already run. A root that is not a
      // LinearLayout therefore fails with ClassCastException even when those children were found.
      LinearLayout itemAdapterAdsHistory = (LinearLayout) rootView;

      // Lookups follow field-name order. If layoutLabel and title were both absent, the message
      // would name layoutLabel, because the break happens at the first null.
      id = R.id.layoutLabel;
      RelativeLayout layoutLabel = ViewBindings.findChildViewById(rootView, R.id.layoutLabel);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, R.id.layoutStatus);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      // layoutStore is a RelativeLayout. A view with this id of another type makes the assignment
      // throw ClassCastException instead of breaking to the missing-view path.
      RelativeLayout layoutStore = ViewBindings.findChildViewById(rootView, R.id.layoutStore);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.nameStore;
      TextView nameStore = ViewBindings.findChildViewById(rootView, R.id.nameStore);
      if (nameStore == null) {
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

      id = R.id.typeStore;
      TextView typeStore = ViewBindings.findChildViewById(rootView, R.id.typeStore);
      if (typeStore == null) {
        break missingId;
      }

      // This is the second cast of the same root, so rootView and itemAdapterAdsHistory hold one
      // object.
      return new ItemAdapterAdsHistoryBinding((LinearLayout) rootView, buttonStatus, commodity,
          descStore, iconType, imageStore, itemAdapterAdsHistory, layoutLabel, layoutStatus,
          layoutStore, location, nameStore, role, status, title, typeStore);
    }
    // getResourceName returns the package-qualified name, so a missing title yields a message
    // ending in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
