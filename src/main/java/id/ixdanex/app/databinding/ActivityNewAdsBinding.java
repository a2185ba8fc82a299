/*
 * Gives typed access to the views of the activity_new_ads layout. inflate loads the layout, bind
 * looks up each required view by id, and the private constructor stores what bind found, so
 * callers never search for or cast views themselves. bind checks the views in a fixed order and
 * stops at the first one it cannot find, throwing an exception that names that view's resource.
 * The toolbar is handed on to ToolbarDefaultBinding. The layout's root must be a LinearLayout,
 * because bind casts to it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityNewAdsBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it typed as a
   * LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView buttonDashboardAds;

  @NonNull
  public final CardView buttonInstagramAds;

  @NonNull
  public final CardView buttonNotificationAds;

  @NonNull
  public final TextView buttonStartPromotionInstagram;

  @NonNull
  public final ImageView placeholderDashboardAds;

  @NonNull
  public final ImageView placeholderInstagramAds;

  @NonNull
  public final ImageView placeholderNotificationAds;

  @NonNull
  public final TextView statusPremium;

  @NonNull
  public final TextView statusPremiumInstagram;

  /**
   * Holds a nested binding rather than a View, so the toolbar's inner views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityNewAdsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView buttonDashboardAds, @NonNull CardView buttonInstagramAds,
      @NonNull CardView buttonNotificationAds, @NonNull TextView buttonStartPromotionInstagram,
      @NonNull ImageView placeholderDashboardAds, @NonNull ImageView placeholderInstagramAds,
      @NonNull ImageView placeholderNotificationAds, @NonNull TextView statusPremium,
      @NonNull TextView statusPremiumInstagram, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonDashboardAds = buttonDashboardAds;
    this.buttonInstagramAds = buttonInstagramAds;
    this.buttonNotificationAds = buttonNotificationAds;
    this.buttonStartPromotionInstagram = buttonStartPromotionInstagram;
    this.placeholderDashboardAds = placeholderDashboardAds;
    this.placeholderInstagramAds = placeholderInstagramAds;
    this.placeholderNotificationAds = placeholderNotificationAds;
    this.statusPremium = statusPremium;
    this.statusPremiumInstagram = statusPremiumInstagram;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached; the
    // caller must place getRoot() itself, for example by passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the inflater uses parent only to build layout params, and the
    // attach is done below, so the returned root is the inflated layout and not parent.
    View root = inflater.inflate(R.layout.activity_new_ads, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the lookup, so a null result that breaks out of this
    // block leaves id naming the view that is missing.
    missingId: {
      id = R.id.buttonDashboardAds;
      CardView buttonDashboardAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonDashboardAds == null) {
        break missingId;
      }

      id = R.id.buttonInstagramAds;
      CardView buttonInstagramAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstagramAds == null) {
        break missingId;
      }

      id = R.id.buttonNotificationAds;
      CardView buttonNotificationAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationAds == null) {
        break missingId;
      }

      id = R.id.buttonStartPromotionInstagram;
      TextView buttonStartPromotionInstagram = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartPromotionInstagram == null) {
        break missingId;
      }

      id = R.id.placeholderDashboardAds;
      ImageView placeholderDashboardAds = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDashboardAds == null) {
        break missingId;
      }

      id = R.id.placeholderInstagramAds;
      ImageView placeholderInstagramAds = ViewBindings.findChildViewById(rootView, id);
      if (placeholderInstagramAds == null) {
        break missingId;
      }

      id = R.id.placeholderNotificationAds;
      ImageView placeholderNotificationAds = ViewBindings.findChildViewById(rootView, id);
      if (placeholderNotificationAds == null) {
        break missingId;
      }

      id = R.id.statusPremium;
      TextView statusPremium = ViewBindings.findChildViewById(rootView, id);
      if (statusPremium == null) {
        break missingId;
      }

      id = R.id.statusPremiumInstagram;
      TextView statusPremiumInstagram = ViewBindings.findChildViewById(rootView, id);
      if (statusPremiumInstagram == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only ToolbarDefaultBinding knows which views sit inside
      // it; that class binds them.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all ten lookups succeeded. The three CardViews are passed by position,
      // so swapping two of them still compiles but binds the wrong card.
      return new ActivityNewAdsBinding((LinearLayout) rootView, buttonDashboardAds,
          buttonInstagramAds, buttonNotificationAds, buttonStartPromotionInstagram,
          placeholderDashboardAds, placeholderInstagramAds, placeholderNotificationAds,
          statusPremium, statusPremiumInstagram, binding_toolbar);
    }
    // Example: if statusPremium is absent, id still holds R.id.statusPremium, getResourceName
    // turns it into its full resource name, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
