/*
 * Inflates or wraps the activity_new_group_chat_preview layout and collects its fifteen child
 * views into final typed fields. There is no nested binding: every field is found directly under
 * the root by its own ID. inflate creates the view tree, optionally adds it to a parent, and then
 * hands it to bind. bind checks the IDs one at a time in declaration order and throws at the first
 * gap, so a caller either gets a fully populated object or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import id.ixdanex.app.R;

/**
 * Holds the views of activity_new_group_chat_preview that bind found. An instance exists only
 * after every lookup succeeds, so none of these fields is ever null.
 */
public final class ActivityNewGroupChatPreviewBinding implements ViewBinding {
  /**
   * Private and final; getRoot exposes it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonJoin;

  @NonNull
  public final ImageView buttonMoreOption;

  /**
   * Typed as HtmlTextView, so the view under R.id.description must be that class or a subclass for
   * the lookup's cast to succeed.
   */
  @NonNull
  public final HtmlTextView description;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout layoutBannerAdmob2;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final TextView memberCounter;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * revListData and revListMember are separate RecyclerViews with distinct IDs; each needs its own
   * adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RecyclerView revListMember;

  /**
   * Plain View type, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind after all fifteen lookups succeed; argument order must match the field
   * list, since several parameters share a type, such as the three LinearLayouts and four
   * TextViews.
   */
  private ActivityNewGroupChatPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonJoin,
      @NonNull ImageView buttonMoreOption, @NonNull HtmlTextView description,
      @NonNull TextView info, @NonNull LinearLayout layoutBannerAdmob2,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutData,
      @NonNull TextView memberCounter, @NonNull ImageView photo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull RecyclerView revListMember,
      @NonNull View separatorBottom, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonJoin = buttonJoin;
    this.buttonMoreOption = buttonMoreOption;
    this.description = description;
    this.info = info;
    this.layoutBannerAdmob2 = layoutBannerAdmob2;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
    this.memberCounter = memberCounter;
    this.photo = photo;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.revListMember = revListMember;
    this.separatorBottom = separatorBottom;
    this.title = title;
  }

  /**
   * Returns the stored root unchanged, the same object on each call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGroupChatPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no parent LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityNewGroupChatPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the new root itself; with true it would return the
    // parent.
    View root = inflater.inflate(R.layout.activity_new_group_chat_preview, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, a NullPointerException is thrown here before
      // bind runs. If bind fails later, the view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a view inflated elsewhere, as long as it is a RelativeLayout holding
   * all fifteen IDs beneath it.
   */
  @NonNull
  public static ActivityNewGroupChatPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // The labelled block gives every failed lookup one exit: a break skips the return and falls
    // through to the throw below.
    missingId: {
      id = R.id.buttonBack;
      // The generic lookup casts at assignment, so a wrong view class with a matching ID fails
      // with ClassCastException rather than the missing-view message.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonJoin;
      TextView buttonJoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoin == null) {
        break missingId;
      }

      id = R.id.buttonMoreOption;
      ImageView buttonMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOption == null) {
        break missingId;
      }

      id = R.id.description;
      HtmlTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdmob2;
      LinearLayout layoutBannerAdmob2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmob2 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.memberCounter;
      TextView memberCounter = ViewBindings.findChildViewById(rootView, id);
      if (memberCounter == null) {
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

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.revListMember;
      RecyclerView revListMember = ViewBindings.findChildViewById(rootView, id);
      if (revListMember == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      // title is the last check, so the throw can name it only when the fourteen earlier lookups
      // all succeeded.
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityNewGroupChatPreviewBinding((RelativeLayout) rootView, buttonBack,
          buttonJoin, buttonMoreOption, description, info, layoutBannerAdmob2, layoutBottom,
          layoutData, memberCounter, photo, progressBar, revListData, revListMember,
          separatorBottom, title);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported. If buttonJoin and photo are both absent, id still
    // holds R.id.buttonJoin, and the message ends with the resource name in package:type/entry
    // form, for example "id.ixdanex.app:id/buttonJoin".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
