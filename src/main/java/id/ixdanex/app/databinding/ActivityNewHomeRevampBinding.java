/*
 * Gives typed access to the views of the activity_new_home_revamp layout so callers can reach them
 * without their own id lookups. Control runs from either inflate overload, which builds the view
 * tree and hands its root to bind. bind looks up every required child by id in a fixed order and
 * only then calls the private constructor, so an instance exists only when every view was found.
 * If any lookup fails, bind throws instead of returning a partial object. All fields are final and
 * set once in the constructor, so the object carries no changing state after it is built.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.ixdanex.app.R;

public final class ActivityNewHomeRevampBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; it is the same object
   * bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonCloseDragable;

  @NonNull
  public final ImageView dragableImageView;

  @NonNull
  public final FrameLayout dragableImageViewLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView iconAccount;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final ImageView iconTrans;

  @NonNull
  public final ImageView iconTransaction;

  @NonNull
  public final LinearLayout iconTransactionLayout;

  @NonNull
  public final TextView indicatorUnread;

  @NonNull
  public final RelativeLayout layoutAccount;

  @NonNull
  public final RelativeLayout layoutCountNotification;

  @NonNull
  public final RelativeLayout layoutHome;

  @NonNull
  public final RelativeLayout layoutIconMessage;

  @NonNull
  public final RelativeLayout layoutIconTransaction;

  @NonNull
  public final RelativeLayout layoutIndicatorUnread;

  @NonNull
  public final RelativeLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutNavBar;

  @NonNull
  public final RelativeLayout layoutNotification;

  @NonNull
  public final RelativeLayout layoutTransaction;

  @NonNull
  public final BottomNavigationView navigationMenu;

  @NonNull
  public final FrameLayout navigationMenuLayout;

  /**
   * Found under the id shadow_view rather than shadowView, so an error message for this view names
   * shadow_view.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textNotification;

  @NonNull
  public final TextView textTransaction;

  /**
   * Private so that bind is the only way to build an instance. It stores the arguments as given
   * and does no checking of its own, relying on bind having rejected any null view.
   */
  private ActivityNewHomeRevampBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonCloseDragable, @NonNull ImageView dragableImageView,
      @NonNull FrameLayout dragableImageViewLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView iconAccount, @NonNull ImageView iconHome, @NonNull ImageView iconMessage,
      @NonNull ImageView iconNotification, @NonNull ImageView iconTrans,
      @NonNull ImageView iconTransaction, @NonNull LinearLayout iconTransactionLayout,
      @NonNull TextView indicatorUnread, @NonNull RelativeLayout layoutAccount,
      @NonNull RelativeLayout layoutCountNotification, @NonNull RelativeLayout layoutHome,
      @NonNull RelativeLayout layoutIconMessage, @NonNull RelativeLayout layoutIconTransaction,
      @NonNull RelativeLayout layoutIndicatorUnread, @NonNull RelativeLayout layoutMessage,
      @NonNull LinearLayout layoutNavBar, @NonNull RelativeLayout layoutNotification,
      @NonNull RelativeLayout layoutTransaction, @NonNull BottomNavigationView navigationMenu,
      @NonNull FrameLayout navigationMenuLayout, @NonNull View shadowView,
      @NonNull TextView textAccount, @NonNull TextView textHome, @NonNull TextView textMessage,
      @NonNull TextView textNotification, @NonNull TextView textTransaction) {
    this.rootView = rootView;
    this.buttonCloseDragable = buttonCloseDragable;
    this.dragableImageView = dragableImageView;
    this.dragableImageViewLayout = dragableImageViewLayout;
    this.fragmentContainer = fragmentContainer;
    this.iconAccount = iconAccount;
    this.iconHome = iconHome;
    this.iconMessage = iconMessage;
    this.iconNotification = iconNotification;
    this.iconTrans = iconTrans;
    this.iconTransaction = iconTransaction;
    this.iconTransactionLayout = iconTransactionLayout;
    this.indicatorUnread = indicatorUnread;
    this.layoutAccount = layoutAccount;
    this.layoutCountNotification = layoutCountNotification;
    this.layoutHome = layoutHome;
    this.layoutIconMessage = layoutIconMessage;
    this.layoutIconTransaction = layoutIconTransaction;
    this.layoutIndicatorUnread = layoutIndicatorUnread;
    this.layoutMessage = layoutMessage;
    this.layoutNavBar = layoutNavBar;
    this.layoutNotification = layoutNotification;
    this.layoutTransaction = layoutTransaction;
    this.navigationMenu = navigationMenu;
    this.navigationMenuLayout = navigationMenuLayout;
    this.shadowView = shadowView;
    this.textAccount = textAccount;
    this.textHome = textHome;
    this.textMessage = textMessage;
    this.textNotification = textNotification;
    this.textTransaction = textTransaction;
  }

  /**
   * Returns the RelativeLayout that bind was given. ViewBinding declares View, and the narrower
   * return type here saves callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument overload with a null parent and attachToParent false, so the
   * caller gets a detached tree and decides where to place it.
   */
  @NonNull
  public static ActivityNewHomeRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityNewHomeRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are resolved against it, but always with
    // attachToRoot false. With true, LayoutInflater would return the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_new_home_revamp, parent, false);
    // Attaching here by hand, after inflation, keeps root pointing at the layout's own top view
    // while still placing it in the parent as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Builds the binding for an existing tree, for example one inflated elsewhere. rootView must be
   * the layout's RelativeLayout root, or the final cast fails with ClassCastException.
   */
  @NonNull
  public static ActivityNewHomeRevampBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is set before each lookup so that, after a break,
    // it names the view that was missing.
    int id;
    // A labeled block used as an early exit: any failed lookup breaks out of it to the error path
    // below. The success path returns from inside and never reaches the code after the block.
    missingId: {
      id = R.id.buttonCloseDragable;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches. The result is assigned to the declared type without a check, so a
      // view of another class with this id would throw ClassCastException.
      LinearLayout buttonCloseDragable = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written, so when several views are missing only the first one in
      // this sequence is reported. For example, if iconHome and textHome are both absent, the
      // message names iconHome.
      if (buttonCloseDragable == null) {
        break missingId;
      }

      id = R.id.dragableImageView;
      ImageView dragableImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragableImageView == null) {
        break missingId;
      }

      id = R.id.dragableImageViewLayout;
      FrameLayout dragableImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragableImageViewLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iconAccount;
      ImageView iconAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconAccount == null) {
        break missingId;
      }

      id = R.id.iconHome;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.iconMessage;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.iconNotification;
      ImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.iconTrans;
      ImageView iconTrans = ViewBindings.findChildViewById(rootView, id);
      if (iconTrans == null) {
        break missingId;
      }

      id = R.id.iconTransaction;
      ImageView iconTransaction = ViewBindings.findChildViewById(rootView, id);
      if (iconTransaction == null) {
        break missingId;
      }

      id = R.id.iconTransactionLayout;
      LinearLayout iconTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconTransactionLayout == null) {
        break missingId;
      }

      id = R.id.indicatorUnread;
      TextView indicatorUnread = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUnread == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      RelativeLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutCountNotification;
      RelativeLayout layoutCountNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountNotification == null) {
        break missingId;
      }

      id = R.id.layoutHome;
      RelativeLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layoutIconMessage;
      RelativeLayout layoutIconMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconMessage == null) {
        break missingId;
      }

      id = R.id.layoutIconTransaction;
      RelativeLayout layoutIconTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconTransaction == null) {
        break missingId;
      }

      id = R.id.layoutIndicatorUnread;
      RelativeLayout layoutIndicatorUnread = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorUnread == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      RelativeLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutNavBar;
      LinearLayout layoutNavBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavBar == null) {
        break missingId;
      }

      id = R.id.layoutNotification;
      RelativeLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layoutTransaction;
      RelativeLayout layoutTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransaction == null) {
        break missingId;
      }

      id = R.id.navigationMenu;
      BottomNavigationView navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = R.id.navigationMenuLayout;
      FrameLayout navigationMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenuLayout == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.textAccount;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.textHome;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textNotification;
      TextView textNotification = ViewBindings.findChildViewById(rootView, id);
      if (textNotification == null) {
        break missingId;
      }

      id = R.id.textTransaction;
      TextView textTransaction = ViewBindings.findChildViewById(rootView, id);
      if (textTransaction == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast to RelativeLayout here, which
      // is the type the layout root is expected to have.
      return new ActivityNewHomeRevampBinding((RelativeLayout) rootView, buttonCloseDragable,
          dragableImageView, dragableImageViewLayout, fragmentContainer, iconAccount, iconHome,
          iconMessage, iconNotification, iconTrans, iconTransaction, iconTransactionLayout,
          indicatorUnread, layoutAccount, layoutCountNotification, layoutHome, layoutIconMessage,
          layoutIconTransaction, layoutIndicatorUnread, layoutMessage, layoutNavBar,
          layoutNotification, layoutTransaction, navigationMenu, navigationMenuLayout, shadowView,
          textAccount, textHome, textMessage, textNotification, textTransaction);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing iconHome
    // gives text ending in id/iconHome.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers catching other exception
    // types will not intercept it; no binding object is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
