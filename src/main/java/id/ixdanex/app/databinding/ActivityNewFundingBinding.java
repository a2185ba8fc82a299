/*
 * Gives typed access to the views of the activity_new_funding layout, so screen code can use
 * fields instead of doing its own ID lookups. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from bind alone for a view tree that was already inflated
 * elsewhere. bind finds every required view under the root in a fixed order and binds the toolbar
 * include through ToolbarDefaultDashboardBinding. It calls the private constructor only after all
 * of these succeed, so a finished object never holds a null field. On the first missing view, bind
 * throws instead of returning a partly filled object.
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
import com.synnapps.carouselview.CirclePageIndicator;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Immutable holder: every field is final and set once by the private constructor. The class is
 * final and exposes no other way to build it, so callers must go through inflate or bind, which
 * check each view before construction.
 */
public final class ActivityNewFundingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout; bind enforces that type by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout buttonChatCs;

  @NonNull
  public final TextView buttonSeeDetail;

  @NonNull
  public final TextView buttonSeeHistory;

  /**
   * Typed with a class from the carousel library; bind assigns the lookup result straight to this
   * type, so a view of another class under this ID fails with a ClassCastException rather than
   * being stored.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconHelp;

  @NonNull
  public final CirclePageIndicator indicatorCarousel;

  @NonNull
  public final TextView infoUpdateText;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutBannerAdmob2;

  @NonNull
  public final LinearLayout layoutCS;

  @NonNull
  public final RelativeLayout layoutCircle;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutFundingDescription;

  @NonNull
  public final LinearLayout layoutFundingPartner;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutHistoryStatus;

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

  /**
   * Declared as plain View, so bind accepts any view class under this ID and callers get only View
   * methods without a cast of their own.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  /**
   * Uses the app's own scroll view class, not the platform one, so the layout element must be that
   * exact class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListFunding;

  @NonNull
  public final RecyclerView revListFundingDescription;

  @NonNull
  public final RecyclerView revListFundingPartner;

  @NonNull
  public final RecyclerView revListFundingProgress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBeingProcessed;

  @NonNull
  public final TextView textComplete;

  @NonNull
  public final TextView textHistoryStatus;

  @NonNull
  public final TextView textHistoryStatusDesc;

  @NonNull
  public final TextView textNotComplete;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textSubmissionStatus;

  /**
   * Holds a nested binding rather than a view; bind finds the toolbar root by ID and wraps it, so
   * the toolbar's children are reached through this object's own fields.
   */
  @NonNull
  public final ToolbarDefaultDashboardBinding toolbar;

  private ActivityNewFundingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnSearch, @NonNull LinearLayout buttonChatCs,
      @NonNull TextView buttonSeeDetail, @NonNull TextView buttonSeeHistory,
      @NonNull CarouselView carouselView, @NonNull ImageView iconArrow, @NonNull ImageView iconHelp,
      @NonNull CirclePageIndicator indicatorCarousel, @NonNull TextView infoUpdateText,
      @NonNull EditText inputSearch, @NonNull RelativeLayout layoutBanner,
      @NonNull LinearLayout layoutBannerAdmob2, @NonNull LinearLayout layoutCS,
      @NonNull RelativeLayout layoutCircle, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutFundingDescription,
      @NonNull LinearLayout layoutFundingPartner, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout layoutHistoryStatus, @NonNull LinearLayout layoutInfoUpdate,
      @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutMiddle,
      @NonNull RelativeLayout layoutProgressFunding, @NonNull LinearLayout layoutRight,
      @NonNull LinearLayout layoutSearch, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListFunding, @NonNull RecyclerView revListFundingDescription,
      @NonNull RecyclerView revListFundingPartner, @NonNull RecyclerView revListFundingProgress,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textBeingProcessed,
      @NonNull TextView textComplete, @NonNull TextView textHistoryStatus,
      @NonNull TextView textHistoryStatusDesc, @NonNull TextView textNotComplete,
      @NonNull TextView textNotFound, @NonNull TextView textSubmissionStatus,
      @NonNull ToolbarDefaultDashboardBinding toolbar) {
    // The root is stored before the child views but is not used by the constructor; assignment
    // order has no effect because nothing reads these fields until construction finishes.
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.buttonChatCs = buttonChatCs;
    this.buttonSeeDetail = buttonSeeDetail;
    this.buttonSeeHistory = buttonSeeHistory;
    this.carouselView = carouselView;
    this.iconArrow = iconArrow;
    this.iconHelp = iconHelp;
    this.indicatorCarousel = indicatorCarousel;
    this.infoUpdateText = infoUpdateText;
    this.inputSearch = inputSearch;
    this.layoutBanner = layoutBanner;
    this.layoutBannerAdmob2 = layoutBannerAdmob2;
    this.layoutCS = layoutCS;
    this.layoutCircle = layoutCircle;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutFundingDescription = layoutFundingDescription;
    this.layoutFundingPartner = layoutFundingPartner;
    this.layoutHistory = layoutHistory;
    this.layoutHistoryStatus = layoutHistoryStatus;
    this.layoutInfoUpdate = layoutInfoUpdate;
    this.layoutLeft = layoutLeft;
    this.layoutMiddle = layoutMiddle;
    this.layoutProgressFunding = layoutProgressFunding;
    this.layoutRight = layoutRight;
    this.layoutSearch = layoutSearch;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListFunding = revListFunding;
    this.revListFundingDescription = revListFundingDescription;
    this.revListFundingPartner = revListFundingPartner;
    this.revListFundingProgress = revListFundingProgress;
    this.swipeRefresh = swipeRefresh;
    this.textBeingProcessed = textBeingProcessed;
    this.textComplete = textComplete;
    this.textHistoryStatus = textHistoryStatus;
    this.textHistoryStatusDesc = textHistoryStatusDesc;
    this.textNotComplete = textNotComplete;
    this.textNotFound = textNotFound;
    this.textSubmissionStatus = textSubmissionStatus;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was passed to bind, already narrowed to RelativeLayout, so an
   * activity can hand it straight to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the root then receives no layout
   * parameters from a parent and must be placed by the caller.
   */
  @NonNull
  public static ActivityNewFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters for the root even if attachToParent is
   * false. If attachToParent is true, parent must not be null, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static ActivityNewFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches in a separate step below, so the root
    // returned here is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_new_funding, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the inflated tree
    // stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path: every view found after inflate goes through the same
    // null checks as a direct call to bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout holding every required ID somewhere below it.
   * The result is built only when all lookups succeed; otherwise the method ends by throwing, so
   * it never returns null.
   */
  @NonNull
  public static ActivityNewFundingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Labeled block used as a single failure exit: any break jumps past the return to the error
    // code at the end, which is reached only on failure.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches rootView's descendants, not rootView itself, and its generic
      // return type is cast to ImageView on assignment. A wrong class under this ID throws a
      // ClassCastException here, before the null check.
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
      LinearLayout buttonChatCs = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatCs == null) {
        break missingId;
      }

      id = R.id.buttonSeeDetail;
      TextView buttonSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeDetail == null) {
        break missingId;
      }

      id = R.id.buttonSeeHistory;
      TextView buttonSeeHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeHistory == null) {
        break missingId;
      }

      id = R.id.carouselView;
      // Same pattern as every other lookup: a null result stops the scan at once, so later IDs are
      // never searched and only this first missing name is reported.
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.iconHelp;
      ImageView iconHelp = ViewBindings.findChildViewById(rootView, id);
      if (iconHelp == null) {
        break missingId;
      }

      id = R.id.indicatorCarousel;
      CirclePageIndicator indicatorCarousel = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCarousel == null) {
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

      id = R.id.layoutBannerAdmob2;
      LinearLayout layoutBannerAdmob2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmob2 == null) {
        break missingId;
      }

      id = R.id.layoutCS;
      LinearLayout layoutCS = ViewBindings.findChildViewById(rootView, id);
      if (layoutCS == null) {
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

      id = R.id.layoutFundingDescription;
      LinearLayout layoutFundingDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutFundingDescription == null) {
        break missingId;
      }

      id = R.id.layoutFundingPartner;
      LinearLayout layoutFundingPartner = ViewBindings.findChildViewById(rootView, id);
      if (layoutFundingPartner == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layoutHistoryStatus;
      LinearLayout layoutHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryStatus == null) {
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
      // Assigned to the app's scroll view subclass; a plain scroll view placed under this ID in
      // the layout would fail this assignment.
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

      id = R.id.revListFundingDescription;
      RecyclerView revListFundingDescription = ViewBindings.findChildViewById(rootView, id);
      if (revListFundingDescription == null) {
        break missingId;
      }

      id = R.id.revListFundingPartner;
      RecyclerView revListFundingPartner = ViewBindings.findChildViewById(rootView, id);
      if (revListFundingPartner == null) {
        break missingId;
      }

      id = R.id.revListFundingProgress;
      RecyclerView revListFundingProgress = ViewBindings.findChildViewById(rootView, id);
      if (revListFundingProgress == null) {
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

      id = R.id.textHistoryStatus;
      TextView textHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryStatus == null) {
        break missingId;
      }

      id = R.id.textHistoryStatusDesc;
      TextView textHistoryStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryStatusDesc == null) {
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
      // The toolbar is found as a plain View because it is the root of an included layout; it
      // becomes typed only through the nested bind call below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar root is known to be non-null, and hands the check of that
      // root's children to ToolbarDefaultDashboardBinding.bind.
      ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

      // rootView is cast only here, after all lookups, so a root that is not a RelativeLayout
      // fails with a ClassCastException only when every child was found.
      return new ActivityNewFundingBinding((RelativeLayout) rootView, btnClear, btnSearch,
          buttonChatCs, buttonSeeDetail, buttonSeeHistory, carouselView, iconArrow, iconHelp,
          indicatorCarousel, infoUpdateText, inputSearch, layoutBanner, layoutBannerAdmob2,
          layoutCS, layoutCircle, layoutData, layoutDataNotFound, layoutFundingDescription,
          layoutFundingPartner, layoutHistory, layoutHistoryStatus, layoutInfoUpdate, layoutLeft,
          layoutMiddle, layoutProgressFunding, layoutRight, layoutSearch, lineLeft, lineRight,
          nestedScrollView, progressBar, revListFunding, revListFundingDescription,
          revListFundingPartner, revListFundingProgress, swipeRefresh, textBeingProcessed,
          textComplete, textHistoryStatus, textHistoryStatusDesc, textNotComplete, textNotFound,
          textSubmissionStatus, binding_toolbar);
    }
    // Turns the numeric ID into its full resource name. For example, if btnClear and btnSearch are
    // found but buttonChatCs is not, the message ends in "id.ixdanex.app:id/buttonChatCs".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null result, so callers never hold a binding
    // with missing views and need no null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
