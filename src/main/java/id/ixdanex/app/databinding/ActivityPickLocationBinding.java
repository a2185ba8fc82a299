/*
 * Binds the pick-location layout, exposing its RelativeLayout root and nine required child views,
 * the toolbar among them as a nested ToolbarDefaultBinding. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or from bind directly on an existing
 * view. bind searches for each ID in alphabetical order and constructs the object only when all
 * nine exist; otherwise it throws, naming the first missing one. Every field is final and set once
 * in the private constructor.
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

public final class ActivityPickLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCurrentLocation;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView buttonChooseNow;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final TextView mainTextAddress;

  @NonNull
  public final ImageView pinMarker;

  @NonNull
  public final TextView secondTextAddress;

  /**
   * Typed as plain View, so any widget class under this ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so none of these arguments is
   * null.
   */
  private ActivityPickLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCurrentLocation, @NonNull ImageView btnSearch,
      @NonNull TextView buttonChooseNow, @NonNull RelativeLayout layoutDetail,
      @NonNull TextView mainTextAddress, @NonNull ImageView pinMarker,
      @NonNull TextView secondTextAddress, @NonNull View separator,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnSearch = btnSearch;
    this.buttonChooseNow = buttonChooseNow;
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
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind needs. The parent still lets the inflater produce fitting layout params.
    View root = inflater.inflate(R.layout.activity_pick_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCurrentLocation;
      // The variable's type decides findChildViewById's generic result type. A view of another
      // class under this ID therefore throws ClassCastException here instead of taking the
      // missing-view path.
      LinearLayout btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonChooseNow;
      TextView buttonChooseNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseNow == null) {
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

      // The cast requires the layout's top view to be a RelativeLayout; another type fails with
      // ClassCastException after every child was found.
      return new ActivityPickLocationBinding((RelativeLayout) rootView, btnCurrentLocation,
          btnSearch, buttonChooseNow, layoutDetail, mainTextAddress, pinMarker, secondTextAddress,
          separator, binding_toolbar);
    }
    // id still holds whichever ID broke out. With pinMarker and separator both absent, pinMarker
    // is found missing first, so only it is named, by its full resource name such as
    // package:id/pinMarker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
