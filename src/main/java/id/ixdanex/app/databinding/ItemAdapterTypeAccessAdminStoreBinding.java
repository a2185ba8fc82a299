/*
 * Binds the item_adapter_type_access_admin_store layout, whose root must be a RelativeLayout, to
 * final fields for its four required children. inflate builds the tree and delegates to bind. bind
 * looks up each child by id in order and either constructs the binding or throws naming the first
 * missing id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTypeAccessAdminStoreBinding implements ViewBinding {
  /**
   * Same RelativeLayout as itemAdapterTypeAccessAdminStore; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkType;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout itemAdapterTypeAccessAdminStore;

  @NonNull
  public final RelativeLayout layoutCheckbox;

  @NonNull
  public final TextView title;

  private ItemAdapterTypeAccessAdminStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkType, @NonNull TextView description,
      @NonNull RelativeLayout itemAdapterTypeAccessAdminStore,
      @NonNull RelativeLayout layoutCheckbox, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkType = checkType;
    this.description = description;
    this.itemAdapterTypeAccessAdminStore = itemAdapterTypeAccessAdminStore;
    this.layoutCheckbox = layoutCheckbox;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTypeAccessAdminStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTypeAccessAdminStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below instead of by the inflater, so this returns the inflated root
    // that bind requires.
    View root = inflater.inflate(R.layout.item_adapter_type_access_admin_store, parent, false);
    // Calls addView on parent directly, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTypeAccessAdminStoreBinding bind(@NonNull View rootView) {
    // Set ahead of each lookup; after a break it identifies the child that was not found.
    int id;
    missingId: {
      id = R.id.checkType;
      // A view with this id that is not a CheckBox fails the implicit cast with ClassCastException
      // rather than taking the missing-view path.
      CheckBox checkType = ViewBindings.findChildViewById(rootView, id);
      if (checkType == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Cast after checkType and description resolve; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout itemAdapterTypeAccessAdminStore = (RelativeLayout) rootView;

      id = R.id.layoutCheckbox;
      RelativeLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTypeAccessAdminStoreBinding((RelativeLayout) rootView, checkType,
          description, itemAdapterTypeAccessAdminStore, layoutCheckbox, title);
    }
    // Example: if title is missing, three lookups pass and id is R.id.title at the break. The
    // message ends with package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
