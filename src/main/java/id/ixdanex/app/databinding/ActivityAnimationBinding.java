/*
 * Ties the twelve required child views of the activity_animation layout, plus its RelativeLayout
 * root, to typed final fields. The inflate overloads build the tree from the layout and pass it to
 * bind, and bind can also be called on an existing tree. bind resolves each id in the order the
 * fields are declared. The first id that cannot be found stops the lookup and raises a
 * NullPointerException naming it; if every id is found, the private constructor stores the views.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityAnimationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * This buttonBack is a RelativeLayout container, unlike the ImageView of the same name in
   * ActivityAffiliateBinding, so code written for one layout's back button does not carry over by
   * type.
   */
  @NonNull
  public final RelativeLayout buttonBack;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView imageBanner2;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageEgg1;

  @NonNull
  public final ImageView imageEgg2;

  @NonNull
  public final ImageView imageEgg3;

  @NonNull
  public final ImageView imagePeople;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View layoutBlackTransparent;

  @NonNull
  public final FrameLayout layoutCoin;

  @NonNull
  public final TextView point;

  private ActivityAnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull RelativeLayout buttonBack,
      @NonNull ImageView imageBanner, @NonNull ImageView imageBanner2, @NonNull ImageView imageCoin,
      @NonNull ImageView imageEgg1, @NonNull ImageView imageEgg2, @NonNull ImageView imageEgg3,
      @NonNull ImageView imagePeople, @NonNull View layoutBlackTransparent,
      @NonNull FrameLayout layoutCoin, @NonNull TextView point) {
    this.rootView = rootView;
    this.background = background;
    this.buttonBack = buttonBack;
    this.imageBanner = imageBanner;
    this.imageBanner2 = imageBanner2;
    this.imageCoin = imageCoin;
    this.imageEgg1 = imageEgg1;
    this.imageEgg2 = imageEgg2;
    this.imageEgg3 = imageEgg3;
    this.imagePeople = imagePeople;
    this.layoutBlackTransparent = layoutBlackTransparent;
    this.layoutCoin = layoutCoin;
    this.point = point;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by hand below, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left on the view that was missing, and
    // the code after the block reports it; a successful pass returns from inside the block and
    // never reaches that code.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The expected type here is RelativeLayout, so the view under this id must be one for the
      // field assignment to work.
      id = R.id.buttonBack;
      RelativeLayout buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.imageBanner2;
      ImageView imageBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner2 == null) {
        break missingId;
      }

      id = R.id.imageCoin;
      ImageView imageCoin = ViewBindings.findChildViewById(rootView, id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.imageEgg1;
      ImageView imageEgg1 = ViewBindings.findChildViewById(rootView, id);
      if (imageEgg1 == null) {
        break missingId;
      }

      id = R.id.imageEgg2;
      ImageView imageEgg2 = ViewBindings.findChildViewById(rootView, id);
      if (imageEgg2 == null) {
        break missingId;
      }

      id = R.id.imageEgg3;
      ImageView imageEgg3 = ViewBindings.findChildViewById(rootView, id);
      if (imageEgg3 == null) {
        break missingId;
      }

      id = R.id.imagePeople;
      ImageView imagePeople = ViewBindings.findChildViewById(rootView, id);
      if (imagePeople == null) {
        break missingId;
      }

      id = R.id.layoutBlackTransparent;
      View layoutBlackTransparent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackTransparent == null) {
        break missingId;
      }

      id = R.id.layoutCoin;
      FrameLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root itself must be a RelativeLayout or this cast
      // throws.
      return new ActivityAnimationBinding((RelativeLayout) rootView, background, buttonBack,
          imageBanner, imageBanner2, imageCoin, imageEgg1, imageEgg2, imageEgg3, imagePeople,
          layoutBlackTransparent, layoutCoin, point);
    }
    // Example: if the lookups up to imageEgg2 succeed and imageEgg3 is absent, id is
    // R.id.imageEgg3 and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
