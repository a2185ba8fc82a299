/*
 * Binds the views of the activity_invite_link_group_chat layout into final fields so callers work
 * with typed references. inflate inflates the layout, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up all eight ids in order and throws on the first one that is
 * absent. Only a fully resolved set reaches the private constructor.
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

public final class ActivityInviteLinkGroupChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final LinearLayout buttonCopyLink;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final LinearLayout buttonShareWA;

  @NonNull
  public final TextView link;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Reachable only from bind, so none of the fields can be null.
   */
  private ActivityInviteLinkGroupChatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull LinearLayout buttonCopyLink,
      @NonNull TextView buttonNext, @NonNull LinearLayout buttonShareWA, @NonNull TextView link,
      @NonNull ImageView photo, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCopyLink = buttonCopyLink;
    this.buttonNext = buttonNext;
    this.buttonShareWA = buttonShareWA;
    this.link = link;
    this.photo = photo;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteLinkGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteLinkGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater create fitting layout params; attaching is done below rather than
    // by the inflater.
    View root = inflater.inflate(R.layout.activity_invite_link_group_chat, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteLinkGroupChatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    // Because id is set before each lookup, a break leaves it on the view that was missing; if
    // both link and photo were absent, link is reported since it is checked first.
    missingId: {
      id = R.id.buttonCancel;
      // Searches only below rootView and yields null when rootView is not a ViewGroup; a view of
      // another type under this id throws ClassCastException instead.
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCopyLink;
      LinearLayout buttonCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyLink == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonShareWA;
      LinearLayout buttonShareWA = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareWA == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException only when all eight views were found under a root that
      // is not a RelativeLayout.
      return new ActivityInviteLinkGroupChatBinding((RelativeLayout) rootView, buttonCancel,
          buttonCopyLink, buttonNext, buttonShareWA, link, photo, title, toolbar);
    }
    // The resource name, for example "id.ixdanex.app:id/buttonCancel", is used so the error names
    // the view rather than a bare id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so a layout without one of these ids fails before any binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
