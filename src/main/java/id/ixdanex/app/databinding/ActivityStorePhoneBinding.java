/*
 * Gives typed access to the seven child views of the activity_store_phone layout, plus its root.
 * Both inflate overloads build the tree and hand it to bind, while bind alone serves a tree that
 * already exists. Lookups run in a fixed order, and the first absent ID ends binding with an
 * exception that names it, so an object is built only when the whole set is present.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of activity_store_phone that bind found. An instance exists only after every
 * lookup succeeds, so none of these fields is ever null.
 */
public final class ActivityStorePhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonChange;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final RelativeLayout layoutEMailTo;

  @NonNull
  public final RelativeLayout layoutSMSTo;

  @NonNull
  public final TextView phone;

  /**
   * Holds the toolbar's own binding, so its inner views are reached through this field.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityStorePhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonChange, @NonNull ImageView buttonClose, @NonNull TextView labelPhone,
      @NonNull RelativeLayout layoutEMailTo, @NonNull RelativeLayout layoutSMSTo,
      @NonNull TextView phone, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.buttonClose = buttonClose;
    this.labelPhone = labelPhone;
    this.layoutEMailTo = layoutEMailTo;
    this.layoutSMSTo = layoutSMSTo;
    this.phone = phone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot into a view tree.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityStorePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root rather than the parent, which bind needs
    // as its search root.
    View root = inflater.inflate(R.layout.activity_store_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block to the throw, skipping the constructor.
    missingId: {
      id = R.id.buttonChange;
      TextView buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.labelPhone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.layoutEMailTo;
      RelativeLayout layoutEMailTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEMailTo == null) {
        break missingId;
      }

      id = R.id.layoutSMSTo;
      RelativeLayout layoutSMSTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSMSTo == null) {
        break missingId;
      }

      // Example: if every view up to layoutSMSTo is found but phone is missing, the break leaves
      // id at R.id.phone and the exception names that resource.
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view so its children are bound as a separate object.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Casting the root throws ClassCastException if it is not a RelativeLayout.
      return new ActivityStorePhoneBinding((RelativeLayout) rootView, buttonChange, buttonClose,
          labelPhone, layoutEMailTo, layoutSMSTo, phone, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
