/*
 * Wraps the custom_dialog_reply_comment layout and gives typed references to its root
 * RelativeLayout and seventeen named child views. Callers either inflate the layout with one of
 * the two inflate methods or pass an already inflated view to bind. Both paths end in bind, which
 * looks up every child by id in a fixed order and stops with an exception at the first one absent.
 * The resulting object holds only final references, so it stays tied to one view tree, and callers
 * read its public fields directly.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class CustomDialogReplyCommentBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, which returns it
   * with its concrete RelativeLayout type.
   */
  @NonNull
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
  public final ImageView buttonSend;

  @NonNull
  public final TextView counterDislike;

  @NonNull
  public final TextView counterLike;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText inputComment;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final RelativeLayout layoutResponse;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null; the constructor only stores them.
   */
  private CustomDialogReplyCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonComment, @NonNull ImageView buttonDislike,
      @NonNull ImageView buttonLike, @NonNull ImageView buttonMore, @NonNull ImageView buttonSend,
      @NonNull TextView counterDislike, @NonNull TextView counterLike, @NonNull TextView date,
      @NonNull TextView description, @NonNull EditText inputComment,
      @NonNull LinearLayout layoutComment, @NonNull RelativeLayout layoutResponse,
      @NonNull RelativeLayout layoutTop, @NonNull TextView name,
      @NonNull RecyclerView revListData, @NonNull TextView textComment,
      @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.buttonComment = buttonComment;
    this.buttonDislike = buttonDislike;
    this.buttonLike = buttonLike;
    this.buttonMore = buttonMore;
    this.buttonSend = buttonSend;
    this.counterDislike = counterDislike;
    this.counterLike = counterLike;
    this.date = date;
    this.description = description;
    this.inputComment = inputComment;
    this.layoutComment = layoutComment;
    this.layoutResponse = layoutResponse;
    this.layoutTop = layoutTop;
    this.name = name;
    this.revListData = revListData;
    this.textComment = textComment;
    this.userPhoto = userPhoto;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, a cast that bind has already
   * made before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must place getRoot into a window or view itself.
   */
  @NonNull
  public static CustomDialogReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because parent.addView is called on it without a check.
   */
  @NonNull
  public static CustomDialogReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent
    // is still passed so the root's layout params are built for that container. Adding happens in
    // the next step, so bind always receives the layout's own root rather than the parent that
    // inflate would return on an attaching inflate.
    View root = inflater.inflate(R.layout.custom_dialog_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from any view whose tree carries this layout's ids, including a root the
   * caller inflated some other way. It returns only when all seventeen children are found.
   */
  @NonNull
  public static CustomDialogReplyCommentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup the error path below still
    // knows which view was missing.
    int id;
    // Labelled block. Any failed lookup breaks out to the error path and skips the constructor; a
    // full pass returns from inside the block.
    missingId: {
      id = R.id.buttonComment;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when no descendant has the id. Its generic return means the declared variable type
      // fixes the cast.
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

      id = R.id.buttonSend;
      ImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.inputComment;
      EditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.textComment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here even when every child was found.
      return new CustomDialogReplyCommentBinding((RelativeLayout) rootView, buttonComment,
          buttonDislike, buttonLike, buttonMore, buttonSend, counterDislike, counterLike, date,
          description, inputComment, layoutComment, layoutResponse, layoutTop, name, revListData,
          textComment, userPhoto);
    }
    // Turns the numeric id into its resource name for the message. For example, if buttonSend is
    // absent, the four lookups before it succeed, id is left at R.id.buttonSend, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partial binding,
    // so a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
