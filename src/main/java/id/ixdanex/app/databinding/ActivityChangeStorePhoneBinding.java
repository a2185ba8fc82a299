/*
 * Builds a typed holder for the views of the store phone change screen, whose root is a
 * LinearLayout. Callers either use an inflate overload, which inflates
 * R.layout.activity_change_store_phone and passes the result to bind, or call bind on a view tree
 * they already have. bind looks up every required child by id in a fixed order and hands them to
 * the private constructor only when all are found, so each public field is non-null once an
 * instance exists. The toolbar child is wrapped in its own ToolbarDefaultBinding rather than kept
 * as a raw View.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityChangeStorePhoneBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and reached only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView buttonVerification;

  @NonNull
  public final ImageView indicatorFailedPhone;

  @NonNull
  public final ImageView indicatorSuccessPhone;

  @NonNull
  public final EditText inputPhoneNew;

  @NonNull
  public final TextView labelPhoneRegistered;

  @NonNull
  public final FrameLayout layoutProgressPhone;

  @NonNull
  public final View linePhoneRegistered;

  @NonNull
  public final TextView phoneRegion;

  @NonNull
  public final TextView phoneRegistered;

  @NonNull
  public final ProgressBar progressBarPhone;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so that bind is the only way to get an instance, and every argument has already passed
   * its null check when it arrives here.
   */
  private ActivityChangeStorePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSave, @NonNull TextView buttonVerification,
      @NonNull ImageView indicatorFailedPhone, @NonNull ImageView indicatorSuccessPhone,
      @NonNull EditText inputPhoneNew, @NonNull TextView labelPhoneRegistered,
      @NonNull FrameLayout layoutProgressPhone, @NonNull View linePhoneRegistered,
      @NonNull TextView phoneRegion, @NonNull TextView phoneRegistered,
      @NonNull ProgressBar progressBarPhone, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonVerification = buttonVerification;
    this.indicatorFailedPhone = indicatorFailedPhone;
    this.indicatorSuccessPhone = indicatorSuccessPhone;
    this.inputPhoneNew = inputPhoneNew;
    this.labelPhoneRegistered = labelPhoneRegistered;
    this.layoutProgressPhone = layoutProgressPhone;
    this.linePhoneRegistered = linePhoneRegistered;
    this.phoneRegion = phoneRegion;
    this.phoneRegistered = phoneRegistered;
    this.progressBarPhone = progressBarPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() itself, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityChangeStorePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeStorePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's root attributes can yield matching layout parameters,
    // but attaching is left to the next step so the layout's own root, not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.activity_change_store_phone, parent, false);
    // Adding by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeStorePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, and only
    // a full pass reaches the return inside it. Example: if buttonSave is found but
    // buttonVerification is not, control jumps past the block with id equal to
    // R.id.buttonVerification, and the remaining lookups are never tried.
    missingId: {
      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonVerification;
      TextView buttonVerification = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerification == null) {
        break missingId;
      }

      id = R.id.indicatorFailedPhone;
      ImageView indicatorFailedPhone = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFailedPhone == null) {
        break missingId;
      }

      id = R.id.indicatorSuccessPhone;
      ImageView indicatorSuccessPhone = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSuccessPhone == null) {
        break missingId;
      }

      id = R.id.inputPhoneNew;
      EditText inputPhoneNew = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNew == null) {
        break missingId;
      }

      id = R.id.labelPhoneRegistered;
      TextView labelPhoneRegistered = ViewBindings.findChildViewById(rootView, id);
      if (labelPhoneRegistered == null) {
        break missingId;
      }

      id = R.id.layoutProgressPhone;
      FrameLayout layoutProgressPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressPhone == null) {
        break missingId;
      }

      id = R.id.linePhoneRegistered;
      View linePhoneRegistered = ViewBindings.findChildViewById(rootView, id);
      if (linePhoneRegistered == null) {
        break missingId;
      }

      id = R.id.phoneRegion;
      TextView phoneRegion = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegion == null) {
        break missingId;
      }

      id = R.id.phoneRegistered;
      TextView phoneRegistered = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegistered == null) {
        break missingId;
      }

      id = R.id.progressBarPhone;
      ProgressBar progressBarPhone = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and then given to ToolbarDefaultBinding.bind, whose result is what
      // the toolbar field stores.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child lookup has succeeded.
      return new ActivityChangeStorePhoneBinding((LinearLayout) rootView, buttonSave,
          buttonVerification, indicatorFailedPhone, indicatorSuccessPhone, inputPhoneNew,
          labelPhoneRegistered, layoutProgressPhone, linePhoneRegistered, phoneRegion,
          phoneRegistered, progressBarPhone, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, so in the example above the message ends in id/buttonVerification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
