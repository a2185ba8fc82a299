/*
 * Provides a binding for the toolbar_demand layout, exposing the buttonAdd and buttonBack
 * ImageViews, a title TextView and the root RelativeLayout as final fields. bind resolves the
 * children in the order buttonAdd, buttonBack, title, and only a root that contains all three
 * yields an instance; the inflate overloads just create the tree and pass it on.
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

public final class ToolbarDemandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView title;

  /**
   * Set from the same cast root as rootView, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout toolbarDemand;

  private ToolbarDemandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonAdd,
      @NonNull ImageView buttonBack, @NonNull TextView title,
      @NonNull RelativeLayout toolbarDemand) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonBack = buttonBack;
    this.title = title;
    this.toolbarDemand = toolbarDemand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, even when not attaching, lets the inflater give the root that
    // container's LayoutParams type.
    View root = inflater.inflate(R.layout.toolbar_demand, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDemandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.buttonAdd;
      ImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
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

      RelativeLayout toolbarDemand = (RelativeLayout) rootView;

      return new ToolbarDemandBinding((RelativeLayout) rootView, buttonAdd, buttonBack, title,
          toolbarDemand);
    }
    // Example: a layout with buttonBack and title but no buttonAdd breaks at the first check, so
    // buttonAdd's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
