/*
 * Binds the views of the activity_dekopi layout to typed, final fields so callers reach them
 * without their own findViewById calls. Both inflate overloads inflate that layout and pass its
 * root to bind, and bind can also be called directly on a view inflated elsewhere. bind looks up
 * each required child id in a fixed order and calls the private constructor only after every
 * lookup succeeds. If an id is absent, it throws a NullPointerException naming that id's resource,
 * so a returned instance holds only non-null references.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityDekopiBinding implements ViewBinding {
  /**
   * Root of the inflated layout; private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final, assigned once by the constructor, and non-null in any instance
   * bind returns, because bind leaves before construction when a lookup fails; each declared type
   * must match the view class in the layout, or bind fails with a ClassCastException instead.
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
  public final TextView hour;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText inputCount;

  @NonNull
  public final LinearLayout layoutAlreadyParticipate;

  @NonNull
  public final CardView layoutCountDown;

  @NonNull
  public final LinearLayout layoutCountDownTimer;

  @NonNull
  public final CardView layoutCounter;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutParticipantCount;

  @NonNull
  public final LinearLayout layoutParticipantType;

  @NonNull
  public final RelativeLayout layoutSpinnerUser;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ImageView logoMuri;

  @NonNull
  public final ImageView logoTimeline;

  @NonNull
  public final TextView minute;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCoffee;

  @NonNull
  public final TextView second;

  @NonNull
  public final Spinner spinnerParticipant;

  @NonNull
  public final ImageView supportedDekopi;

  @NonNull
  public final ImageView supportedIxdanex;

  @NonNull
  public final ImageView supportedMuri;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textDescMaxCount;

  @NonNull
  public final TextView textDescParticipate;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView titleEvent;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView totalCount;

  /**
   * Private so that instances come only from bind after every view has been found; it only stores
   * the references and checks nothing itself.
   */
  private ActivityDekopiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull LinearLayout buttonSubmit, @NonNull TextView buttonUseVoucher,
      @NonNull TextView descEvent, @NonNull TextView hour, @NonNull ImageView iconLocation,
      @NonNull ImageView image, @NonNull EditText inputCount,
      @NonNull LinearLayout layoutAlreadyParticipate, @NonNull CardView layoutCountDown,
      @NonNull LinearLayout layoutCountDownTimer, @NonNull CardView layoutCounter,
      @NonNull RelativeLayout layoutData, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutParticipantCount, @NonNull LinearLayout layoutParticipantType,
      @NonNull RelativeLayout layoutSpinnerUser, @NonNull RelativeLayout layoutTop,
      @NonNull ImageView logoMuri, @NonNull ImageView logoTimeline, @NonNull TextView minute,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarCoffee,
      @NonNull TextView second, @NonNull Spinner spinnerParticipant,
      @NonNull ImageView supportedDekopi, @NonNull ImageView supportedIxdanex,
      @NonNull ImageView supportedMuri, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textDesc, @NonNull TextView textDescMaxCount,
      @NonNull TextView textDescParticipate, @NonNull TextView textLocation,
      @NonNull TextView titleEvent, @NonNull RelativeLayout toolbar, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.background = background;
    this.buttonSubmit = buttonSubmit;
    this.buttonUseVoucher = buttonUseVoucher;
    this.descEvent = descEvent;
    this.hour = hour;
    this.iconLocation = iconLocation;
    this.image = image;
    this.inputCount = inputCount;
    this.layoutAlreadyParticipate = layoutAlreadyParticipate;
    this.layoutCountDown = layoutCountDown;
    this.layoutCountDownTimer = layoutCountDownTimer;
    this.layoutCounter = layoutCounter;
    this.layoutData = layoutData;
    this.layoutLocation = layoutLocation;
    this.layoutParticipantCount = layoutParticipantCount;
    this.layoutParticipantType = layoutParticipantType;
    this.layoutSpinnerUser = layoutSpinnerUser;
    this.layoutTop = layoutTop;
    this.logoMuri = logoMuri;
    this.logoTimeline = logoTimeline;
    this.minute = minute;
    this.progressBar = progressBar;
    this.progressBarCoffee = progressBarCoffee;
    this.second = second;
    this.spinnerParticipant = spinnerParticipant;
    this.supportedDekopi = supportedDekopi;
    this.supportedIxdanex = supportedIxdanex;
    this.supportedMuri = supportedMuri;
    this.swipeRefresh = swipeRefresh;
    this.textDesc = textDesc;
    this.textDescMaxCount = textDescMaxCount;
    this.textDescParticipate = textDescParticipate;
    this.textLocation = textLocation;
    this.titleEvent = titleEvent;
    this.toolbar = toolbar;
    this.totalCount = totalCount;
  }

  /**
   * Returns the same root view bind received, the ancestor of every view held in the public
   * fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater has no parent to build layout
   * params for the root from; same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityDekopiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDekopiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout root, and bind needs the root. Passing parent anyway still lets the inflater
    // create the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_dekopi, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_dekopi layout: every child is found by id beneath it,
   * and it is cast to RelativeLayout at construction. Lookups run in ascending order of id name,
   * from background to totalCount, and the first null ends the search. So if both inputCount and
   * toolbar are absent, only inputCount is reported.
   */
  @NonNull
  public static ActivityDekopiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The return at the end of this labeled block runs only when no lookup breaks. A break skips
    // it with id still holding the failed id. If hour is absent, background through descEvent are
    // found, id is R.id.hour at the break, and the later lookups never run.
    missingId: {
      id = R.id.background;
      // The result type is inferred from the declared local, so a view that has this id but
      // another class fails with a ClassCastException at this assignment rather than yielding
      // null.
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

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iconLocation;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inputCount;
      EditText inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.layoutAlreadyParticipate;
      LinearLayout layoutAlreadyParticipate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlreadyParticipate == null) {
        break missingId;
      }

      id = R.id.layoutCountDown;
      CardView layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.layoutCountDownTimer;
      LinearLayout layoutCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDownTimer == null) {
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

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutParticipantCount;
      LinearLayout layoutParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipantCount == null) {
        break missingId;
      }

      id = R.id.layoutParticipantType;
      LinearLayout layoutParticipantType = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipantType == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerUser;
      RelativeLayout layoutSpinnerUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerUser == null) {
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

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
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

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.spinnerParticipant;
      Spinner spinnerParticipant = ViewBindings.findChildViewById(rootView, id);
      if (spinnerParticipant == null) {
        break missingId;
      }

      id = R.id.supportedDekopi;
      ImageView supportedDekopi = ViewBindings.findChildViewById(rootView, id);
      if (supportedDekopi == null) {
        break missingId;
      }

      id = R.id.supportedIxdanex;
      ImageView supportedIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (supportedIxdanex == null) {
        break missingId;
      }

      id = R.id.supportedMuri;
      ImageView supportedMuri = ViewBindings.findChildViewById(rootView, id);
      if (supportedMuri == null) {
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

      id = R.id.textDescMaxCount;
      TextView textDescMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (textDescMaxCount == null) {
        break missingId;
      }

      id = R.id.textDescParticipate;
      TextView textDescParticipate = ViewBindings.findChildViewById(rootView, id);
      if (textDescParticipate == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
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

      // Last lookup; passing it is the only way to reach construction.
      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The cast is checked only here, after all lookups pass, so a root that is not a
      // RelativeLayout throws ClassCastException despite every child being present.
      return new ActivityDekopiBinding((RelativeLayout) rootView, background, buttonSubmit,
          buttonUseVoucher, descEvent, hour, iconLocation, image, inputCount,
          layoutAlreadyParticipate, layoutCountDown, layoutCountDownTimer, layoutCounter, layoutData,
          layoutLocation, layoutParticipantCount, layoutParticipantType, layoutSpinnerUser,
          layoutTop, logoMuri, logoTimeline, minute, progressBar, progressBarCoffee, second,
          spinnerParticipant, supportedDekopi, supportedIxdanex, supportedMuri, swipeRefresh,
          textDesc, textDescMaxCount, textDescParticipate, textLocation, titleEvent, toolbar,
          totalCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so the hour case above ends in id/hour.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing resource but not the view class the field expected.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
