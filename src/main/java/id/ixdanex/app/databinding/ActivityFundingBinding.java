/*
 * Binds the activity_funding layout to typed, final references, so callers reach its views without
 * repeating lookups. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks up each required child by id in a fixed order and wraps the
 * included toolbar in its own binding class. It then passes every result to the private
 * constructor. The first missing id stops the lookups and raises an exception naming that id, so a
 * returned instance has all of its fields set, and none of them change afterwards.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads also
 * end in bind.
 */
public final class ActivityFundingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which returns it
   * typed as a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView buttonChatCs;

  @NonNull
  public final ImageView buttonFilter;

  @NonNull
  public final TextView buttonHistory;

  @NonNull
  public final TextView buttonSeeDetail;

  @NonNull
  public final TextView buttonSubmitFunding;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final TextView infoUpdateText;

  /**
   * The only editable view among the bound references; the rest are image, text, layout, list,
   * progress and refresh views.
   */
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final RelativeLayout layoutCircle;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutInfoUpdate;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final RelativeLayout layoutProgressFunding;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSubmitFunding;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  /**
   * Typed as the app's own NestedScrollView subclass. The layout must declare that class under
   * this id, or the typed lookup in bind fails.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This list and the next are separate RecyclerViews, and each needs its own adapter and layout
   * manager before it shows any items.
   */
  @NonNull
  public final RecyclerView revListFunding;

  @NonNull
  public final RecyclerView revListFundingProgress;

  @NonNull
  public final CircleIndicator slideIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBeingProcessed;

  @NonNull
  public final TextView textComplete;

  @NonNull
  public final TextView textFunding;

  @NonNull
  public final TextView textNotComplete;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textSubmissionStatus;

  /**
   * Not a view but the binding of the included toolbar layout, so the toolbar's views are reached
   * through this object's own fields.
   */
  @NonNull
  public final ToolbarDefaultDashboardBinding toolbar;

  /**
   * Only stores each reference. bind calls it after confirming that every argument is non-null, so
   * no checks are repeated here.
   */
  private ActivityFundingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnSearch, @NonNull ImageView buttonChatCs, @NonNull ImageView buttonFilter,
      @NonNull TextView buttonHistory, @NonNull TextView buttonSeeDetail,
      @NonNull TextView buttonSubmitFunding, @NonNull CarouselView carouselView,
      @NonNull TextView infoUpdateText, @NonNull EditText inputSearch,
      @NonNull RelativeLayout layoutBanner, @NonNull RelativeLayout layoutCircle,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutInfoUpdate, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutMiddle, @NonNull RelativeLayout layoutProgressFunding,
      @NonNull LinearLayout layoutRight, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSubmitFunding, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListFunding, @NonNull RecyclerView revListFundingProgress,
      @NonNull CircleIndicator slideIndicator, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textBeingProcessed, @NonNull TextView textComplete,
      @NonNull TextView textFunding, @NonNull TextView textNotComplete,
      @NonNull TextView textNotFound, @NonNull TextView textSubmissionStatus,
      @NonNull ToolbarDefaultDashboardBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.buttonChatCs = buttonChatCs;
    this.buttonFilter = buttonFilter;
    this.buttonHistory = buttonHistory;
    this.buttonSeeDetail = buttonSeeDetail;
    this.buttonSubmitFunding = buttonSubmitFunding;
    this.carouselView = carouselView;
    this.infoUpdateText = infoUpdateText;
    this.inputSearch = inputSearch;
    this.layoutBanner = layoutBanner;
    this.layoutCircle = layoutCircle;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutInfoUpdate = layoutInfoUpdate;
    this.layoutLeft = layoutLeft;
    this.layoutMiddle = layoutMiddle;
    this.layoutProgressFunding = layoutProgressFunding;
    this.layoutRight = layoutRight;
    this.layoutSearch = layoutSearch;
    this.layoutSubmitFunding = layoutSubmitFunding;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListFunding = revListFunding;
    this.revListFundingProgress = revListFundingProgress;
    this.slideIndicator = slideIndicator;
    this.swipeRefresh = swipeRefresh;
    this.textBeingProcessed = textBeingProcessed;
    this.textComplete = textComplete;
    this.textFunding = textFunding;
    this.textNotComplete = textNotComplete;
    this.textNotFound = textNotFound;
    this.textSubmissionStatus = textSubmissionStatus;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout. This is the top of the tree that a
   * caller displays or attaches.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays unattached.
   */
  @NonNull
  public static ActivityFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it. attachToRoot is false
    // so that inflate returns the inflated root itself rather than the parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_funding, parent, false);
    // When attachToParent is true, a null parent raises NullPointerException here, so callers must
    // supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a RelativeLayout for the constructor call to succeed.
   * Each child must also match its field's declared type, or the assignment from the generic
   * lookup throws ClassCastException.
   */
  @NonNull
  public static ActivityFundingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception, so
    // the first absent id in lookup order is the one reported. For example, if both btnClear and
    // inputSearch are absent, only btnClear is named, and no lookup after it runs.
    missingId: {
      id = R.id.btnClear;
      // The lookup searches the children of rootView, not rootView itself, and yields null when no
      // view carries the id.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonChatCs;
      ImageView buttonChatCs = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatCs == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      ImageView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonHistory;
      TextView buttonHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistory == null) {
        break missingId;
      }

      id = R.id.buttonSeeDetail;
      TextView buttonSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeDetail == null) {
        break missingId;
      }

      id = R.id.buttonSubmitFunding;
      TextView buttonSubmitFunding = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitFunding == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.infoUpdateText;
      TextView infoUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (infoUpdateText == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutCircle;
      RelativeLayout layoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircle == null) {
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

      id = R.id.layoutInfoUpdate;
      LinearLayout layoutInfoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoUpdate == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutMiddle;
      LinearLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layoutProgressFunding;
      RelativeLayout layoutProgressFunding = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressFunding == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSubmitFunding;
      LinearLayout layoutSubmitFunding = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitFunding == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Here the found view must be this subclass, not just any NestedScrollView, or the
      // assignment throws ClassCastException.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListFunding;
      RecyclerView revListFunding = ViewBindings.findChildViewById(rootView, id);
      if (revListFunding == null) {
        break missingId;
      }

      id = R.id.revListFundingProgress;
      RecyclerView revListFundingProgress = ViewBindings.findChildViewById(rootView, id);
      if (revListFundingProgress == null) {
        break missingId;
      }

      id = R.id.slideIndicator;
      CircleIndicator slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textBeingProcessed;
      TextView textBeingProcessed = ViewBindings.findChildViewById(rootView, id);
      if (textBeingProcessed == null) {
        break missingId;
      }

      id = R.id.textComplete;
      TextView textComplete = ViewBindings.findChildViewById(rootView, id);
      if (textComplete == null) {
        break missingId;
      }

      id = R.id.textFunding;
      TextView textFunding = ViewBindings.findChildViewById(rootView, id);
      if (textFunding == null) {
        break missingId;
      }

      id = R.id.textNotComplete;
      TextView textNotComplete = ViewBindings.findChildViewById(rootView, id);
      if (textNotComplete == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.textSubmissionStatus;
      TextView textSubmissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the included layout's root is handed to the nested binding,
      // which extracts the toolbar's own views from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the included root so that the toolbar's views are reached through the toolbar field
      // rather than directly on this binding.
      ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

      // The cast to RelativeLayout is unchecked until this point, so a root of another type fails
      // with ClassCastException only after all 37 lookups have passed.
      return new ActivityFundingBinding((RelativeLayout) rootView, btnClear, btnSearch,
          buttonChatCs, buttonFilter, buttonHistory, buttonSeeDetail, buttonSubmitFunding,
          carouselView, infoUpdateText, inputSearch, layoutBanner, layoutCircle, layoutData,
          layoutDataNotFound, layoutInfoUpdate, layoutLeft, layoutMiddle, layoutProgressFunding,
          layoutRight, layoutSearch, layoutSubmitFunding, lineLeft, lineRight, nestedScrollView,
          progressBar, revListFunding, revListFundingProgress, slideIndicator, swipeRefresh,
          textBeingProcessed, textComplete, textFunding, textNotComplete, textNotFound,
          textSubmissionStatus, binding_toolbar);
    }
    // Reached only through a break. id still holds the value of the failed lookup, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block, and a layout
    // mismatch fails at bind time instead of later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
