/*
 * Binds the activity_edit_see_all_commodity_role layout: a RelativeLayout root and eight child
 * views stored as final fields. Callers obtain an instance through inflate, which inflates the
 * layout and forwards the root to bind, or through bind on an existing tree. bind resolves the
 * eight IDs one after another in a fixed order. It calls the private constructor only if none is
 * missing and otherwise throws a NullPointerException naming the first absent ID.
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

import id.ixdanex.app.R;

public final class ActivityEditSeeAllCommodityRoleBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonEdit;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  /**
   * Here toolbar is a RelativeLayout. bind's assignment enforces that type for this layout only.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ActivityEditSeeAllCommodityRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonEdit,
      @NonNull LinearLayout layoutDataNotFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull TextView textNotFound, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonEdit = buttonEdit;
    this.layoutDataNotFound = layoutDataNotFound;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.textNotFound = textNotFound;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSeeAllCommodityRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSeeAllCommodityRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout parameters.
    // Attachment, if requested, happens through addView below and throws NullPointerException when
    // parent is null.
    View root = inflater.inflate(R.layout.activity_edit_see_all_commodity_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSeeAllCommodityRoleBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it holds the ID that could not be found.
    int id;
    missingId: {
      id = R.id.buttonBack;
      // findChildViewById looks below rootView only; if rootView is not a ViewGroup it finds
      // nothing, and this first check fails with the buttonBack ID. A found view of another type
      // than ImageView throws ClassCastException on assignment.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      ImageView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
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

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      // The order of the checks decides the report. For example, if title and buttonEdit were both
      // missing, buttonEdit would be named, because it is checked second and title seventh.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Constructed only after all eight views are found; a root other than RelativeLayout throws
      // ClassCastException here.
      return new ActivityEditSeeAllCommodityRoleBinding((RelativeLayout) rootView, buttonBack,
          buttonEdit, layoutDataNotFound, progressBar, revListData, textNotFound, title, toolbar);
    }
    // Resolves the failing numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
