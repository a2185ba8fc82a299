/*
 * Binds the item_adapter_funding_description layout, whose LinearLayout root holds the TextViews
 * description and title. The inflate overloads always inflate without attaching, add the root to
 * parent only when asked, and then pass it to bind. bind looks up description and then title, and
 * throws NullPointerException naming whichever is missing first.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterFundingDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Same object as rootView, because bind assigns the root cast to LinearLayout here.
   */
  @NonNull
  public final LinearLayout itemAdapterFundingDescrption;

  @NonNull
  public final TextView title;

  private ItemAdapterFundingDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout itemAdapterFundingDescrption,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.itemAdapterFundingDescrption = itemAdapterFundingDescrption;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFundingDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFundingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's root as the view handed to bind. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_adapter_funding_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFundingDescriptionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out with id set to that view, and the code after the block reports
    // it. If both views are missing, only description is named, since it is checked first.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, after description has
      // already been found.
      LinearLayout itemAdapterFundingDescrption = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterFundingDescriptionBinding((LinearLayout) rootView, description,
          itemAdapterFundingDescrption, title);
    }
    // The resource name, for example id.ixdanex.app:id/title, makes the error point at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
