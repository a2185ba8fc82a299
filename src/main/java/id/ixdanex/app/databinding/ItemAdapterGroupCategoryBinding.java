/*
 * Binds the item_adapter_group_category layout: a LinearLayout root with an ImageView checkbox, a
 * nested LinearLayout, a plain View separator and a TextView title. The inflate overloads inflate
 * unattached, optionally add the root to parent, and end in bind. bind resolves checkbox,
 * layoutCheckBox, separator and title in that order, and throws NullPointerException naming the
 * first that cannot be found.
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

public final class ItemAdapterGroupCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so bind casts this id's view to ImageView.
   */
  @NonNull
  public final ImageView checkbox;

  /**
   * bind sets this to the root view rather than looking it up, making it identical to getRoot.
   */
  @NonNull
  public final LinearLayout itemAdapterGroupCategory;

  @NonNull
  public final LinearLayout layoutCheckBox;

  /**
   * Plain View, so any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  private ItemAdapterGroupCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull LinearLayout itemAdapterGroupCategory,
      @NonNull LinearLayout layoutCheckBox, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemAdapterGroupCategory = itemAdapterGroupCategory;
    this.layoutCheckBox = layoutCheckBox;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterGroupCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterGroupCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as bind's input. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_adapter_group_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterGroupCategoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id still naming it. If layoutCheckBox and title are both
    // missing, only layoutCheckBox appears in the error.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after checkbox has been
      // found.
      LinearLayout itemAdapterGroupCategory = (LinearLayout) rootView;

      id = R.id.layoutCheckBox;
      LinearLayout layoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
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

      return new ItemAdapterGroupCategoryBinding((LinearLayout) rootView, checkbox,
          itemAdapterGroupCategory, layoutCheckBox, separator, title);
    }
    // The resource name, such as id.ixdanex.app:id/separator, tells which layout entry was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
