/*
 * Gives typed access to the children of the activity_filter_directory_role layout, so callers read
 * named final fields instead of repeating findViewById. Control runs from inflate to bind: inflate
 * builds the view tree, and bind looks up every required child under the root. Only when all nine
 * are present does bind call the private constructor, so a returned binding never has a null
 * field. getRoot returns the same RelativeLayout instance, ready to pass to setContentView or add
 * to a container.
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

public final class ActivityFilterDirectoryRoleBinding implements ViewBinding {
  /**
   * The inflated root is private because the ViewBinding interface exposes it only through
   * getRoot, and that always returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final LinearLayout layoutData;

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

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument was found.
   */
  private ActivityFilterDirectoryRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonDone,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListData,
      @NonNull TextView textNotFound, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDone = buttonDone;
    this.layoutData = layoutData;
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
  public static ActivityFilterDirectoryRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterDirectoryRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false, so the View it returns is the layout root rather than
    // the parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_filter_directory_role, parent, false);
    // Attaching is done here instead of during inflation. A true flag needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterDirectoryRoleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so at a break id still names the view that failed.
    // For example, if buttonBack is found but buttonDone is not, the block exits at the second
    // check, the message names buttonDone, and the remaining seven lookups never run.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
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

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException.
      return new ActivityFilterDirectoryRoleBinding((RelativeLayout) rootView, buttonBack,
          buttonDone, layoutData, layoutDataNotFound, progressBar, revListData, textNotFound, title,
          toolbar);
    }
    // This line is reached only by a break, so id holds the first missing view's id. That id is
    // converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
