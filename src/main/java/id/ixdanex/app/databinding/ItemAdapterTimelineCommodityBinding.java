/*
 * Wraps a commodity list item: a LinearLayout root holding a nested background layout, an image
 * and a title text. The inflate overloads build the tree from item_adapter_timeline_commodity and
 * hand it to bind. bind resolves the children in a fixed order and throws on the first one
 * missing. Only when all are found does it build the binding, so each field points into the same
 * inflated tree.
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

public final class ItemAdapterTimelineCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child LinearLayout found by id, separate from the root, so its styling can change
   * without touching the root.
   */
  @NonNull
  public final LinearLayout background;

  /**
   * This is the same object as rootView, obtained by casting the root rather than by looking it
   * up.
   */
  @NonNull
  public final LinearLayout itemAdapterTimelineCommodity;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  private ItemAdapterTimelineCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull LinearLayout itemAdapterTimelineCommodity,
      @NonNull ImageView photo, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.itemAdapterTimelineCommodity = itemAdapterTimelineCommodity;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only contributes layout params. With
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_adapter_timeline_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineCommodityBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id set.
    int id;
    missingId: {
      // The lookup order decides the error. If background and title are both absent, only
      // background is reported, since its break fires first.
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after background has
      // already been found.
      LinearLayout itemAdapterTimelineCommodity = (LinearLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTimelineCommodityBinding((LinearLayout) rootView, background,
          itemAdapterTimelineCommodity, photo, title);
    }
    // The id left by the failing check is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
