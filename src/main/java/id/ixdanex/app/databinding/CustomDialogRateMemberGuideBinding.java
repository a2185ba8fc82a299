/*
 * Binds the rate-member guide dialog layout, a LinearLayout root with a title, a guide image,
 * close, more and OK controls, and two described items. Each item is made of a bullet, a
 * description, and the RelativeLayout holding them. inflate creates the tree and delegates to
 * bind. bind resolves all eleven child views by id and returns them as one immutable set of
 * fields, or throws on the first one it cannot find.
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

/**
 * All view fields are final and public. The only way to obtain an instance is bind, through
 * inflate or directly.
 */
public final class CustomDialogRateMemberGuideBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the concrete root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bullet1;

  @NonNull
  public final TextView bullet2;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final ImageView imageGuide;

  @NonNull
  public final RelativeLayout layoutDescription1;

  @NonNull
  public final RelativeLayout layoutDescription2;

  @NonNull
  public final TextView textTitle;

  /**
   * Performs no validation itself; bind has already ensured every view exists.
   */
  private CustomDialogRateMemberGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bullet1, @NonNull TextView bullet2, @NonNull ImageView buttonClose,
      @NonNull ImageView buttonMore, @NonNull TextView buttonOk, @NonNull TextView description1,
      @NonNull TextView description2, @NonNull ImageView imageGuide,
      @NonNull RelativeLayout layoutDescription1, @NonNull RelativeLayout layoutDescription2,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.buttonClose = buttonClose;
    this.buttonMore = buttonMore;
    this.buttonOk = buttonOk;
    this.description1 = description1;
    this.description2 = description2;
    this.imageGuide = imageGuide;
    this.layoutDescription1 = layoutDescription1;
    this.layoutDescription2 = layoutDescription2;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRateMemberGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means root layout_ attributes get no parent-specific params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRateMemberGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater. Attaching is done separately
    // below, after the view is built against parent.
    View root = inflater.inflate(R.layout.custom_dialog_rate_member_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Ensures a layout missing any required id fails immediately at inflation.
    return bind(root);
  }

  @NonNull
  public static CustomDialogRateMemberGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block with id set to the missing view. Only a
    // full pass reaches the return inside.
    missingId: {
      // The order here decides which id the error names when more than one is absent.
      id = R.id.bullet1;
      TextView bullet1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.bullet2;
      TextView bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.imageGuide;
      ImageView imageGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide == null) {
        break missingId;
      }

      // If layoutDescription1 were missing, the first eight lookups succeed, id becomes
      // R.id.layoutDescription1, and the message ends with id/layoutDescription1.
      id = R.id.layoutDescription1;
      RelativeLayout layoutDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription1 == null) {
        break missingId;
      }

      id = R.id.layoutDescription2;
      RelativeLayout layoutDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription2 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomDialogRateMemberGuideBinding((LinearLayout) rootView, bullet1, bullet2,
          buttonClose, buttonMore, buttonOk, description1, description2, imageGuide,
          layoutDescription1, layoutDescription2, textTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
