/*
 * Binds the address-list layout's views: a LinearLayout, two ImageViews, a RelativeLayout, a plain
 * View, a ProgressBar, a RecyclerView, an EditText and a toolbar. bind resolves these nine
 * children of the root inflated from R.layout.activity_user_addresses. The toolbar child is
 * wrapped in a ToolbarDefaultAddBinding rather than the ToolbarDefaultBinding used by the other
 * screens here. The private constructor stores the results in final public fields.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityUserAddressesBinding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonChooseAddress;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final ImageView buttonSetting;

  /**
   * This child has the ID layout and is separate from rootView, although both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed as a plain View, so bind accepts any view class for this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final EditText search;

  /**
   * Because this is a ToolbarDefaultAddBinding, callers reach the toolbar's contents through that
   * type's fields.
   */
  @NonNull
  public final ToolbarDefaultAddBinding toolbar;

  private ActivityUserAddressesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonChooseAddress, @NonNull ImageView buttonSearch,
      @NonNull ImageView buttonSetting, @NonNull RelativeLayout layout, @NonNull View line,
      @NonNull ProgressBar progress, @NonNull RecyclerView revList, @NonNull EditText search,
      @NonNull ToolbarDefaultAddBinding toolbar) {
    this.rootView = rootView;
    this.buttonChooseAddress = buttonChooseAddress;
    this.buttonSearch = buttonSearch;
    this.buttonSetting = buttonSetting;
    this.layout = layout;
    this.line = line;
    this.progress = progress;
    this.revList = revList;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens next only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id left
    // holding the ID that was not found.
    missingId: {
      id = R.id.buttonChooseAddress;
      LinearLayout buttonChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseAddress == null) {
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

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      // The RecyclerView is only located here; nothing in this class sets its adapter or layout
      // manager.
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is looked up last here, so its nested binding is built only after every other
      // lookup has succeeded.
      ToolbarDefaultAddBinding binding_toolbar = ToolbarDefaultAddBinding.bind(toolbar);

      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityUserAddressesBinding((RelativeLayout) rootView, buttonChooseAddress,
          buttonSearch, buttonSetting, layout, line, progress, revList, search, binding_toolbar);
    }
    // Example: if revList and search are both missing, the revList check runs first, so the
    // message names only id/revList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
