/*
 * Inflates the nearby-location screen layout and exposes eighteen child views, including a nested
 * toolbar binding, as typed final fields. inflate builds the view tree from
 * R.layout.activity_nearby_location and always passes its root to bind. bind checks the children
 * in a fixed order and wraps the toolbarDefault include with ToolbarDefaultBinding. It either
 * constructs the holder or throws a NullPointerException naming the first id it could not find, so
 * no binding is ever returned with a missing view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityNearbyLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonActionNotFound;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final ImageView buttonSetting;

  @NonNull
  public final TextView descriptionNotFound;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final EditText inputSearch;

  /**
   * A RelativeLayout found by id inside the root; it is a separate view from rootView even though
   * both have the same type.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutCurrentLocation;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  /**
   * Typed as a plain View, so whatever view the layout declares under R.id.line is accepted
   * without a cast failure; the same holds for viewLine.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListLocation;

  @NonNull
  public final TextView titleNotFound;

  /**
   * Named after the R.id.toolbarDefault id of the include and holds that layout's binding rather
   * than a View.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarDefault;

  @NonNull
  public final View viewLine;

  /**
   * Private so that bind is the only source of instances; bind calls it only after all eighteen
   * lookups succeed, so no field is ever null.
   */
  private ActivityNearbyLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonActionNotFound, @NonNull ImageView buttonClear,
      @NonNull ImageView buttonDelete, @NonNull ImageView buttonSearch,
      @NonNull ImageView buttonSetting, @NonNull TextView descriptionNotFound,
      @NonNull LinearLayout iconLayout, @NonNull EditText inputSearch, @NonNull RelativeLayout layout,
      @NonNull LinearLayout layoutCurrentLocation, @NonNull LinearLayout layoutDataNotFound,
      @NonNull View line, @NonNull TextView locationName, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListLocation, @NonNull TextView titleNotFound,
      @NonNull ToolbarDefaultBinding toolbarDefault, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonActionNotFound = buttonActionNotFound;
    this.buttonClear = buttonClear;
    this.buttonDelete = buttonDelete;
    this.buttonSearch = buttonSearch;
    this.buttonSetting = buttonSetting;
    this.descriptionNotFound = descriptionNotFound;
    this.iconLayout = iconLayout;
    this.inputSearch = inputSearch;
    this.layout = layout;
    this.layoutCurrentLocation = layoutCurrentLocation;
    this.layoutDataNotFound = layoutDataNotFound;
    this.line = line;
    this.locationName = locationName;
    this.progressBar = progressBar;
    this.revListLocation = revListLocation;
    this.titleNotFound = titleNotFound;
    this.toolbarDefault = toolbarDefault;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent, meaning no container layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own root rather than
    // parent, which is what bind expects. The parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.activity_nearby_location, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; it dereferences parent, so attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup sits in this labeled block; a null result breaks out to the shared error path,
    // leaving id at the lookup that failed.
    missingId: {
      id = R.id.buttonActionNotFound;
      TextView buttonActionNotFound = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionNotFound == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.buttonSetting;
      ImageView buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.descriptionNotFound;
      TextView descriptionNotFound = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotFound == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layout;
      // Only children of rootView are searched, not rootView itself, so this inner RelativeLayout
      // is found by its own id and never matches the root.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutCurrentLocation;
      LinearLayout layoutCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentLocation == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListLocation;
      RecyclerView revListLocation = ViewBindings.findChildViewById(rootView, id);
      if (revListLocation == null) {
        break missingId;
      }

      id = R.id.titleNotFound;
      TextView titleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (titleNotFound == null) {
        break missingId;
      }

      id = R.id.toolbarDefault;
      // Looked up as a plain View because it is the root of an included layout, and is then given
      // its own binding below.
      View toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }
      // Unlike the other screens here, the toolbar is not the last lookup. Its binding is built
      // before viewLine is checked, so any failure inside the toolbar's bind surfaces before a
      // missing viewLine would be reported.
      ToolbarDefaultBinding binding_toolbarDefault = ToolbarDefaultBinding.bind(toolbarDefault);

      // The last lookup; if it fails, the toolbar binding created above is discarded along with
      // the other views found so far.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new ActivityNearbyLocationBinding((RelativeLayout) rootView, buttonActionNotFound,
          buttonClear, buttonDelete, buttonSearch, buttonSetting, descriptionNotFound, iconLayout,
          inputSearch, layout, layoutCurrentLocation, layoutDataNotFound, line, locationName,
          progressBar, revListLocation, titleNotFound, binding_toolbarDefault, viewLine);
    }
    // Reached only through a break. For example, if locationName is absent but every earlier view
    // exists, id is R.id.locationName and the message ends with id/locationName, even when later
    // views such as progressBar are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
