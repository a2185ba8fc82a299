/*
 * Holds the views of one checkbox row layout so callers reach them as typed fields. Both inflate
 * overloads build the tree from R.layout.item_adapter_timeline_role_setting_checkbox and pass it
 * to bind, which resolves each child once and either returns a fully filled instance or throws.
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

public final class ItemAdapterTimelineRoleSettingCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout itemAdapterTimelineRoleSettingCheckbox;

  @NonNull
  public final TextView title;

  private ItemAdapterTimelineRoleSettingCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout itemAdapterTimelineRoleSettingCheckbox,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemAdapterTimelineRoleSettingCheckbox = itemAdapterTimelineRoleSettingCheckbox;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineRoleSettingCheckboxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineRoleSettingCheckboxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout parameters. That means
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_adapter_timeline_role_setting_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineRoleSettingCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view, so checks run in field order and
    // only the first gap is reported. If checkbox and title are both absent, the message names
    // checkbox.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is also this field, taken by cast rather than lookup; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout itemAdapterTimelineRoleSettingCheckbox =
          (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTimelineRoleSettingCheckboxBinding((RelativeLayout) rootView, checkbox,
          itemAdapterTimelineRoleSettingCheckbox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
