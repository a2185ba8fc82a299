/*
 * Binds the views of a category row: a name label, a right-side image, a divider line and an inner
 * container. The inflate methods inflate the category layout and pass the root to bind. bind can
 * also wrap an already inflated root. bind looks up four child ids in order and throws on the
 * first one absent, so a returned instance has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRight;

  /**
   * This is the same object as the private root, under the layout's own id.
   */
  @NonNull
  public final RelativeLayout itemAdapterCategory;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  /**
   * Private and reachable only through bind, so every argument has passed bind's null checks.
   */
  private ItemAdapterCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRight, @NonNull RelativeLayout itemAdapterCategory,
      @NonNull RelativeLayout layoutMain, @NonNull View line, @NonNull TextView name) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.itemAdapterCategory = itemAdapterCategory;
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
  public static ItemAdapterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_adapter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // Cast rather than looked up, since the root is the view with this id. A root of another
      // type throws ClassCastException.
      RelativeLayout itemAdapterCategory = (RelativeLayout) rootView;

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as a plain View, so any widget with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAdapterCategoryBinding((RelativeLayout) rootView, imgRight, itemAdapterCategory,
          layoutMain, line, name);
    }
    // For example, if imgRight and layoutMain are found but line is not, id holds R.id.line and
    // the message names line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
