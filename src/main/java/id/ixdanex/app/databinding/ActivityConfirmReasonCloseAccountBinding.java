/*
 * Wraps the activity_confirm_reason_close_account layout in typed, final fields. The layout holds
 * profile text views, a list, loading and see-you-again sections, and an included toolbar. Both
 * inflate overloads inflate the layout and give its root to bind. bind looks up all nineteen
 * children in a fixed order and wraps the toolbar in a ToolbarDefaultInfoBinding. It returns a
 * binding only when none is missing; otherwise it throws, naming the first id not found.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityConfirmReasonCloseAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCloseAccountNow;

  @NonNull
  public final TextView buttonOK;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconSeeyou;

  @NonNull
  public final RelativeLayout layoutButtonCloseAccountNow;

  @NonNull
  public final View line00;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reason;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final RelativeLayout seeYouAgainLayout;

  @NonNull
  public final TextView textSeeYou1;

  @NonNull
  public final TextView textSeeYou2;

  /**
   * Nested binding, not a View: bind finds the included toolbar by id and lets
   * ToolbarDefaultInfoBinding.bind resolve its contents.
   */
  @NonNull
  public final ToolbarDefaultInfoBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each of the nineteen
   * views and the root for presence.
   */
  private ActivityConfirmReasonCloseAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCloseAccountNow, @NonNull TextView buttonOK, @NonNull TextView email,
      @NonNull ImageView icon, @NonNull ImageView iconSeeyou,
      @NonNull RelativeLayout layoutButtonCloseAccountNow, @NonNull View line00,
      @NonNull LinearLayout loadingLayout, @NonNull TextView name,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView phone,
      @NonNull ImageView photo, @NonNull ProgressBar progressBar, @NonNull TextView reason,
      @NonNull RecyclerView revList, @NonNull RelativeLayout seeYouAgainLayout,
      @NonNull TextView textSeeYou1, @NonNull TextView textSeeYou2,
      @NonNull ToolbarDefaultInfoBinding toolbar) {
    this.rootView = rootView;
    this.buttonCloseAccountNow = buttonCloseAccountNow;
    this.buttonOK = buttonOK;
    this.email = email;
    this.icon = icon;
    this.iconSeeyou = iconSeeyou;
    this.layoutButtonCloseAccountNow = layoutButtonCloseAccountNow;
    this.line00 = line00;
    this.loadingLayout = loadingLayout;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.phone = phone;
    this.photo = photo;
    this.progressBar = progressBar;
    this.reason = reason;
    this.revList = revList;
    this.seeYouAgainLayout = seeYouAgainLayout;
    this.textSeeYou1 = textSeeYou1;
    this.textSeeYou2 = textSeeYou2;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view passed to bind, narrowed to RelativeLayout through a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmReasonCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmReasonCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root; a non-null parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_confirm_reason_close_account, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmReasonCloseAccountBinding bind(@NonNull View rootView) {
    // Each step sets id before searching, so after a break it still holds the id whose view was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return. Control falls through
    // to the throw, and views after the first missing one are never looked up.
    missingId: {
      id = R.id.buttonCloseAccountNow;
      TextView buttonCloseAccountNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseAccountNow == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      TextView buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconSeeyou;
      ImageView iconSeeyou = ViewBindings.findChildViewById(rootView, id);
      if (iconSeeyou == null) {
        break missingId;
      }

      id = R.id.layoutButtonCloseAccountNow;
      RelativeLayout layoutButtonCloseAccountNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonCloseAccountNow == null) {
        break missingId;
      }

      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.seeYouAgainLayout;
      RelativeLayout seeYouAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeYouAgainLayout == null) {
        break missingId;
      }

      id = R.id.textSeeYou1;
      TextView textSeeYou1 = ViewBindings.findChildViewById(rootView, id);
      if (textSeeYou1 == null) {
        break missingId;
      }

      id = R.id.textSeeYou2;
      TextView textSeeYou2 = ViewBindings.findChildViewById(rootView, id);
      if (textSeeYou2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must exist as a plain View before its nested binding is built from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultInfoBinding binding_toolbar = ToolbarDefaultInfoBinding.bind(toolbar);

      // The cast requires the layout's root to be a RelativeLayout; another root type fails here
      // with ClassCastException instead of the missing-id error.
      return new ActivityConfirmReasonCloseAccountBinding((RelativeLayout) rootView,
          buttonCloseAccountNow, buttonOK, email, icon, iconSeeyou, layoutButtonCloseAccountNow,
          line00, loadingLayout, name, nestedScrollView, phone, photo, progressBar, reason, revList,
          seeYouAgainLayout, textSeeYou1, textSeeYou2, binding_toolbar);
    }
    // getResourceName yields a package:type/entry name, e.g. a missing seeYouAgainLayout gives a
    // message ending in :id/seeYouAgainLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
