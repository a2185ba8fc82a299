/*
 * Holds typed references to the views of the reply-comment dialog layout, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree from
 * R.layout.fragment_timeline_dialog_reply_comment and hands the root to bind. bind looks up all
 * thirty-two child views by id and passes them, with the root, to the private constructor. A
 * binding therefore exists only when every required view was found; otherwise bind throws before
 * any object is made. An instance keeps no state beyond these final references and the root that
 * getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linkedin.android.spyglass.ui.MentionsEditText;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class FragmentTimelineDialogReplyCommentBinding implements ViewBinding {
  /**
   * This is the inflated root. bind casts the view it receives to RelativeLayout, so a layout
   * whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonAddImage;

  @NonNull
  public final ImageView buttonComment;

  @NonNull
  public final ImageView buttonDeleteImage;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final ImageView buttonSend;

  /**
   * Typed as HtmlTextView from the htmltextview library. The layout element with the content id
   * must be that class or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final HtmlTextView content;

  @NonNull
  public final TextView counterComment;

  @NonNull
  public final TextView counterLike;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView descMeta;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final View indicator;

  /**
   * A MentionsEditText from the spyglass library rather than a plain EditText, so code using this
   * field works with that class's API.
   */
  @NonNull
  public final MentionsEditText inputComment;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutImageComment;

  @NonNull
  public final RelativeLayout layoutMetadata;

  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView linkMeta;

  @NonNull
  public final TextView name;

  /**
   * FixFocusErrorNestedScrollView is a project class, and bind requires the view with this id to
   * be of that type.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoMeta;

  /**
   * revListData and revListMention are separate RecyclerView instances. The binding sets no
   * adapter or layout manager on either, so the caller must supply them.
   */
  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RecyclerView revListMention;

  @NonNull
  public final View separatorLayoutComment;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView titleMeta;

  @NonNull
  public final ImageView userPhoto;

  private FragmentTimelineDialogReplyCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonAddImage, @NonNull ImageView buttonComment,
      @NonNull ImageView buttonDeleteImage, @NonNull ImageView buttonLike,
      @NonNull ImageView buttonMore, @NonNull ImageView buttonSend, @NonNull HtmlTextView content,
      @NonNull TextView counterComment, @NonNull TextView counterLike, @NonNull TextView date,
      @NonNull TextView descMeta, @NonNull ImageView imageComment, @NonNull View indicator,
      @NonNull MentionsEditText inputComment, @NonNull RelativeLayout layoutAction,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutImageComment, @NonNull RelativeLayout layoutMetadata,
      @NonNull LinearLayout layoutSuggestion, @NonNull RelativeLayout layoutTop,
      @NonNull TextView linkMeta, @NonNull TextView name,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photo,
      @NonNull ImageView photoMeta, @NonNull RecyclerView revListData,
      @NonNull RecyclerView revListMention, @NonNull View separatorLayoutComment,
      @NonNull TextView textNotFound, @NonNull TextView titleMeta, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.buttonAddImage = buttonAddImage;
    this.buttonComment = buttonComment;
    this.buttonDeleteImage = buttonDeleteImage;
    this.buttonLike = buttonLike;
    this.buttonMore = buttonMore;
    this.buttonSend = buttonSend;
    this.content = content;
    this.counterComment = counterComment;
    this.counterLike = counterLike;
    this.date = date;
    this.descMeta = descMeta;
    this.imageComment = imageComment;
    this.indicator = indicator;
    this.inputComment = inputComment;
    this.layoutAction = layoutAction;
    this.layoutComment = layoutComment;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutImageComment = layoutImageComment;
    this.layoutMetadata = layoutMetadata;
    this.layoutSuggestion = layoutSuggestion;
    this.layoutTop = layoutTop;
    this.linkMeta = linkMeta;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.photo = photo;
    this.photoMeta = photoMeta;
    this.revListData = revListData;
    this.revListMention = revListMention;
    this.separatorLayoutComment = separatorLayoutComment;
    this.textNotFound = textNotFound;
    this.titleMeta = titleMeta;
    this.userPhoto = userPhoto;
  }

  /**
   * Returns the same root object that was handed to bind, typed as RelativeLayout through the
   * covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. With no parent, LayoutInflater
   * ignores the root's own layout params from the XML, so the caller sizes getRoot() when adding
   * it to a container.
   */
  @NonNull
  public static FragmentTimelineDialogReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false and then adds the root itself, so parent, when given,
   * only supplies layout params during inflation. attachToParent set to true needs a non-null
   * parent, because addView is called on it. Attaching happens before bind, so a missing child
   * still throws after the root is already inside parent.
   */
  @NonNull
  public static FragmentTimelineDialogReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timeline_dialog_reply_comment, parent, false);
    // The view is added by hand rather than through inflate's attachToRoot flag so that root stays
    // the inflated layout. With attachToRoot true, inflate would return parent instead, and bind
    // would search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child of rootView in a fixed order and builds the binding, or throws
   * NullPointerException naming the first id not found. Each lookup goes through
   * ViewBindings.findChildViewById, which searches beneath the root, not the root itself. Example:
   * if buttonAddImage is found but buttonComment is not, id is left at R.id.buttonComment. The
   * break then skips the constructor, and the message ends with that id's resource name.
   */
  @NonNull
  public static FragmentTimelineDialogReplyCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // The labeled block works as a forward jump: any break lands just after the block, on the
    // error path. When all lookups succeed, the method returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.buttonAddImage;
      ImageView buttonAddImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddImage == null) {
        break missingId;
      }

      id = R.id.buttonComment;
      ImageView buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.buttonDeleteImage;
      ImageView buttonDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteImage == null) {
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

      id = R.id.content;
      // The generic lookup is unchecked. A view with this id but of another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      HtmlTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.imageComment;
      ImageView imageComment = ViewBindings.findChildViewById(rootView, id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.inputComment;
      MentionsEditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      RelativeLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutImageComment;
      LinearLayout layoutImageComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageComment == null) {
        break missingId;
      }

      id = R.id.layoutMetadata;
      RelativeLayout layoutMetadata = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetadata == null) {
        break missingId;
      }

      id = R.id.layoutSuggestion;
      LinearLayout layoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion == null) {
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

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.revListMention;
      RecyclerView revListMention = ViewBindings.findChildViewById(rootView, id);
      if (revListMention == null) {
        break missingId;
      }

      id = R.id.separatorLayoutComment;
      View separatorLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (separatorLayoutComment == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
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

      // The cast matches the type of the rootView field. It runs only after every lookup has
      // succeeded, so a missing child is reported before a wrong root type would be.
      return new FragmentTimelineDialogReplyCommentBinding((RelativeLayout) rootView,
          buttonAddImage, buttonComment, buttonDeleteImage, buttonLike, buttonMore, buttonSend,
          content, counterComment, counterLike, date, descMeta, imageComment, indicator,
          inputComment, layoutAction, layoutComment, layoutDataNotFound, layoutImageComment,
          layoutMetadata, layoutSuggestion, layoutTop, linkMeta, name, nestedScrollView, photo,
          photoMeta, revListData, revListMention, separatorLayoutComment, textNotFound, titleMeta,
          userPhoto);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException from bind and from both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
