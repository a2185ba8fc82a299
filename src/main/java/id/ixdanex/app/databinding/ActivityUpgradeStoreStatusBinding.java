/*
 * Binds the views of the activity_upgrade_store_status layout to typed final fields, including a
 * nested ToolbarDefaultBinding for the toolbar child. inflate builds the tree and defers to bind,
 * which checks each required id in a fixed order and throws a NullPointerException naming the
 * first missing one, so a returned instance has every field set.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityUpgradeStoreStatusBinding implements ViewBinding {

  public final TextView buttonAction;

  public final TextView buttonContactCS;

  public final TextView descriptionStatus;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutFailedProcessing;

  public final TextView reason;

  /**
   * Exposed only via getRoot and cast from the View given to bind, so it is the very object the
   * caller bound.
   */
  private final RelativeLayout rootView;

  public final ToolbarDefaultBinding toolbar;

  private ActivityUpgradeStoreStatusBinding(RelativeLayout rootView, TextView buttonAction,
      TextView buttonContactCS, TextView descriptionStatus, LinearLayout layoutBottom,
      LinearLayout layoutFailedProcessing, TextView reason, ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonContactCS = buttonContactCS;
    this.descriptionStatus = descriptionStatus;
    this.layoutBottom = layoutBottom;
    this.layoutFailedProcessing = layoutFailedProcessing;
    this.reason = reason;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeStoreStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeStoreStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is returned. The parent only shapes
    // the root's layout params, and addView attaches the root when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_upgrade_store_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeStoreStatusBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Leaving this block early skips the constructor, so no partly filled instance is ever
    // created.
    missingId: {
      id = R.id.buttonAction;
      TextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonContactCS;
      TextView buttonContactCS = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactCS == null) {
        break missingId;
      }

      id = R.id.descriptionStatus;
      TextView descriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStatus == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutFailedProcessing;
      LinearLayout layoutFailedProcessing = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailedProcessing == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is confirmed present before ToolbarDefaultBinding.bind resolves its
      // inner views.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityUpgradeStoreStatusBinding((RelativeLayout) rootView, buttonAction,
          buttonContactCS, descriptionStatus, layoutBottom, layoutFailedProcessing, reason,
          binding_toolbar);
    }
    // Only reached by a break. For example, a layout without reason reports a name ending in
    // ":id/reason", and later lookups such as toolbar are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
