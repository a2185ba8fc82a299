/*
 * Binds the views of the fragment_dialog_reply_comment layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload loads the layout and hands the new
 * root to bind. bind looks up each of the 37 child ids in turn and calls the private constructor
 * only when every one was found. A binding therefore never holds a null field: any absent id makes
 * bind throw instead of returning a partial object. The root must be a RelativeLayout, because
 * bind casts it to that type and getRoot returns it as such.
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

/**
 * Instances come only from bind, directly or through inflate, so holding one means every listed
 * view was present and of the declared type.
 */
public final class FragmentDialogReplyCommentBinding implements ViewBinding {
  /**
   * The layout's top view, the same object bind received; it stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view found under the root with the id of the same name; all
   * are final and set once in the constructor, never reassigned.
   */
  @NonNull
  public final ImageView buttonAddImage;

  @NonNull
  public final ImageView buttonComment;

  @NonNull
  public final ImageView buttonDeleteImage;

  @NonNull
  public final ImageView buttonDislike;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView counterDislike;

  @NonNull
  public final TextView counterLike;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView descMeta;

  /**
   * Declared as HtmlTextView, so the layout's view with this id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final HtmlTextView description;

  @NonNull
  public final ImageView imageComment;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View indicator;

  /**
   * A MentionsEditText from the spyglass library rather than a plain EditText; the layout must
   * declare that class for this id.
   */
  @NonNull
  public final MentionsEditText inputComment;

  @NonNull
  public final LinearLayout layoutButtonComment;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutDislike;

  @NonNull
  public final LinearLayout layoutImageComment;

  @NonNull
  public final RelativeLayout layoutLike;

  @NonNull
  public final RelativeLayout layoutMetadata;

  @NonNull
  public final RelativeLayout layoutResponse;

  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView linkMeta;

  @NonNull
  public final TextView name;

  /**
   * The project's own FixFocusErrorNestedScrollView; a stock NestedScrollView with this id would
   * fail bind's type check.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoMeta;

  /**
   * Only the RecyclerView itself is found here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RecyclerView revListMention;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView titleMeta;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Private, so the only caller is bind, which has already checked each argument for null; the
   * parameters follow the same order as the fields they fill.
   */
  private FragmentDialogReplyCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonAddImage, @NonNull ImageView buttonComment,
      @NonNull ImageView buttonDeleteImage, @NonNull ImageView buttonDislike,
      @NonNull ImageView buttonLike, @NonNull ImageView buttonMore, @NonNull ImageView buttonSend,
      @NonNull TextView counter, @NonNull TextView counterDislike, @NonNull TextView counterLike,
      @NonNull TextView date, @NonNull TextView descMeta, @NonNull HtmlTextView description,
      @NonNull ImageView imageComment, @NonNull View indicator,
      @NonNull MentionsEditText inputComment, @NonNull LinearLayout layoutButtonComment,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutDislike, @NonNull LinearLayout layoutImageComment,
      @NonNull RelativeLayout layoutLike, @NonNull RelativeLayout layoutMetadata,
      @NonNull RelativeLayout layoutResponse, @NonNull LinearLayout layoutSuggestion,
      @NonNull RelativeLayout layoutTop, @NonNull TextView linkMeta, @NonNull TextView name,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photo,
      @NonNull ImageView photoMeta, @NonNull RecyclerView revListData,
      @NonNull RecyclerView revListMention, @NonNull TextView textComment,
      @NonNull TextView textNotFound, @NonNull TextView titleMeta, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.buttonAddImage = buttonAddImage;
    this.buttonComment = buttonComment;
    this.buttonDeleteImage = buttonDeleteImage;
    this.buttonDislike = buttonDislike;
    this.buttonLike = buttonLike;
    this.buttonMore = buttonMore;
    this.buttonSend = buttonSend;
    this.counter = counter;
    this.counterDislike = counterDislike;
    this.counterLike = counterLike;
    this.date = date;
    this.descMeta = descMeta;
    this.description = description;
    this.imageComment = imageComment;
    this.indicator = indicator;
    this.inputComment = inputComment;
    this.layoutButtonComment = layoutButtonComment;
    this.layoutComment = layoutComment;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutDislike = layoutDislike;
    this.layoutImageComment = layoutImageComment;
    this.layoutLike = layoutLike;
    this.layoutMetadata = layoutMetadata;
    this.layoutResponse = layoutResponse;
    this.layoutSuggestion = layoutSuggestion;
    this.layoutTop = layoutTop;
    this.linkMeta = linkMeta;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.photo = photo;
    this.photoMeta = photoMeta;
    this.revListData = revListData;
    this.revListMention = revListMention;
    this.textComment = textComment;
    this.textNotFound = textNotFound;
    this.titleMeta = titleMeta;
    this.userPhoto = userPhoto;
  }

  /**
   * The covariant return type lets callers use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned View is the layout's own root rather than
    // parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_dialog_reply_comment, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent; with null it stops here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already be attached when bind runs, so a missing id throws after the view was
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one from inflate;
   * ViewBindings.findChildViewById searches beneath rootView rather than matching rootView's own
   * id.
   */
  @NonNull
  public static FragmentDialogReplyCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names the first
      // in this sequence; with both buttonLike and userPhoto absent it reports buttonLike.
      id = R.id.buttonAddImage;
      // The declared variable type drives an unchecked cast, so a view with this id but of another
      // class fails here with ClassCastException, not with the missing-view message.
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

      id = R.id.imageComment;
      ImageView imageComment = ViewBindings.findChildViewById(rootView, id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Any view class passes this lookup because the variable is typed as View.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.inputComment;
      MentionsEditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.layoutButtonComment;
      LinearLayout layoutButtonComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonComment == null) {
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

      id = R.id.layoutDislike;
      RelativeLayout layoutDislike = ViewBindings.findChildViewById(rootView, id);
      if (layoutDislike == null) {
        break missingId;
      }

      id = R.id.layoutImageComment;
      LinearLayout layoutImageComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageComment == null) {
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

      id = R.id.layoutResponse;
      RelativeLayout layoutResponse = ViewBindings.findChildViewById(rootView, id);
      if (layoutResponse == null) {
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
      // Needs the custom scroll view class; a plain NestedScrollView with this id throws
      // ClassCastException at this assignment.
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

      id = R.id.textComment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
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

      // Reached only when all 37 lookups succeeded; the RelativeLayout cast comes last, so a root
      // of another type is reported only after every child was found.
      return new FragmentDialogReplyCommentBinding((RelativeLayout) rootView, buttonAddImage,
          buttonComment, buttonDeleteImage, buttonDislike, buttonLike, buttonMore, buttonSend,
          counter, counterDislike, counterLike, date, descMeta, description, imageComment,
          indicator, inputComment, layoutButtonComment, layoutComment, layoutDataNotFound,
          layoutDislike, layoutImageComment, layoutLike, layoutMetadata, layoutResponse,
          layoutSuggestion, layoutTop, linkMeta, name, nestedScrollView, photo, photoMeta,
          revListData, revListMention, textComment, textNotFound, titleMeta, userPhoto);
    }
    // id is assigned before each break, so it always holds the failing id here; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null field, which is why
    // callers can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
