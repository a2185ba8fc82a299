/*
 * Binds one inflated item_adapter_new_menu_double view tree, which carries background, icon and
 * title views both with and without a 2 suffix, alongside menuUpper and menuLower containers.
 * inflate creates the tree and hands it to bind. bind looks up eight views beneath the root by id,
 * reuses the root as itemAdapterNewMenuDouble, and passes everything to the private constructor.
 * Fields are final, so a binding stays tied to that one tree, and the first missing id in lookup
 * order ends binding with a NullPointerException naming it.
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

public final class ItemAdapterNewMenuDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout background2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  /**
   * Same LinearLayout as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout itemAdapterNewMenuDouble;

  @NonNull
  public final LinearLayout menuLower;

  @NonNull
  public final LinearLayout menuUpper;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  private ItemAdapterNewMenuDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull LinearLayout background2,
      @NonNull ImageView icon, @NonNull ImageView icon2,
      @NonNull LinearLayout itemAdapterNewMenuDouble, @NonNull LinearLayout menuLower,
      @NonNull LinearLayout menuUpper, @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.background = background;
    this.background2 = background2;
    this.icon = icon;
    this.icon2 = icon2;
    this.itemAdapterNewMenuDouble = itemAdapterNewMenuDouble;
    this.menuLower = menuLower;
    this.menuUpper = menuUpper;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNewMenuDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no parent layout parameters apply, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNewMenuDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself; the parent.addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_new_menu_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNewMenuDoubleBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Both members of each pair are required: if background is found but background2 is absent,
    // binding still fails and names background2.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background2;
      LinearLayout background2 = ViewBindings.findChildViewById(rootView, id);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // The cast runs after the four background and icon lookups, so a root that is not a
      // LinearLayout throws ClassCastException only if those four succeed.
      LinearLayout itemAdapterNewMenuDouble = (LinearLayout) rootView;

      id = R.id.menuLower;
      LinearLayout menuLower = ViewBindings.findChildViewById(rootView, id);
      if (menuLower == null) {
        break missingId;
      }

      id = R.id.menuUpper;
      LinearLayout menuUpper = ViewBindings.findChildViewById(rootView, id);
      if (menuUpper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new ItemAdapterNewMenuDoubleBinding((LinearLayout) rootView, background, background2,
          icon, icon2, itemAdapterNewMenuDouble, menuLower, menuUpper, title, title2);
    }
    // id holds the id of the lookup that broke out, e.g. title2 if that was the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
