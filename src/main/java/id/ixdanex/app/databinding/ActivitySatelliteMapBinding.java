/*
 * Holds typed references to the views of the activity_satellite_map layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and then hand it to bind,
 * and bind can also be called on a tree the caller already has. bind finds each of the nine
 * required children by id, wraps the toolbar in its own ToolbarDefaultBinding, and builds the
 * instance through the private constructor. If a child is missing it throws a NullPointerException
 * naming that id, so an instance exists only when every child was found.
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

public final class ActivitySatelliteMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCurrentLocation;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView buttonOpen;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final TextView mainTextAddress;

  @NonNull
  public final ImageView pinMarker;

  @NonNull
  public final TextView secondTextAddress;

  @NonNull
  public final View separator;

  /**
   * Holds a nested binding rather than the toolbar view, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivitySatelliteMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCurrentLocation, @NonNull ImageView btnSearch,
      @NonNull TextView buttonOpen, @NonNull RelativeLayout layoutDetail,
      @NonNull TextView mainTextAddress, @NonNull ImageView pinMarker,
      @NonNull TextView secondTextAddress, @NonNull View separator,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnSearch = btnSearch;
    this.buttonOpen = buttonOpen;
    this.layoutDetail = layoutDetail;
    this.mainTextAddress = mainTextAddress;
    this.pinMarker = pinMarker;
    this.secondTextAddress = secondTextAddress;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySatelliteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySatelliteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root its layout params, and attaching
    // is left to the next step; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_satellite_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySatelliteMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported; if
    // btnCurrentLocation is found but btnSearch is not, id still holds R.id.btnSearch at the break
    // and the message names it.
    missingId: {
      id = R.id.btnCurrentLocation;
      LinearLayout btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonOpen;
      TextView buttonOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpen == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.mainTextAddress;
      TextView mainTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (mainTextAddress == null) {
        break missingId;
      }

      id = R.id.pinMarker;
      ImageView pinMarker = ViewBindings.findChildViewById(rootView, id);
      if (pinMarker == null) {
        break missingId;
      }

      id = R.id.secondTextAddress;
      TextView secondTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (secondTextAddress == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout's top view to be a RelativeLayout, the same type getRoot
      // promises.
      return new ActivitySatelliteMapBinding((RelativeLayout) rootView, btnCurrentLocation,
          btnSearch, buttonOpen, layoutDetail, mainTextAddress, pinMarker, secondTextAddress,
          separator, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
