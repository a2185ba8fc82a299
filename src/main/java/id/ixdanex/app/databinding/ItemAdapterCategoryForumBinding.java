/*
 * Binds the views of a forum category item: an icon, a title and a bordered inner container. The
 * inflate overloads inflate the forum category layout and hand its root to bind. bind resolves
 * three child ids in a fixed order and throws on the first one absent, so any instance it returns
 * has no null fields.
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

public final class ItemAdapterCategoryForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as the private root, exposed under the layout's own id.
   */
  @NonNull
  public final LinearLayout itemAdapterCategoryForum;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final TextView title;

  /**
   * Private and used only by bind. The two LinearLayout parameters could be swapped without a
   * compile error, so their order must match bind's call.
   */
  private ItemAdapterCategoryForumBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout itemAdapterCategoryForum, @NonNull LinearLayout layoutBorder,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAdapterCategoryForum = itemAdapterCategoryForum;
    this.layoutBorder = layoutBorder;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCategoryForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCategoryForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_adapter_category_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCategoryForumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast rather than looked up, since the root carries this id. A root of another type throws
      // ClassCastException.
      LinearLayout itemAdapterCategoryForum = (LinearLayout) rootView;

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

      return new ItemAdapterCategoryForumBinding((LinearLayout) rootView, icon,
          itemAdapterCategoryForum, layoutBorder, title);
    }
    // For example, if icon is found but layoutBorder is not, id holds R.id.layoutBorder, and title
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
