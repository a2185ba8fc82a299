/*
 * Wraps the custom_dialog_more layout, whose LinearLayout root holds a single RecyclerView.
 * inflate produces the root view and hands it to bind, which checks that revListData exists before
 * constructing the binding. So getRoot and revListData are always usable on a returned instance.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView revListData;

  private CustomDialogMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView revListData) {
    this.rootView = rootView;
    this.revListData = revListData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams apply to the root
    // while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.custom_dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      // Only one child is required, so this is the sole success path; a root that is not a
      // LinearLayout fails on the cast.
      return new CustomDialogMoreBinding((LinearLayout) rootView, revListData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
