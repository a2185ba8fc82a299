/*
 * Binds the toolbar_default_info layout and gives typed fields for its info button, back button
 * and title, plus the root RelativeLayout. Both inflate overloads end in bind, which finds
 * btnInfo, buttonBack and title in that order and throws on the first one it cannot find. When all
 * three are found, the root is cast once and stored as both rootView and the field named
 * toolbarDefaultAdd.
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

public final class ToolbarDefaultInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView title;

  /**
   * Not looked up by id; it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout toolbarDefaultAdd;

  private ToolbarDefaultInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnInfo,
      @NonNull ImageView buttonBack, @NonNull TextView title,
      @NonNull RelativeLayout toolbarDefaultAdd) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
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
  public static ToolbarDefaultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's own root for bind; the
    // parent is used for layout params and added to only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_default_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which missing id is reported: if btnInfo itself is absent, the
    // message names btnInfo and neither buttonBack nor title is searched.
    missingId: {
      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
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

      return new ToolbarDefaultInfoBinding((RelativeLayout) rootView, btnInfo, buttonBack, title,
          toolbarDefaultAdd);
    }
    // Reached only through a break, and id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
