/*
 * Binds the item_adapter_funding_radio_button layout: a LinearLayout root with a RadioButton and a
 * TextView title. The inflate overloads inflate unattached, add the root to parent if asked, and
 * delegate to bind. bind casts the root before any lookup, then finds radioButton and title in
 * that order, throwing for the first one missing.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterFundingRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, so it is the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout itemAdapterFundingRadioButton;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  private ItemAdapterFundingRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterFundingRadioButton, @NonNull RadioButton radioButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterFundingRadioButton = itemAdapterFundingRadioButton;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFundingRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFundingRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the layout's own root, because inflation never attaches. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_funding_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFundingRadioButtonBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup exits this block with id set to that view, and the throw below reports it.
    missingId: {
      // The cast comes first here, so a root that is not a LinearLayout throws ClassCastException
      // before either child is looked up.
      LinearLayout itemAdapterFundingRadioButton = (LinearLayout) rootView;

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterFundingRadioButtonBinding((LinearLayout) rootView,
          itemAdapterFundingRadioButton, radioButton, title);
    }
    // Reports the missing view by resource name, for example id.ixdanex.app:id/radioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
