/*
 * Wraps the activity_edit_popup_buy_product layout, exposing its root RelativeLayout and ten child
 * views as final fields. A caller gets an instance from inflate, which inflates the layout and
 * calls bind, or from bind directly on an already inflated tree. bind checks all ten IDs in a
 * fixed order before calling the private constructor. The first absent view stops the work and
 * raises a NullPointerException carrying that view's resource name. The instance never holds a
 * null field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityEditPopupBuyProductBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final LinearLayout layoutButtonNext;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Typed as LinearLayout here; a view with ID toolbar in this layout that is not a LinearLayout
   * fails the cast in bind.
   */
  @NonNull
  public final LinearLayout toolbar;

  private ActivityEditPopupBuyProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonNext,
      @NonNull LinearLayout layoutButtonNext, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNext = buttonNext;
    this.layoutButtonNext = layoutButtonNext;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPopupBuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned detached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPopupBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView rather than by the inflater, which always
    // gets false; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_popup_buy_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPopupBuyProductBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID; when a check breaks out of the block, it identifies the
    // missing view for the error message.
    int id;
    missingId: {
      id = R.id.buttonClose;
      // findChildViewById walks the children of rootView, not the root itself. The generic result
      // is cast to ImageView on assignment, so a mismatched widget type throws ClassCastException.
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.layoutButtonNext;
      LinearLayout layoutButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonNext == null) {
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

      // Lookups run in this fixed sequence. For example, if both progressBar and toolbar were
      // absent, the error would name progressBar, because it is checked sixth and toolbar tenth.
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityEditPopupBuyProductBinding((RelativeLayout) rootView, buttonClose,
          buttonNext, layoutButtonNext, layoutData, layoutDataNotFound, progressBar, revListData,
          swipeRefresh, textNotFound, toolbar);
    }
    // Converts the numeric ID left by the failed lookup into its package:type/entry name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
