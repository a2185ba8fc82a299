/*
 * Wraps the toolbar_custom_skip layout and exposes its back image, skip text, title text and
 * RelativeLayout root as final fields. inflate creates the view tree and delegates to bind. bind
 * finds each child by id and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException naming the missing one.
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

public final class ToolbarCustomSkipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonSkip;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView, set by casting the root in bind rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  private ToolbarCustomSkipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonSkip, @NonNull TextView title,
      @NonNull RelativeLayout toolbarCustomWhite) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSkip = buttonSkip;
    this.title = title;
    this.toolbarCustomWhite = toolbarCustomWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value as the toolbar root while the parent still
    // supplies layout params. addView below attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_custom_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomSkipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each break leaves id set to the view that failed. For example, a layout lacking buttonSkip
    // stops here with id equal to R.id.buttonSkip, and title is never looked up.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      TextView buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      return new ToolbarCustomSkipBinding((RelativeLayout) rootView, buttonBack, buttonSkip, title,
          toolbarCustomWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
