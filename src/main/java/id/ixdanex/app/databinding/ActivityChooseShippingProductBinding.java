/*
 * Wraps the views of the activity_choose_shipping_product layout in typed, final fields, so
 * callers reach each one without casting or searching again. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up all sixteen required children by id, wraps the
 * included toolbar in its own binding, and passes everything to the private constructor. A binding
 * exists only when every lookup succeeds; otherwise bind throws and names the first id it could
 * not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityChooseShippingProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailAddress;

  @NonNull
  public final TextView detailAddressPoint;

  @NonNull
  public final TextView labelPostalCode;

  @NonNull
  public final TextView labelRegencyDistrict;

  @NonNull
  public final LinearLayout layoutPinPoint;

  @NonNull
  public final RelativeLayout layoutPostalCode;

  @NonNull
  public final RelativeLayout layoutRegencyDistrict;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView nextPostalCode;

  @NonNull
  public final ImageView nextRegencyDistrict;

  @NonNull
  public final TextView postalCode;

  @NonNull
  public final TextView regencyDistrict;

  @NonNull
  public final RecyclerView revList;

  /**
   * Holds a nested binding rather than a View: bind finds the included toolbar view by id, then
   * ToolbarDefaultNextBinding.bind resolves that toolbar's own children.
   */
  @NonNull
  public final ToolbarDefaultNextBinding toolbarDefault;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup; the
   * constructor just stores its arguments.
   */
  private ActivityChooseShippingProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailAddress, @NonNull TextView detailAddressPoint,
      @NonNull TextView labelPostalCode, @NonNull TextView labelRegencyDistrict,
      @NonNull LinearLayout layoutPinPoint, @NonNull RelativeLayout layoutPostalCode,
      @NonNull RelativeLayout layoutRegencyDistrict, @NonNull View line,
      @NonNull ImageView mapImage, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ImageView nextPostalCode, @NonNull ImageView nextRegencyDistrict,
      @NonNull TextView postalCode, @NonNull TextView regencyDistrict,
      @NonNull RecyclerView revList, @NonNull ToolbarDefaultNextBinding toolbarDefault) {
    this.rootView = rootView;
    this.detailAddress = detailAddress;
    this.detailAddressPoint = detailAddressPoint;
    this.labelPostalCode = labelPostalCode;
    this.labelRegencyDistrict = labelRegencyDistrict;
    this.layoutPinPoint = layoutPinPoint;
    this.layoutPostalCode = layoutPostalCode;
    this.layoutRegencyDistrict = layoutRegencyDistrict;
    this.line = line;
    this.mapImage = mapImage;
    this.nestedScrollView = nestedScrollView;
    this.nextPostalCode = nextPostalCode;
    this.nextRegencyDistrict = nextRegencyDistrict;
    this.postalCode = postalCode;
    this.regencyDistrict = regencyDistrict;
    this.revList = revList;
    this.toolbarDefault = toolbarDefault;
  }

  /**
   * Returns the same view that bind received, typed as RelativeLayout through the covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a parent and the
   * caller places it.
   */
  @NonNull
  public static ActivityChooseShippingProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseShippingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose; a given parent only supplies layout params here. Attaching
    // is done below with addView, so bind always receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_choose_shipping_product, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseShippingProductBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching, so after a break it still holds the id of the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw. Lookups run in this fixed order and stop at the first null, so later views are
    // never searched.
    missingId: {
      id = R.id.detailAddress;
      TextView detailAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailAddress == null) {
        break missingId;
      }

      id = R.id.detailAddressPoint;
      TextView detailAddressPoint = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressPoint == null) {
        break missingId;
      }

      id = R.id.labelPostalCode;
      TextView labelPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (labelPostalCode == null) {
        break missingId;
      }

      id = R.id.labelRegencyDistrict;
      TextView labelRegencyDistrict = ViewBindings.findChildViewById(rootView, id);
      if (labelRegencyDistrict == null) {
        break missingId;
      }

      id = R.id.layoutPinPoint;
      LinearLayout layoutPinPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinPoint == null) {
        break missingId;
      }

      id = R.id.layoutPostalCode;
      RelativeLayout layoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostalCode == null) {
        break missingId;
      }

      id = R.id.layoutRegencyDistrict;
      RelativeLayout layoutRegencyDistrict = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegencyDistrict == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextPostalCode;
      ImageView nextPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (nextPostalCode == null) {
        break missingId;
      }

      id = R.id.nextRegencyDistrict;
      ImageView nextRegencyDistrict = ViewBindings.findChildViewById(rootView, id);
      if (nextRegencyDistrict == null) {
        break missingId;
      }

      id = R.id.postalCode;
      TextView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.regencyDistrict;
      TextView regencyDistrict = ViewBindings.findChildViewById(rootView, id);
      if (regencyDistrict == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.toolbarDefault;
      // The toolbar is first required as a plain View; the nested binding is built only once that
      // view is present.
      View toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }
      ToolbarDefaultNextBinding binding_toolbarDefault = ToolbarDefaultNextBinding.bind(toolbarDefault);

      // The cast requires the layout's root to be a RelativeLayout; any other root fails here with
      // ClassCastException instead of the missing-id error.
      return new ActivityChooseShippingProductBinding((RelativeLayout) rootView, detailAddress,
          detailAddressPoint, labelPostalCode, labelRegencyDistrict, layoutPinPoint,
          layoutPostalCode, layoutRegencyDistrict, line, mapImage, nestedScrollView, nextPostalCode,
          nextRegencyDistrict, postalCode, regencyDistrict, revList, binding_toolbarDefault);
    }
    // getResourceName returns the full package:type/entry name, so a missing revList yields a
    // message ending in :id/revList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
