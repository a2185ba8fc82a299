/*
 * Holds typed references to the views of the layout R.layout.activity_register_trainer: four
 * EditText inputs, their labels, three TextView buttons, a RecyclerView and an included toolbar.
 * Screen code either inflates the layout through an inflate method or passes an already inflated
 * view to bind. Both paths end in bind, which checks each required child and builds the instance
 * through the private constructor. An instance holds no state beyond these final references, all
 * fixed at construction.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityRegisterTrainerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addPhoto;

  @NonNull
  public final TextView buttonAddImage;

  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final EditText inputReference;

  @NonNull
  public final EditText inputTraining;

  /**
   * This class only stores the RecyclerView; any adapter or layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView revListPhoto;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textReference;

  @NonNull
  public final TextView textTraining;

  /**
   * Not a view but the nested binding for the included toolbar layout. It is built in bind from
   * the view with R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultDashboardBinding toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * null-checked there.
   */
  private ActivityRegisterTrainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addPhoto, @NonNull TextView buttonAddImage, @NonNull TextView buttonSend,
      @NonNull EditText inputName, @NonNull EditText inputPhone, @NonNull EditText inputReference,
      @NonNull EditText inputTraining, @NonNull RecyclerView revListPhoto,
      @NonNull TextView textName, @NonNull TextView textPhone, @NonNull TextView textReference,
      @NonNull TextView textTraining, @NonNull ToolbarDefaultDashboardBinding toolbar) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.buttonAddImage = buttonAddImage;
    this.buttonSend = buttonSend;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputReference = inputReference;
    this.inputTraining = inputTraining;
    this.revListPhoto = revListPhoto;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textReference = textReference;
    this.textTraining = textTraining;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's XML layout parameters are therefore not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachment is requested. The parent is still passed so
    // LayoutInflater can build matching layout parameters. Attaching is done by hand below so that
    // bind receives the inflated root itself, which inflate would not return if it attached.
    View root = inflater.inflate(R.layout.activity_register_trainer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterTrainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. Lookups run in field order, and that order decides which ID is reported when
    // several are absent.
    missingId: {
      id = R.id.addPhoto;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when no view has that ID or when rootView is not a ViewGroup.
      TextView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.buttonAddImage;
      TextView buttonAddImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddImage == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.inputReference;
      EditText inputReference = ViewBindings.findChildViewById(rootView, id);
      if (inputReference == null) {
        break missingId;
      }

      id = R.id.inputTraining;
      EditText inputTraining = ViewBindings.findChildViewById(rootView, id);
      if (inputTraining == null) {
        break missingId;
      }

      id = R.id.revListPhoto;
      RecyclerView revListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (revListPhoto == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textReference;
      TextView textReference = ViewBindings.findChildViewById(rootView, id);
      if (textReference == null) {
        break missingId;
      }

      id = R.id.textTraining;
      TextView textTraining = ViewBindings.findChildViewById(rootView, id);
      if (textTraining == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping the toolbar view in its own binding makes the toolbar's children reachable
      // through the toolbar field.
      ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // after every lookup succeeded.
      return new ActivityRegisterTrainerBinding((RelativeLayout) rootView, addPhoto,
          buttonAddImage, buttonSend, inputName, inputPhone, inputReference, inputTraining,
          revListPhoto, textName, textPhone, textReference, textTraining, binding_toolbar);
    }
    // Reached only via break. For example, if every lookup through inputName succeeds but
    // inputPhone is absent, id is R.id.inputPhone here, and the message ends with that ID's
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
