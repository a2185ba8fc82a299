/*
 * Wraps a list-item view and gives typed access to its checkbox and title, with the root
 * RelativeLayout available through getRoot and also as a field. Both inflate overloads end in
 * bind. bind resolves the children once and throws if either required ID is absent, so callers get
 * either a complete binding or an exception.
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

/**
 * Only bind creates instances, so every public field is non-null for the life of the binding.
 */
public final class ItemAdapterInvestmentCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout itemAdapterInvestmentCheckbox;

  @NonNull
  public final TextView title;

  private ItemAdapterInvestmentCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout itemAdapterInvestmentCheckbox,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    // itemAdapterInvestmentCheckbox is the same object as rootView, because bind passes the root
    // for both.
    this.itemAdapterInvestmentCheckbox = itemAdapterInvestmentCheckbox;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterInvestmentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterInvestmentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with the attach flag false, so it only supplies layout parameters and
    // attaching happens by hand below. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_investment_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterInvestmentCheckboxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      RelativeLayout itemAdapterInvestmentCheckbox = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterInvestmentCheckboxBinding((RelativeLayout) rootView, checkbox,
          itemAdapterInvestmentCheckbox, title);
    }
    // id still holds the ID whose lookup failed. For example, it is R.id.title when the checkbox
    // was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
