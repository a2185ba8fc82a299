/*
 * Gives typed, non-null access to the views of the toolbar_default_notification layout. Either
 * inflate overload builds the tree and passes its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up six required children and checks each for null, then
 * casts the root to RelativeLayout and hands all of them to the private constructor, so any
 * instance that exists has every field set.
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

public final class ToolbarDefaultNotificationBinding implements ViewBinding {
  /**
   * The same object as toolbarDefaultCart, since bind passes the cast root for both, and getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout layoutBtnNotification;

  @NonNull
  public final RelativeLayout layoutCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarDefaultCart;

  private ToolbarDefaultNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnNotification, @NonNull ImageView buttonBack, @NonNull TextView count,
      @NonNull RelativeLayout layoutBtnNotification, @NonNull RelativeLayout layoutCount,
      @NonNull TextView title, @NonNull RelativeLayout toolbarDefaultCart) {
    this.rootView = rootView;
    this.btnNotification = btnNotification;
    this.buttonBack = buttonBack;
    this.count = count;
    this.layoutBtnNotification = layoutBtnNotification;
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
  public static ToolbarDefaultNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate even when not attaching, so the root gets LayoutParams built
    // by that container; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.toolbar_default_notification, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block past the return and lands on the throw, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.btnNotification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.layoutBtnNotification;
      RelativeLayout layoutBtnNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnNotification == null) {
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

      // Cast only after every child is found; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout toolbarDefaultCart = (RelativeLayout) rootView;

      return new ToolbarDefaultNotificationBinding((RelativeLayout) rootView, btnNotification,
          buttonBack, count, layoutBtnNotification, layoutCount, title, toolbarDefaultCart);
    }
    // Example: if count and title are both absent, the lookups stop at count, so only count's
    // resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
