/*
 * Binds the activity_inbox layout, whose root is a LinearLayout, to typed fields. inflate inflates
 * the layout, attaches it to a parent only if asked, and passes the root to bind. bind looks up
 * ten views and the toolbar root by ID, wraps the toolbar root in a ToolbarDefaultSimpleBinding,
 * and builds the binding from all of them. The first view bind cannot find ends it with a
 * NullPointerException that names the ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityInboxBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonCloseGroupRecommendation;

  @NonNull
  public final TextView buttonShowAll;

  @NonNull
  public final TextView buttonShowAllGroup;

  /**
   * These three are held as LinearLayout fields, so the views with these IDs must be LinearLayouts
   * or subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutBannerAdmob2;

  @NonNull
  public final LinearLayout layoutGroupRecommendation;

  @NonNull
  public final LinearLayout layoutRecommendation;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revListGroup;

  @NonNull
  public final RecyclerView revListInbox;

  @NonNull
  public final RecyclerView revListRecommendation;

  /**
   * Nested binding for the toolbar rather than the toolbar view itself.
   */
  @NonNull
  public final ToolbarDefaultSimpleBinding toolbar;

  /**
   * Private, so only bind creates instances, once all eleven lookups have succeeded.
   */
  private ActivityInboxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonCloseGroupRecommendation, @NonNull TextView buttonShowAll,
      @NonNull TextView buttonShowAllGroup, @NonNull LinearLayout layoutBannerAdmob2,
      @NonNull LinearLayout layoutGroupRecommendation, @NonNull LinearLayout layoutRecommendation,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull RecyclerView revListGroup,
      @NonNull RecyclerView revListInbox, @NonNull RecyclerView revListRecommendation,
      @NonNull ToolbarDefaultSimpleBinding toolbar) {
    this.rootView = rootView;
    this.buttonCloseGroupRecommendation = buttonCloseGroupRecommendation;
    this.buttonShowAll = buttonShowAll;
    this.buttonShowAllGroup = buttonShowAllGroup;
    this.layoutBannerAdmob2 = layoutBannerAdmob2;
    this.layoutGroupRecommendation = layoutGroupRecommendation;
    this.layoutRecommendation = layoutRecommendation;
    this.nestedScrollView = nestedScrollView;
    this.revListGroup = revListGroup;
    this.revListInbox = revListInbox;
    this.revListRecommendation = revListRecommendation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, because attaching here would
    // make inflate return parent, and bind would receive parent instead of the layout root.
    // addView then attaches it, and throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so when one returns null the break leaves that ID for the
    // message below. Order decides what is reported: with both revListGroup and toolbar missing,
    // the error names revListGroup, since the block stops at the first miss.
    missingId: {
      id = R.id.buttonCloseGroupRecommendation;
      ImageView buttonCloseGroupRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseGroupRecommendation == null) {
        break missingId;
      }

      id = R.id.buttonShowAll;
      TextView buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      id = R.id.buttonShowAllGroup;
      TextView buttonShowAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllGroup == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdmob2;
      LinearLayout layoutBannerAdmob2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmob2 == null) {
        break missingId;
      }

      id = R.id.layoutGroupRecommendation;
      LinearLayout layoutGroupRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutRecommendation;
      LinearLayout layoutRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendation == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revListGroup;
      RecyclerView revListGroup = ViewBindings.findChildViewById(rootView, id);
      if (revListGroup == null) {
        break missingId;
      }

      id = R.id.revListInbox;
      RecyclerView revListInbox = ViewBindings.findChildViewById(rootView, id);
      if (revListInbox == null) {
        break missingId;
      }

      id = R.id.revListRecommendation;
      RecyclerView revListRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (revListRecommendation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar root was checked above; its inner views are bound by
      // ToolbarDefaultSimpleBinding.bind.
      ToolbarDefaultSimpleBinding binding_toolbar = ToolbarDefaultSimpleBinding.bind(toolbar);

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityInboxBinding((LinearLayout) rootView, buttonCloseGroupRecommendation,
          buttonShowAll, buttonShowAllGroup, layoutBannerAdmob2, layoutGroupRecommendation,
          layoutRecommendation, nestedScrollView, revListGroup, revListInbox, revListRecommendation,
          binding_toolbar);
    }
    // Runs only after a break; getResourceName gives a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
