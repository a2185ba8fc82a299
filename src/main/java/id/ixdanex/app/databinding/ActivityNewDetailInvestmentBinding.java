/*
 * Gives code typed, final references to the views in the activity_new_detail_investment layout, so
 * no caller needs its own findViewById calls. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up every required child by id in a fixed order, wraps the toolbar
 * child in its own nested binding, and hands all the results to the private constructor. A binding
 * exists only when every listed view was found; otherwise bind throws and nothing is built. The
 * object holds no state beyond these references.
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

import id.ixdanex.app.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ActivityNewDetailInvestmentBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot. bind casts the root to
   * RelativeLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView averageRate;

  @NonNull
  public final TextView buttonContact;

  /**
   * description is an HtmlTextView rather than a plain TextView. The layout must declare that same
   * widget under this id, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final HtmlTextView description;

  @NonNull
  public final TextView environmentAspect;

  @NonNull
  public final TextView infrastructureAvailability;

  @NonNull
  public final TextView internalRate;

  @NonNull
  public final TextView investmentEstimation;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutGallery;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutinformation;

  @NonNull
  public final TextView netPresentValue;

  @NonNull
  public final TextView paybackPeriod;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView profitabilityIndex;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resourceAvailability;

  @NonNull
  public final RecyclerView revListImage;

  @NonNull
  public final RecyclerView revListLocation;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textGallery;

  @NonNull
  public final TextView textMap;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView titleInvestment;

  /**
   * Holds a nested ToolbarDefaultBinding rather than a View. The toolbar's children are reached
   * through that binding's fields, and its root through its getRoot().
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. Each final field is
   * therefore set once and is non-null for the binding's whole lifetime.
   */
  private ActivityNewDetailInvestmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView averageRate, @NonNull TextView buttonContact,
      @NonNull HtmlTextView description, @NonNull TextView environmentAspect,
      @NonNull TextView infrastructureAvailability, @NonNull TextView internalRate,
      @NonNull TextView investmentEstimation, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutGallery,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutinformation,
      @NonNull TextView netPresentValue, @NonNull TextView paybackPeriod, @NonNull ImageView photo,
      @NonNull TextView profitabilityIndex, @NonNull ProgressBar progressBar,
      @NonNull TextView resourceAvailability, @NonNull RecyclerView revListImage,
      @NonNull RecyclerView revListLocation, @NonNull TextView textDescription,
      @NonNull TextView textGallery, @NonNull TextView textMap, @NonNull TextView textNotFound,
      @NonNull TextView titleInvestment, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.averageRate = averageRate;
    this.buttonContact = buttonContact;
    this.description = description;
    this.environmentAspect = environmentAspect;
    this.infrastructureAvailability = infrastructureAvailability;
    this.internalRate = internalRate;
    this.investmentEstimation = investmentEstimation;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutGallery = layoutGallery;
    this.layoutLocation = layoutLocation;
    this.layoutinformation = layoutinformation;
    this.netPresentValue = netPresentValue;
    this.paybackPeriod = paybackPeriod;
    this.photo = photo;
    this.profitabilityIndex = profitabilityIndex;
    this.progressBar = progressBar;
    this.resourceAvailability = resourceAvailability;
    this.revListImage = revListImage;
    this.revListLocation = revListLocation;
    this.textDescription = textDescription;
    this.textGallery = textGallery;
    this.textMap = textMap;
    this.textNotFound = textNotFound;
    this.titleInvestment = titleInvestment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDetailInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    // The caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDetailInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when attachToParent is true. The parent
    // is still passed so the root's layout params are generated from it. With false, inflate
    // returns the layout's own root rather than the parent, and that root is what bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_new_detail_investment, parent, false);
    // If attachToParent is true while parent is null, this throws a NullPointerException. A null
    // parent is only usable with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before searching, and the first null result breaks out of the labeled
   * block. Views after that point are never looked up, so only the first missing id in this order
   * is reported. A view's type is checked only by the assignment, so a view of the wrong class
   * under a listed id throws a ClassCastException rather than reaching the missing-view message.
   */
  @NonNull
  public static ActivityNewDetailInvestmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.averageRate;
      TextView averageRate = ViewBindings.findChildViewById(rootView, id);
      if (averageRate == null) {
        break missingId;
      }

      id = R.id.buttonContact;
      TextView buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.description;
      HtmlTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.environmentAspect;
      TextView environmentAspect = ViewBindings.findChildViewById(rootView, id);
      if (environmentAspect == null) {
        break missingId;
      }

      id = R.id.infrastructureAvailability;
      TextView infrastructureAvailability = ViewBindings.findChildViewById(rootView, id);
      if (infrastructureAvailability == null) {
        break missingId;
      }

      id = R.id.internalRate;
      TextView internalRate = ViewBindings.findChildViewById(rootView, id);
      if (internalRate == null) {
        break missingId;
      }

      id = R.id.investmentEstimation;
      TextView investmentEstimation = ViewBindings.findChildViewById(rootView, id);
      if (investmentEstimation == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      // The id is spelled layoutinformation, all lower case after layout. The layout must use
      // exactly that name or this lookup returns null and bind throws.
      id = R.id.layoutinformation;
      LinearLayout layoutinformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutinformation == null) {
        break missingId;
      }

      id = R.id.netPresentValue;
      TextView netPresentValue = ViewBindings.findChildViewById(rootView, id);
      if (netPresentValue == null) {
        break missingId;
      }

      id = R.id.paybackPeriod;
      TextView paybackPeriod = ViewBindings.findChildViewById(rootView, id);
      if (paybackPeriod == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.profitabilityIndex;
      TextView profitabilityIndex = ViewBindings.findChildViewById(rootView, id);
      if (profitabilityIndex == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resourceAvailability;
      TextView resourceAvailability = ViewBindings.findChildViewById(rootView, id);
      if (resourceAvailability == null) {
        break missingId;
      }

      id = R.id.revListImage;
      RecyclerView revListImage = ViewBindings.findChildViewById(rootView, id);
      if (revListImage == null) {
        break missingId;
      }

      id = R.id.revListLocation;
      RecyclerView revListLocation = ViewBindings.findChildViewById(rootView, id);
      if (revListLocation == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textGallery;
      TextView textGallery = ViewBindings.findChildViewById(rootView, id);
      if (textGallery == null) {
        break missingId;
      }

      id = R.id.textMap;
      TextView textMap = ViewBindings.findChildViewById(rootView, id);
      if (textMap == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.titleInvestment;
      TextView titleInvestment = ViewBindings.findChildViewById(rootView, id);
      if (titleInvestment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is bound separately on the next step.
      // Here only its presence is checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any check on the views inside the toolbar is left to ToolbarDefaultBinding.bind, not to
      // this method's missing-id message.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root is cast only here, after all children were found. A wrong root type therefore
      // surfaces as a ClassCastException even when every child exists.
      return new ActivityNewDetailInvestmentBinding((RelativeLayout) rootView, averageRate,
          buttonContact, description, environmentAspect, infrastructureAvailability, internalRate,
          investmentEstimation, layoutData, layoutDataNotFound, layoutGallery, layoutLocation,
          layoutinformation, netPresentValue, paybackPeriod, photo, profitabilityIndex, progressBar,
          resourceAvailability, revListImage, revListLocation, textDescription, textGallery, textMap,
          textNotFound, titleInvestment, binding_toolbar);
    }
    // This is reached only through a break, with id holding the failed lookup's id.
    // getResourceName returns the name in package:type/entry form, so a missing titleInvestment
    // gives a message ending in ":id/titleInvestment".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a required view absent from the layout, not a null argument
    // passed by the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
