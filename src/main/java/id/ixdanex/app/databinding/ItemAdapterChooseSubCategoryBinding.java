/*
 * Wraps the item_adapter_choose_sub_category row, holding its root, layoutMain, line and name
 * views in final fields. Every instance comes from bind, reached directly or through inflate, and
 * bind refuses to build one unless all three child lookups succeed. The root RelativeLayout is
 * exposed both by getRoot and by the itemAdapterChooseSubCategory field.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterChooseSubCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemAdapterChooseSubCategory;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  private ItemAdapterChooseSubCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAdapterChooseSubCategory, @NonNull RelativeLayout layoutMain,
      @NonNull View line, @NonNull TextView name) {
    this.rootView = rootView;
    this.itemAdapterChooseSubCategory = itemAdapterChooseSubCategory;
    this.layoutMain = layoutMain;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterChooseSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterChooseSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the addView call
    // below, which runs only for a true flag and then requires a non-null parent.
    View view = inflater.inflate(R.layout.item_adapter_choose_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAdapterChooseSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any search, so id is still unassigned at this point. That does
      // not matter, because every break below happens after a fresh assignment to id.
      RelativeLayout itemAdapterChooseSubCategory = (RelativeLayout) rootView;

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAdapterChooseSubCategoryBinding((RelativeLayout) rootView,
          itemAdapterChooseSubCategory, layoutMain, line, name);
    }
    // On a break, id holds the last ID searched, which is the missing one. For example, if
    // layoutMain and line are present but name is not, the message names name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
