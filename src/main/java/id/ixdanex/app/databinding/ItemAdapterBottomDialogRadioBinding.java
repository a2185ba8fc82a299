/*
 * Caches the views of the radio-choice bottom-dialog row layout as final fields. The inflate
 * overloads create the layout and delegate to bind. bind resolves each required child by id in a
 * fixed order and builds the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterBottomDialogRadioBinding implements ViewBinding {
  /**
   * Same object as itemAdapterBottomDialogRadio, since bind supplies the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout itemAdapterBottomDialogRadio;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final RelativeLayout top;

  private ItemAdapterBottomDialogRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desc, @NonNull RelativeLayout itemAdapterBottomDialogRadio,
      @NonNull View line, @NonNull TextView name, @NonNull RadioButton radioSelect,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.desc = desc;
    this.itemAdapterBottomDialogRadio = itemAdapterBottomDialogRadio;
    this.line = line;
    this.name = name;
    this.radioSelect = radioSelect;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBottomDialogRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBottomDialogRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, as addView is called on it directly after
    // inflating detached.
    View root = inflater.inflate(R.layout.item_adapter_bottom_dialog_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBottomDialogRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Runs after desc is found, so a missing desc is reported even if the root is not a
      // RelativeLayout, which would otherwise throw ClassCastException here.
      RelativeLayout itemAdapterBottomDialogRadio = (RelativeLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radioSelect;
      RadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ItemAdapterBottomDialogRadioBinding((RelativeLayout) rootView, desc,
          itemAdapterBottomDialogRadio, line, name, radioSelect, top);
    }
    // Example: if radioSelect is absent, desc, line and name resolve first and id holds
    // R.id.radioSelect. getResourceName then turns it into the package:id/radioSelect form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
