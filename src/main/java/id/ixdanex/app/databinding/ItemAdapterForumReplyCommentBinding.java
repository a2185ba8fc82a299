/*
 * Wraps the forum reply comment row layout in an object that holds typed references to the row's
 * views, so adapter code reads fields instead of searching the view tree on every use. The two
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called
 * directly on a root that was inflated elsewhere. Both paths end in bind, which looks up each
 * required child by id and calls the private constructor only after every lookup has succeeded. A
 * view missing from the layout stops binding with a NullPointerException that names that view's
 * id, so a returned instance has every field set.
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

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemAdapterForumReplyCommentBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. bind casts whatever view it receives to LinearLayout, so
   * a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonComment;

  @NonNull
  public final ImageView buttonDislike;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView counterDislike;

  @NonNull
  public final TextView counterLike;

  @NonNull
  public final TextView descMeta;

  /**
   * Typed as the library's HtmlTextView, not TextView. The view found under R.id.description is
   * assigned to this type, so a plain TextView under that id fails with a ClassCastException in
   * bind.
   */
  @NonNull
  public final HtmlTextView description;

  /**
   * The same object as rootView, exposed under the name of the layout's root id. bind fills it by
   * casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout itemAdapterForumReplyComment;

  @NonNull
  public final RelativeLayout layoutDislike;

  @NonNull
  public final RelativeLayout layoutLike;

  @NonNull
  public final RelativeLayout layoutMetadata;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView linkMeta;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoMeta;

  @NonNull
  public final TextView titleMeta;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Private, so the only way to get an instance is through bind, which reaches this call only
   * after every lookup has returned non-null. The constructor itself stores the references without
   * checking them.
   */
  private ItemAdapterForumReplyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonComment, @NonNull ImageView buttonDislike,
      @NonNull ImageView buttonLike, @NonNull ImageView buttonMore, @NonNull TextView counter,
      @NonNull TextView counterDislike, @NonNull TextView counterLike, @NonNull TextView descMeta,
      @NonNull HtmlTextView description, @NonNull LinearLayout itemAdapterForumReplyComment,
      @NonNull RelativeLayout layoutDislike, @NonNull RelativeLayout layoutLike,
      @NonNull RelativeLayout layoutMetadata, @NonNull RelativeLayout layoutTop,
      @NonNull TextView linkMeta, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull ImageView photoMeta, @NonNull TextView titleMeta, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.buttonComment = buttonComment;
    this.buttonDislike = buttonDislike;
    this.buttonLike = buttonLike;
    this.buttonMore = buttonMore;
    this.counter = counter;
    this.counterDislike = counterDislike;
    this.counterLike = counterLike;
    this.descMeta = descMeta;
    this.description = description;
    this.itemAdapterForumReplyComment = itemAdapterForumReplyComment;
    this.layoutDislike = layoutDislike;
    this.layoutLike = layoutLike;
    this.layoutMetadata = layoutMetadata;
    this.layoutTop = layoutTop;
    this.linkMeta = linkMeta;
    this.name = name;
    this.photo = photo;
    this.photoMeta = photoMeta;
    this.titleMeta = titleMeta;
    this.userPhoto = userPhoto;
  }

  /**
   * Returns LinearLayout, a narrower type than the View declared by ViewBinding, so callers can
   * use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the layout_ attributes on the
   * root element cannot be turned into layout params.
   */
  @NonNull
  public static ItemAdapterForumReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterForumReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that parent is used only to build the root's layout params.
    // With true, inflate would return the parent instead of the row, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.item_adapter_forum_reply_comment, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views one at a time in a fixed order and stops at the first one that cannot be
   * found. When several are missing, only the earliest in this order is named: with both
   * buttonLike and counter absent, the message names buttonLike. A view that is found under an id
   * but has another class fails with a ClassCastException at its assignment instead.
   */
  @NonNull
  public static ItemAdapterForumReplyCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block to the throw below, and only the return
    // at the end of the block leaves the method normally.
    missingId: {
      id = R.id.buttonComment;
      LinearLayout buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.buttonDislike;
      ImageView buttonDislike = ViewBindings.findChildViewById(rootView, id);
      if (buttonDislike == null) {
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

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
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

      id = R.id.descMeta;
      TextView descMeta = ViewBindings.findChildViewById(rootView, id);
      if (descMeta == null) {
        break missingId;
      }

      id = R.id.description;
      HtmlTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is the view this field stands for, so it is cast rather than searched for among
      // the children, and this step can never break to the throw.
      LinearLayout itemAdapterForumReplyComment = (LinearLayout) rootView;

      id = R.id.layoutDislike;
      RelativeLayout layoutDislike = ViewBindings.findChildViewById(rootView, id);
      if (layoutDislike == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      RelativeLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutMetadata;
      RelativeLayout layoutMetadata = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetadata == null) {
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

      id = R.id.titleMeta;
      TextView titleMeta = ViewBindings.findChildViewById(rootView, id);
      if (titleMeta == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and
      // itemAdapterForumReplyComment refer to one object.
      return new ItemAdapterForumReplyCommentBinding((LinearLayout) rootView, buttonComment,
          buttonDislike, buttonLike, buttonMore, counter, counterDislike, counterLike, descMeta,
          description, itemAdapterForumReplyComment, layoutDislike, layoutLike, layoutMetadata,
          layoutTop, linkMeta, name, photo, photoMeta, titleMeta, userPhoto);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
