/*
 * Binds R.layout.toolbar_ixdanex_logo. The inflate overloads produce the view tree and pass it to
 * bind, which finds btnClose and logo by id and takes the root as the toolbar field. A missing
 * child makes bind throw with the resource name of that id, so no instance is ever built with a
 * null field.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds typed references to the views of the toolbar_ixdanex_logo layout. Each field is set once
 * and is never null.
 */
public final class ToolbarIxdanexLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView logo;

  /**
   * Set by bind to the root view cast to RelativeLayout, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ToolbarIxdanexLogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView logo, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.logo = logo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIxdanexLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() and the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarIxdanexLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached so the result is the layout's root, which bind expects, rather than the
    // parent.
    View root = inflater.inflate(R.layout.toolbar_ixdanex_logo, parent, false);
    // If attachToParent is true but parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarIxdanexLogoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new ToolbarIxdanexLogoBinding((RelativeLayout) rootView, btnClose, logo, toolbar);
    }
    // Only reached via break, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
