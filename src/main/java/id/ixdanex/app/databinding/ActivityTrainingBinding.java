/*
 * Binds the activity_training layout to typed fields so callers reach its views without repeated
 * id lookups. Inflating creates the view tree and passes its root to bind. bind checks eighteen
 * named children and then builds a nested dashboard toolbar binding, and it returns an instance
 * only when all of them are present. A missing view ends the process with an exception naming that
 * view's resource id, so a constructed binding never holds a null field.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;

public final class ActivityTrainingBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind requires it to be a RelativeLayout because it casts the
   * supplied root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final RelativeLayout buttonRegisterTrainer;

  /**
   * CarouselView comes from the com.synnapps.carouselview library, so the layout must declare that
   * exact class under this id for the typed lookup to match.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutYoutube;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLoadMore;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textRegister;

  @NonNull
  public final TextView titleYoutube;

  /**
   * This is a nested binding object, not a View. The toolbar's children are reached through it,
   * and its root through its getRoot.
   */
  @NonNull
  public final ToolbarDefaultDashboardBinding toolbar;

  /**
   * The constructor is private and only called from bind, after every argument has passed its null
   * check.
   */
  private ActivityTrainingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrev, @NonNull ImageView buttonClear,
      @NonNull RelativeLayout buttonRegisterTrainer, @NonNull CarouselView carouselView,
      @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout layoutYoutube,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLoadMore,
      @NonNull RecyclerView revListData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull TextView textRegister,
      @NonNull TextView titleYoutube, @NonNull ToolbarDefaultDashboardBinding toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.buttonClear = buttonClear;
    this.buttonRegisterTrainer = buttonRegisterTrainer;
    this.carouselView = carouselView;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.layoutYoutube = layoutYoutube;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListData = revListData;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.textRegister = textRegister;
    this.titleYoutube = titleYoutube;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the stored root, the same view that was given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; adding getRoot() to the screen is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the root take layout parameters
    // matching that parent without being added yet. The explicit addView that follows runs only
    // for attachToParent true, and with a null parent it would throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so a layout that lacks a required view fails in the same
    // way however it was created.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error, with id
    // left at the failing lookup. Only the first missing view in the order below is reported; the
    // ones after it are not checked.
    missingId: {
      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      // The resource id is button_clear while the field is buttonClear; a rename in the layout has
      // to keep this lookup and the field in step.
      id = R.id.button_clear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonRegisterTrainer;
      RelativeLayout buttonRegisterTrainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterTrainer == null) {
        break missingId;
      }

      id = R.id.carouselView;
      // Each findChildViewById call looks among the descendants of rootView and returns null when
      // nothing carries the id.
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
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

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutYoutube;
      RelativeLayout layoutYoutube = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutube == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      RelativeLayout progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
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

      id = R.id.textRegister;
      TextView textRegister = ViewBindings.findChildViewById(rootView, id);
      if (textRegister == null) {
        break missingId;
      }

      id = R.id.titleYoutube;
      TextView titleYoutube = ViewBindings.findChildViewById(rootView, id);
      if (titleYoutube == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View and typed only by its own binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind is the final step before construction, so any failure inside
      // ToolbarDefaultDashboardBinding.bind comes after all eighteen other views have been found.
      ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

      // Reaching this line means every lookup succeeded. The RelativeLayout cast is the last
      // requirement on rootView.
      return new ActivityTrainingBinding((RelativeLayout) rootView, btnNext, btnPrev, buttonClear,
          buttonRegisterTrainer, carouselView, iconSearch, inputSearch, layoutData,
          layoutDataNotFound, layoutSearch, layoutYoutube, progressBar, progressBarLoadMore,
          revListData, swipeRefresh, textNotFound, textRegister, titleYoutube, binding_toolbar);
    }
    // Converts the failing numeric id to its package:type/entry name. A missing btnPrev, for
    // example, gives a name ending in id/btnPrev.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing view; instead of returning a partial binding, it stops
    // the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
