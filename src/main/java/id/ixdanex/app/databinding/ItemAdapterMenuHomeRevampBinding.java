/*
 * Gives typed access to the views of item_adapter_menu_home_revamp: a RelativeLayout root and
 * seven descendant views found by id. The inflate overloads create the tree and delegate to bind,
 * which resolves each id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. When every lookup succeeds the private constructor stores the views in final
 * fields, and itemAdapterMenuHomeRevamp and getRoot then refer to the same object.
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

public final class ItemAdapterMenuHomeRevampBinding implements ViewBinding {
  /**
   * Root returned by getRoot; also exposed under the field itemAdapterMenuHomeRevamp.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundMenu;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final RelativeLayout itemAdapterMenuHomeRevamp;

  @NonNull
  public final RelativeLayout layoutCount;

  @NonNull
  public final RelativeLayout layoutMenu;

  @NonNull
  public final TextView textMenu;

  @NonNull
  public final TextView textNew;

  /**
   * Private so the only route is bind, which passes views only after a non-null check.
   */
  private ItemAdapterMenuHomeRevampBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundMenu, @NonNull TextView count, @NonNull ImageView iconMenu,
      @NonNull RelativeLayout itemAdapterMenuHomeRevamp, @NonNull RelativeLayout layoutCount,
      @NonNull RelativeLayout layoutMenu, @NonNull TextView textMenu, @NonNull TextView textNew) {
    this.rootView = rootView;
    this.backgroundMenu = backgroundMenu;
    this.count = count;
    this.iconMenu = iconMenu;
    this.itemAdapterMenuHomeRevamp = itemAdapterMenuHomeRevamp;
    this.layoutCount = layoutCount;
    this.layoutMenu = layoutMenu;
    this.textMenu = textMenu;
    this.textNew = textNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes get no layout params from one; prefer
   * the three-argument overload inside a list or container.
   */
  @NonNull
  public static ItemAdapterMenuHomeRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMenuHomeRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater uses parent only to build layout params; the
    // addView below does the attaching and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_adapter_menu_home_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in declaration order and stop at the first miss, so if count and textNew
   * are both absent only count is reported.
   */
  @NonNull
  public static ItemAdapterMenuHomeRevampBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.backgroundMenu;
      RelativeLayout backgroundMenu = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMenu == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iconMenu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      // The root is bound by a cast, not a lookup; it throws ClassCastException if the layout's
      // root is not a RelativeLayout, after backgroundMenu, count and iconMenu were already found.
      RelativeLayout itemAdapterMenuHomeRevamp = (RelativeLayout) rootView;

      id = R.id.layoutCount;
      RelativeLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      RelativeLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.textMenu;
      TextView textMenu = ViewBindings.findChildViewById(rootView, id);
      if (textMenu == null) {
        break missingId;
      }

      id = R.id.textNew;
      TextView textNew = ViewBindings.findChildViewById(rootView, id);
      if (textNew == null) {
        break missingId;
      }

      // All seven lookups returned views, so the binding holds no nulls.
      return new ItemAdapterMenuHomeRevampBinding((RelativeLayout) rootView, backgroundMenu, count,
          iconMenu, itemAdapterMenuHomeRevamp, layoutCount, layoutMenu, textMenu, textNew);
    }
    // getResourceName yields package:id/entry, so a missing textNew gives a message ending in
    // id/textNew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
