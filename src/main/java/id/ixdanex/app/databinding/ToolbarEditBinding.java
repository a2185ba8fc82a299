/*
 * Wraps R.layout.toolbar_edit in an object with typed references to its RelativeLayout root and to
 * buttonBack, buttonEdit and title. Both inflate overloads build the tree and call bind. bind
 * checks each child in order and either constructs the binding or throws naming the first missing
 * id.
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
 * Each field is assigned once; bind reaches the private constructor only when all three children
 * were found.
 */
public final class ToolbarEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonEdit;

  @NonNull
  public final TextView title;

  /**
   * Refers to the root view cast to RelativeLayout, the same instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout toolbarEdit;

  private ToolbarEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonEdit, @NonNull TextView title,
      @NonNull RelativeLayout toolbarEdit) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonEdit = buttonEdit;
    this.title = title;
    this.toolbarEdit = toolbarEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, which bind searches;
    // the parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.toolbar_edit, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      ImageView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts without a check; a root of another type throws ClassCastException after the child
      // lookups pass.
      RelativeLayout toolbarEdit = (RelativeLayout) rootView;

      return new ToolbarEditBinding((RelativeLayout) rootView, buttonBack, buttonEdit, title,
          toolbarEdit);
    }
    // Reached only by break, with id set to the failed lookup's id, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
