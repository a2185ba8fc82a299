/*
 * Holds typed references to the fourteen views of the activity_add_address layout, together with
 * its root. The inflate overloads inflate the layout and pass the result to bind, and bind can
 * also be called directly on an already inflated root. bind resolves each view in a fixed order
 * and stops at the first missing one, throwing a NullPointerException that carries that view's
 * resource name. The toolbar is wrapped in a ToolbarDefaultBinding, so its inner views are reached
 * through that nested object.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Root view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCurrentLocation;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView buttonChooseNow;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText inputDetailAddress;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView labelDetail;

  @NonNull
  public final RelativeLayout layoutDetail;

  /**
   * Typed only as View, so any view class carrying this id is accepted without a narrower cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView mainTextAddress;

  @NonNull
  public final ImageView pinMarker;

  @NonNull
  public final TextView secondTextAddress;

  @NonNull
  public final TextView streetTextAddress;

  /**
   * Nested binding created in bind from the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, and called only from bind once all fourteen lookups have succeeded, so no field is
   * assigned a null view.
   */
  private ActivityAddAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCurrentLocation, @NonNull ImageView btnSearch,
      @NonNull TextView buttonChooseNow, @NonNull TextView count,
      @NonNull EditText inputDetailAddress, @NonNull TextView label2, @NonNull TextView labelDetail,
      @NonNull RelativeLayout layoutDetail, @NonNull View line, @NonNull TextView mainTextAddress,
      @NonNull ImageView pinMarker, @NonNull TextView secondTextAddress,
      @NonNull TextView streetTextAddress, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnSearch = btnSearch;
    this.buttonChooseNow = buttonChooseNow;
    this.count = count;
    this.inputDetailAddress = inputDetailAddress;
    this.label2 = label2;
    this.labelDetail = labelDetail;
    this.layoutDetail = layoutDetail;
    this.line = line;
    this.mainTextAddress = mainTextAddress;
    this.pinMarker = pinMarker;
    this.secondTextAddress = secondTextAddress;
    this.streetTextAddress = streetTextAddress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the returned root
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make inflate return
    // the parent instead of this layout's root, and bind needs that root. The parent is still
    // passed so that layout params match it.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on parent without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id before searching, so id names the failing view when control leaves
    // the block. For example, if every view up to inputDetailAddress resolves but label2 does not,
    // the break at that step leaves id equal to R.id.label2, and the code after the block reports
    // label2.
    missingId: {
      id = R.id.btnCurrentLocation;
      // findChildViewById is generic, so the declared local type decides the cast. A view with
      // this id that is not a LinearLayout fails here with ClassCastException instead of reaching
      // the break.
      LinearLayout btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonChooseNow;
      TextView buttonChooseNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseNow == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.inputDetailAddress;
      EditText inputDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputDetailAddress == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.labelDetail;
      TextView labelDetail = ViewBindings.findChildViewById(rootView, id);
      if (labelDetail == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainTextAddress;
      TextView mainTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (mainTextAddress == null) {
        break missingId;
      }

      id = R.id.pinMarker;
      ImageView pinMarker = ViewBindings.findChildViewById(rootView, id);
      if (pinMarker == null) {
        break missingId;
      }

      id = R.id.secondTextAddress;
      TextView secondTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (secondTextAddress == null) {
        break missingId;
      }

      id = R.id.streetTextAddress;
      TextView streetTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetTextAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View first, because the binding is built from it afterwards by
      // ToolbarDefaultBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast needs the layout's root to be a RelativeLayout, matching the type getRoot
      // declares.
      return new ActivityAddAddressBinding((RelativeLayout) rootView, btnCurrentLocation, btnSearch,
          buttonChooseNow, count, inputDetailAddress, label2, labelDetail, layoutDetail, line,
          mainTextAddress, pinMarker, secondTextAddress, streetTextAddress, binding_toolbar);
    }
    // Converts the id left by the break into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either all views resolve or this exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
