/*
 * Binds the custom_dialog_banner_pop_up layout to typed fields: a LinearLayout root holding a
 * close ImageView, a photoBanner ImageView, a FrameLayout, and a text view named buttonComplete.
 * The inflate overloads create the layout and pass the root to bind. bind finds the four children
 * in a fixed order and throws on the first one absent. Otherwise it returns a binding whose fields
 * and getRoot expose the views.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogBannerPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * buttonComplete is a TextView, not a Button, so the layout's view for this ID only needs to be
   * a TextView or a subclass of it.
   */
  @NonNull
  public final TextView buttonComplete;

  /**
   * frameLayout is exposed only as a FrameLayout; this binding does not show what the layout
   * places inside it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView photoBanner;

  private CustomDialogBannerPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonComplete,
      @NonNull FrameLayout frameLayout, @NonNull ImageView photoBanner) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonComplete = buttonComplete;
    this.frameLayout = frameLayout;
    this.photoBanner = photoBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBannerPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBannerPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root for bind instead of the
    // parent; the parent, when present, still supplies layout params, and addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.custom_dialog_banner_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBannerPopUpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Checks run buttonClose, buttonComplete, frameLayout, photoBanner; a break leaves id at the
    // first failing ID, for example R.id.photoBanner when only the banner image is missing.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonComplete;
      TextView buttonComplete = ViewBindings.findChildViewById(rootView, id);
      if (buttonComplete == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.photoBanner;
      ImageView photoBanner = ViewBindings.findChildViewById(rootView, id);
      if (photoBanner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CustomDialogBannerPopUpBinding((LinearLayout) rootView, buttonClose,
          buttonComplete, frameLayout, photoBanner);
    }
    // The resource name has the package:type/entry form, so the message ends with, for example,
    // id/photoBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
