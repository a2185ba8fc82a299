/*
 * Caches the views of the expandable bottom-dialog row layout so callers reach them as fields
 * instead of repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind resolves every child by id and only then constructs the immutable holder; it also works
 * alone on a view inflated elsewhere. The first child that cannot be found aborts binding with a
 * NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterBottomDialogExpandBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as itemAdapterBottomDialogExpand, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final RelativeLayout itemAdapterBottomDialogExpand;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final RelativeLayout top;

  /**
   * Reached only from bind once every lookup has succeeded, so no field is ever null.
   */
  private ItemAdapterBottomDialogExpandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDown, @NonNull ImageView imgUp,
      @NonNull RelativeLayout itemAdapterBottomDialogExpand, @NonNull View line,
      @NonNull TextView name, @NonNull RecyclerView revList, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.itemAdapterBottomDialogExpand = itemAdapterBottomDialogExpand;
    this.line = line;
    this.name = name;
    this.revList = revList;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBottomDialogExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBottomDialogExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with false so it takes layout params from parent without being
    // attached. Attaching then happens here only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_bottom_dialog_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBottomDialogExpandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, and leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgUp;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      // Placed after the imgDown and imgUp lookups, so a missing one of those is reported before a
      // root that is not a RelativeLayout raises ClassCastException.
      RelativeLayout itemAdapterBottomDialogExpand = (RelativeLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ItemAdapterBottomDialogExpandBinding((RelativeLayout) rootView, imgDown, imgUp,
          itemAdapterBottomDialogExpand, line, name, revList, top);
    }
    // Example: with line absent, imgDown and imgUp resolve, id stays R.id.line, and the message
    // ends with its full name in package:id/line form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
