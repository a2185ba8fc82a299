/*
 * Binds the views of the item_adapter_participant_group_exist layout, whose root is a
 * LinearLayout, to typed final fields so callers can reach each child without doing their own
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up every
 * required child by id in a fixed order, then either builds the holder or throws an exception that
 * names the first id it could not find. Instances come only from bind, because the constructor is
 * private.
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

import com.google.android.flexbox.FlexboxLayout;

import id.ixdanex.app.R;

public final class ItemAdapterParticipantGroupExistBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind also stores this same object in
   * itemAdapterParticipantGroupExist.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adminType;

  @NonNull
  public final TextView badgeName;

  @NonNull
  public final ImageView badgeUser;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView counterDislike;

  @NonNull
  public final TextView counterLike;

  @NonNull
  public final ImageView iconStar1;

  @NonNull
  public final ImageView iconStar2;

  @NonNull
  public final ImageView iconStar3;

  /**
   * Not found by id: bind fills this field by casting the root view itself, so it and getRoot
   * refer to one view.
   */
  @NonNull
  public final LinearLayout itemAdapterParticipantGroupExist;

  @NonNull
  public final RelativeLayout layoutBadgeUser;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout layoutStatsCounter;

  @NonNull
  public final FlexboxLayout layoutUsername;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the references are stored as given, with no further checks.
   */
  private ItemAdapterParticipantGroupExistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adminType, @NonNull TextView badgeName, @NonNull ImageView badgeUser,
      @NonNull ImageView buttonMore, @NonNull TextView counterDislike,
      @NonNull TextView counterLike, @NonNull ImageView iconStar1, @NonNull ImageView iconStar2,
      @NonNull ImageView iconStar3, @NonNull LinearLayout itemAdapterParticipantGroupExist,
      @NonNull RelativeLayout layoutBadgeUser, @NonNull LinearLayout layoutRight,
      @NonNull LinearLayout layoutStatsCounter, @NonNull FlexboxLayout layoutUsername,
      @NonNull TextView location, @NonNull TextView name, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.adminType = adminType;
    this.badgeName = badgeName;
    this.badgeUser = badgeUser;
    this.buttonMore = buttonMore;
    this.counterDislike = counterDislike;
    this.counterLike = counterLike;
    this.iconStar1 = iconStar1;
    this.iconStar2 = iconStar2;
    this.iconStar3 = iconStar3;
    this.itemAdapterParticipantGroupExist = itemAdapterParticipantGroupExist;
    this.layoutBadgeUser = layoutBadgeUser;
    this.layoutRight = layoutRight;
    this.layoutStatsCounter = layoutStatsCounter;
    this.layoutUsername = layoutUsername;
    this.location = location;
    this.name = name;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ItemAdapterParticipantGroupExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater with attachToRoot false, so the root's layout params
   * are made for that parent while inflate still returns the new root rather than the parent. The
   * view is added by hand only when attachToParent is true, and in that case parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ItemAdapterParticipantGroupExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_participant_group_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the casts below throw ClassCastException; each child is
   * searched for with ViewBindings.findChildViewById in the order written here.
   */
  @NonNull
  public static ItemAdapterParticipantGroupExistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from any check skips the return and lands on the exception code, so reaching the end
    // of the block means every view was found.
    missingId: {
      id = R.id.adminType;
      TextView adminType = ViewBindings.findChildViewById(rootView, id);
      if (adminType == null) {
        break missingId;
      }

      id = R.id.badgeName;
      TextView badgeName = ViewBindings.findChildViewById(rootView, id);
      if (badgeName == null) {
        break missingId;
      }

      id = R.id.badgeUser;
      ImageView badgeUser = ViewBindings.findChildViewById(rootView, id);
      if (badgeUser == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.counterDislike;
      TextView counterDislike = ViewBindings.findChildViewById(rootView, id);
      if (counterDislike == null) {
        break missingId;
      }

      id = R.id.counterLike;
      TextView counterLike = ViewBindings.findChildViewById(rootView, id);
      if (counterLike == null) {
        break missingId;
      }

      id = R.id.iconStar1;
      ImageView iconStar1 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar1 == null) {
        break missingId;
      }

      id = R.id.iconStar2;
      ImageView iconStar2 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar2 == null) {
        break missingId;
      }

      id = R.id.iconStar3;
      ImageView iconStar3 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar3 == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only among
      // rootView's descendants.
      LinearLayout itemAdapterParticipantGroupExist = (LinearLayout) rootView;

      id = R.id.layoutBadgeUser;
      RelativeLayout layoutBadgeUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeUser == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layoutStatsCounter;
      LinearLayout layoutStatsCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatsCounter == null) {
        break missingId;
      }

      id = R.id.layoutUsername;
      FlexboxLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemAdapterParticipantGroupExistBinding((LinearLayout) rootView, adminType,
          badgeName, badgeUser, buttonMore, counterDislike, counterLike, iconStar1, iconStar2,
          iconStar3, itemAdapterParticipantGroupExist, layoutBadgeUser, layoutRight,
          layoutStatsCounter, layoutUsername, location, name, photo);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // badgeName and photo are both absent, id still holds R.id.badgeName here, because the checks
    // stop at the first null, so only that view is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
