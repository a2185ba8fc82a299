/*
 * Binds the custom_snackbar_view layout, whose RelativeLayout root contains two TextViews, message
 * and view. Both inflate overloads inflate the layout detached, add the root to a parent only if
 * asked, and pass it to bind. bind finds both children by id and builds the object, or throws
 * naming the first one that is missing.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView view;

  private CustomSnackbarViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull TextView view) {
    // Called only from bind, after both TextViews have been found non-null.
    this.rootView = rootView;
    this.message = message;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params reach the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params, and addView below attaches
    // it. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // message is checked before view. If both are absent, the exception names message.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups pass. A root of another type
      // throws ClassCastException, not the missing-view message.
      return new CustomSnackbarViewBinding((RelativeLayout) rootView, message, view);
    }
    // Only reached through a break, for example with the name "id.ixdanex.app:id/message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
