/*
 * Gives typed access to the custom_dialog_filter_logistic layout. inflate builds the tree from the
 * resource, and bind finds a reset text, a show text and a RecyclerView under the root by id,
 * storing them with the LinearLayout root in final fields. A missing id stops binding with a
 * NullPointerException that names it.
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

public final class CustomDialogFilterLogisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final TextView buttonShow;

  @NonNull
  public final RecyclerView revListData;

  private CustomDialogFilterLogisticBinding(@NonNull LinearLayout rootView,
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
  public static CustomDialogFilterLogisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFilterLogisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root that bind needs, not parent; parent still
    // provides layout params. A true attachToParent requires a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.custom_dialog_filter_logistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFilterLogisticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If buttonShow is absent, id holds R.id.buttonShow at the break, revListData is never looked
    // up, and the message names buttonShow.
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

      // The root is cast, not looked up, so it must itself be a LinearLayout.
      return new CustomDialogFilterLogisticBinding((LinearLayout) rootView, buttonReset, buttonShow,
          revListData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
