/*
 * Binds the toolbar_default_next layout: an ImageView back button, TextViews buttonNext and title,
 * and the root RelativeLayout, which is also stored as toolbarCustomWhite. Each inflate overload
 * inflates the layout and calls bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first one absent, so a holder never carries a null view.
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

public final class ToolbarDefaultNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * A TextView, so the view with this id in the layout must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView title;

  /**
   * The root itself, the same reference as rootView.
   */
  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  private ToolbarDefaultNextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonNext, @NonNull TextView title,
      @NonNull RelativeLayout toolbarCustomWhite) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.title = title;
    this.toolbarCustomWhite = toolbarCustomWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the inflated root, not the parent, is passed to bind; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.toolbar_default_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultNextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id first, so if buttonNext is missing the message names buttonNext
    // and title is never searched.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast instead of a lookup, so a root of another class throws ClassCastException.
      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      return new ToolbarDefaultNextBinding((RelativeLayout) rootView, buttonBack, buttonNext, title,
          toolbarCustomWhite);
    }
    // Converts the id of the missing child into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
