/*
 * Turns the activity_onboarding_demand_shipping layout into a typed holder for eight child views
 * and its RelativeLayout root. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks up each child by ID in a fixed order, then either builds the holder or throws,
 * naming the first ID it could not find. Callers then read the public final fields directly and
 * use getRoot as the view to show.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of activity_onboarding_demand_shipping that bind found. An instance exists only
 * after every lookup succeeds, so none of these fields is ever null.
 */
public final class ActivityOnboardingDemandShippingBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout only after all eight lookups succeed. A root of any
   * other type therefore fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields are public and final, so callers use these views directly, and a binding keeps
   * pointing at the same views for its whole life.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonJoin;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final RelativeLayout layoutYoutubeImage;

  @NonNull
  public final RecyclerView revListBenefit;

  @NonNull
  public final RecyclerView revListJoin;

  @NonNull
  public final ImageView youtubeImage;

  /**
   * Private, so bind is the only way to get an instance, which is what keeps every field non-null.
   */
  private ActivityOnboardingDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ImageView buttonClose, @NonNull TextView buttonJoin,
      @NonNull TextView buttonNext, @NonNull RelativeLayout layoutYoutubeImage,
      @NonNull RecyclerView revListBenefit, @NonNull RecyclerView revListJoin,
      @NonNull ImageView youtubeImage) {
    this.rootView = rootView;
    this.background = background;
    this.buttonClose = buttonClose;
    this.buttonJoin = buttonJoin;
    this.buttonNext = buttonNext;
    this.layoutYoutubeImage = layoutYoutubeImage;
    this.revListBenefit = revListBenefit;
    this.revListJoin = revListJoin;
    this.youtubeImage = youtubeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout rather than View, which Java allows as a covariant return when
    // overriding the ViewBinding method.
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingDemandShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to resolve the root's layout_* attributes
    // against. Those attributes are dropped unless the caller sets layout params when adding the
    // root somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityOnboardingDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root itself rather than the parent
    // it would otherwise return.
    View root = inflater.inflate(R.layout.activity_onboarding_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingDemandShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // The label and the String missingId further down live in separate Java namespaces, so the
    // shared name does not clash. break missingId skips the return and lands on the error path.
    missingId: {
      id = R.id.background;
      // The generic result is cast to the declared local type. A view with this ID but of another
      // class throws ClassCastException here instead of counting as missing.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonJoin;
      TextView buttonJoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoin == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.layoutYoutubeImage;
      RelativeLayout layoutYoutubeImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeImage == null) {
        break missingId;
      }

      id = R.id.revListBenefit;
      RecyclerView revListBenefit = ViewBindings.findChildViewById(rootView, id);
      if (revListBenefit == null) {
        break missingId;
      }

      id = R.id.revListJoin;
      RecyclerView revListJoin = ViewBindings.findChildViewById(rootView, id);
      if (revListJoin == null) {
        break missingId;
      }

      // Lookups run in this order. If several views are absent, only the first in this sequence is
      // reported.
      id = R.id.youtubeImage;
      ImageView youtubeImage = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityOnboardingDemandShippingBinding((RelativeLayout) rootView, background,
          buttonClose, buttonJoin, buttonNext, layoutYoutubeImage, revListBenefit, revListJoin,
          youtubeImage);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the
    // package:type/entry name from getResourceName. For example, if youtubeImage alone is absent,
    // the message ends in id/youtubeImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
