/*
 * Binds item_adapter_pick_interest to typed fields: the root, two image views and a text view. A
 * caller inflates through either inflate overload, both of which finish in bind, or passes an
 * existing view to bind. bind stops at the first id it cannot find and throws, so a returned
 * binding has every field set.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPickInterestBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to itemAdapterPickInterest.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final LinearLayout itemAdapterPickInterest;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView notChecked;

  /**
   * Plain assignment with no checks; every argument has already been found or cast by bind.
   */
  private ItemAdapterPickInterestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checked, @NonNull LinearLayout itemAdapterPickInterest,
      @NonNull TextView name, @NonNull ImageView notChecked) {
    this.rootView = rootView;
    this.checked = checked;
    this.itemAdapterPickInterest = itemAdapterPickInterest;
    this.name = name;
    this.notChecked = notChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPickInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPickInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params while still returning the new root.
    // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_pick_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPickInterestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after checked has
      // already been found.
      LinearLayout itemAdapterPickInterest = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notChecked;
      ImageView notChecked = ViewBindings.findChildViewById(rootView, id);
      if (notChecked == null) {
        break missingId;
      }

      return new ItemAdapterPickInterestBinding((LinearLayout) rootView, checked,
          itemAdapterPickInterest, name, notChecked);
    }
    // id holds whichever lookup failed first; with checked present and name absent, the message
    // ends in ":id/name" and notChecked is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
