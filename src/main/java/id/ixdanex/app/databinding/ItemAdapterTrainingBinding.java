/*
 * Binds the item_adapter_training layout, giving typed access to sixteen public fields over a
 * LinearLayout root. Fifteen are children found by id; itemAdapterTraining is the root itself.
 * Compared with ItemAdapterTraining2Binding in this package, it lacks ten of that class's views,
 * among them the carousel and its arrow buttons. The ids it keeps have the same view types.
 * inflate creates the tree and bind checks every child before any instance exists.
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

import id.ixdanex.app.R;

public final class ItemAdapterTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDetail;

  @NonNull
  public final TextView buttonPreviewVideo;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  /**
   * Alias of rootView, set by a cast in bind rather than a lookup.
   */
  @NonNull
  public final LinearLayout itemAdapterTraining;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final TextView maksDiscount;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView textSold;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Private, with bind the only caller, so every field is set from a non-null lookup result.
   */
  private ItemAdapterTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDetail, @NonNull TextView buttonPreviewVideo,
      @NonNull TextView date, @NonNull TextView description, @NonNull TextView discount,
      @NonNull LinearLayout itemAdapterTraining, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutDate, @NonNull RelativeLayout layoutPhoto,
      @NonNull TextView maksDiscount, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull TextView textSold, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.buttonDetail = buttonDetail;
    this.buttonPreviewVideo = buttonPreviewVideo;
    this.date = date;
    this.description = description;
    this.discount = discount;
    this.itemAdapterTraining = itemAdapterTraining;
    this.layoutBottom = layoutBottom;
    this.layoutDate = layoutDate;
    this.layoutPhoto = layoutPhoto;
    this.maksDiscount = maksDiscount;
    this.photo = photo;
    this.price = price;
    this.textSold = textSold;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A layout that lacks expected views is not detected here but in bind, which checks the
    // resulting tree.
    View root = inflater.inflate(R.layout.item_adapter_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTrainingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Fifteen lookups in fixed order, with id updated before each, so the thrown message names the
    // first absent view. For example, a tree lacking only R.id.price fails after ten successful
    // lookups and reports price.
    missingId: {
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

      // The cast sits between discount and layoutBottom. A root of another type throws
      // ClassCastException once the first five lookups pass, not the missing-view exception.
      LinearLayout itemAdapterTraining = (LinearLayout) rootView;

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      // layoutPhoto and photo are resolved separately from the root, so photo is found whether or
      // not it is nested inside layoutPhoto.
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. With eleven TextViews among them, a
      // reordering still compiles but binds fields to the wrong views.
      return new ItemAdapterTrainingBinding((LinearLayout) rootView, buttonDetail, buttonPreviewVideo,
          date, description, discount, itemAdapterTraining, layoutBottom, layoutDate, layoutPhoto,
          maksDiscount, photo, price, textSold, time, title, type);
    }
    // Converts the failing id to its resource name for the message; no instance was created, so
    // nothing is left partly bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
