/*
 * Gives typed, non-null handles to the sixteen views bound from the activity_choose_shipping
 * layout: TextViews, ImageViews, two RelativeLayouts, a LinearLayout, a plain View, a scroll view,
 * a RecyclerView and an included toolbar. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or call bind themselves on a root already inflated. bind
 * resolves each id in declaration order and throws on the first id it cannot find, so a
 * constructed binding never holds a null field. The toolbar is kept as a ToolbarDefaultNextBinding
 * whose own fields expose its inner views.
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

public final class ActivityChooseShippingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts it to RelativeLayout before it is stored.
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

  /**
   * Typed as plain View, so whatever view class the layout uses for this id is accepted without a
   * cast.
   */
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
   * This holds a nested binding for the included toolbar, built in bind from the toolbar's root
   * view.
   */
  @NonNull
  public final ToolbarDefaultNextBinding toolbarDefault;

  private ActivityChooseShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailAddress, @NonNull TextView detailAddressPoint,
      @NonNull TextView labelPostalCode, @NonNull TextView labelRegencyDistrict,
      @NonNull LinearLayout layoutPinPoint, @NonNull RelativeLayout layoutPostalCode,
      @NonNull RelativeLayout layoutRegencyDistrict, @NonNull View line,
      @NonNull ImageView mapImage, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ImageView nextPostalCode, @NonNull ImageView nextRegencyDistrict,
      @NonNull TextView postalCode, @NonNull TextView regencyDistrict,
      @NonNull RecyclerView revList, @NonNull ToolbarDefaultNextBinding toolbarDefault) {
    // The order of these seventeen parameters must match the argument list in bind. Many
    // neighbours share a type, such as labelPostalCode and labelRegencyDistrict, or nextPostalCode
    // and nextRegencyDistrict. A swapped argument would compile but point a field at the wrong
    // view.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; parent only provides LayoutParams. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_choose_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChooseShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id holding the id that failed. The return inside is
    // reached only when all sixteen lookups succeed.
    missingId: {
      id = R.id.detailAddress;
      // findChildViewById searches below rootView and signals a miss only by returning null.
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
      // The toolbar is an included layout, so it is found as a plain View before its own binding
      // resolves the inner views.
      View toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }
      ToolbarDefaultNextBinding binding_toolbarDefault = ToolbarDefaultNextBinding.bind(toolbarDefault);

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityChooseShippingBinding((RelativeLayout) rootView, detailAddress,
          detailAddressPoint, labelPostalCode, labelRegencyDistrict, layoutPinPoint,
          layoutPostalCode, layoutRegencyDistrict, line, mapImage, nestedScrollView,
          nextPostalCode, nextRegencyDistrict, postalCode, regencyDistrict, revList,
          binding_toolbarDefault);
    }
    // Reached only via a break. Example: if the first nine views are found but nestedScrollView is
    // not, id holds R.id.nestedScrollView, and getResourceName yields package:id/nestedScrollView
    // for the message. Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
