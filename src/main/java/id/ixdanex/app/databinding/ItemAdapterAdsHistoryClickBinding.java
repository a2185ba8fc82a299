/*
 * Wraps an inflated list-item layout and exposes its root plus five child views (four text views
 * and one image view) as final fields. The inflate methods build the tree and pass it to bind.
 * bind fetches each child by id and throws as soon as one is absent, so a returned binding never
 * holds null.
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

public final class ItemAdapterAdsHistoryClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout itemAdapterAdsHistoryClick;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ItemAdapterAdsHistoryClickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull LinearLayout itemAdapterAdsHistoryClick,
      @NonNull TextView location, @NonNull ImageView photo, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.date = date;
    this.itemAdapterAdsHistoryClick = itemAdapterAdsHistoryClick;
    this.location = location;
    this.photo = photo;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterAdsHistoryClickBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it keeps only default layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAdsHistoryClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_ads_history_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAdsHistoryClickBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      // This field is the root view itself, not a child. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout itemAdapterAdsHistoryClick = (LinearLayout) rootView;

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.photo;
      // photo is the only ImageView here. If the view with this id has another type, the generic
      // lookup's assignment throws ClassCastException.
      ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
      if (value == null) {
        break missingId;
      }

      return new ItemAdapterAdsHistoryClickBinding((LinearLayout) rootView, date,
          itemAdapterAdsHistoryClick, location, photo, title, value);
    }
    // The break leaves id set to the view that failed, so only the first missing one is named. For
    // example, if date is absent, the message names date even when value is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
