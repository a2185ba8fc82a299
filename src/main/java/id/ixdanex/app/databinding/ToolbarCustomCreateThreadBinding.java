/*
 * Wraps the toolbar_custom_create_thread layout and exposes its cancel and next text views, its
 * title and its RelativeLayout root as final fields. Both inflate overloads end in bind. bind
 * looks up each child by id and either builds the binding or throws, naming the first view that is
 * absent. The private constructor is reached only from bind, so every instance holds non-null
 * views and a root that is a RelativeLayout.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ToolbarCustomCreateThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView. bind casts the root itself rather than finding it as a child, so this
   * field and getRoot always agree.
   */
  @NonNull
  public final RelativeLayout toolbarCustomCreateThread;

  private ToolbarCustomCreateThreadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonNext, @NonNull TextView title,
      @NonNull RelativeLayout toolbarCustomCreateThread) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonNext = buttonNext;
    this.title = title;
    this.toolbarCustomCreateThread = toolbarCustomCreateThread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomCreateThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomCreateThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply the root's layout params,
    // while inflate still returns the layout root. Attaching here would return parent instead, and
    // bind would then search the wrong view. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.toolbar_custom_create_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomCreateThreadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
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

      RelativeLayout toolbarCustomCreateThread = (RelativeLayout) rootView;

      return new ToolbarCustomCreateThreadBinding((RelativeLayout) rootView, buttonCancel,
          buttonNext, title, toolbarCustomCreateThread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
