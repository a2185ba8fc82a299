/*
 * Binds a bottom list dialog whose RelativeLayout root holds six required children, among them a
 * RecyclerView and two LinearLayouts. inflate builds the view tree from the layout resource and
 * hands it to bind. bind fetches the children by ID in field order and calls the private
 * constructor only if every one is present. Callers then read the public final fields, or call
 * getRoot for the top view of the tree.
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

public final class CustomDialogBottomDialogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final TextView textDefault;

  private CustomDialogBottomDialogListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonSave, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView revList,
      @NonNull TextView textDefault) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.layout = layout;
    this.layoutBottom = layoutBottom;
    this.revList = revList;
    this.textDefault = textDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBottomDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root in the XML are not turned into layout
    // params, so a caller that adds the view somewhere later must supply its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBottomDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_bottom_dialog_list, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBottomDialogListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.buttonClose;
      // findChildViewById is generic, so a view with this ID but of another widget class fails
      // with ClassCastException at this assignment instead of returning null.
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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

      // This is reached only when all six lookups returned views, and the root cast assumes the
      // top element of the layout is a RelativeLayout.
      return new CustomDialogBottomDialogListBinding((RelativeLayout) rootView, buttonClose,
          buttonSave, layout, layoutBottom, revList, textDefault);
    }
    // getResourceName gives "package:type/entry", e.g. "id.ixdanex.app:id/buttonSave" when
    // buttonSave is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
