/*
 * Gives typed access to the views of the activity_dekopi_general layout through final fields
 * filled in a single bind step. Both inflate overloads inflate that layout and delegate to bind.
 * bind finds each required child by id in ascending name order, stops at the first absence and
 * throws a NullPointerException naming it. It calls the private constructor only when every lookup
 * succeeds.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityDekopiGeneralBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final, set once by the constructor, and non-null in any instance bind
   * returns; its declared type must match the layout's view class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout buttonSubmit;

  @NonNull
  public final TextView buttonUseVoucher;

  @NonNull
  public final TextView descEvent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutAlreadyParticipate;

  @NonNull
  public final CardView layoutCounter;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ImageView logoMuri;

  @NonNull
  public final ImageView logoTimeline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCoffee;

  /**
   * This class only stores the reference and sets neither an adapter nor a layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView revListPartner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textDescParticipate;

  @NonNull
  public final TextView textHarikopi;

  @NonNull
  public final TextView titleEvent;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView totalCount;

  /**
   * Reached only from bind once all views are found; it stores references without checking them.
   */
  private ActivityDekopiGeneralBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull LinearLayout buttonSubmit,
      @NonNull TextView buttonUseVoucher, @NonNull TextView descEvent, @NonNull ImageView image,
      @NonNull LinearLayout layoutAlreadyParticipate, @NonNull CardView layoutCounter,
      @NonNull RelativeLayout layoutData, @NonNull RelativeLayout layoutTop,
      @NonNull ImageView logoMuri, @NonNull ImageView logoTimeline,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarCoffee,
      @NonNull RecyclerView revListPartner, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textDesc, @NonNull TextView textDescParticipate,
      @NonNull TextView textHarikopi, @NonNull TextView titleEvent,
      @NonNull RelativeLayout toolbar, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.background = background;
    this.buttonSubmit = buttonSubmit;
    this.buttonUseVoucher = buttonUseVoucher;
    this.descEvent = descEvent;
    this.image = image;
    this.layoutAlreadyParticipate = layoutAlreadyParticipate;
    this.layoutCounter = layoutCounter;
    this.layoutData = layoutData;
    this.layoutTop = layoutTop;
    this.logoMuri = logoMuri;
    this.logoTimeline = logoTimeline;
    this.progressBar = progressBar;
    this.progressBarCoffee = progressBarCoffee;
    this.revListPartner = revListPartner;
    this.swipeRefresh = swipeRefresh;
    this.textDesc = textDesc;
    this.textDescParticipate = textDescParticipate;
    this.textHarikopi = textHarikopi;
    this.titleEvent = titleEvent;
    this.toolbar = toolbar;
    this.totalCount = totalCount;
  }

  /**
   * Returns the root view that bind received, which contains every view held in the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDekopiGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDekopiGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root rather than parent, which
    // bind requires. parent is still passed so the root's layout params can come from it.
    View root = inflater.inflate(R.layout.activity_dekopi_general, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_dekopi_general layout; children are looked up beneath
   * it by id, and it is cast to RelativeLayout at construction. The first absent id in lookup
   * order is the one reported, even if later ones are absent too.
   */
  @NonNull
  public static ActivityDekopiGeneralBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The return at the end of this block runs only if no lookup breaks; a break skips it and
    // leaves id set. If revListPartner is absent, the thirteen lookups before it succeed, id is
    // R.id.revListPartner at the break, and the rest are skipped.
    missingId: {
      id = R.id.background;
      // The target type comes from the declared local, so a view with this id but of another class
      // throws ClassCastException at the assignment instead of giving null.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      LinearLayout buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonUseVoucher;
      TextView buttonUseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (buttonUseVoucher == null) {
        break missingId;
      }

      id = R.id.descEvent;
      TextView descEvent = ViewBindings.findChildViewById(rootView, id);
      if (descEvent == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutAlreadyParticipate;
      LinearLayout layoutAlreadyParticipate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlreadyParticipate == null) {
        break missingId;
      }

      id = R.id.layoutCounter;
      CardView layoutCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounter == null) {
        break missingId;
      }

      id = R.id.layoutData;
      RelativeLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.logoMuri;
      ImageView logoMuri = ViewBindings.findChildViewById(rootView, id);
      if (logoMuri == null) {
        break missingId;
      }

      id = R.id.logoTimeline;
      ImageView logoTimeline = ViewBindings.findChildViewById(rootView, id);
      if (logoTimeline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarCoffee;
      ProgressBar progressBarCoffee = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCoffee == null) {
        break missingId;
      }

      id = R.id.revListPartner;
      RecyclerView revListPartner = ViewBindings.findChildViewById(rootView, id);
      if (revListPartner == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textDescParticipate;
      TextView textDescParticipate = ViewBindings.findChildViewById(rootView, id);
      if (textDescParticipate == null) {
        break missingId;
      }

      id = R.id.textHarikopi;
      TextView textHarikopi = ViewBindings.findChildViewById(rootView, id);
      if (textHarikopi == null) {
        break missingId;
      }

      id = R.id.titleEvent;
      TextView titleEvent = ViewBindings.findChildViewById(rootView, id);
      if (titleEvent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The root's class is checked only here, so a non-RelativeLayout root fails with
      // ClassCastException after all children were found.
      return new ActivityDekopiGeneralBinding((RelativeLayout) rootView, background, buttonSubmit,
          buttonUseVoucher, descEvent, image, layoutAlreadyParticipate, layoutCounter, layoutData,
          layoutTop, logoMuri, logoTimeline, progressBar, progressBarCoffee, revListPartner,
          swipeRefresh, textDesc, textDescParticipate, textHarikopi, titleEvent, toolbar,
          totalCount);
    }
    // Reached only by a break; getResourceName gives a name of the form package:id/entry, such as
    // one ending in id/revListPartner for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing resource but not the view class expected for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
