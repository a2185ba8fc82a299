/*
 * Binds the custom_dialog_share_link layout, which has a LinearLayout root and four children found
 * by id. inflate builds the tree and passes it to bind. bind either returns a holder containing
 * all four views or throws an exception naming the first one that is missing.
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

public final class CustomDialogShareLinkBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same View that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * In this layout, buttonCopy is a TextView, while the binding for the affiliate product dialog
   * fetches a view with the same id as a LinearLayout. Each binding looks the view up with its own
   * type.
   */
  @NonNull
  public final TextView buttonCopy;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView textTitle;

  private CustomDialogShareLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonCopy, @NonNull TextView linkText,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCopy = buttonCopy;
    this.linkText = linkText;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that uses no parent: the root is created without parent layout params and is not
    // added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the inflated root, rather than parent, is returned and bound.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.custom_dialog_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogShareLinkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // The lookups run in declared order, and the first null result exits this block, skipping the
    // remaining lookups.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonCopy;
      TextView buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Three of the arguments are TextViews, so their order must match the constructor exactly,
      // or text will end up in the wrong view.
      return new CustomDialogShareLinkBinding((LinearLayout) rootView, buttonClose, buttonCopy,
          linkText, textTitle);
    }
    // The message names the failed view by its resource name rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
