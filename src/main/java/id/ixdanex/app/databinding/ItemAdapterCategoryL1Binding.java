/*
 * Binds one category row layout. inflate builds the view tree and passes it to bind, which looks
 * up five child views by ID: a checkbox, a collapse/expand icon, a parent layout, a nested
 * RecyclerView and a title. bind wraps them with the root in one immutable object, and it also
 * accepts a view tree inflated elsewhere. The first view it cannot find makes it throw rather than
 * return a partial binding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of item_adapter_category_l1 that bind found. An instance exists only after every
 * lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterCategoryL1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView iconCollapseExpand;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView revListSubCategory;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemAdapterCategoryL1Binding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView iconCollapseExpand, @NonNull RelativeLayout layoutParent,
      @NonNull RecyclerView revListSubCategory, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iconCollapseExpand = iconCollapseExpand;
    this.layoutParent = layoutParent;
    this.revListSubCategory = revListSubCategory;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout_ attributes on the XML root, so the returned
   * root has no layout params until it is added to a container.
   */
  @NonNull
  public static ItemAdapterCategoryL1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterCategoryL1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_category_l1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCategoryL1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both checkBox and title
      // were absent only checkBox's ID would be reported.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iconCollapseExpand;
      ImageView iconCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (iconCollapseExpand == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException even after all five lookups succeed.
      return new ItemAdapterCategoryL1Binding((LinearLayout) rootView, checkBox, iconCollapseExpand,
          layoutParent, revListSubCategory, title);
    }
    // getResourceName gives the full package:type/entry form, so a missing title is reported as
    // Missing required view with ID: <package>:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
