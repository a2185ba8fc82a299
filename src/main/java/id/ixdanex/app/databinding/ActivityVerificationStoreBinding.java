/*
 * Gives typed access to the fourteen child views of the activity_verification_store layout, so
 * callers do not have to look views up by id. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by id and builds the nested toolbar binding. It then
 * stores everything in one immutable instance whose root is reached through getRoot. If any
 * required view is absent, bind fails at once and names the first missing id. It never returns a
 * partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityVerificationStoreBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAddPhotoKTP;

  @NonNull
  public final TextView buttonAddPhotoKTPwithYou;

  @NonNull
  public final LinearLayout buttonDeletePhotoKTP;

  @NonNull
  public final LinearLayout buttonDeletePhotoKTPwithYou;

  @NonNull
  public final LinearLayout buttonSend;

  @NonNull
  public final TextView descTakingPhoto;

  @NonNull
  public final TextView descTakingPhotoKTP;

  @NonNull
  public final ImageView examplePhotoKTP;

  @NonNull
  public final ImageView examplePhotoKTPwithYou;

  @NonNull
  public final RelativeLayout layoutPhotoKTP;

  @NonNull
  public final RelativeLayout layoutPhotoKTPwithYou;

  @NonNull
  public final ImageView photoKTP;

  @NonNull
  public final ImageView photoKTPwithYou;

  /**
   * A nested binding rather than a raw view, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityVerificationStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAddPhotoKTP, @NonNull TextView buttonAddPhotoKTPwithYou,
      @NonNull LinearLayout buttonDeletePhotoKTP,
      @NonNull LinearLayout buttonDeletePhotoKTPwithYou, @NonNull LinearLayout buttonSend,
      @NonNull TextView descTakingPhoto, @NonNull TextView descTakingPhotoKTP,
      @NonNull ImageView examplePhotoKTP, @NonNull ImageView examplePhotoKTPwithYou,
      @NonNull RelativeLayout layoutPhotoKTP, @NonNull RelativeLayout layoutPhotoKTPwithYou,
      @NonNull ImageView photoKTP, @NonNull ImageView photoKTPwithYou,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddPhotoKTP = buttonAddPhotoKTP;
    this.buttonAddPhotoKTPwithYou = buttonAddPhotoKTPwithYou;
    this.buttonDeletePhotoKTP = buttonDeletePhotoKTP;
    this.buttonDeletePhotoKTPwithYou = buttonDeletePhotoKTPwithYou;
    this.buttonSend = buttonSend;
    this.descTakingPhoto = descTakingPhoto;
    this.descTakingPhotoKTP = descTakingPhotoKTP;
    this.examplePhotoKTP = examplePhotoKTP;
    this.examplePhotoKTPwithYou = examplePhotoKTPwithYou;
    this.layoutPhotoKTP = layoutPhotoKTP;
    this.layoutPhotoKTPwithYou = layoutPhotoKTPwithYou;
    this.photoKTP = photoKTP;
    this.photoKTPwithYou = photoKTPwithYou;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflated root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityVerificationStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root and not
    // the parent; any parent given still supplies layout params. When attachToParent is true the
    // addView below does the attaching, so parent must then be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_verification_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationStoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the failing view's
    // id. Code after the block therefore runs only on failure, and success returns from inside.
    missingId: {
      id = R.id.buttonAddPhotoKTP;
      // The result is cast to the declared type, so a view that has this id but another class
      // fails with ClassCastException instead of the missing-view message.
      TextView buttonAddPhotoKTP = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhotoKTP == null) {
        break missingId;
      }

      id = R.id.buttonAddPhotoKTPwithYou;
      TextView buttonAddPhotoKTPwithYou = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhotoKTPwithYou == null) {
        break missingId;
      }

      id = R.id.buttonDeletePhotoKTP;
      LinearLayout buttonDeletePhotoKTP = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeletePhotoKTP == null) {
        break missingId;
      }

      id = R.id.buttonDeletePhotoKTPwithYou;
      LinearLayout buttonDeletePhotoKTPwithYou = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeletePhotoKTPwithYou == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      LinearLayout buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.descTakingPhoto;
      TextView descTakingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (descTakingPhoto == null) {
        break missingId;
      }

      id = R.id.descTakingPhotoKTP;
      TextView descTakingPhotoKTP = ViewBindings.findChildViewById(rootView, id);
      if (descTakingPhotoKTP == null) {
        break missingId;
      }

      id = R.id.examplePhotoKTP;
      ImageView examplePhotoKTP = ViewBindings.findChildViewById(rootView, id);
      if (examplePhotoKTP == null) {
        break missingId;
      }

      id = R.id.examplePhotoKTPwithYou;
      ImageView examplePhotoKTPwithYou = ViewBindings.findChildViewById(rootView, id);
      if (examplePhotoKTPwithYou == null) {
        break missingId;
      }

      id = R.id.layoutPhotoKTP;
      RelativeLayout layoutPhotoKTP = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoKTP == null) {
        break missingId;
      }

      id = R.id.layoutPhotoKTPwithYou;
      RelativeLayout layoutPhotoKTPwithYou = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoKTPwithYou == null) {
        break missingId;
      }

      id = R.id.photoKTP;
      ImageView photoKTP = ViewBindings.findChildViewById(rootView, id);
      if (photoKTP == null) {
        break missingId;
      }

      id = R.id.photoKTPwithYou;
      ImageView photoKTPwithYou = ViewBindings.findChildViewById(rootView, id);
      if (photoKTPwithYou == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only handed on to the nested binding's bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view itself is found; any failure inside the nested bind
      // propagates from there and is not reported under this class's id.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException; passing
      // a child view of the layout instead of its root fails here.
      return new ActivityVerificationStoreBinding((RelativeLayout) rootView, buttonAddPhotoKTP,
          buttonAddPhotoKTPwithYou, buttonDeletePhotoKTP, buttonDeletePhotoKTPwithYou, buttonSend,
          descTakingPhoto, descTakingPhotoKTP, examplePhotoKTP, examplePhotoKTPwithYou,
          layoutPhotoKTP, layoutPhotoKTPwithYou, photoKTP, photoKTPwithYou, binding_toolbar);
    }
    // Reached only through a break. For example, if the first four views are found but buttonSend
    // is not, id holds R.id.buttonSend, and the message ends with that id's full resource name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
