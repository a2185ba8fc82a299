/*
 * Holds typed references to a checkbox row used in a bottom dialog: name and desc text views, a
 * checkSelect CheckBox, a divider-like View named line, an inner RelativeLayout named top, and a
 * RelativeLayout root. Both inflate overloads load the layout and pass its root to bind. bind
 * checks the five children in a fixed order and returns the binding only when all exist. Otherwise
 * it throws a NullPointerException carrying the first missing id's resource name.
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

public final class ItemAdapterBottomDialogCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkSelect;

  @NonNull
  public final TextView desc;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout itemAdapterBottomDialogCheckbox;

  /**
   * Typed only as View, so any view class with this id is accepted by bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout top;

  private ItemAdapterBottomDialogCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkSelect, @NonNull TextView desc,
      @NonNull RelativeLayout itemAdapterBottomDialogCheckbox, @NonNull View line,
      @NonNull TextView name, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.checkSelect = checkSelect;
    this.desc = desc;
    this.itemAdapterBottomDialogCheckbox = itemAdapterBottomDialogCheckbox;
    this.line = line;
    this.name = name;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBottomDialogCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ size attributes are not converted to LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBottomDialogCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the returned view, which bind casts. Attaching happens below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_adapter_bottom_dialog_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBottomDialogCheckboxBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the child that
    // was not found.
    int id;
    missingId: {
      id = R.id.checkSelect;
      CheckBox checkSelect = ViewBindings.findChildViewById(rootView, R.id.checkSelect);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        break missingId;
      }

      // The root cast follows the checkSelect and desc lookups. A root of another class throws
      // ClassCastException here unless one of those two was already missing.
      RelativeLayout itemAdapterBottomDialogCheckbox = (RelativeLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }

      // Reached only when checkSelect, desc, line, name and top were all found.
      return new ItemAdapterBottomDialogCheckboxBinding((RelativeLayout) rootView, checkSelect,
          desc, itemAdapterBottomDialogCheckbox, line, name, top);
    }
    // Example: if line is missing, name and top are never looked up, and the message ends in
    // package:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
