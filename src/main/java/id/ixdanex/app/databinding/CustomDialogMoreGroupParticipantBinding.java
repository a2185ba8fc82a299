/*
 * Binds the custom_dialog_more_group_participant layout, a LinearLayout root with five TextView
 * buttons and three plain View separators. inflate creates the view tree detached, optionally adds
 * it to a parent, then hands off to bind. bind resolves all eight child IDs in order and returns a
 * binding only when each exists. The separators are held as plain View, so a view of any type with
 * those IDs satisfies the lookup.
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

public final class CustomDialogMoreGroupParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonKickFromGroup;

  @NonNull
  public final TextView buttonRateMember;

  @NonNull
  public final TextView buttonSeeProfile;

  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final TextView buttonSetAsAdmin;

  /**
   * Plain View type: the lookup places no widget type requirement on this separator.
   */
  @NonNull
  public final View separatorAdmin;

  @NonNull
  public final View separatorRateMember;

  @NonNull
  public final View separatorSendMessage;

  private CustomDialogMoreGroupParticipantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonKickFromGroup, @NonNull TextView buttonRateMember,
      @NonNull TextView buttonSeeProfile, @NonNull TextView buttonSendMessage,
      @NonNull TextView buttonSetAsAdmin, @NonNull View separatorAdmin,
      @NonNull View separatorRateMember, @NonNull View separatorSendMessage) {
    this.rootView = rootView;
    this.buttonKickFromGroup = buttonKickFromGroup;
    this.buttonRateMember = buttonRateMember;
    this.buttonSeeProfile = buttonSeeProfile;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonSetAsAdmin = buttonSetAsAdmin;
    this.separatorAdmin = separatorAdmin;
    this.separatorRateMember = separatorRateMember;
    this.separatorSendMessage = separatorSendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogMoreGroupParticipantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent; the root's parent-dependent layout
    // attributes are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogMoreGroupParticipantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout root itself, which bind
    // requires; parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.custom_dialog_more_group_participant, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogMoreGroupParticipantBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Eight lookups share one id variable; whichever assignment ran last before a break identifies
    // the missing view.
    missingId: {
      id = R.id.buttonKickFromGroup;
      TextView buttonKickFromGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonKickFromGroup == null) {
        break missingId;
      }

      id = R.id.buttonRateMember;
      TextView buttonRateMember = ViewBindings.findChildViewById(rootView, id);
      if (buttonRateMember == null) {
        break missingId;
      }

      id = R.id.buttonSeeProfile;
      TextView buttonSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeProfile == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.buttonSetAsAdmin;
      TextView buttonSetAsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetAsAdmin == null) {
        break missingId;
      }

      id = R.id.separatorAdmin;
      // Assigning to View accepts any view with this ID, whereas the TextView lookups above would
      // throw ClassCastException on a different widget type.
      View separatorAdmin = ViewBindings.findChildViewById(rootView, id);
      if (separatorAdmin == null) {
        break missingId;
      }

      id = R.id.separatorRateMember;
      View separatorRateMember = ViewBindings.findChildViewById(rootView, id);
      if (separatorRateMember == null) {
        break missingId;
      }

      id = R.id.separatorSendMessage;
      View separatorSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (separatorSendMessage == null) {
        break missingId;
      }

      // Reached only with all eight locals non-null; the root cast requires the layout root to be
      // a LinearLayout.
      return new CustomDialogMoreGroupParticipantBinding((LinearLayout) rootView,
          buttonKickFromGroup, buttonRateMember, buttonSeeProfile, buttonSendMessage,
          buttonSetAsAdmin, separatorAdmin, separatorRateMember, separatorSendMessage);
    }
    // If buttonSeeProfile were the first absent view, id holds R.id.buttonSeeProfile here and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
