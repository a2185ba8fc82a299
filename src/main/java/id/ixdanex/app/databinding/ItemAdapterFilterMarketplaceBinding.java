/*
 * Maps the item_adapter_filter_marketplace layout to typed fields: an icon, a layoutBorder
 * LinearLayout and a title inside a LinearLayout root. inflate creates the tree, and bind resolves
 * each child by id once, keeping the results in final fields.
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

public final class ItemAdapterFilterMarketplaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final LinearLayout itemAdapterFilterMarketplace;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final TextView title;

  private ItemAdapterFilterMarketplaceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout itemAdapterFilterMarketplace,
      @NonNull LinearLayout layoutBorder, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAdapterFilterMarketplace = itemAdapterFilterMarketplace;
    this.layoutBorder = layoutBorder;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFilterMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the root gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFilterMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. addView below attaches only on request and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_adapter_filter_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFilterMarketplaceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // icon is sought before the root is cast, so a tree missing icon reports that id even if its
    // root is some other view type. After the cast, layoutBorder and then title are checked, and
    // the first null one is named in the thrown message.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      LinearLayout itemAdapterFilterMarketplace = (LinearLayout) rootView;

      id = R.id.layoutBorder;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterFilterMarketplaceBinding((LinearLayout) rootView, icon,
          itemAdapterFilterMarketplace, layoutBorder, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
