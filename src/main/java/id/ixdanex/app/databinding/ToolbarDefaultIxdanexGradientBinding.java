/*
 * Wraps an inflated toolbar_default_ixdanex_gradient tree in a holder with fields for its back
 * button and title, and keeps the root RelativeLayout under two names, rootView and
 * toolbarCustomWhite. The one-argument inflate calls the three-argument one, which inflates the
 * layout and passes the root to bind. bind builds the holder once both lookups succeed and
 * otherwise throws a NullPointerException naming the first absent id.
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

/**
 * Binds R.layout.toolbar_default_ixdanex_gradient; only buttonBack and title are looked up, and
 * both are required.
 */
public final class ToolbarDefaultIxdanexGradientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView title;

  /**
   * The cast root, the same reference that getRoot returns.
   */
  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private ToolbarDefaultIxdanexGradientBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView title,
      @NonNull RelativeLayout toolbarCustomWhite) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.title = title;
    this.toolbarCustomWhite = toolbarCustomWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultIxdanexGradientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultIxdanexGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the new root rather than the parent;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.toolbar_default_ixdanex_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultIxdanexGradientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If buttonBack is missing, the break happens with id equal to R.id.buttonBack, so the message
    // names it and title is never searched.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another view class throws ClassCastException.
      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      return new ToolbarDefaultIxdanexGradientBinding((RelativeLayout) rootView, buttonBack, title,
          toolbarCustomWhite);
    }
    // getResourceName expands the failing id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
