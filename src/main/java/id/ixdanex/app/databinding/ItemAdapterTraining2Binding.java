/*
 * Binds the item_adapter_training2 layout, giving typed access to twenty-six public fields over a
 * LinearLayout root. Twenty-five of them are children found by id, among them a CarouselView, two
 * ImageView arrows, a photo, price and date texts and several nested containers. The twenty-sixth,
 * itemAdapterTraining2, is the root itself. inflate only creates the tree; bind does all
 * validation. bind either returns an instance with every field resolved or throws naming the first
 * id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;

public final class ItemAdapterTraining2Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; itemAdapterTraining2 refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final TextView buttonDetail;

  @NonNull
  public final TextView buttonPreviewVideo;

  @NonNull
  public final RelativeLayout buttonRegisterTrainer;

  /**
   * Typed as the carousel library's CarouselView, so the view with this id must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout itemAdapterTraining2;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutCardYoutube;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutYoutube;

  @NonNull
  public final TextView maksDiscount;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView textRegister;

  @NonNull
  public final TextView textSold;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleYoutube;

  @NonNull
  public final TextView type;

  /**
   * Private, and every view arrives already resolved, so instances come only from bind and never
   * hold a null field.
   */
  private ItemAdapterTraining2Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrev, @NonNull TextView buttonDetail,
      @NonNull TextView buttonPreviewVideo, @NonNull RelativeLayout buttonRegisterTrainer,
      @NonNull CarouselView carouselView, @NonNull TextView date, @NonNull TextView description,
      @NonNull TextView discount, @NonNull LinearLayout itemAdapterTraining2,
      @NonNull LinearLayout layoutAds, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCard, @NonNull RelativeLayout layoutCardYoutube,
      @NonNull LinearLayout layoutDate, @NonNull RelativeLayout layoutPhoto,
      @NonNull RelativeLayout layoutYoutube, @NonNull TextView maksDiscount,
      @NonNull ImageView photo, @NonNull TextView price, @NonNull TextView textRegister,
      @NonNull TextView textSold, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView titleYoutube, @NonNull TextView type) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.buttonDetail = buttonDetail;
    this.buttonPreviewVideo = buttonPreviewVideo;
    this.buttonRegisterTrainer = buttonRegisterTrainer;
    this.carouselView = carouselView;
    this.date = date;
    this.description = description;
    this.discount = discount;
    this.itemAdapterTraining2 = itemAdapterTraining2;
    this.layoutAds = layoutAds;
    this.layoutBottom = layoutBottom;
    this.layoutCard = layoutCard;
    this.layoutCardYoutube = layoutCardYoutube;
    this.layoutDate = layoutDate;
    this.layoutPhoto = layoutPhoto;
    this.layoutYoutube = layoutYoutube;
    this.maksDiscount = maksDiscount;
    this.photo = photo;
    this.price = price;
    this.textRegister = textRegister;
    this.textSold = textSold;
    this.time = time;
    this.title = title;
    this.titleYoutube = titleYoutube;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTraining2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so no container supplies the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTraining2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater build matching layout params, while the false flag
    // defers attaching to the explicit addView call.
    View root = inflater.inflate(R.layout.item_adapter_training2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTraining2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Twenty-five lookups run in declared order and stop at the first null. id always holds the id
    // just searched, so the code after the label reports exactly that one. For example, if
    // everything up to layoutCard is found but layoutCardYoutube is absent, the message names
    // R.id.layoutCardYoutube and the remaining twelve ids are never checked.
    missingId: {
      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.buttonDetail;
      TextView buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
        break missingId;
      }

      id = R.id.buttonPreviewVideo;
      TextView buttonPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreviewVideo == null) {
        break missingId;
      }

      id = R.id.buttonRegisterTrainer;
      // Declared as a RelativeLayout despite its name, so the layout must use a RelativeLayout or
      // subclass for this id.
      RelativeLayout buttonRegisterTrainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterTrainer == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      // The root cast sits mid-sequence and cannot break out of the label. A root that is not a
      // LinearLayout throws ClassCastException only after the nine earlier lookups succeed.
      LinearLayout itemAdapterTraining2 = (LinearLayout) rootView;

      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutCardYoutube;
      // This container and layoutYoutube are each resolved from the root's whole subtree, so
      // whether one nests inside the other does not affect binding.
      RelativeLayout layoutCardYoutube = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardYoutube == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutYoutube;
      RelativeLayout layoutYoutube = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutube == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.textRegister;
      TextView textRegister = ViewBindings.findChildViewById(rootView, id);
      if (textRegister == null) {
        break missingId;
      }

      id = R.id.textSold;
      TextView textSold = ViewBindings.findChildViewById(rootView, id);
      if (textSold == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleYoutube;
      TextView titleYoutube = ViewBindings.findChildViewById(rootView, id);
      if (titleYoutube == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as the fifteen TextViews, so a swap would still compile but bind fields to the wrong
      // views.
      return new ItemAdapterTraining2Binding((LinearLayout) rootView, btnNext, btnPrev, buttonDetail,
          buttonPreviewVideo, buttonRegisterTrainer, carouselView, date, description, discount,
          itemAdapterTraining2, layoutAds, layoutBottom, layoutCard, layoutCardYoutube, layoutDate,
          layoutPhoto, layoutYoutube, maksDiscount, photo, price, textRegister, textSold, time, title,
          titleYoutube, type);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
