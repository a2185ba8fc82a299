/*
 * Binds the views of the quality-management detail layout to typed fields, so callers reach them
 * without repeated ID lookups. Both inflate methods end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind looks up each required child by ID and wraps the included
 * toolbar in its own binding. It builds the instance only when every view was found; otherwise it
 * throws an exception naming the first missing ID. getRoot hands back the root RelativeLayout so
 * it can be placed on screen.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Every field is final and set once in the private constructor, so an instance refers to the same
 * view objects for its whole lifetime.
 */
public final class ActivityDetailQualityManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonContact;

  @NonNull
  public final TextView counterRating;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView partner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView type;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ActivityDetailQualityManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonContact, @NonNull TextView counterRating,
      @NonNull TextView description, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutLogo, @NonNull ImageView logo, @NonNull TextView partner,
      @NonNull ProgressBar progressBar, @NonNull RatingBar ratingBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleProduct,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView type) {
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.counterRating = counterRating;
    this.description = description;
    this.layoutData = layoutData;
    this.layoutLogo = layoutLogo;
    this.logo = logo;
    this.partner = partner;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.swipeRefresh = swipeRefresh;
    this.titleProduct = titleProduct;
    this.toolbar = toolbar;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailQualityManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailQualityManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // deferred to the next step, where the root is added by hand.
    View root = inflater.inflate(R.layout.activity_detail_quality_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailQualityManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, past the return, to the throw below,
    // with id still holding the ID that failed. Lookups run in a fixed order, so only the first
    // missing view is reported. For example, if counterRating is absent, buttonContact is found,
    // id is left as R.id.counterRating, and the later lookups never run.
    missingId: {
      id = R.id.buttonContact;
      TextView buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.counterRating;
      TextView counterRating = ViewBindings.findChildViewById(rootView, id);
      if (counterRating == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutLogo;
      LinearLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.partner;
      TextView partner = ViewBindings.findChildViewById(rootView, id);
      if (partner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout; the nested binding
      // below resolves the toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityDetailQualityManagementBinding((RelativeLayout) rootView, buttonContact,
          counterRating, description, layoutData, layoutLogo, logo, partner, progressBar, ratingBar,
          swipeRefresh, titleProduct, binding_toolbar, type);
    }
    // Reached only through a break, so id is the ID of the first view not found. getResourceName
    // expands it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
