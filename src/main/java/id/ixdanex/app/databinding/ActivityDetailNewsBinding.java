/*
 * Holds typed references to the views of the activity_detail_news layout: back and share images, a
 * photo, title and date texts, content, a progress bar and a toolbar. Either inflate overload
 * inflates the layout and passes its root to bind, or bind is called on a tree already inflated
 * from that layout. bind requires all ten child views, throws on the first one absent, and only
 * then builds the holder. Here the toolbar is kept as a plain RelativeLayout, not a nested
 * binding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityDetailNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNews;

  /**
   * Held as a plain RelativeLayout, so it is found and cast like every other child, with no nested
   * binding.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ActivityDetailNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonShare, @NonNull TextView content,
      @NonNull TextView date, @NonNull LinearLayout layoutData, @NonNull ImageView photo,
      @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull TextView titleNews,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonShare = buttonShare;
    this.content = content;
    this.date = date;
    this.layoutData = layoutData;
    this.photo = photo;
    this.progressBar = progressBar;
    this.title = title;
    this.titleNews = titleNews;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching happens through addView,
    // so the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first
    // missing view. The order of these steps decides which id is reported when several are absent.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleNews;
      TextView titleNews = ViewBindings.findChildViewById(rootView, id);
      if (titleNews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The found view is cast to RelativeLayout on assignment; a different view type under this
      // id throws ClassCastException.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a RelativeLayout.
      return new ActivityDetailNewsBinding((RelativeLayout) rootView, buttonBack, buttonShare,
          content, date, layoutData, photo, progressBar, title, titleNews, toolbar);
    }
    // Converts the numeric id to its package:type/entry name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
