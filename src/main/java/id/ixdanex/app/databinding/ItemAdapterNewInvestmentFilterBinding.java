/*
 * Binds one inflated item_adapter_new_investment_filter view tree. inflate builds the tree and
 * passes its root to bind, which finds the icon, layoutCard and title views beneath it, takes the
 * root itself as itemAdapterNewInvestmentFilter, and stores them all through the private
 * constructor. A tree lacking any of the three ids throws NullPointerException naming that id, so
 * a returned binding never has null fields.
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

public final class ItemAdapterNewInvestmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout itemAdapterNewInvestmentFilter;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView title;

  private ItemAdapterNewInvestmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout itemAdapterNewInvestmentFilter,
      @NonNull LinearLayout layoutCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAdapterNewInvestmentFilter = itemAdapterNewInvestmentFilter;
    this.layoutCard = layoutCard;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNewInvestmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNewInvestmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent; parent
    // only supplies layout parameters here, and the attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_new_investment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNewInvestmentFilterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so a missing icon is reported before a root of the
      // wrong type would throw ClassCastException.
      LinearLayout itemAdapterNewInvestmentFilter = (LinearLayout) rootView;

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterNewInvestmentFilterBinding((LinearLayout) rootView, icon,
          itemAdapterNewInvestmentFilter, layoutCard, title);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
