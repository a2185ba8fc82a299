/*
 * Holds typed references to the views of the activity_detail_my_demand_shipping layout: buttons,
 * text fields, an image carousel with its indicator, a list, a progress bar and a toolbar. Either
 * inflate overload inflates the layout and hands the new root to bind; bind can also be called
 * directly on a tree already inflated from that layout. bind treats all 23 child views as
 * required. It looks them up one by one, throws on the first absent id, and only then calls the
 * private constructor. The toolbar is kept as a nested ToolbarDefaultBinding, while every other
 * child is kept as the view itself.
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

public final class ActivityDetailMyDemandShippingBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the layout; it is private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * buttonDelete is held as a LinearLayout and buttonEdit as a TextView. These declared types must
   * match the layout, because bind assigns each found view to its field type.
   */
  @NonNull
  public final LinearLayout buttonDelete;

  @NonNull
  public final TextView buttonEdit;

  /**
   * A view from the com.synnapps.carouselview library. The view with this id in the layout must be
   * of that class for bind to succeed.
   */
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
  public final LinearLayout layoutBottom;

  /**
   * Typed as the app's FixFocusErrorNestedScrollView, so the layout must declare that class or a
   * subclass under this id.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView layoutData;

  @NonNull
  public final TextView layoutDemandForeignBuyer;

  @NonNull
  public final TextView layoutDemandShipping;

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

  /**
   * A view from the me.relex.circleindicator library; the same type-match rule as carouselView
   * applies.
   */
  @NonNull
  public final CircleIndicator slideIndicator;

  @NonNull
  public final TextView sourceAddress;

  @NonNull
  public final TextView titleProduct;

  /**
   * Holds the binding built by ToolbarDefaultBinding.bind from the toolbar view, not that raw
   * view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityDetailMyDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonDelete, @NonNull TextView buttonEdit,
      @NonNull CarouselView carouselView, @NonNull TextView createdDate,
      @NonNull TextView description, @NonNull TextView destinationAddress,
      @NonNull ImageView flagEnd, @NonNull ImageView iconShippingType,
      @NonNull LinearLayout layoutBottom, @NonNull FixFocusErrorNestedScrollView layoutData,
      @NonNull TextView layoutDemandForeignBuyer, @NonNull TextView layoutDemandShipping,
      @NonNull LinearLayout layoutInformation, @NonNull RelativeLayout layoutPhoto,
      @NonNull TextView layoutPriority, @NonNull ProgressBar progressBar,
      @NonNull TextView rangeDate, @NonNull RecyclerView revListInformation,
      @NonNull TextView shippingType, @NonNull CircleIndicator slideIndicator,
      @NonNull TextView sourceAddress, @NonNull TextView titleProduct,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.carouselView = carouselView;
    this.createdDate = createdDate;
    this.description = description;
    this.destinationAddress = destinationAddress;
    this.flagEnd = flagEnd;
    this.iconShippingType = iconShippingType;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
    this.layoutDemandForeignBuyer = layoutDemandForeignBuyer;
    this.layoutDemandShipping = layoutDemandShipping;
    this.layoutInformation = layoutInformation;
    this.layoutPhoto = layoutPhoto;
    this.layoutPriority = layoutPriority;
    this.progressBar = progressBar;
    this.rangeDate = rangeDate;
    this.revListInformation = revListInformation;
    this.shippingType = shippingType;
    this.slideIndicator = slideIndicator;
    this.sourceAddress = sourceAddress;
    this.titleProduct = titleProduct;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailMyDemandShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailMyDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive the root's layout params. Attaching is
    // left to addView below, so a null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.activity_detail_my_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailMyDemandShippingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id just before its lookup, so a break out of this block leaves id at the
    // first missing view. Lookups run in field order, so only the earliest missing id in that
    // order is reported.
    missingId: {
      id = R.id.buttonDelete;
      // The assignment casts the found view to LinearLayout. A view with this id but another type
      // throws ClassCastException here instead of the missing-view error.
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

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutData;
      // Same cast rule: a plain scroll view under this id, rather than
      // FixFocusErrorNestedScrollView, fails at this assignment.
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

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched only as a View, because its type is not checked here; it is just tested for null
      // and handed to the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what gets stored in the toolbar field.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Casts rootView to RelativeLayout, so binding a tree whose root is another type throws
      // ClassCastException after all the lookups have passed.
      return new ActivityDetailMyDemandShippingBinding((RelativeLayout) rootView, buttonDelete,
          buttonEdit, carouselView, createdDate, description, destinationAddress, flagEnd,
          iconShippingType, layoutBottom, layoutData, layoutDemandForeignBuyer, layoutDemandShipping,
          layoutInformation, layoutPhoto, layoutPriority, progressBar, rangeDate, revListInformation,
          shippingType, slideIndicator, sourceAddress, titleProduct, binding_toolbar);
    }
    // getResourceName turns the stored integer id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
