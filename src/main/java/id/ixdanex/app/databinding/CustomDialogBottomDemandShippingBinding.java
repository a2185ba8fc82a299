/*
 * Gives typed access to the views of a bottom-dialog layout that has a RelativeLayout root and
 * four required children, one of them a RecyclerView. Both inflate overloads end in bind, which
 * looks up each child by ID and builds the holder only once every lookup has succeeded. After that
 * the public fields are fixed for the life of the object.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogBottomDemandShippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final TextView textDefault;

  private CustomDialogBottomDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull LinearLayout layout,
      @NonNull RecyclerView revList, @NonNull TextView textDefault) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.layout = layout;
    this.revList = revList;
    this.textDefault = textDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBottomDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBottomDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent without adding the root to it. Attaching is done by hand just below, so passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_bottom_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBottomDemandShippingBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID being searched for, so after a break it names the
    // first view not found, in the order buttonClose, layout, revList, textDefault. If rootView is
    // not a ViewGroup, findChildViewById returns null for every lookup, so the error names
    // buttonClose.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.textDefault;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, and a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new CustomDialogBottomDemandShippingBinding((RelativeLayout) rootView, buttonClose,
          layout, revList, textDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
