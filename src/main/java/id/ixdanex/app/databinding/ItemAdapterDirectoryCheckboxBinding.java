/*
 * Binds the item_adapter_directory_checkbox layout, a LinearLayout root holding a CheckBox and a
 * title TextView. inflate builds the view, attaches it to the parent only when asked, and calls
 * bind. bind finds checkbox and then title, and returns the binding or throws a
 * NullPointerException with the resource name of the first one missing.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDirectoryCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout itemAdapterDirectoryCheckbox;

  @NonNull
  public final TextView title;

  private ItemAdapterDirectoryCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout itemAdapterDirectoryCheckbox,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemAdapterDirectoryCheckbox = itemAdapterDirectoryCheckbox;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDirectoryCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no parent layout params and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDirectoryCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_adapter_directory_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDirectoryCheckboxBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      // The root is not looked up. It is cast after checkbox is found and stored under its own
      // name.
      LinearLayout itemAdapterDirectoryCheckbox = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView and itemAdapterDirectoryCheckbox receive the same cast root.
      return new ItemAdapterDirectoryCheckboxBinding((LinearLayout) rootView, checkbox,
          itemAdapterDirectoryCheckbox, title);
    }
    // For example, with checkbox present and title absent, id is R.id.title and the message ends
    // in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
