/*
 * Wraps an inflated comment-row view tree and holds typed references to the row's buttons,
 * counters, text, metadata, photo and layout sections, so callers need no repeated lookups. The
 * inflate overloads turn the layout resource into views and pass the root to bind. bind looks up
 * each required child by id in a fixed order and feeds the results to the private constructor.
 * bind stops at the first missing child and throws, so an instance exists only when every view was
 * found. All fields are final and set once, so a binding reflects the view tree as it was when
 * bound.
 */
package id.ixdanex.app.databinding;

import android.annotation.SuppressLint;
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

/**
 * A view binding for the item_adapter_forum_comment layout.
 */
public final class ItemAdapterForumCommentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as
   * itemAdapterForumComment, because bind casts the root view to fill both.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonComment;

  @NonNull
  public final ImageView buttonDislike;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView counterComment;

  @NonNull
  public final TextView counterDislike;

  @NonNull
  public final TextView counterLike;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView descMeta;

  /**
   * Typed as HtmlTextView rather than TextView, so the view under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HtmlTextView description;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout itemAdapterForumComment;

  @NonNull
  public final RelativeLayout layoutDislike;

  @NonNull
  public final RelativeLayout layoutLike;

  @NonNull
  public final RelativeLayout layoutMetadata;

  @NonNull
  public final FrameLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutResponse;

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
  public final RecyclerView revListPhoto;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView titleMeta;

  @NonNull
  public final LinearLayout userOnline;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores each reference.
   */
  private ItemAdapterForumCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonComment, @NonNull ImageView buttonDislike,
      @NonNull ImageView buttonLike, @NonNull ImageView buttonMore, @NonNull TextView counter,
      @NonNull TextView counterComment, @NonNull TextView counterDislike,
      @NonNull TextView counterLike, @NonNull TextView date, @NonNull TextView descMeta,
      @NonNull HtmlTextView description, @NonNull RelativeLayout itemAdapterForumComment,
      @NonNull RelativeLayout layoutDislike, @NonNull RelativeLayout layoutLike,
      @NonNull RelativeLayout layoutMetadata, @NonNull FrameLayout layoutPhoto,
      @NonNull RelativeLayout layoutResponse, @NonNull RelativeLayout layoutTop,
      @NonNull TextView linkMeta, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull ImageView photoMeta, @NonNull RecyclerView revListPhoto,
      @NonNull TextView textComment, @NonNull TextView titleMeta, @NonNull LinearLayout userOnline,
      @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.buttonComment = buttonComment;
    this.buttonDislike = buttonDislike;
    this.buttonLike = buttonLike;
    this.buttonMore = buttonMore;
    this.counter = counter;
    this.counterComment = counterComment;
    this.counterDislike = counterDislike;
    this.counterLike = counterLike;
    this.date = date;
    this.descMeta = descMeta;
    this.description = description;
    this.itemAdapterForumComment = itemAdapterForumComment;
    this.layoutDislike = layoutDislike;
    this.layoutLike = layoutLike;
    this.layoutMetadata = layoutMetadata;
    this.layoutPhoto = layoutPhoto;
    this.layoutResponse = layoutResponse;
    this.layoutTop = layoutTop;
    this.linkMeta = linkMeta;
    this.name = name;
    this.photo = photo;
    this.photoMeta = photoMeta;
    this.revListPhoto = revListPhoto;
    this.textComment = textComment;
    this.titleMeta = titleMeta;
    this.userOnline = userOnline;
    this.userPhoto = userPhoto;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the layout type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to resolve the root's layout_ attributes against,
   * so they are not applied; this suits callers that attach the view later themselves.
   */
  @NonNull
  public static ItemAdapterForumCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterForumCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params generated by that parent, while attachToRoot
    // is always false so that attaching stays under this method's control.
    View root = inflater.inflate(R.layout.item_adapter_forum_comment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id in declaration order and keeps the id being searched in id,
   * so a failed lookup leaves it naming the missing view. Any null breaks out of the labelled
   * block to the error path, and reaching the return means all children were found. Example: if
   * the layout lacks buttonLike, the first two lookups succeed, id is set to R.id.buttonLike, that
   * lookup returns null, and the thrown message ends with that view's resource name.
   */
  @SuppressLint({"DiscouragedApi", "NonConstantResourceId", "ResourceType"})
  @NonNull
  public static ItemAdapterForumCommentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can be read by
    // the error path.
    int id;
    // Labelled block used as a forward jump: break missingId skips straight to the exception code
    // after the block, with no nested if per view.
    missingId: {
      id = R.id.buttonComment;
      ImageView buttonComment = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.counterComment;
      TextView counterComment = ViewBindings.findChildViewById(rootView, id);
      if (counterComment == null) {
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

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      // No lookup here; the root view doubles as this field. A root that is not a RelativeLayout
      // fails this cast with ClassCastException before any later lookup runs.
      RelativeLayout itemAdapterForumComment = (RelativeLayout) rootView;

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

      id = R.id.layoutPhoto;
      FrameLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutResponse;
      RelativeLayout layoutResponse = ViewBindings.findChildViewById(rootView, id);
      if (layoutResponse == null) {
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

      id = R.id.revListPhoto;
      RecyclerView revListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (revListPhoto == null) {
        break missingId;
      }

      id = R.id.textComment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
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

      // Casts the root again; it is the same object as itemAdapterForumComment, so both fields
      // refer to the root.
      return new ItemAdapterForumCommentBinding((RelativeLayout) rootView, buttonComment,
          buttonDislike, buttonLike, buttonMore, counter, counterComment, counterDislike,
          counterLike, date, descMeta, description, itemAdapterForumComment, layoutDislike,
          layoutLike, layoutMetadata, layoutPhoto, layoutResponse, layoutTop, linkMeta, name, photo,
          photoMeta, revListPhoto, textComment, titleMeta, userOnline, userPhoto);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into its package:type/name form and throws Resources.NotFoundException if those
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
