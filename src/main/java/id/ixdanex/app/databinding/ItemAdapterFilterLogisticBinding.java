/*
 * Wraps the item_adapter_filter_logistic layout: inflate builds its view tree, and bind finds the
 * radioButton and title under the LinearLayout root. bind keeps them in final fields that callers
 * read directly.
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

public final class ItemAdapterFilterLogisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterFilterLogistic;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  private ItemAdapterFilterLogisticBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterFilterLogistic, @NonNull RadioButton radioButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterFilterLogistic = itemAdapterFilterLogistic;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFilterLogisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFilterLogisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Adding to it happens in the next step and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_filter_logistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFilterLogisticBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // Lookups go radioButton, then title. Each null breaks to the throw with id still set to the
    // view just sought. For example, a tree with radioButton but no title yields a message naming
    // title.
    missingId: {
      LinearLayout itemAdapterFilterLogistic = (LinearLayout) rootView;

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

      return new ItemAdapterFilterLogisticBinding((LinearLayout) rootView,
          itemAdapterFilterLogistic, radioButton, title);
    }
    // getResourceName gives the readable resource name for the id kept from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
