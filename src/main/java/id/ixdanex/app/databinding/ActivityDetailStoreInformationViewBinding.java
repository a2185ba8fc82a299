/*
 * Binds the views of the activity_detail_store_information_view layout in the same way as the
 * other binding classes. Inflation produces a root, bind looks up each required child by id in a
 * fixed order, and the included toolbar becomes a nested binding. The private constructor only
 * stores the results. A missing child makes bind throw, naming the first id that failed.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityDetailStoreInformationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelShipping;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutShipping;

  @NonNull
  public final View line00;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * Only the view reference is kept here. Adapter and layout manager are left for the caller to
   * set.
   */
  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityDetailStoreInformationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull TextView labelDescription,
      @NonNull TextView labelShipping, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutShipping, @NonNull View line00,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull RecyclerView revList,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.labelDescription = labelDescription;
    this.labelShipping = labelShipping;
    this.layoutMain = layoutMain;
    this.layoutShipping = layoutShipping;
    this.line00 = line00;
    this.nestedScrollView = nestedScrollView;
    this.revList = revList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailStoreInformationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailStoreInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment happens separately so bind receives the
    // layout's own root rather than the parent. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_detail_store_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailStoreInformationViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in the listed order, and the first one that returns null breaks out with id
    // still set to that view's id. If description and revList are both missing, only description
    // is reported.
    missingId: {
      id = R.id.description;
      // The search covers views beneath rootView, not rootView itself.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelShipping;
      TextView labelShipping = ViewBindings.findChildViewById(rootView, id);
      if (labelShipping == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutShipping;
      RelativeLayout layoutShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipping == null) {
        break missingId;
      }

      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revList;
      // If the view under this id is not a RecyclerView, the generic cast on assignment throws
      // ClassCastException instead of reaching the missing-view path.
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after every lookup has passed, from the view found under the toolbar id.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityDetailStoreInformationViewBinding((RelativeLayout) rootView, description,
          labelDescription, labelShipping, layoutMain, layoutShipping, line00, nestedScrollView,
          revList, binding_toolbar);
    }
    // The numeric id is converted to its resource name so the message identifies the view from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
