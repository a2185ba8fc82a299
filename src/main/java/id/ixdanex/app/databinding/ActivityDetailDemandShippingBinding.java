/*
 * Holds typed references to the views of the activity_detail_demand_shipping layout, so callers
 * can reach them without repeated id lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated tree to bind
 * directly. bind looks up every required id under the root and throws at the first one it cannot
 * find. Otherwise it builds one immutable instance whose public fields point at the found views.
 * The toolbar entry is itself a nested binding built from the view with id toolbar.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityDetailDemandShippingBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. bind casts the view it receives to RelativeLayout only
   * after all lookups succeed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonContact;

  @NonNull
  public final LinearLayout buttonDelete;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView destinationAddress;

  @NonNull
  public final ImageView flagEnd;

  @NonNull
  public final ImageView iconShippingType;

  @NonNull
  public final LinearLayout layoutActionMe;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FixFocusErrorNestedScrollView layoutData;

  @NonNull
  public final TextView layoutDemandForeignBuyer;

  @NonNull
  public final TextView layoutDemandShipping;

  @NonNull
  public final RelativeLayout layoutInfoDemand;

  @NonNull
  public final LinearLayout layoutInformation;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final TextView layoutPriority;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rangeDate;

  @NonNull
  public final RecyclerView revListInformation;

  @NonNull
  public final TextView shippingType;

  @NonNull
  public final CircleIndicator slideIndicator;

  @NonNull
  public final TextView sourceAddress;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView titleProduct;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind builds it by
   * passing the view with id toolbar to ToolbarDefaultBinding.bind, so the toolbar's own children
   * are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * constructor stores each reference as given and does no lookups of its own.
   */
  private ActivityDetailDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonContact, @NonNull LinearLayout buttonDelete,
      @NonNull TextView buttonEdit, @NonNull CarouselView carouselView,
      @NonNull TextView createdDate, @NonNull TextView description,
      @NonNull TextView destinationAddress, @NonNull ImageView flagEnd,
      @NonNull ImageView iconShippingType, @NonNull LinearLayout layoutActionMe,
      @NonNull LinearLayout layoutBottom, @NonNull FixFocusErrorNestedScrollView layoutData,
      @NonNull TextView layoutDemandForeignBuyer, @NonNull TextView layoutDemandShipping,
      @NonNull RelativeLayout layoutInfoDemand, @NonNull LinearLayout layoutInformation,
      @NonNull RelativeLayout layoutPhoto, @NonNull TextView layoutPriority,
      @NonNull ProgressBar progressBar, @NonNull TextView rangeDate,
      @NonNull RecyclerView revListInformation, @NonNull TextView shippingType,
      @NonNull CircleIndicator slideIndicator, @NonNull TextView sourceAddress,
      @NonNull TextView status, @NonNull TextView titleProduct,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.carouselView = carouselView;
    this.createdDate = createdDate;
    this.description = description;
    this.destinationAddress = destinationAddress;
    this.flagEnd = flagEnd;
    this.iconShippingType = iconShippingType;
    this.layoutActionMe = layoutActionMe;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
    this.layoutDemandForeignBuyer = layoutDemandForeignBuyer;
    this.layoutDemandShipping = layoutDemandShipping;
    this.layoutInfoDemand = layoutInfoDemand;
    this.layoutInformation = layoutInformation;
    this.layoutPhoto = layoutPhoto;
    this.layoutPriority = layoutPriority;
    this.progressBar = progressBar;
    this.rangeDate = rangeDate;
    this.revListInformation = revListInformation;
    this.shippingType = shippingType;
    this.slideIndicator = slideIndicator;
    this.sourceAddress = sourceAddress;
    this.status = status;
    this.titleProduct = titleProduct;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the layout root without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place it.
   */
  @NonNull
  public static ActivityDetailDemandShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it; with a null parent and false this behaves like the one-argument form.
   */
  @NonNull
  public static ActivityDetailDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, so the view is attached at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_detail_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Checks the ids in alphabetical order of their names, from buttonContact to toolbar, and
   * returns only when all twenty-seven lookups succeed.
   */
  @NonNull
  public static ActivityDetailDemandShippingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonContact;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. The found view is taken as the declared local type, so a view of another type
      // under this id would fail with a ClassCastException.
      TextView buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      LinearLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout had no carouselView, the three button lookups succeed and this
      // break leaves id at R.id.carouselView. The views after it are never looked up, so only the
      // first missing id is ever reported.
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.destinationAddress;
      TextView destinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddress == null) {
        break missingId;
      }

      id = R.id.flagEnd;
      ImageView flagEnd = ViewBindings.findChildViewById(rootView, id);
      if (flagEnd == null) {
        break missingId;
      }

      id = R.id.iconShippingType;
      ImageView iconShippingType = ViewBindings.findChildViewById(rootView, id);
      if (iconShippingType == null) {
        break missingId;
      }

      id = R.id.layoutActionMe;
      LinearLayout layoutActionMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionMe == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutData;
      FixFocusErrorNestedScrollView layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDemandForeignBuyer;
      TextView layoutDemandForeignBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandForeignBuyer == null) {
        break missingId;
      }

      id = R.id.layoutDemandShipping;
      TextView layoutDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandShipping == null) {
        break missingId;
      }

      id = R.id.layoutInfoDemand;
      RelativeLayout layoutInfoDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoDemand == null) {
        break missingId;
      }

      id = R.id.layoutInformation;
      LinearLayout layoutInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformation == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutPriority;
      TextView layoutPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriority == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rangeDate;
      TextView rangeDate = ViewBindings.findChildViewById(rootView, id);
      if (rangeDate == null) {
        break missingId;
      }

      id = R.id.revListInformation;
      RecyclerView revListInformation = ViewBindings.findChildViewById(rootView, id);
      if (revListInformation == null) {
        break missingId;
      }

      id = R.id.shippingType;
      TextView shippingType = ViewBindings.findChildViewById(rootView, id);
      if (shippingType == null) {
        break missingId;
      }

      id = R.id.slideIndicator;
      CircleIndicator slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
        break missingId;
      }

      id = R.id.sourceAddress;
      TextView sourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (sourceAddress == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because only its nested binding is stored, and the null check comes
      // first so ToolbarDefaultBinding.bind is never handed null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityDetailDemandShippingBinding((RelativeLayout) rootView, buttonContact,
          buttonDelete, buttonEdit, carouselView, createdDate, description, destinationAddress,
          flagEnd, iconShippingType, layoutActionMe, layoutBottom, layoutData,
          layoutDemandForeignBuyer, layoutDemandShipping, layoutInfoDemand, layoutInformation,
          layoutPhoto, layoutPriority, progressBar, rangeDate, revListInformation, shippingType,
          slideIndicator, sourceAddress, status, titleProduct, binding_toolbar);
    }
    // Reached only through a break, so id names the first lookup that returned null.
    // getResourceName turns it into package:type/entry text, such as one ending in
    // id/carouselView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
