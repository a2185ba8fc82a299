/*
 * Connects the views of the activity_reason_close_account layout to typed final fields. inflate
 * builds the tree and passes its root to bind. bind resolves ten ids in order beneath that root,
 * turns the toolbar view into a ToolbarDefaultInfoBinding, and then calls the private constructor,
 * so every field of a returned object is set. A missing id throws instead.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityReasonCloseAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputOtherReason;

  @NonNull
  public final RelativeLayout layoutButtonNext;

  @NonNull
  public final RelativeLayout layoutInputOtherReason;

  /**
   * A plain View: bind checks only that the id exists, with no class to cast to beyond View.
   */
  @NonNull
  public final View line00;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revList;

  /**
   * Nested binding of type ToolbarDefaultInfoBinding, unlike the ToolbarDefaultBinding of the
   * quality management screens; it is built from the view with id toolbar.
   */
  @NonNull
  public final ToolbarDefaultInfoBinding toolbar;

  private ActivityReasonCloseAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonNext, @NonNull ImageView icon, @NonNull EditText inputOtherReason,
      @NonNull RelativeLayout layoutButtonNext, @NonNull RelativeLayout layoutInputOtherReason,
      @NonNull View line00, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revList,
      @NonNull ToolbarDefaultInfoBinding toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.icon = icon;
    this.inputOtherReason = inputOtherReason;
    this.layoutButtonNext = layoutButtonNext;
    this.layoutInputOtherReason = layoutInputOtherReason;
    this.line00 = line00;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revList = revList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and no container shapes the root's
   * layout parameters.
   */
  @NonNull
  public static ActivityReasonCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, so a parent is required
   * whenever attaching.
   */
  @NonNull
  public static ActivityReasonCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind
    // requires; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_reason_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order buttonNext, icon, inputOtherReason and so on through toolbar, so the
   * first absent one in that order is named even if later ones are absent too.
   */
  @NonNull
  public static ActivityReasonCloseAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.buttonNext;
      // The generic result is cast to TextView on assignment, so a view with this id but another
      // class raises ClassCastException instead of being reported missing.
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputOtherReason;
      EditText inputOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherReason == null) {
        break missingId;
      }

      id = R.id.layoutButtonNext;
      RelativeLayout layoutButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonNext == null) {
        break missingId;
      }

      id = R.id.layoutInputOtherReason;
      RelativeLayout layoutInputOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputOtherReason == null) {
        break missingId;
      }

      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, as the nested bind is handed this view; its result becomes
      // the toolbar field.
      ToolbarDefaultInfoBinding binding_toolbar = ToolbarDefaultInfoBinding.bind(toolbar);

      // Reached only when all ten lookups succeed; the RelativeLayout cast comes last and throws
      // ClassCastException for a root of another type.
      return new ActivityReasonCloseAccountBinding((RelativeLayout) rootView, buttonNext, icon,
          inputOtherReason, layoutButtonNext, layoutInputOtherReason, line00, nestedScrollView,
          progressBar, revList, binding_toolbar);
    }
    // Same message shape as the other screens, for example "id.ixdanex.app:id/revList" when revList
    // was absent. The exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
