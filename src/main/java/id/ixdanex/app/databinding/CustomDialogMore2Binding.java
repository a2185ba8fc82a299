/*
 * Binds the custom_dialog_more2 layout, a LinearLayout root with a close image, a RecyclerView and
 * a description text. Callers get the views either through one of the inflate overloads or by
 * passing an already inflated root to bind. Both paths end in the same ID lookups, and a missing
 * view ends in an exception rather than a binding with empty fields.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogMore2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView textDesc;

  private CustomDialogMore2Binding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose,
      @NonNull RecyclerView revListData, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.revListData = revListData;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogMore2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout attributes on the root that
    // depend on a parent are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_more2, parent, false);
    if (attachToParent) {
      // Only done when asked; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogMore2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      return new CustomDialogMore2Binding((LinearLayout) rootView, buttonClose, revListData,
          textDesc);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so a missing
    // revListData is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
