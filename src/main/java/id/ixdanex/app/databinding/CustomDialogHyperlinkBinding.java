/*
 * Looks up the five required views of the custom_dialog_hyperlink layout and holds them in final
 * fields. Inflating builds the view tree and hands the root to bind. Bind finds each child by id,
 * in a fixed order. It either builds the binding from all five or throws, naming the first child
 * that is absent.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogHyperlinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  /**
   * Stored as EditText: the value findChildViewById returns is cast on assignment, so a view of
   * another class under this id throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final EditText inputLink;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView textTitle;

  private CustomDialogHyperlinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonOk, @NonNull EditText inputLink,
      @NonNull EditText inputText, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.inputLink = inputLink;
    this.inputText = inputText;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogHyperlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,

        null, false);
  }

  /**
   * The inflater never attaches, so the parent only supplies layout params and bind receives the
   * layout's own root. Attaching is a separate addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static CustomDialogHyperlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_hyperlink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks buttonCancel, buttonOk, inputLink, inputText and textTitle in that order; if inputLink
   * and textTitle were both absent, only inputLink would be named. The root must be a LinearLayout
   * for the final cast.
   */
  @NonNull
  public static CustomDialogHyperlinkBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.inputLink;
      EditText inputLink = ViewBindings.findChildViewById(rootView, id);
      if (inputLink == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new CustomDialogHyperlinkBinding((LinearLayout) rootView, buttonCancel, buttonOk,
          inputLink, inputText, textTitle);
    }
    // id holds the value set just before the failed lookup, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
