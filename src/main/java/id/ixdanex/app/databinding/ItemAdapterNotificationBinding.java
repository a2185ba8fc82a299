/*
 * Holds direct references to the views of one notification row, so callers can set the icon, photo
 * and text without searching the tree again. Each inflate overload builds the
 * item_adapter_notification layout and passes its root to bind. bind can also wrap a tree that was
 * inflated elsewhere. It looks up eight required children in a fixed order and throws on the first
 * one that is absent, so every instance has all fields non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterNotificationBinding implements ViewBinding {
  /**
   * Same object as itemAdapterNotification, kept separately so getRoot can return it with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView information;

  @NonNull
  public final RelativeLayout itemAdapterNotification;

  @NonNull
  public final RelativeLayout layoutIcon;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final TextView type;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ItemAdapterNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView information, @NonNull RelativeLayout itemAdapterNotification,
      @NonNull RelativeLayout layoutIcon, @NonNull RelativeLayout layoutInfo,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView photo,
      @NonNull RelativeLayout photoLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.icon = icon;
    this.information = information;
    this.itemAdapterNotification = itemAdapterNotification;
    this.layoutIcon = layoutIcon;
    this.layoutInfo = layoutInfo;
    this.mainLayout = mainLayout;
    this.photo = photo;
    this.photoLayout = photoLayout;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout parameters for that
    // container, while attachToRoot stays false. Attaching happens through addView below, only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_adapter_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name the view that failed. For
      // example, if photo is absent, the break leaves id holding R.id.photo.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout itemAdapterNotification = (RelativeLayout) rootView;

      id = R.id.layoutIcon;
      RelativeLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemAdapterNotificationBinding((RelativeLayout) rootView, icon, information,
          itemAdapterNotification, layoutIcon, layoutInfo, mainLayout, photo, photoLayout, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
