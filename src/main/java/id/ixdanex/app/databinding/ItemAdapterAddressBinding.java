/*
 * Binds the views of one address row layout, R.layout.item_adapter_address, to final fields. Its
 * inflate overloads inflate that layout and call bind. bind looks up thirteen child views by id,
 * reuses the root itself for itemAdapterAddress, and constructs the binding. The first missing id
 * ends the lookups with a NullPointerException that names it. Because an instance holds only
 * references into one view tree, each inflated row needs its own binding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterAddressBinding implements ViewBinding {
  /**
   * The same object as itemAdapterAddress, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the root view, not a child, so getRoot() and this field return the same object.
   */
  @NonNull
  public final RelativeLayout itemAdapterAddress;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final RelativeLayout layoutPin;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Nothing in the binding reads or sets this RadioButton's checked state; it only exposes the
   * view.
   */
  @NonNull
  public final RadioButton selected;

  @NonNull
  public final TextView title;

  private ItemAdapterAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView btnEdit, @NonNull ImageView btnMore, @NonNull ImageView icon,
      @NonNull RelativeLayout itemAdapterAddress, @NonNull TextView label,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutLabel,
      @NonNull RelativeLayout layoutPin, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView name, @NonNull TextView phone, @NonNull RadioButton selected,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.btnEdit = btnEdit;
    this.btnMore = btnMore;
    this.icon = icon;
    this.itemAdapterAddress = itemAdapterAddress;
    this.label = label;
    this.layout = layout;
    this.layoutLabel = layoutLabel;
    this.layoutPin = layoutPin;
    this.layoutTitle = layoutTitle;
    this.name = name;
    this.phone = phone;
    this.selected = selected;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, supplies layout params while inflating. The root is added with addView only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemAdapterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Lookup order follows the field list, so when several ids are missing the exception names the
    // one earliest in that order.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only beneath rootView, so the root cannot be
      // found that way and is taken directly by casting. This cast throws ClassCastException if
      // the root is not a RelativeLayout, before the remaining lookups run.
      RelativeLayout itemAdapterAddress = (RelativeLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      RelativeLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The view with the id selected must be a RadioButton. Another view class with this id
      // throws ClassCastException at this assignment instead of reaching the null check.
      id = R.id.selected;
      RadioButton selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time here, so the rootView and
      // itemAdapterAddress arguments are the same object.
      return new ItemAdapterAddressBinding((RelativeLayout) rootView, address, btnEdit, btnMore,
          icon, itemAdapterAddress, label, layout, layoutLabel, layoutPin, layoutTitle, name, phone,
          selected, title);
    }
    // Reached only through a break, when id holds the last id looked up. For example, a missing
    // phone view gives a message with the resource name of R.id.phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
