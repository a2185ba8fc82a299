/*
 * Binds the toolbar_search layout: bind needs a cancel text view, a clear icon, an icon and an
 * input field, checked in that order, and returns them with the root; inflate only creates the
 * tree and calls bind.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holder built only by bind; its references never change after construction.
 */
public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputSearch;

  /**
   * Points at the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout toolbarSearch;

  private ToolbarSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonCancel,
      @NonNull ImageView buttonClear, @NonNull ImageView icon, @NonNull EditText inputSearch,
      @NonNull RelativeLayout toolbarSearch) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonClear = buttonClear;
    this.icon = icon;
    this.inputSearch = inputSearch;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional only while attachToParent is false.
   */
  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens in one place, just below.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; views after it are never searched.
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException.
      RelativeLayout toolbarSearch = (RelativeLayout) rootView;

      return new ToolbarSearchBinding((RelativeLayout) rootView, buttonCancel, buttonClear, icon,
          inputSearch, toolbarSearch);
    }
    // Example: if buttonCancel is found but buttonClear is not, id is R.id.buttonClear, and icon
    // and inputSearch are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
