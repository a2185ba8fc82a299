/*
 * Gives typed access to ten child views of the activity_search_address_new layout and to its
 * toolbar, which is wrapped in a ToolbarCustomCloseBinding. The inflate overloads build the view
 * tree and pass it to bind. bind resolves each child by id in declaration order and stops at the
 * first one that is absent, throwing a NullPointerException with its resource name. Otherwise it
 * builds the instance through the private constructor. All references are final and fixed at bind
 * time, so a binding does not follow views that are replaced in the tree later.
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

public final class ActivitySearchAddressNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final RelativeLayout currentLocation;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView textDefault;

  /**
   * A nested close-style toolbar binding rather than a plain View, so its children are reached as
   * fields of this object.
   */
  @NonNull
  public final ToolbarCustomCloseBinding toolbar;

  private ActivitySearchAddressNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonSearch, @NonNull RelativeLayout currentLocation,
      @NonNull LinearLayout iconLayout, @NonNull RelativeLayout layout,
      @NonNull LinearLayout layoutDefault, @NonNull View line, @NonNull ProgressBar progress,
      @NonNull RecyclerView revList, @NonNull EditText search, @NonNull TextView textDefault,
      @NonNull ToolbarCustomCloseBinding toolbar) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.currentLocation = currentLocation;
    this.iconLayout = iconLayout;
    this.layout = layout;
    this.layoutDefault = layoutDefault;
    this.line = line;
    this.progress = progress;
    this.revList = revList;
    this.search = search;
    this.textDefault = textDefault;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here, so the root is attached only in the next step and only when
    // asked; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_search_address_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddressNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Eleven lookups guard a single return. A miss on revList after seven hits leaves id at
    // R.id.revList, skips every later lookup and jumps to the exception below.
    missingId: {
      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      RelativeLayout currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.textDefault;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is checked here only for presence; its own children are resolved by
      // ToolbarCustomCloseBinding.bind.
      ToolbarCustomCloseBinding binding_toolbar = ToolbarCustomCloseBinding.bind(toolbar);

      // The cast requires a RelativeLayout root, which is also the type getRoot returns.
      return new ActivitySearchAddressNewBinding((RelativeLayout) rootView, buttonSearch,
          currentLocation, iconLayout, layout, layoutDefault, line, progress, revList, search,
          textDefault, binding_toolbar);
    }
    // Only reachable through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
