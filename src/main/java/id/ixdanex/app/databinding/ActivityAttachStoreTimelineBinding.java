/*
 * Ties the store row views of the activity_attach_store_timeline layout, the attach switch and a
 * nested toolbar binding to typed final fields. The inflate overloads build the tree and pass it
 * to bind. bind resolves each id in declaration order, throwing a NullPointerException that names
 * the first id missing. The toolbar view is found last and wrapped by ToolbarDefaultBinding.bind
 * before the constructor stores everything.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityAttachStoreTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView storeBadge;

  @NonNull
  public final TextView storeLocation;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storePhoto;

  @NonNull
  public final SwitchCompat switchAttachStore;

  /**
   * Nested binding over the toolbar subtree, built by ToolbarDefaultBinding.bind from the view
   * under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAttachStoreTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView storeBadge, @NonNull TextView storeLocation, @NonNull TextView storeName,
      @NonNull ImageView storePhoto, @NonNull SwitchCompat switchAttachStore,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.storeBadge = storeBadge;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.switchAttachStore = switchAttachStore;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachStoreTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachStoreTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_attach_store_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachStoreTimelineBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id, which the code after this
    // block turns into the error message.
    missingId: {
      id = R.id.storeBadge;
      ImageView storeBadge = ViewBindings.findChildViewById(rootView, id);
      if (storeBadge == null) {
        break missingId;
      }

      id = R.id.storeLocation;
      TextView storeLocation = ViewBindings.findChildViewById(rootView, id);
      if (storeLocation == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storePhoto;
      ImageView storePhoto = ViewBindings.findChildViewById(rootView, id);
      if (storePhoto == null) {
        break missingId;
      }

      id = R.id.switchAttachStore;
      SwitchCompat switchAttachStore = ViewBindings.findChildViewById(rootView, id);
      if (switchAttachStore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only existence is checked here, as a plain View; the toolbar's inner views are left to the
      // nested bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Whatever this nested bind throws is not caught here and propagates as is, bypassing the
      // missing-id message below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all six lookups and the nested bind succeed; the root must be a
      // RelativeLayout.
      return new ActivityAttachStoreTimelineBinding((RelativeLayout) rootView, storeBadge,
          storeLocation, storeName, storePhoto, switchAttachStore, binding_toolbar);
    }
    // Example: with storeBadge found and storeLocation absent, id is R.id.storeLocation and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
