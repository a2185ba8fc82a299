/*
 * Binds the views of the timeline reply-comment item layout to typed final fields, so callers
 * reach each child without repeated id lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up every required child by id in a fixed order, and stops at the
 * first one that is absent by throwing an exception that names it. The private constructor only
 * stores references, so an instance exists only after every lookup has succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemAdapterTimelineReplyCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonComment;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView counterComment;

  @NonNull
  public final TextView counterLike;

  @NonNull
  public final TextView descMeta;

  /**
   * Never looked up by id: bind fills it with the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemAdapterTimelineComment;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final RelativeLayout layoutMetadata;

  @NonNull
  public final FrameLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView linkMeta;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoMeta;

  /**
   * A nested RecyclerView inside the item, so its adapter and layout manager must be set
   * separately by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView revListPhoto;

  /**
   * Typed as HtmlTextView from the htmltextview library rather than a plain TextView, so the
   * lookup in bind returns that subclass.
   */
  @NonNull
  public final HtmlTextView status;

  @NonNull
  public final TextView titleMeta;

  @NonNull
  public final LinearLayout userOnline;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView username;

  /**
   * Called only from bind, after every argument has been found non-null, so no checks are repeated
   * here.
   */
  private ItemAdapterTimelineReplyCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonComment, @NonNull ImageView buttonLike,
      @NonNull ImageView buttonMore, @NonNull TextView counterComment,
      @NonNull TextView counterLike, @NonNull TextView descMeta,
      @NonNull RelativeLayout itemAdapterTimelineComment, @NonNull RelativeLayout layoutAction,
      @NonNull RelativeLayout layoutMetadata, @NonNull FrameLayout layoutPhoto,
      @NonNull RelativeLayout layoutTop, @NonNull TextView linkMeta, @NonNull TextView location,
      @NonNull TextView name, @NonNull ImageView photo, @NonNull ImageView photoMeta,
      @NonNull RecyclerView revListPhoto, @NonNull HtmlTextView status,
      @NonNull TextView titleMeta, @NonNull LinearLayout userOnline, @NonNull ImageView userPhoto,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.buttonComment = buttonComment;
    this.buttonLike = buttonLike;
    this.buttonMore = buttonMore;
    this.counterComment = counterComment;
    this.counterLike = counterLike;
    this.descMeta = descMeta;
    this.itemAdapterTimelineComment = itemAdapterTimelineComment;
    this.layoutAction = layoutAction;
    this.layoutMetadata = layoutMetadata;
    this.layoutPhoto = layoutPhoto;
    this.layoutTop = layoutTop;
    this.linkMeta = linkMeta;
    this.location = location;
    this.name = name;
    this.photo = photo;
    this.photoMeta = photoMeta;
    this.revListPhoto = revListPhoto;
    this.status = status;
    this.titleMeta = titleMeta;
    this.userOnline = userOnline;
    this.userPhoto = userPhoto;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root itself and
    // not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_adapter_timeline_reply_comment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails; the view is added
    // only after inflation so the root stays the object that is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineReplyCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A labeled block: any failed lookup breaks out past the return and falls through to the error
    // at the end, with id still holding the id that failed.
    missingId: {
      id = R.id.buttonComment;
      // findChildViewById searches the views below rootView, so it returns null when the id is
      // absent from this layout.
      ImageView buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.buttonLike;
      ImageView buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.counterComment;
      TextView counterComment = ViewBindings.findChildViewById(rootView, id);
      if (counterComment == null) {
        break missingId;
      }

      id = R.id.counterLike;
      TextView counterLike = ViewBindings.findChildViewById(rootView, id);
      if (counterLike == null) {
        break missingId;
      }

      id = R.id.descMeta;
      TextView descMeta = ViewBindings.findChildViewById(rootView, id);
      if (descMeta == null) {
        break missingId;
      }

      // The root is not searched for; it is cast directly, which throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout itemAdapterTimelineComment = (RelativeLayout) rootView;

      // Lookups run in field order, so when several views are missing only the first one is
      // reported. For example, with both layoutAction and name absent, the message names
      // layoutAction.
      id = R.id.layoutAction;
      RelativeLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutMetadata;
      RelativeLayout layoutMetadata = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetadata == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      FrameLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.linkMeta;
      TextView linkMeta = ViewBindings.findChildViewById(rootView, id);
      if (linkMeta == null) {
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

      id = R.id.photoMeta;
      ImageView photoMeta = ViewBindings.findChildViewById(rootView, id);
      if (photoMeta == null) {
        break missingId;
      }

      id = R.id.revListPhoto;
      RecyclerView revListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (revListPhoto == null) {
        break missingId;
      }

      id = R.id.status;
      HtmlTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleMeta;
      TextView titleMeta = ViewBindings.findChildViewById(rootView, id);
      if (titleMeta == null) {
        break missingId;
      }

      id = R.id.userOnline;
      LinearLayout userOnline = ViewBindings.findChildViewById(rootView, id);
      if (userOnline == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; several neighbouring
      // parameters share a type, so a swap would still compile but bind the wrong view.
      return new ItemAdapterTimelineReplyCommentBinding((RelativeLayout) rootView, buttonComment,
          buttonLike, buttonMore, counterComment, counterLike, descMeta, itemAdapterTimelineComment,
          layoutAction, layoutMetadata, layoutPhoto, layoutTop, linkMeta, location, name, photo,
          photoMeta, revListPhoto, status, titleMeta, userOnline, userPhoto, username);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly bound object, so every public
    // field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
