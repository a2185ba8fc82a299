/*
 * Wraps the toolbar_custom_forum layout and exposes its back and more image views, its title text
 * and its RelativeLayout root as fields. Each inflate overload inflates the layout without
 * attaching it, optionally adds it to a parent, then passes the root to bind. bind finds the
 * children by id in a fixed order and throws on the first one missing, so callers get either a
 * complete binding or an exception.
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

public final class ToolbarCustomForumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarCustomForum;

  private ToolbarCustomForumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonMore, @NonNull TextView title,
      @NonNull RelativeLayout toolbarCustomForum) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonMore = buttonMore;
    this.title = title;
    this.toolbarCustomForum = toolbarCustomForum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_custom_forum, parent, false);
    // Added only after inflation, so the view given to bind is always the toolbar root and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomForumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after all three child lookups have passed.
      RelativeLayout toolbarCustomForum = (RelativeLayout) rootView;

      return new ToolbarCustomForumBinding((RelativeLayout) rootView, buttonBack, buttonMore, title,
          toolbarCustomForum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
