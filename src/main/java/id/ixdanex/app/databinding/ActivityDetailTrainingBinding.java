/*
 * Holds direct references to the views of the training detail screen: a carousel with its
 * indicator, a swipe-to-refresh container, price and discount texts, video links and a toolbar. An
 * instance comes from inflate, which inflates R.layout.activity_detail_training and passes the
 * result to bind, or from bind called on a view tree that is already inflated. bind looks up every
 * required child by id in a fixed order and throws at the first one absent. The toolbar is bound
 * through its own nested binding partway through that order. When every view is found, the
 * references go to the private constructor and stay fixed for the life of the instance.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityDetailTrainingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's root element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonContact;

  /**
   * Like every field here, this only stores the view. The binding sets no listener, adapter or
   * page count on the carousel or on slideIndicator; the caller has to do that.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView descVideo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView iconYoutube;

  @NonNull
  public final TextView labelVideo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCategoryPrice;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDetailVideoLink;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final TextView maksDiscount;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RelativeLayout playVideo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceGeneral;

  @NonNull
  public final TextView priceJuragan;

  @NonNull
  public final TextView pricePedagang;

  @NonNull
  public final TextView priceSultan;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircleIndicator slideIndicator;

  /**
   * Only stored here. Refresh listeners and the refreshing state are left to the code that uses
   * the binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textSold;

  @NonNull
  public final ImageView thumbnailVideo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final TextView titleVideo;

  /**
   * A binding object rather than a view, of a different toolbar type than the supplier screen
   * uses. The toolbar's child views are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView type;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   * toolbar comes before type here, matching the field order. Many arguments share the TextView or
   * LinearLayout type, so a swapped pair in bind's call would still compile but fill the wrong
   * fields.
   */
  private ActivityDetailTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonContact, @NonNull CarouselView carouselView, @NonNull TextView date,
      @NonNull TextView descVideo, @NonNull TextView description, @NonNull TextView discount,
      @NonNull ImageView iconYoutube, @NonNull TextView labelVideo,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutCategoryPrice,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutDetailVideoLink, @NonNull RelativeLayout layoutPhoto,
      @NonNull TextView maksDiscount, @NonNull ImageView photo, @NonNull RelativeLayout playVideo,
      @NonNull TextView price, @NonNull TextView priceGeneral, @NonNull TextView priceJuragan,
      @NonNull TextView pricePedagang, @NonNull TextView priceSultan,
      @NonNull ProgressBar progressBar, @NonNull CircleIndicator slideIndicator,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textSold,
      @NonNull ImageView thumbnailVideo, @NonNull TextView time, @NonNull TextView titleProduct,
      @NonNull TextView titleVideo, @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView type) {
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.carouselView = carouselView;
    this.date = date;
    this.descVideo = descVideo;
    this.description = description;
    this.discount = discount;
    this.iconYoutube = iconYoutube;
    this.labelVideo = labelVideo;
    this.layoutBottom = layoutBottom;
    this.layoutCategoryPrice = layoutCategoryPrice;
    this.layoutData = layoutData;
    this.layoutDate = layoutDate;
    this.layoutDetailVideoLink = layoutDetailVideoLink;
    this.layoutPhoto = layoutPhoto;
    this.maksDiscount = maksDiscount;
    this.photo = photo;
    this.playVideo = playVideo;
    this.price = price;
    this.priceGeneral = priceGeneral;
    this.priceJuragan = priceJuragan;
    this.pricePedagang = pricePedagang;
    this.priceSultan = priceSultan;
    this.progressBar = progressBar;
    this.slideIndicator = slideIndicator;
    this.swipeRefresh = swipeRefresh;
    this.textSold = textSold;
    this.thumbnailVideo = thumbnailVideo;
    this.time = time;
    this.titleProduct = titleProduct;
    this.titleVideo = titleVideo;
    this.toolbar = toolbar;
    this.type = type;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Attaching is done afterwards with addView, while parent still supplies the layout
    // params. Passing attachToParent as true requires a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_detail_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailTrainingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labelled block, the error
    // message can then name exactly the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this block; the return at its end runs only when
    // all of them succeed. Because the lookups run in this order, only the first absent view is
    // reported. For example, if date and time are both missing, the message names date.
    missingId: {
      id = R.id.buttonContact;
      TextView buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.carouselView;
      // findChildViewById is generic, so the view's type is checked only on assignment. If the XML
      // declared a different class for this id, a ClassCastException would be thrown here instead
      // of the missing-view exception.
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.descVideo;
      TextView descVideo = ViewBindings.findChildViewById(rootView, id);
      if (descVideo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.iconYoutube;
      ImageView iconYoutube = ViewBindings.findChildViewById(rootView, id);
      if (iconYoutube == null) {
        break missingId;
      }

      id = R.id.labelVideo;
      TextView labelVideo = ViewBindings.findChildViewById(rootView, id);
      if (labelVideo == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCategoryPrice;
      LinearLayout layoutCategoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryPrice == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutDetailVideoLink;
      LinearLayout layoutDetailVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailVideoLink == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.maksDiscount;
      TextView maksDiscount = ViewBindings.findChildViewById(rootView, id);
      if (maksDiscount == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.playVideo;
      RelativeLayout playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceGeneral;
      TextView priceGeneral = ViewBindings.findChildViewById(rootView, id);
      if (priceGeneral == null) {
        break missingId;
      }

      id = R.id.priceJuragan;
      TextView priceJuragan = ViewBindings.findChildViewById(rootView, id);
      if (priceJuragan == null) {
        break missingId;
      }

      id = R.id.pricePedagang;
      TextView pricePedagang = ViewBindings.findChildViewById(rootView, id);
      if (pricePedagang == null) {
        break missingId;
      }

      id = R.id.priceSultan;
      TextView priceSultan = ViewBindings.findChildViewById(rootView, id);
      if (priceSultan == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.slideIndicator;
      CircleIndicator slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textSold;
      TextView textSold = ViewBindings.findChildViewById(rootView, id);
      if (textSold == null) {
        break missingId;
      }

      id = R.id.thumbnailVideo;
      ImageView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.titleVideo;
      TextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and passed to the nested binding's bind, which checks the
      // toolbar's own children. A child missing inside the toolbar is therefore reported before a
      // missing type view would be.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Looked up only after the toolbar binding has been built. If this view is absent, that
      // toolbar binding is discarded and the exception names type.
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even though every
      // child was found.
      return new ActivityDetailTrainingBinding((RelativeLayout) rootView, buttonContact, carouselView,
          date, descVideo, description, discount, iconYoutube, labelVideo, layoutBottom,
          layoutCategoryPrice, layoutData, layoutDate, layoutDetailVideoLink, layoutPhoto,
          maksDiscount, photo, playVideo, price, priceGeneral, priceJuragan, pricePedagang,
          priceSultan, progressBar, slideIndicator, swipeRefresh, textSold, thumbnailVideo, time,
          titleProduct, titleVideo, binding_toolbar, type);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing priceSultan view gives a message ending in
    // id/priceSultan. It throws its own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
