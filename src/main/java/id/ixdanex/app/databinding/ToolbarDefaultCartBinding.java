/*
 * Binds the toolbar_default_cart layout, exposing its back button, cart button, count text, the
 * two RelativeLayouts named layoutBtnCart and layoutCount, the title, and the root. Either inflate
 * overload creates the tree and passes it to bind, which looks up the six children in a fixed
 * order and stops at the first absent one. The holder is built only after all six are found;
 * otherwise bind throws a NullPointerException that names the missing id. The root serves as both
 * rootView and toolbarDefaultCart.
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

public final class ToolbarDefaultCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCart;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout layoutBtnCart;

  @NonNull
  public final RelativeLayout layoutCount;

  @NonNull
  public final TextView title;

  /**
   * Same reference as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout toolbarDefaultCart;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private ToolbarDefaultCartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCart,
      @NonNull ImageView buttonBack, @NonNull TextView count,
      @NonNull RelativeLayout layoutBtnCart, @NonNull RelativeLayout layoutCount,
      @NonNull TextView title, @NonNull RelativeLayout toolbarDefaultCart) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.buttonBack = buttonBack;
    this.count = count;
    this.layoutBtnCart = layoutBtnCart;
    this.layoutCount = layoutCount;
    this.title = title;
    this.toolbarDefaultCart = toolbarDefaultCart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever the flag says, so the inflated root, not the parent,
    // reaches bind; the parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_default_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each result is cast to its declared type on assignment, so a view with the right id but a
    // different class throws ClassCastException instead of reaching the null check.
    missingId: {
      id = R.id.btnCart;
      ImageView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // If btnCart and buttonBack are found but count is not, id is still R.id.count at the break,
      // so the message names count and the last three lookups never run.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.layoutBtnCart;
      RelativeLayout layoutBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnCart == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      RelativeLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      RelativeLayout toolbarDefaultCart = (RelativeLayout) rootView;

      return new ToolbarDefaultCartBinding((RelativeLayout) rootView, btnCart, buttonBack, count,
          layoutBtnCart, layoutCount, title, toolbarDefaultCart);
    }
    // id is the child that was not found, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
