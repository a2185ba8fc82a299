/*
 * Gives typed access to the custom_dialog_filter_my_thread layout. inflate builds the view tree,
 * and bind collects ten children by id: an apply text, a close image, four RelativeLayout
 * containers and four RadioButton views, each found separately. Creation succeeds only when all
 * ten exist, so every public field of an instance is non-null; the first absent id raises a
 * NullPointerException naming it. Nothing in this class groups the radio buttons or links a
 * container to a button, so selection behaviour is left to whoever uses the fields.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogFilterMyThreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RelativeLayout layoutRadio0;

  @NonNull
  public final RelativeLayout layoutRadio1;

  @NonNull
  public final RelativeLayout layoutRadio2;

  @NonNull
  public final RelativeLayout layoutRadio3;

  /**
   * Numbered 0 to 3 like the containers above; here the matching index in the names is the only
   * tie between a radio and its layout.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  private CustomDialogFilterMyThreadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonApply, @NonNull ImageView buttonClose,
      @NonNull RelativeLayout layoutRadio0, @NonNull RelativeLayout layoutRadio1,
      @NonNull RelativeLayout layoutRadio2, @NonNull RelativeLayout layoutRadio3,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClose = buttonClose;
    this.layoutRadio0 = layoutRadio0;
    this.layoutRadio1 = layoutRadio1;
    this.layoutRadio2 = layoutRadio2;
    this.layoutRadio3 = layoutRadio3;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogFilterMyThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFilterMyThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind must receive, instead of parent,
    // while parent still sets layout params. When attachToParent is true, parent has to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.custom_dialog_filter_my_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFilterMyThreadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // There are ten lookups in field order. If layoutRadio2 and radio2 are both absent, the break
    // comes at layoutRadio2, that id is reported, and the later lookups are skipped.
    missingId: {
      id = R.id.buttonApply;
      TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.layoutRadio0;
      RelativeLayout layoutRadio0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadio0 == null) {
        break missingId;
      }

      id = R.id.layoutRadio1;
      RelativeLayout layoutRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadio1 == null) {
        break missingId;
      }

      id = R.id.layoutRadio2;
      RelativeLayout layoutRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadio2 == null) {
        break missingId;
      }

      id = R.id.layoutRadio3;
      RelativeLayout layoutRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadio3 == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      // Only reached after all ten non-null checks; the cast requires the layout root to be a
      // LinearLayout.
      return new CustomDialogFilterMyThreadBinding((LinearLayout) rootView, buttonApply,
          buttonClose, layoutRadio0, layoutRadio1, layoutRadio2, layoutRadio3, radio0, radio1,
          radio2, radio3);
    }
    // getResourceName maps the int id to its package:id/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
