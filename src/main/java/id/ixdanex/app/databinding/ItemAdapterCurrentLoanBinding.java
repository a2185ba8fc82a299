/*
 * Gives typed access to the current loan item layout, which holds just a CheckBox inside a root
 * LinearLayout. inflate builds R.layout.item_adapter_current_loan and binds the result. bind
 * requires the checkbox child and a LinearLayout root, which is exposed as both rootView and
 * itemAdapterCurrentLoan.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterCurrentLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout itemAdapterCurrentLoan;

  private ItemAdapterCurrentLoanBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout itemAdapterCurrentLoan) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemAdapterCurrentLoan = itemAdapterCurrentLoan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCurrentLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCurrentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the item root itself; the parent then receives it
    // through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_current_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCurrentLoanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Casting is the only check on the root, and a different layout type fails here with
      // ClassCastException.
      LinearLayout itemAdapterCurrentLoan = (LinearLayout) rootView;

      return new ItemAdapterCurrentLoanBinding((LinearLayout) rootView, checkbox,
          itemAdapterCurrentLoan);
    }
    // With one lookup, id here can only be R.id.checkbox, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
