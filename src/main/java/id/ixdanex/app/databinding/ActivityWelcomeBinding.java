/*
 * Gives typed, non-null access to the children of the activity_welcome layout, so callers avoid
 * repeated id lookups. The inflate methods build the view tree and pass its root to bind, and bind
 * can also be called on a tree that already exists. bind looks up all eight child ids in a fixed
 * order and calls the private constructor only when every one is found. The first id that is
 * absent ends the search and becomes a NullPointerException that names it.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import id.ixdanex.app.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, which types it as RelativeLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView buttonRegister;

  @NonNull
  public final TextView buttonSkip;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonLogin,
      @NonNull TextView buttonNext, @NonNull TextView buttonRegister, @NonNull TextView buttonSkip,
      @NonNull FrameLayout content, @NonNull WormDotsIndicator dotsIndicator,
      @NonNull LinearLayout layoutRegister, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonNext = buttonNext;
    this.buttonRegister = buttonRegister;
    this.buttonSkip = buttonSkip;
    this.content = content;
    this.dotsIndicator = dotsIndicator;
    this.layoutRegister = layoutRegister;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Parent is still passed so the root gets layout params
    // generated for it, and attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it still holds the failing id; if buttonLogin
    // is found but buttonNext is not, id equals R.id.buttonNext when the message is built.
    int id;
    missingId: {
      id = R.id.buttonLogin;
      TextView buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      TextView buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      TextView buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.layoutRegister;
      LinearLayout layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only once all eight lookups have returned views; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, buttonLogin, buttonNext,
          buttonRegister, buttonSkip, content, dotsIndicator, layoutRegister, viewPager);
    }
    // getResourceName yields the package:type/entry form, so a missing buttonNext gives a message
    // ending in :id/buttonNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
