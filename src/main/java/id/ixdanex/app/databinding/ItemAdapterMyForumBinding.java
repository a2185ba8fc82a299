/*
 * Holds typed references to the fifteen child views of the item_adapter_my_forum layout and to its
 * LinearLayout root, which is also exposed as itemAdapterMyForum. Callers get an instance from
 * inflate, which inflates the layout and then calls bind, or from bind on an existing view. bind
 * checks children one by one and throws on the first one missing, so the private constructor only
 * receives non-null views.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMyForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonDislike;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView counterComment;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout itemAdapterMyForum;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutDislike;

  @NonNull
  public final LinearLayout layoutLike;

  /**
   * Declared as ImageView, so the view carrying this ID must be an ImageView, unlike the
   * LinearLayout fields before it.
   */
  @NonNull
  public final ImageView layoutPhoto;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Private and only stores its arguments. bind is the only caller and passes views it has already
   * checked.
   */
  private ItemAdapterMyForumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonDislike, @NonNull ImageView buttonLike,
      @NonNull ImageView buttonMore, @NonNull ImageView buttonShare, @NonNull TextView counter,
      @NonNull TextView counterComment, @NonNull TextView counterView, @NonNull TextView date,
      @NonNull LinearLayout itemAdapterMyForum, @NonNull LinearLayout layoutAction,
      @NonNull LinearLayout layoutDislike, @NonNull LinearLayout layoutLike,
      @NonNull ImageView layoutPhoto, @NonNull TextView status, @NonNull TextView title,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.buttonDislike = buttonDislike;
    this.buttonLike = buttonLike;
    this.buttonMore = buttonMore;
    this.buttonShare = buttonShare;
    this.counter = counter;
    this.counterComment = counterComment;
    this.counterView = counterView;
    this.date = date;
    this.itemAdapterMyForum = itemAdapterMyForum;
    this.layoutAction = layoutAction;
    this.layoutDislike = layoutDislike;
    this.layoutLike = layoutLike;
    this.layoutPhoto = layoutPhoto;
    this.status = status;
    this.title = title;
    this.type = type;
  }

  /**
   * Returns the LinearLayout passed to the constructor by bind, the same view as
   * itemAdapterMyForum.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMyForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as parent and false for attaching, so the root is returned detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMyForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so inflation never attaches. attachToParent is honoured by
    // addView below instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_my_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMyForumBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the exception code, with id
    // holding the ID being looked up at that moment.
    missingId: {
      id = R.id.buttonDislike;
      // A view that exists under this ID but is not an ImageView makes the assignment throw
      // ClassCastException, not the missing-view exception.
      ImageView buttonDislike = ViewBindings.findChildViewById(rootView, R.id.buttonDislike);
      if (buttonDislike == null) {
        break missingId;
      }

      id = R.id.buttonLike;
      ImageView buttonLike = ViewBindings.findChildViewById(rootView, R.id.buttonLike);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, R.id.buttonMore);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, R.id.buttonShare);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, R.id.counter);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterComment;
      TextView counterComment = ViewBindings.findChildViewById(rootView, R.id.counterComment);
      if (counterComment == null) {
        break missingId;
      }

      id = R.id.counterView;
      TextView counterView = ViewBindings.findChildViewById(rootView, R.id.counterView);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      // The root is cast and reused rather than looked up, so this field and getRoot() refer to
      // the same view. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemAdapterMyForum = (LinearLayout) rootView;

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, R.id.layoutAction);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutDislike;
      LinearLayout layoutDislike = ViewBindings.findChildViewById(rootView, R.id.layoutDislike);
      if (layoutDislike == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, R.id.layoutLike);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      ImageView layoutPhoto = ViewBindings.findChildViewById(rootView, R.id.layoutPhoto);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // type is looked up last, so it is reported missing only when all fourteen views before it
      // were found.
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        break missingId;
      }

      // Reaching this return means all fifteen lookups succeeded. The arguments follow the
      // constructor's parameter order.
      return new ItemAdapterMyForumBinding((LinearLayout) rootView, buttonDislike, buttonLike,
          buttonMore, buttonShare, counter, counterComment, counterView, date, itemAdapterMyForum,
          layoutAction, layoutDislike, layoutLike, layoutPhoto, status, title, type);
    }
    // For example, if type is absent, the message reads "Missing required view with ID:
    // id.ixdanex.app:id/type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
