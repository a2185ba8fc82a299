/*
 * Binds the views of a demand item layout to final typed fields, covering the same set as
 * ItemAdapterDemandPickProductBinding except status. inflate creates the layout from its resource
 * and passes the root to bind, and bind can also be called on a view inflated elsewhere. Ten child
 * lookups run in a set order, and the first one that comes back null aborts construction with an
 * exception naming that id.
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

public final class ItemAdapterDemandProductBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to itemAdapterDemandProduct.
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
  public final LinearLayout itemAdapterDemandProduct;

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
  public final TextView title;

  /**
   * Private, so only bind, after checking every view, can create an instance.
   */
  private ItemAdapterDemandProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView budget, @NonNull TextView buttonContactBuyer,
      @NonNull TextView buttonSeeDetail, @NonNull LinearLayout itemAdapterDemandProduct,
      @NonNull LinearLayout layoutAction, @NonNull LinearLayout layoutCard,
      @NonNull TextView layoutDemandBuyer, @NonNull TextView layoutDemandForeignBuyer,
      @NonNull ImageView photo, @NonNull TextView requirement, @NonNull TextView title) {
    this.rootView = rootView;
    this.budget = budget;
    this.buttonContactBuyer = buttonContactBuyer;
    this.buttonSeeDetail = buttonSeeDetail;
    this.itemAdapterDemandProduct = itemAdapterDemandProduct;
    this.layoutAction = layoutAction;
    this.layoutCard = layoutCard;
    this.layoutDemandBuyer = layoutDemandBuyer;
    this.layoutDemandForeignBuyer = layoutDemandForeignBuyer;
    this.photo = photo;
    this.requirement = requirement;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ItemAdapterDemandProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDemandProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because inflate would otherwise return
    // the parent; the root is attached by hand below instead.
    View root = inflater.inflate(R.layout.item_adapter_demand_product, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate; it only looks up ids under an existing view, which must be a LinearLayout
   * root carrying all ten ids.
   */
  @NonNull
  public static ItemAdapterDemandProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Labelled so each null check can jump straight to the error path below.
    missingId: {
      id = R.id.budget;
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

      // The root is not found through findChildViewById, which skips the view it is called on, so
      // it is cast instead.
      LinearLayout itemAdapterDemandProduct = (LinearLayout) rootView;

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

      // title is checked last, so a layout lacking only title still runs all nine earlier lookups
      // before failing.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterDemandProductBinding((LinearLayout) rootView, budget,
          buttonContactBuyer, buttonSeeDetail, itemAdapterDemandProduct, layoutAction, layoutCard,
          layoutDemandBuyer, layoutDemandForeignBuyer, photo, requirement, title);
    }
    // Runs only after a break, with id still holding the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
