/*
 * Wraps a popup list item whose RelativeLayout root holds an image, a nested RecyclerView and a
 * title text. Either inflate path ends in bind, which resolves the three children in a fixed
 * order. Only after all three are found does it build the binding, so every field points into the
 * same inflated tree. A failed lookup never returns a partial binding; it throws instead.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTimelineCategoryPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This aliases the root view. It is obtained by casting rather than by an id lookup, so it is
   * never missing.
   */
  @NonNull
  public final RelativeLayout itemAdapterTimelineCategoryPopup;

  @NonNull
  public final ImageView layoutPhoto;

  @NonNull
  public final RecyclerView revListSubCategory;

  @NonNull
  public final TextView title;

  private ItemAdapterTimelineCategoryPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAdapterTimelineCategoryPopup, @NonNull ImageView layoutPhoto,
      @NonNull RecyclerView revListSubCategory, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterTimelineCategoryPopup = itemAdapterTimelineCategoryPopup;
    this.layoutPhoto = layoutPhoto;
    this.revListSubCategory = revListSubCategory;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineCategoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineCategoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given, so the parent is used only for
    // layout params. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_adapter_timeline_category_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineCategoryPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id set.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any child
      // lookup runs.
      RelativeLayout itemAdapterTimelineCategoryPopup = (RelativeLayout) rootView;

      // Checks run in this order, so the exception names only the first missing view. For example,
      // if layoutPhoto and title are both absent, the message names layoutPhoto, because its break
      // fires first.
      id = R.id.layoutPhoto;
      ImageView layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.revListSubCategory;
      RecyclerView revListSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListSubCategory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTimelineCategoryPopupBinding((RelativeLayout) rootView,
          itemAdapterTimelineCategoryPopup, layoutPhoto, revListSubCategory, title);
    }
    // The numeric id is turned back into its resource name so the thrown message names the view as
    // the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
