/*
 * Holds typed references to the forum category type item layout, which has a LinearLayout root and
 * a single looked-up child, title. An instance comes from inflate, which inflates the layout and
 * then binds it, or from bind on a root that already exists.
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

public final class ItemAdapterForumCategoryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterForumCategoryType;

  @NonNull
  public final TextView title;

  private ItemAdapterForumCategoryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterForumCategoryType, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterForumCategoryType = itemAdapterForumCategoryType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterForumCategoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterForumCategoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_forum_category_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterForumCategoryTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any search, so a root that is not a LinearLayout throws
      // ClassCastException before title is ever looked up.
      LinearLayout itemAdapterForumCategoryType = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterForumCategoryTypeBinding((LinearLayout) rootView,
          itemAdapterForumCategoryType, title);
    }
    // Reached only when the title lookup returns null; id then still holds R.id.title, so the
    // message reads "Missing required view with ID: id.ixdanex.app:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
