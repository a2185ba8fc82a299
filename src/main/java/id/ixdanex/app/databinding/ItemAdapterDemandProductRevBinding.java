/*
 * Binds the item_adapter_demand_product_rev layout, a LinearLayout root with twenty-five required
 * descendant views, to typed public fields. Callers use one of the two inflate methods or pass an
 * already inflated view to bind, and both inflate paths end in bind. bind resolves each id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. The private
 * constructor is reached only from bind, so a returned instance never holds a null field.
 * Instances hold view references and keep no other state.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDemandProductRevBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same reference as itemAdapterDemandProductRev, because both come from
   * the view passed to bind.
   */
  private final LinearLayout rootView;

  /**
   * Each child-view field is assigned once in the constructor after bind has checked it against
   * null, so callers can use any of them without a null check.
   */
  public final LinearLayout ads;

  public final TextView budget;

  public final LinearLayout buttonAddDemand;

  public final ImageView buttonClose;

  public final TextView buttonContactBuyer;

  public final TextView buttonSeeDetail;

  public final TextView counterDemand;

  public final TextView date;

  public final ImageView flagEnd;

  /**
   * The root LinearLayout itself, obtained by casting rather than by lookup, so it always equals
   * rootView.
   */
  public final LinearLayout itemAdapterDemandProductRev;

  public final LinearLayout layoutAction;

  public final LinearLayout layoutAds;

  public final LinearLayout layoutCard;

  /**
   * The only CardView field. Declared field types must match the widgets in the layout, because a
   * mismatch fails inside bind with a ClassCastException and not with the missing-view message.
   */
  public final CardView layoutCardParent;

  public final LinearLayout layoutDate;

  public final TextView layoutDemandBuyer;

  public final TextView layoutDemandForeignBuyer;

  public final LinearLayout layoutInfoAddDemand;

  public final LinearLayout layoutInfoAddDemandChild;

  public final LinearLayout layoutLocation;

  public final TextView location;

  public final ImageView photo;

  public final TextView requirement;

  public final TextView textAds;

  public final TextView textNegotiable;

  public final TextView title;

  /**
   * Private so that instances exist only after bind's checks; the parameter order follows the
   * field order, and bind's final call must keep the two in step.
   */
  private ItemAdapterDemandProductRevBinding(LinearLayout rootView,
      LinearLayout ads, TextView budget, LinearLayout buttonAddDemand,
      ImageView buttonClose, TextView buttonContactBuyer,
      TextView buttonSeeDetail, TextView counterDemand, TextView date,
      ImageView flagEnd, LinearLayout itemAdapterDemandProductRev,
      LinearLayout layoutAction, LinearLayout layoutAds,
      LinearLayout layoutCard, CardView layoutCardParent,
      LinearLayout layoutDate, TextView layoutDemandBuyer,
      TextView layoutDemandForeignBuyer, LinearLayout layoutInfoAddDemand,
      LinearLayout layoutInfoAddDemandChild, LinearLayout layoutLocation,
      TextView location, ImageView photo, TextView requirement,
      TextView textAds, TextView textNegotiable, TextView title) {
    this.rootView = rootView;
    this.ads = ads;
    this.budget = budget;
    this.buttonAddDemand = buttonAddDemand;
    this.buttonClose = buttonClose;
    this.buttonContactBuyer = buttonContactBuyer;
    this.buttonSeeDetail = buttonSeeDetail;
    this.counterDemand = counterDemand;
    this.date = date;
    this.flagEnd = flagEnd;
    this.itemAdapterDemandProductRev = itemAdapterDemandProductRev;
    this.layoutAction = layoutAction;
    this.layoutAds = layoutAds;
    this.layoutCard = layoutCard;
    this.layoutCardParent = layoutCardParent;
    this.layoutDate = layoutDate;
    this.layoutDemandBuyer = layoutDemandBuyer;
    this.layoutDemandForeignBuyer = layoutDemandForeignBuyer;
    this.layoutInfoAddDemand = layoutInfoAddDemand;
    this.layoutInfoAddDemandChild = layoutInfoAddDemandChild;
    this.layoutLocation = layoutLocation;
    this.location = location;
    this.photo = photo;
    this.requirement = requirement;
    this.textAds = textAds;
    this.textNegotiable = textNegotiable;
    this.title = title;
  }

  /**
   * Returns the view bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not built for any container, and
   * the caller must add getRoot() to a parent itself.
   */
  public static ItemAdapterDemandProductRevBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAdapterDemandProductRevBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because LayoutInflater.inflate would then return
    // parent instead of the item's root. Passing parent still lets it build layout parameters
    // suited to that container.
    View root = inflater.inflate(R.layout.item_adapter_demand_product_rev, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws even though the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Expects the inflated item root, which must be a LinearLayout. Returns a binding over its
   * descendants or throws for the first id, in lookup order, that has no match.
   */
  public static ItemAdapterDemandProductRevBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup assigns id before it tests for null, so a break leaves id at the missing view
    // and jumps past the return to the throw. Reaching the return means all twenty-five lookups
    // succeeded.
    missingId: {
      id = R.id.ads;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns its result through an unchecked generic cast, which is why a wrong declared type
      // shows up as a ClassCastException on this assignment.
      LinearLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.budget;
      TextView budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.buttonAddDemand;
      LinearLayout buttonAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDemand == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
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

      id = R.id.counterDemand;
      TextView counterDemand = ViewBindings.findChildViewById(rootView, id);
      if (counterDemand == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.flagEnd;
      ImageView flagEnd = ViewBindings.findChildViewById(rootView, id);
      if (flagEnd == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search starts below it. If the
      // root is not a LinearLayout, the ClassCastException comes here, and only after the nine
      // lookups above have succeeded.
      LinearLayout itemAdapterDemandProductRev = (LinearLayout) rootView;

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutCardParent;
      CardView layoutCardParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardParent == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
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

      id = R.id.layoutInfoAddDemand;
      LinearLayout layoutInfoAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddDemand == null) {
        break missingId;
      }

      id = R.id.layoutInfoAddDemandChild;
      LinearLayout layoutInfoAddDemandChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddDemandChild == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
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

      id = R.id.textAds;
      TextView textAds = ViewBindings.findChildViewById(rootView, id);
      if (textAds == null) {
        break missingId;
      }

      id = R.id.textNegotiable;
      TextView textNegotiable = ViewBindings.findChildViewById(rootView, id);
      if (textNegotiable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so that field and
      // itemAdapterDemandProductRev end up as the same reference.
      return new ItemAdapterDemandProductRevBinding((LinearLayout) rootView, ads, budget,
          buttonAddDemand, buttonClose, buttonContactBuyer, buttonSeeDetail, counterDemand, date,
          flagEnd, itemAdapterDemandProductRev, layoutAction, layoutAds, layoutCard,
          layoutCardParent, layoutDate, layoutDemandBuyer, layoutDemandForeignBuyer,
          layoutInfoAddDemand, layoutInfoAddDemandChild, layoutLocation, location, photo,
          requirement, textAds, textNegotiable, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, so a missing title yields a message ending in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. Adding it back to the layout can
    // expose the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
