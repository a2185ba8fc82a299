/*
 * Binds the item_adapter_timeline_role_setting layout to typed fields. inflate produces the root,
 * and bind fetches the RecyclerView, SwitchCompat and TextView children by ID, then builds the
 * holder through the private constructor. The first child not found ends bind with a
 * NullPointerException naming its resource ID.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTimelineRoleSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterTimelineRoleSetting;

  @NonNull
  public final RecyclerView revListRole;

  @NonNull
  public final SwitchCompat switchRole;

  @NonNull
  public final TextView title;

  private ItemAdapterTimelineRoleSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterTimelineRoleSetting, @NonNull RecyclerView revListRole,
      @NonNull SwitchCompat switchRole, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterTimelineRoleSetting = itemAdapterTimelineRoleSetting;
    this.revListRole = revListRole;
    this.switchRole = switchRole;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineRoleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineRoleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_timeline_role_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineRoleSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Here the cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child is present. id is still unassigned at this point,
      // which the compiler accepts because no break occurs before the first assignment.
      LinearLayout itemAdapterTimelineRoleSetting = (LinearLayout) rootView;

      id = R.id.revListRole;
      RecyclerView revListRole = ViewBindings.findChildViewById(rootView, id);
      if (revListRole == null) {
        break missingId;
      }

      id = R.id.switchRole;
      // The found view must be a SwitchCompat or a subclass. A view of another switch class under
      // this ID passes the null check but fails the cast with ClassCastException.
      SwitchCompat switchRole = ViewBindings.findChildViewById(rootView, id);
      if (switchRole == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTimelineRoleSettingBinding((LinearLayout) rootView,
          itemAdapterTimelineRoleSetting, revListRole, switchRole, title);
    }
    // Trace: if revListRole and switchRole are found but title is missing, id is R.id.title, and
    // the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
