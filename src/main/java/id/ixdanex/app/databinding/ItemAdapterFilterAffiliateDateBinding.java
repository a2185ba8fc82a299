/*
 * Wraps a view tree from item_adapter_filter_affiliate_date whose root is a LinearLayout holding a
 * radioButton, a separator and a title. inflate creates the tree, and bind collects its views into
 * final fields. bind can also wrap a tree that was inflated elsewhere.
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

public final class ItemAdapterFilterAffiliateDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterFilterAffiliateDate;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Typed as plain View, so whatever view carries the separator id satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  private ItemAdapterFilterAffiliateDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterFilterAffiliateDate, @NonNull RadioButton radioButton,
      @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterFilterAffiliateDate = itemAdapterFilterAffiliateDate;
    this.radioButton = radioButton;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFilterAffiliateDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree is left detached and its root layout params are not
    // built for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFilterAffiliateDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_filter_affiliate_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFilterAffiliateDateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException first. After that, the first of radioButton, separator and title that
    // comes back null breaks out and is named in the thrown message.
    missingId: {
      LinearLayout itemAdapterFilterAffiliateDate = (LinearLayout) rootView;

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterFilterAffiliateDateBinding((LinearLayout) rootView,
          itemAdapterFilterAffiliateDate, radioButton, separator, title);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
