/*
 * Binds the member rating dialog layout, whose root is a LinearLayout. inflate builds the tree and
 * passes it to bind. bind looks up nine views, the close button, like and dislike buttons with
 * their icons, the title, name and description texts, and the action row, and returns them
 * together. If any one is missing, it throws instead. The public fields are therefore non-null for
 * any binding a caller can obtain.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class CustomDialogRateMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final LinearLayout buttonDislike;

  @NonNull
  public final LinearLayout buttonLike;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconDislike;

  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textTitle;

  /**
   * Trusts bind to have verified every argument is non-null.
   */
  private CustomDialogRateMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull LinearLayout buttonDislike,
      @NonNull LinearLayout buttonLike, @NonNull TextView description,
      @NonNull ImageView iconDislike, @NonNull ImageView iconLike,
      @NonNull LinearLayout layoutAction, @NonNull TextView name, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDislike = buttonDislike;
    this.buttonLike = buttonLike;
    this.description = description;
    this.iconDislike = iconDislike;
    this.iconLike = iconLike;
    this.layoutAction = layoutAction;
    this.name = name;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so the caller must add getRoot() to a window or
    // container before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so that the inflater can build fitting layout params. Attachment
    // happens below, and only on request.
    View root = inflater.inflate(R.layout.custom_dialog_rate_member, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call.
      parent.addView(root);
    }
    // Every inflation is validated by bind before the binding is returned.
    return bind(root);
  }

  @NonNull
  public static CustomDialogRateMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the error path, carrying the id that failed.
    missingId: {
      // The first id in this sequence that cannot be found is the one reported; later ids are not
      // checked.
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonDislike;
      LinearLayout buttonDislike = ViewBindings.findChildViewById(rootView, id);
      if (buttonDislike == null) {
        break missingId;
      }

      id = R.id.buttonLike;
      LinearLayout buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconDislike;
      ImageView iconDislike = ViewBindings.findChildViewById(rootView, id);
      if (iconDislike == null) {
        break missingId;
      }

      // If iconLike alone were absent, the six earlier lookups would succeed and the error would
      // name id/iconLike.
      id = R.id.iconLike;
      ImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root view that is not a LinearLayout makes this cast throw, even though all children
      // were found.
      return new CustomDialogRateMemberBinding((LinearLayout) rootView, buttonClose, buttonDislike,
          buttonLike, description, iconDislike, iconLike, layoutAction, name, textTitle);
    }
    // getResourceName gives the readable package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
