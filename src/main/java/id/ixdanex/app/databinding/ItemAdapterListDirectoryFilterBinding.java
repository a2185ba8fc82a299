/*
 * Maps the views of the directory filter list row onto typed fields: an icon, a card container and
 * a title. inflate inflates the layout without attaching it through the inflater, then hands the
 * root to bind. bind finds each child by id, throws at the first one missing and otherwise builds
 * the binding.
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

public final class ItemAdapterListDirectoryFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind stores in itemAdapterListDirectoryFilter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemAdapterListDirectoryFilter;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView title;

  private ItemAdapterListDirectoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout itemAdapterListDirectoryFilter,
      @NonNull LinearLayout layoutCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAdapterListDirectoryFilter = itemAdapterListDirectoryFilter;
    this.layoutCard = layoutCard;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterListDirectoryFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterListDirectoryFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent gives the root layout params while still returning the row
    // itself, and the attach step below adds it when requested.
    View root = inflater.inflate(R.layout.item_adapter_list_directory_filter, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterListDirectoryFilterBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with id holding that view's id.
    int id;
    // Lookups run in the order icon, layoutCard, title. If both icon and title are missing, the
    // exception names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Assigned from the root because findChildViewById searches only below rootView. The cast
      // throws ClassCastException when the root is not a LinearLayout.
      LinearLayout itemAdapterListDirectoryFilter = (LinearLayout) rootView;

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

      return new ItemAdapterListDirectoryFilterBinding((LinearLayout) rootView, icon,
          itemAdapterListDirectoryFilter, layoutCard, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
