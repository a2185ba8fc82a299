/*
 * Binds the custom_layout_menu layout, whose LinearLayout root contains ten LinearLayout menu
 * entries and ten TextViews, to one object with a final field for each. Both inflate overloads
 * inflate the layout detached, add it to a parent only on request, and then pass the root to bind.
 * bind treats the root itself as customLayoutMenu and looks up the other twenty views by id in a
 * fixed order. It throws at the first one it cannot find, so an instance exists only when every
 * view is present. Callers reach the views through the public fields and the root through getRoot.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomLayoutMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object that getRoot returns, because bind fills it from the root rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout customLayoutMenu;

  /**
   * Ten LinearLayout fields, from here to menuTraining, are each looked up by their own id under
   * the root.
   */
  @NonNull
  public final LinearLayout menuDemand;

  @NonNull
  public final LinearLayout menuDirectory;

  @NonNull
  public final LinearLayout menuFoodPrice;

  @NonNull
  public final LinearLayout menuForum;

  @NonNull
  public final LinearLayout menuFunding;

  @NonNull
  public final LinearLayout menuGroupChat;

  @NonNull
  public final LinearLayout menuInvestment;

  @NonNull
  public final LinearLayout menuShipping;

  @NonNull
  public final LinearLayout menuTimeline;

  @NonNull
  public final LinearLayout menuTraining;

  /**
   * Ten TextView fields, from here to textViewTraining, are looked up after all ten LinearLayouts
   * have been found.
   */
  @NonNull
  public final TextView textViewDemand;

  @NonNull
  public final TextView textViewDirectory;

  @NonNull
  public final TextView textViewFoodPrice;

  @NonNull
  public final TextView textViewForum;

  @NonNull
  public final TextView textViewFunding;

  @NonNull
  public final TextView textViewGroupChat;

  @NonNull
  public final TextView textViewInvestment;

  @NonNull
  public final TextView textViewShipping;

  @NonNull
  public final TextView textViewTimeline;

  @NonNull
  public final TextView textViewTraining;

  /**
   * Takes twenty-two views in a fixed order that the call in bind must match. Neighbouring
   * parameters share a type, so swapping two of them would still compile but would bind the wrong
   * view to a field.
   */
  private CustomLayoutMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customLayoutMenu, @NonNull LinearLayout menuDemand,
      @NonNull LinearLayout menuDirectory, @NonNull LinearLayout menuFoodPrice,
      @NonNull LinearLayout menuForum, @NonNull LinearLayout menuFunding,
      @NonNull LinearLayout menuGroupChat, @NonNull LinearLayout menuInvestment,
      @NonNull LinearLayout menuShipping, @NonNull LinearLayout menuTimeline,
      @NonNull LinearLayout menuTraining, @NonNull TextView textViewDemand,
      @NonNull TextView textViewDirectory, @NonNull TextView textViewFoodPrice,
      @NonNull TextView textViewForum, @NonNull TextView textViewFunding,
      @NonNull TextView textViewGroupChat, @NonNull TextView textViewInvestment,
      @NonNull TextView textViewShipping, @NonNull TextView textViewTimeline,
      @NonNull TextView textViewTraining) {
    this.rootView = rootView;
    this.customLayoutMenu = customLayoutMenu;
    this.menuDemand = menuDemand;
    this.menuDirectory = menuDirectory;
    this.menuFoodPrice = menuFoodPrice;
    this.menuForum = menuForum;
    this.menuFunding = menuFunding;
    this.menuGroupChat = menuGroupChat;
    this.menuInvestment = menuInvestment;
    this.menuShipping = menuShipping;
    this.menuTimeline = menuTimeline;
    this.menuTraining = menuTraining;
    this.textViewDemand = textViewDemand;
    this.textViewDirectory = textViewDirectory;
    this.textViewFoodPrice = textViewFoodPrice;
    this.textViewForum = textViewForum;
    this.textViewFunding = textViewFunding;
    this.textViewGroupChat = textViewGroupChat;
    this.textViewInvestment = textViewInvestment;
    this.textViewShipping = textViewShipping;
    this.textViewTimeline = textViewTimeline;
    this.textViewTraining = textViewTraining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that is stored in customLayoutMenu.
    return rootView;
  }

  @NonNull
  public static CustomLayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater applies no container layout params to the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent still supplies layout params for the root, and
    // addView below attaches by hand when asked. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    missingId: {
      // The root is itself the menu container, so it is cast instead of looked up. A root that is
      // not a LinearLayout throws ClassCastException here, before any id is checked and before id
      // is assigned.
      LinearLayout customLayoutMenu = (LinearLayout) rootView;

      // All ten LinearLayouts are checked before any TextView. If menuShipping and textViewForum
      // are both absent, the exception names menuShipping, and textViewForum is never searched
      // for.
      id = R.id.menuDemand;
      LinearLayout menuDemand = ViewBindings.findChildViewById(rootView, R.id.menuDemand);
      if (menuDemand == null) {
        break missingId;
      }

      id = R.id.menuDirectory;
      LinearLayout menuDirectory = ViewBindings.findChildViewById(rootView, R.id.menuDirectory);
      if (menuDirectory == null) {
        break missingId;
      }

      id = R.id.menuFoodPrice;
      LinearLayout menuFoodPrice = ViewBindings.findChildViewById(rootView, R.id.menuFoodPrice);
      if (menuFoodPrice == null) {
        break missingId;
      }

      id = R.id.menuForum;
      LinearLayout menuForum = ViewBindings.findChildViewById(rootView, R.id.menuForum);
      if (menuForum == null) {
        break missingId;
      }

      id = R.id.menuFunding;
      LinearLayout menuFunding = ViewBindings.findChildViewById(rootView, R.id.menuFunding);
      if (menuFunding == null) {
        break missingId;
      }

      id = R.id.menuGroupChat;
      LinearLayout menuGroupChat = ViewBindings.findChildViewById(rootView, R.id.menuGroupChat);
      if (menuGroupChat == null) {
        break missingId;
      }

      id = R.id.menuInvestment;
      LinearLayout menuInvestment = ViewBindings.findChildViewById(rootView, R.id.menuInvestment);
      if (menuInvestment == null) {
        break missingId;
      }

      id = R.id.menuShipping;
      LinearLayout menuShipping = ViewBindings.findChildViewById(rootView, R.id.menuShipping);
      if (menuShipping == null) {
        break missingId;
      }

      id = R.id.menuTimeline;
      LinearLayout menuTimeline = ViewBindings.findChildViewById(rootView, R.id.menuTimeline);
      if (menuTimeline == null) {
        break missingId;
      }

      id = R.id.menuTraining;
      LinearLayout menuTraining = ViewBindings.findChildViewById(rootView, R.id.menuTraining);
      if (menuTraining == null) {
        break missingId;
      }

      // From here the TextViews are checked. Reaching this point means all ten menu LinearLayouts
      // were found.
      id = R.id.textViewDemand;
      TextView textViewDemand = ViewBindings.findChildViewById(rootView, R.id.textViewDemand);
      if (textViewDemand == null) {
        break missingId;
      }

      id = R.id.textViewDirectory;
      TextView textViewDirectory = ViewBindings.findChildViewById(rootView, R.id.textViewDirectory);
      if (textViewDirectory == null) {
        break missingId;
      }

      id = R.id.textViewFoodPrice;
      TextView textViewFoodPrice = ViewBindings.findChildViewById(rootView, R.id.textViewFoodPrice);
      if (textViewFoodPrice == null) {
        break missingId;
      }

      id = R.id.textViewForum;
      TextView textViewForum = ViewBindings.findChildViewById(rootView, R.id.textViewForum);
      if (textViewForum == null) {
        break missingId;
      }

      id = R.id.textViewFunding;
      TextView textViewFunding = ViewBindings.findChildViewById(rootView, R.id.textViewFunding);
      if (textViewFunding == null) {
        break missingId;
      }

      id = R.id.textViewGroupChat;
      TextView textViewGroupChat = ViewBindings.findChildViewById(rootView, R.id.textViewGroupChat);
      if (textViewGroupChat == null) {
        break missingId;
      }

      id = R.id.textViewInvestment;
      TextView textViewInvestment = ViewBindings.findChildViewById(rootView, R.id.textViewInvestment);
      if (textViewInvestment == null) {
        break missingId;
      }

      id = R.id.textViewShipping;
      TextView textViewShipping = ViewBindings.findChildViewById(rootView, R.id.textViewShipping);
      if (textViewShipping == null) {
        break missingId;
      }

      id = R.id.textViewTimeline;
      TextView textViewTimeline = ViewBindings.findChildViewById(rootView, R.id.textViewTimeline);
      if (textViewTimeline == null) {
        break missingId;
      }

      id = R.id.textViewTraining;
      TextView textViewTraining = ViewBindings.findChildViewById(rootView, R.id.textViewTraining);
      if (textViewTraining == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through customLayoutMenu, so both
      // fields end up holding the same view. The argument order follows the constructor's
      // parameter list exactly.
      return new CustomLayoutMenuBinding((LinearLayout) rootView, customLayoutMenu, menuDemand,
          menuDirectory, menuFoodPrice, menuForum, menuFunding, menuGroupChat, menuInvestment,
          menuShipping, menuTimeline, menuTraining, textViewDemand, textViewDirectory,
          textViewFoodPrice, textViewForum, textViewFunding, textViewGroupChat, textViewInvestment,
          textViewShipping, textViewTimeline, textViewTraining);
    }
    // Only reached through a break. The name reads like "id.ixdanex.app:id/menuForum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
