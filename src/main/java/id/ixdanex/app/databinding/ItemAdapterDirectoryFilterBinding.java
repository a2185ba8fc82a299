/*
 * Binds the item_adapter_directory_filter layout: a LinearLayout root with an icon ImageView, an
 * iconArrow ImageView, a nested layoutCard LinearLayout and a title TextView. Inflation in either
 * overload ends in bind, which resolves the four children in the order icon, iconArrow,
 * layoutCard, title and fails on the first one absent. The root itself is not looked up; it is
 * cast and stored both as rootView and as itemAdapterDirectoryFilter.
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

public final class ItemAdapterDirectoryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final LinearLayout itemAdapterDirectoryFilter;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView title;

  private ItemAdapterDirectoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView iconArrow,
      @NonNull LinearLayout itemAdapterDirectoryFilter, @NonNull LinearLayout layoutCard,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconArrow = iconArrow;
    this.itemAdapterDirectoryFilter = itemAdapterDirectoryFilter;
    this.layoutCard = layoutCard;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDirectoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDirectoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the parent only supplies layout params. The add below runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_directory_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDirectoryFilterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, R.id.iconArrow);
      if (iconArrow == null) {
        break missingId;
      }

      // The cast runs after both image lookups, so a wrong root type shows up as
      // ClassCastException only when icon and iconArrow were found.
      LinearLayout itemAdapterDirectoryFilter = (LinearLayout) rootView;

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, R.id.layoutCard);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.title;
      // title is checked last, so its absence is reported only when the other three views are
      // present.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterDirectoryFilterBinding((LinearLayout) rootView, icon, iconArrow,
          itemAdapterDirectoryFilter, layoutCard, title);
    }
    // getResourceName turns the stored id into a readable name. For example, a missing layoutCard
    // yields a message ending in id/layoutCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
