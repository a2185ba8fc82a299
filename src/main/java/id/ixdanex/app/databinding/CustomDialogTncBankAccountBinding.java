/*
 * Gives typed access to the views of the custom_dialog_tnc_bank_account layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up six children by id:
 * buttonClose, textDesc, then tnc1 to tnc4. It throws with the resource name of the first one
 * missing, or else constructs a holder with all of them.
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

public final class CustomDialogTncBankAccountBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout. A root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView textDesc;

  /**
   * tnc1 to tnc4 are four separate TextViews, looked up and passed in numeric order. If several of
   * them are missing, only the first one checked is reported.
   */
  @NonNull
  public final TextView tnc1;

  @NonNull
  public final TextView tnc2;

  @NonNull
  public final TextView tnc3;

  @NonNull
  public final TextView tnc4;

  private CustomDialogTncBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView textDesc, @NonNull TextView tnc1,
      @NonNull TextView tnc2, @NonNull TextView tnc3, @NonNull TextView tnc4) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.textDesc = textDesc;
    this.tnc1 = tnc1;
    this.tnc2 = tnc2;
    this.tnc3 = tnc3;
    this.tnc4 = tnc4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTncBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTncBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the inflater returns the new root rather than parent. attaching
    // through addView requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_tnc_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTncBankAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // The first null lookup breaks out of this block with id set to that view, so none of the
    // views after it are searched.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.tnc1;
      TextView tnc1 = ViewBindings.findChildViewById(rootView, id);
      if (tnc1 == null) {
        break missingId;
      }

      id = R.id.tnc2;
      TextView tnc2 = ViewBindings.findChildViewById(rootView, id);
      if (tnc2 == null) {
        break missingId;
      }

      id = R.id.tnc3;
      TextView tnc3 = ViewBindings.findChildViewById(rootView, id);
      if (tnc3 == null) {
        break missingId;
      }

      id = R.id.tnc4;
      TextView tnc4 = ViewBindings.findChildViewById(rootView, id);
      if (tnc4 == null) {
        break missingId;
      }

      // Five of the six child arguments are TextViews, so a reordering would compile but would put
      // text into the wrong views. The order must match the constructor.
      return new CustomDialogTncBankAccountBinding((LinearLayout) rootView, buttonClose, textDesc,
          tnc1, tnc2, tnc3, tnc4);
    }
    // Converts the numeric id into its resource name for the message. For example, a missing tnc3
    // yields a name ending in id/tnc3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
