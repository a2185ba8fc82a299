/*
 * Gives typed access to the custom_dialog_slide_attachment_posts layout, whose root is a
 * RelativeLayout. The bound views come in four sets, each sharing a suffix (Camera, Gallery,
 * Location, Sell) and each made up of a btn, icon, name and description view, plus a lineSlider
 * view. inflate builds the tree and passes the root to bind. bind looks up seventeen children by
 * id in a fixed order and throws an exception naming the first one missing. It also stores the
 * root a second time under its own field, without a lookup. Every field is final and set only by
 * the private constructor, which only bind calls.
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

public final class CustomDialogSlideAttachmentPostsBinding implements ViewBinding {
  /**
   * The root returned by getRoot. customDialogSlideAttachmentPosts refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCamera;

  @NonNull
  public final RelativeLayout btnGallery;

  @NonNull
  public final RelativeLayout btnLocation;

  @NonNull
  public final RelativeLayout btnSell;

  /**
   * This is the root itself, not a child. bind fills this field by casting rootView, so this field
   * and getRoot() give back one and the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout customDialogSlideAttachmentPosts;

  @NonNull
  public final TextView descriptionCamera;

  @NonNull
  public final TextView descriptionGallery;

  @NonNull
  public final TextView descriptionLocation;

  @NonNull
  public final TextView descriptionSell;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView iconGallery;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconSell;

  /**
   * Typed as plain View, so bind accepts a view of any class with id lineSlider and checks only
   * that it exists.
   */
  @NonNull
  public final View lineSlider;

  @NonNull
  public final TextView nameCamera;

  @NonNull
  public final TextView nameGallery;

  @NonNull
  public final TextView nameLocation;

  @NonNull
  public final TextView nameSell;

  /**
   * Takes nineteen views. rootView and customDialogSlideAttachmentPosts receive the same object.
   * Because the arguments include several runs of four same-typed views, a misordered call
   * compiles without error.
   */
  private CustomDialogSlideAttachmentPostsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCamera, @NonNull RelativeLayout btnGallery,
      @NonNull RelativeLayout btnLocation, @NonNull RelativeLayout btnSell,
      @NonNull RelativeLayout customDialogSlideAttachmentPosts,
      @NonNull TextView descriptionCamera, @NonNull TextView descriptionGallery,
      @NonNull TextView descriptionLocation, @NonNull TextView descriptionSell,
      @NonNull ImageView iconCamera, @NonNull ImageView iconGallery,
      @NonNull ImageView iconLocation, @NonNull ImageView iconSell, @NonNull View lineSlider,
      @NonNull TextView nameCamera, @NonNull TextView nameGallery, @NonNull TextView nameLocation,
      @NonNull TextView nameSell) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.btnLocation = btnLocation;
    this.btnSell = btnSell;
    this.customDialogSlideAttachmentPosts = customDialogSlideAttachmentPosts;
    this.descriptionCamera = descriptionCamera;
    this.descriptionGallery = descriptionGallery;
    this.descriptionLocation = descriptionLocation;
    this.descriptionSell = descriptionSell;
    this.iconCamera = iconCamera;
    this.iconGallery = iconGallery;
    this.iconLocation = iconLocation;
    this.iconSell = iconSell;
    this.lineSlider = lineSlider;
    this.nameCamera = nameCamera;
    this.nameGallery = nameGallery;
    this.nameLocation = nameLocation;
    this.nameSell = nameSell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSlideAttachmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSlideAttachmentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the new root, not parent, is returned and bound.
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_slide_attachment_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSlideAttachmentPostsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Every lookup sets id before searching, and a null result breaks out of this block to the
    // throw below, which names the missing view.
    missingId: {
      id = R.id.btnCamera;
      RelativeLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      RelativeLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      RelativeLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnSell;
      RelativeLayout btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      // The root's own id is not searched for. The root is cast and reused, and a root that is not
      // a RelativeLayout throws a ClassCastException here. This step leaves id unchanged, so a
      // failure in a later lookup still reports that lookup's id.
      RelativeLayout customDialogSlideAttachmentPosts = (RelativeLayout) rootView;

      id = R.id.descriptionCamera;
      TextView descriptionCamera = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCamera == null) {
        break missingId;
      }

      id = R.id.descriptionGallery;
      TextView descriptionGallery = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGallery == null) {
        break missingId;
      }

      id = R.id.descriptionLocation;
      TextView descriptionLocation = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLocation == null) {
        break missingId;
      }

      id = R.id.descriptionSell;
      TextView descriptionSell = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSell == null) {
        break missingId;
      }

      id = R.id.iconCamera;
      ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.iconGallery;
      ImageView iconGallery = ViewBindings.findChildViewById(rootView, id);
      if (iconGallery == null) {
        break missingId;
      }

      id = R.id.iconLocation;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.iconSell;
      ImageView iconSell = ViewBindings.findChildViewById(rootView, id);
      if (iconSell == null) {
        break missingId;
      }

      id = R.id.lineSlider;
      // Because the result is a plain View, this check fails only when the id is absent, never
      // because of the view's type.
      View lineSlider = ViewBindings.findChildViewById(rootView, id);
      if (lineSlider == null) {
        break missingId;
      }

      id = R.id.nameCamera;
      TextView nameCamera = ViewBindings.findChildViewById(rootView, id);
      if (nameCamera == null) {
        break missingId;
      }

      id = R.id.nameGallery;
      TextView nameGallery = ViewBindings.findChildViewById(rootView, id);
      if (nameGallery == null) {
        break missingId;
      }

      id = R.id.nameLocation;
      TextView nameLocation = ViewBindings.findChildViewById(rootView, id);
      if (nameLocation == null) {
        break missingId;
      }

      id = R.id.nameSell;
      TextView nameSell = ViewBindings.findChildViewById(rootView, id);
      if (nameSell == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, which makes the first and sixth arguments
      // the same object. All nineteen arguments follow the constructor's order.
      return new CustomDialogSlideAttachmentPostsBinding((RelativeLayout) rootView, btnCamera,
          btnGallery, btnLocation, btnSell, customDialogSlideAttachmentPosts, descriptionCamera,
          descriptionGallery, descriptionLocation, descriptionSell, iconCamera, iconGallery,
          iconLocation, iconSell, lineSlider, nameCamera, nameGallery, nameLocation, nameSell);
    }
    // Converts the missing id into its resource name. For example, a missing nameSell gives a name
    // ending in id/nameSell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
