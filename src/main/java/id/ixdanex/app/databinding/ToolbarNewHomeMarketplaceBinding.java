/*
 * Gives typed access to the views of the toolbar_new_home_marketplace layout: four image buttons,
 * two RelativeLayout containers, a LinearLayout and a title under a RelativeLayout root. Both
 * inflate overloads pass the inflated root to bind. bind checks eight children in a fixed order
 * and constructs the holder only when none is missing.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ToolbarNewHomeMarketplaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMessage;

  @NonNull
  public final ImageView btnNotif;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final RelativeLayout layoutCountMessage;

  @NonNull
  public final RelativeLayout layoutCountNotif;

  /**
   * A container found by id under the root, separate from the root layout itself.
   */
  @NonNull
  public final LinearLayout rightMenu;

  @NonNull
  public final TextView title;

  /**
   * The root itself under its layout name; bind assigns the same RelativeLayout object here and to
   * rootView.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so only bind can build an instance, after every lookup has returned non-null.
   */
  private ToolbarNewHomeMarketplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnMessage, @NonNull ImageView btnNotif,
      @NonNull ImageView btnProfile, @NonNull RelativeLayout layoutCountMessage,
      @NonNull RelativeLayout layoutCountNotif, @NonNull LinearLayout rightMenu,
      @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMessage = btnMessage;
    this.btnNotif = btnNotif;
    this.btnProfile = btnProfile;
    this.layoutCountMessage = layoutCountMessage;
    this.layoutCountNotif = layoutCountNotif;
    this.rightMenu = rightMenu;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNewHomeMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewHomeMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets the parent's layout parameters but is not yet added;
    // the check below decides that.
    View root = inflater.inflate(R.layout.toolbar_new_home_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewHomeMarketplaceBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks fixes which id is reported. If btnNotif and rightMenu are both missing,
    // btnNotif is named because it is looked up third and rightMenu seventh.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      ImageView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnNotif;
      ImageView btnNotif = ViewBindings.findChildViewById(rootView, id);
      if (btnNotif == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.layoutCountMessage;
      RelativeLayout layoutCountMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountMessage == null) {
        break missingId;
      }

      id = R.id.layoutCountNotif;
      RelativeLayout layoutCountNotif = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountNotif == null) {
        break missingId;
      }

      id = R.id.rightMenu;
      // The LinearLayout type is checked by the assignment cast, so another view type under this
      // id throws ClassCastException rather than breaking out.
      LinearLayout rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new ToolbarNewHomeMarketplaceBinding((RelativeLayout) rootView, btnClose, btnMessage,
          btnNotif, btnProfile, layoutCountMessage, layoutCountNotif, rightMenu, title, toolbar);
    }
    // Reached only through break, so id is the first missing child and the message reads the fixed
    // prefix plus its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
