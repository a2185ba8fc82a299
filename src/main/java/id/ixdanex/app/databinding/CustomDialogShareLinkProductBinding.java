/*
 * Gives typed access to the views of the custom_dialog_share_link_product layout, whose root is a
 * LinearLayout. inflate creates the tree and hands its root to bind. bind searches for six
 * children by id in a fixed order. If any is absent, bind stops and throws an exception naming the
 * first one missing. Otherwise it passes the root and all six views to the private constructor.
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

public final class CustomDialogShareLinkProductBinding implements ViewBinding {
  /**
   * The root as given to bind, cast to LinearLayout. A root of another type makes bind throw a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Typed as LinearLayout because bind fetches id buttonCopyLink as that type. The layout's view
   * and this field have to change together.
   */
  @NonNull
  public final LinearLayout buttonCopyLink;

  @NonNull
  public final ImageView imageProduct;

  /**
   * Another LinearLayout, found by id layoutDesc. It is held separately from the root even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleProduct;

  private CustomDialogShareLinkProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull LinearLayout buttonCopyLink,
      @NonNull ImageView imageProduct, @NonNull LinearLayout layoutDesc,
      @NonNull TextView textTitle, @NonNull TextView titleProduct) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCopyLink = buttonCopyLink;
    this.imageProduct = imageProduct;
    this.layoutDesc = layoutDesc;
    this.textTitle = textTitle;
    this.titleProduct = titleProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogShareLinkProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no parent layout params and sits outside any
    // hierarchy until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogShareLinkProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is the new root and not parent. parent, if
    // given, only supplies layout params. addView then attaches the root when asked, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_share_link_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogShareLinkProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Each lookup records its id before searching. A null result breaks here, and the throw below
    // reports that id. Views later in the order are not looked up.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonCopyLink;
      LinearLayout buttonCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyLink == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      // The six views include two ImageViews, two LinearLayouts and two TextViews. Swapping the
      // members of any pair would still compile, so the order must match the constructor exactly.
      return new CustomDialogShareLinkProductBinding((LinearLayout) rootView, buttonClose,
          buttonCopyLink, imageProduct, layoutDesc, textTitle, titleProduct);
    }
    // Converts the id into its resource name. For example, a missing titleProduct yields a name
    // ending in id/titleProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
