/*
 * Binds the fragment_default layout, which has a LinearLayout root and four children resolved by
 * id. The inflate overloads inflate the layout and hand the root to bind. bind checks each child
 * in turn and throws at the first one it cannot find, naming its id.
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

public final class FragmentDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final LinearLayout buttonRegister;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * Private, so instances exist only through bind, and all four fields are therefore non-null.
   */
  private FragmentDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonNext,
      @NonNull LinearLayout buttonRegister, @NonNull EditText inputName,
      @NonNull LinearLayout layoutName) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonRegister = buttonRegister;
    this.inputName = inputName;
    this.layoutName = layoutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given. The optional addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // buttonRegister is looked up as a LinearLayout, so the view under this id must be one or a
      // subclass of it, or the assignment throws ClassCastException.
      id = R.id.buttonRegister;
      LinearLayout buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root must also be a LinearLayout
      // for this cast.
      return new FragmentDefaultBinding((LinearLayout) rootView, buttonNext, buttonRegister,
          inputName, layoutName);
    }
    // getResourceName turns the stored int id back into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
