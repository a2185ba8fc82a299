/*
 * Wraps a content-category list item: a LinearLayout root holding a single title text. The inflate
 * overloads build the tree from item_adapter_timeline_content_category and pass it to bind. bind
 * finds the title, then builds the binding whose root and root-alias fields are the same view.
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

public final class ItemAdapterTimelineContentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, cast from the root instead of being looked up by id.
   */
  @NonNull
  public final LinearLayout itemAdapterTimelineContentCategory;

  @NonNull
  public final TextView title;

  private ItemAdapterTimelineContentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterTimelineContentCategory, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterTimelineContentCategory = itemAdapterTimelineContentCategory;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineContentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineContentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only supplies layout params. If attachToParent
    // is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.item_adapter_timeline_content_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineContentCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id set.
    int id;
    missingId: {
      // A root of any type other than LinearLayout throws ClassCastException here, before the
      // title lookup.
      LinearLayout itemAdapterTimelineContentCategory = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTimelineContentCategoryBinding((LinearLayout) rootView,
          itemAdapterTimelineContentCategory, title);
    }
    // Only title can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
