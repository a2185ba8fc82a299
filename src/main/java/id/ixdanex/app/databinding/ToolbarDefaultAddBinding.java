/*
 * Wraps a toolbar_default_add view tree in a holder whose fields point at its back button, add
 * button and title, so callers use fields instead of repeated lookups. Both inflate overloads
 * build the tree and pass it to bind. bind can also be called on a tree inflated elsewhere; it
 * searches for each required child by id and builds the holder only when every one is found. The
 * root RelativeLayout is kept twice, as the private rootView returned by getRoot and as the public
 * toolbarDefaultAdd field.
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

public final class ToolbarDefaultAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child
   * with this id.
   */
  @NonNull
  public final RelativeLayout toolbarDefaultAdd;

  private ToolbarDefaultAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView buttonBack, @NonNull TextView title,
      @NonNull RelativeLayout toolbarDefaultAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.buttonBack = buttonBack;
    this.title = title;
    this.toolbarDefaultAdd = toolbarDefaultAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent supplies layout params, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the layout's own root rather than
    // the parent, and the root is added by hand below; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.toolbar_default_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break reports the first missing view; for example,
    // if btnAdd is found but buttonBack is not, the message names buttonBack and title is never
    // searched.
    missingId: {
      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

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

      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout toolbarDefaultAdd = (RelativeLayout) rootView;

      return new ToolbarDefaultAddBinding((RelativeLayout) rootView, btnAdd, buttonBack, title,
          toolbarDefaultAdd);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
