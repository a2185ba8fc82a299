/*
 * Gives typed access to the views of the custom_dialog_share_affiliate_product layout, whose root
 * is a LinearLayout. inflate creates the tree and passes its root to bind. bind looks up five
 * children by id in order and throws with the resource name of the first one that is absent.
 * Otherwise it constructs a holder whose final fields all refer to views in that one tree.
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

public final class CustomDialogShareAffiliateProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Typed as LinearLayout because bind fetches the view with id buttonCopy as that type. Changing
   * that view's class in the layout means changing this field and the lookup together.
   */
  @NonNull
  public final LinearLayout buttonCopy;

  @NonNull
  public final TextView commision;

  @NonNull
  public final ImageView photoProduct;

  @NonNull
  public final TextView titleProduct;

  private CustomDialogShareAffiliateProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull LinearLayout buttonCopy,
      @NonNull TextView commision, @NonNull ImageView photoProduct,
      @NonNull TextView titleProduct) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCopy = buttonCopy;
    this.commision = commision;
    this.photoProduct = photoProduct;
    this.titleProduct = titleProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogShareAffiliateProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogShareAffiliateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off means the new root is returned instead of parent, and that root is
    // what bind needs. parent only supplies layout params here. The addView below attaches the
    // root when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_share_affiliate_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogShareAffiliateProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // The first lookup that returns null breaks out of this block with id naming that view, so the
    // views after it are never searched.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonCopy;
      LinearLayout buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.commision;
      TextView commision = ViewBindings.findChildViewById(rootView, id);
      if (commision == null) {
        break missingId;
      }

      id = R.id.photoProduct;
      ImageView photoProduct = ViewBindings.findChildViewById(rootView, id);
      if (photoProduct == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. There are two ImageViews and two
      // TextViews, so swapping either pair would compile but would bind the wrong views.
      return new CustomDialogShareAffiliateProductBinding((LinearLayout) rootView, buttonClose,
          buttonCopy, commision, photoProduct, titleProduct);
    }
    // Builds the message from the id's resource name. For example, a missing photoProduct gives a
    // name ending in id/photoProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
