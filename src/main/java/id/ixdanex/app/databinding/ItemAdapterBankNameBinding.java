/*
 * Holds typed references to a bank name row: a RelativeLayout root, an inner RelativeLayout named
 * top, a title text view, and a radioSelect RadioButton. Both inflate overloads end in bind. bind
 * first casts the root, then resolves the three children in order, and throws a
 * NullPointerException naming the first one not found.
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

public final class ItemAdapterBankNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, set from the same cast.
   */
  @NonNull
  public final RelativeLayout itemAdapterBankName;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout top;

  private ItemAdapterBankNameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAdapterBankName, @NonNull RadioButton radioSelect,
      @NonNull TextView title, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.itemAdapterBankName = itemAdapterBankName;
    this.radioSelect = radioSelect;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBankNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root instead of the parent so that bind's cast applies to the right
    // view. The later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_bank_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBankNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // even if all children exist.
      RelativeLayout itemAdapterBankName = (RelativeLayout) rootView;

      // id is set before each lookup so that the break leaves it naming the missing view.
      id = R.id.radioSelect;
      RadioButton radioSelect = ViewBindings.findChildViewById(rootView, R.id.radioSelect);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }

      return new ItemAdapterBankNameBinding((RelativeLayout) rootView, itemAdapterBankName,
          radioSelect, title, top);
    }
    // Example: if title is absent, top is never searched for, and the message ends with
    // package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
