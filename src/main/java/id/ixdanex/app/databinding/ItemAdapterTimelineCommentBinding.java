/*
 * Wraps a timeline comment item: a RelativeLayout root holding 22 required child views. These are
 * buttons, counters, name and location texts, a nested photo RecyclerView, an HtmlTextView status
 * and a group of meta text and image views. Both inflate overloads end in bind, which looks up
 * every child in a fixed order and throws on the first one absent. Only then does it pass all
 * views to the private constructor. Callers get fixed references into one inflated tree, so a
 * recycled item keeps its binding and only the view contents change.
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

public final class ItemAdapterTimelineCommentBinding implements ViewBinding {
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
  public final TextView counterReply;

  @NonNull
  public final TextView descMeta;

  /**
   * This is the same object as rootView. It is taken by casting the root after the first seven
   * lookups rather than by searching for an id.
   */
  @NonNull
  public final RelativeLayout itemAdapterTimelineComment;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final RelativeLayout layoutMetadata;

  /**
   * Here layoutPhoto is a FrameLayout, while the category popup binding uses the same id name for
   * an ImageView. The field type comes from each layout file, not from the id.
   */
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

  @NonNull
  public final RecyclerView revListPhoto;

  /**
   * The status view is typed as the library's HtmlTextView, so the layout must declare that class
   * under this id.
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
   * This is only called from bind, with every view already checked non-null. Many arguments share
   * a type (TextView, ImageView, RelativeLayout), so the argument order must match the field
   * assignments exactly; a swapped pair would still compile.
   */
  private ItemAdapterTimelineCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonComment, @NonNull ImageView buttonLike,
      @NonNull ImageView buttonMore, @NonNull TextView counterComment,
      @NonNull TextView counterLike, @NonNull TextView counterReply, @NonNull TextView descMeta,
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
    this.counterReply = counterReply;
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
  public static ItemAdapterTimelineCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent, if any, only supplies layout params; addView
    // performs the attach. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_adapter_timeline_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id set.
    int id;
    missingId: {
      // The first missing id in this sequence is the one reported. For example, with counterLike
      // and username both absent, the message names counterLike, because its break is reached
      // first and the later lookups never run.
      id = R.id.buttonComment;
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

      id = R.id.counterReply;
      TextView counterReply = ViewBindings.findChildViewById(rootView, id);
      if (counterReply == null) {
        break missingId;
      }

      id = R.id.descMeta;
      TextView descMeta = ViewBindings.findChildViewById(rootView, id);
      if (descMeta == null) {
        break missingId;
      }

      // The root cast sits midway through the lookups. A wrong-typed root together with a missing
      // buttonComment therefore reports the missing view rather than a ClassCastException.
      RelativeLayout itemAdapterTimelineComment = (RelativeLayout) rootView;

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
      // findChildViewById is generic, so the cast to HtmlTextView happens at this assignment. If
      // the layout declares a different view class under this id, a ClassCastException is thrown
      // instead of the null check being reached.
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

      // This is reached only when all 22 lookups succeeded, so every constructor argument is
      // non-null and belongs to this root's tree.
      return new ItemAdapterTimelineCommentBinding((RelativeLayout) rootView, buttonComment,
          buttonLike, buttonMore, counterComment, counterLike, counterReply, descMeta,
          itemAdapterTimelineComment, layoutAction, layoutMetadata, layoutPhoto, layoutTop,
          linkMeta, location, name, photo, photoMeta, revListPhoto, status, titleMeta, userOnline,
          userPhoto, username);
    }
    // getResourceName converts the id that caused the break into its package:type/entry form, so
    // the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
