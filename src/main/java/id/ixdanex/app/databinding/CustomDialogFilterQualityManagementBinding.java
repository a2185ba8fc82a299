/*
 * Gives typed access to the custom_dialog_filter_quality_management layout. inflate builds it from
 * the resource. bind then finds a reset text, a show text and a RecyclerView among the root's
 * children by id and stores them, with the LinearLayout root, in final fields, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogFilterQualityManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final TextView buttonShow;

  @NonNull
  public final RecyclerView revListData;

  private CustomDialogFilterQualityManagementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonReset, @NonNull TextView buttonShow,
      @NonNull RecyclerView revListData) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonShow = buttonShow;
    this.revListData = revListData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogFilterQualityManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFilterQualityManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects, not parent,
    // while parent still lends layout params. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.custom_dialog_filter_quality_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFilterQualityManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If buttonReset is absent, the break comes at the first lookup, and buttonShow and
    // revListData are never searched for.
    missingId: {
      id = R.id.buttonReset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonShow;
      TextView buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      // Casting the root means the layout's top element must be a LinearLayout, or this throws
      // ClassCastException.
      return new CustomDialogFilterQualityManagementBinding((LinearLayout) rootView, buttonReset,
          buttonShow, revListData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
