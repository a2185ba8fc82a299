/*
 * Gives typed access to the views of one demand item layout whose root is a LinearLayout, so
 * callers can fill and wire them without repeated tree searches. An instance comes from inflate,
 * which builds the layout and hands its root to bind, or from calling bind directly on a view that
 * is already inflated. bind resolves each child id in a fixed order and either returns an instance
 * with every field set or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDemandPickProductBinding implements ViewBinding {
  /**
   * The same object as itemAdapterDemandPickProduct, because bind fills both from the view it is
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView budget;

  @NonNull
  public final TextView buttonContactBuyer;

  @NonNull
  public final TextView buttonSeeDetail;

  @NonNull
  public final LinearLayout itemAdapterDemandPickProduct;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView layoutDemandBuyer;

  @NonNull
  public final TextView layoutDemandForeignBuyer;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView requirement;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private ItemAdapterDemandPickProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView budget, @NonNull TextView buttonContactBuyer,
      @NonNull TextView buttonSeeDetail, @NonNull LinearLayout itemAdapterDemandPickProduct,
      @NonNull LinearLayout layoutAction, @NonNull LinearLayout layoutCard,
      @NonNull TextView layoutDemandBuyer, @NonNull TextView layoutDemandForeignBuyer,
      @NonNull ImageView photo, @NonNull TextView requirement, @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.budget = budget;
    this.buttonContactBuyer = buttonContactBuyer;
    this.buttonSeeDetail = buttonSeeDetail;
    this.itemAdapterDemandPickProduct = itemAdapterDemandPickProduct;
    this.layoutAction = layoutAction;
    this.layoutCard = layoutCard;
    this.layoutDemandBuyer = layoutDemandBuyer;
    this.layoutDemandForeignBuyer = layoutDemandForeignBuyer;
    this.photo = photo;
    this.requirement = requirement;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params; use the
   * three-argument form when a container is at hand.
   */
  @NonNull
  public static ItemAdapterDemandPickProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDemandPickProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, while attachToRoot stays false
    // so inflate returns the layout root itself rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_adapter_demand_pick_product, parent, false);
    // A true flag with a null parent throws NullPointerException here, before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDemandPickProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this block past the return, so the code after the block runs
    // only when a view is missing.
    missingId: {
      id = R.id.budget;
      // Lookups run in this order and stop at the first null, so if photo and title were both
      // absent the error would name photo alone.
      TextView budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.buttonContactBuyer;
      TextView buttonContactBuyer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactBuyer == null) {
        break missingId;
      }

      id = R.id.buttonSeeDetail;
      TextView buttonSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeDetail == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because findChildViewById searches only below the root; a root
      // of another type fails here with ClassCastException once the first three lookups have
      // passed.
      LinearLayout itemAdapterDemandPickProduct = (LinearLayout) rootView;

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutDemandBuyer;
      TextView layoutDemandBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandBuyer == null) {
        break missingId;
      }

      id = R.id.layoutDemandForeignBuyer;
      TextView layoutDemandForeignBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandForeignBuyer == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.requirement;
      TextView requirement = ViewBindings.findChildViewById(rootView, id);
      if (requirement == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded, so no field of the result is null.
      return new ItemAdapterDemandPickProductBinding((LinearLayout) rootView, budget,
          buttonContactBuyer, buttonSeeDetail, itemAdapterDemandPickProduct, layoutAction,
          layoutCard, layoutDemandBuyer, layoutDemandForeignBuyer, photo, requirement, status,
          title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like :id/photo rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
