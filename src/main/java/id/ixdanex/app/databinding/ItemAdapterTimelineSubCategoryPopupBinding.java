/*
 * Binds the item_adapter_timeline_sub_category_popup layout, a LinearLayout root with two
 * TextViews, description and title. inflate creates the tree and bind looks each child up once, so
 * callers hold typed references and never get an instance with a null field.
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

public final class ItemAdapterTimelineSubCategoryPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Points at the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout itemAdapterTimelineSubCategoryPopup;

  @NonNull
  public final TextView title;

  private ItemAdapterTimelineSubCategoryPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description,
      @NonNull LinearLayout itemAdapterTimelineSubCategoryPopup, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.itemAdapterTimelineSubCategoryPopup = itemAdapterTimelineSubCategoryPopup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineSubCategoryPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineSubCategoryPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked; the manual addView below attaches
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_timeline_sub_category_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineSubCategoryPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description first, then title. A failure breaks out with id set to the view that
    // failed, and getResourceName below turns that id into the exception text.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root needs no lookup because it is cast, so a root other than a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout itemAdapterTimelineSubCategoryPopup = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTimelineSubCategoryPopupBinding((LinearLayout) rootView, description,
          itemAdapterTimelineSubCategoryPopup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
