/*
 * Looks up four required views of the custom_dialog_info_add_price_cod layout and keeps them
 * alongside the root. Either inflate overload builds the view tree and passes its root to bind.
 * Bind checks each child by id and builds the binding only when all four are present. Otherwise it
 * throws, naming the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogInfoAddPriceCodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView desc;

  /**
   * Only looked up here; no adapter or layout manager is set in this class, so the caller provides
   * them before the list shows anything.
   */
  @NonNull
  public final RecyclerView revListStore;

  @NonNull
  public final TextView textDesc;

  private CustomDialogInfoAddPriceCodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView desc, @NonNull RecyclerView revListStore,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.desc = desc;
    this.revListStore = revListStore;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogInfoAddPriceCodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,

        null, false);
  }

  /**
   * A given parent only lends layout params, because the inflater never attaches. addView attaches
   * afterwards when asked, and a null parent fails at that call.
   */
  @NonNull
  public static CustomDialogInfoAddPriceCodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_info_add_price_cod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks buttonClose, desc, revListStore and textDesc in that order and stops at the first
   * absent one. With desc and textDesc both missing, the message names desc. The root must be a
   * LinearLayout for the cast to succeed.
   */
  @NonNull
  public static CustomDialogInfoAddPriceCodBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.revListStore;
      RecyclerView revListStore = ViewBindings.findChildViewById(rootView, id);
      if (revListStore == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      return new CustomDialogInfoAddPriceCodBinding((LinearLayout) rootView, buttonClose, desc,
          revListStore, textDesc);
    }
    // id still holds the id of the failed lookup, turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
