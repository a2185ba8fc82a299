/*
 * Connects the views of the activity_quality_management layout to typed final fields, so callers
 * reach them without their own id lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind looks up every required id beneath that root, wraps the included toolbar in a
 * ToolbarDefaultBinding, and only then constructs the object, so a returned instance has all
 * fields set and an absent id ends in an exception instead. Each instance holds references into
 * the one tree it was bound to and shares no state with others.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityQualityManagementBinding implements ViewBinding {
  /**
   * Root of the bound tree: the view given to bind, cast to RelativeLayout, kept private and
   * handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView buttonFilter;

  @NonNull
  public final LinearLayout buttonSeeAllQualityInspection;

  @NonNull
  public final LinearLayout buttonSeeAllTestingAndAnalysis;

  @NonNull
  public final LinearLayout buttonSeeAllTrainingAndSertification;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutQualityInspection;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTestingAndAnalysis;

  @NonNull
  public final LinearLayout layoutTrainingAndSertification;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListCategory;

  @NonNull
  public final RecyclerView revListQualityInspection;

  @NonNull
  public final RecyclerView revListTestingAndAnalysis;

  @NonNull
  public final RecyclerView revListTrainingAndSertification;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds a nested binding rather than a View: bind finds the view with id toolbar and passes it
   * to ToolbarDefaultBinding.bind, so the toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityQualityManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnSearch, @NonNull ImageView buttonFilter,
      @NonNull LinearLayout buttonSeeAllQualityInspection,
      @NonNull LinearLayout buttonSeeAllTestingAndAnalysis,
      @NonNull LinearLayout buttonSeeAllTrainingAndSertification, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutQualityInspection, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutTestingAndAnalysis,
      @NonNull LinearLayout layoutTrainingAndSertification, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListCategory, @NonNull RecyclerView revListQualityInspection,
      @NonNull RecyclerView revListTestingAndAnalysis,
      @NonNull RecyclerView revListTrainingAndSertification,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.buttonFilter = buttonFilter;
    this.buttonSeeAllQualityInspection = buttonSeeAllQualityInspection;
    this.buttonSeeAllTestingAndAnalysis = buttonSeeAllTestingAndAnalysis;
    this.buttonSeeAllTrainingAndSertification = buttonSeeAllTrainingAndSertification;
    this.inputSearch = inputSearch;
    this.layoutCategory = layoutCategory;
    this.layoutData = layoutData;
    this.layoutQualityInspection = layoutQualityInspection;
    this.layoutSearch = layoutSearch;
    this.layoutTestingAndAnalysis = layoutTestingAndAnalysis;
    this.layoutTrainingAndSertification = layoutTrainingAndSertification;
    this.progressBar = progressBar;
    this.revListCategory = revListCategory;
    this.revListQualityInspection = revListQualityInspection;
    this.revListTestingAndAnalysis = revListTestingAndAnalysis;
    this.revListTrainingAndSertification = revListTrainingAndSertification;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout on every call, the top of the tree whose descendants the
   * public fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout parameters for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityQualityManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it;
   * with false, parent may be null and only shapes inflation.
   */
  @NonNull
  public static ActivityQualityManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater build the root's layout
    // parameters from parent without attaching it, and makes inflate return the layout root itself
    // rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_quality_management, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout root in both cases;
    // addView places it after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, so if both btnClear and toolbar were absent, only btnClear
   * would be reported.
   */
  @NonNull
  public static ActivityQualityManagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the throw
    // after it is reached only through a break; the label and the later String missingId live in
    // separate namespaces.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches rootView's children and their descendants, not rootView itself;
      // being generic, its result is cast on assignment, so a view with this id but another class
      // raises ClassCastException instead of counting as missing.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      ImageView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllQualityInspection;
      LinearLayout buttonSeeAllQualityInspection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllQualityInspection == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllTestingAndAnalysis;
      LinearLayout buttonSeeAllTestingAndAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllTestingAndAnalysis == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllTrainingAndSertification;
      LinearLayout buttonSeeAllTrainingAndSertification = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllTrainingAndSertification == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutQualityInspection;
      LinearLayout layoutQualityInspection = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualityInspection == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTestingAndAnalysis;
      LinearLayout layoutTestingAndAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestingAndAnalysis == null) {
        break missingId;
      }

      id = R.id.layoutTrainingAndSertification;
      LinearLayout layoutTrainingAndSertification = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingAndSertification == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListCategory;
      RecyclerView revListCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListCategory == null) {
        break missingId;
      }

      id = R.id.revListQualityInspection;
      RecyclerView revListQualityInspection = ViewBindings.findChildViewById(rootView, id);
      if (revListQualityInspection == null) {
        break missingId;
      }

      id = R.id.revListTestingAndAnalysis;
      RecyclerView revListTestingAndAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (revListTestingAndAnalysis == null) {
        break missingId;
      }

      id = R.id.revListTrainingAndSertification;
      RecyclerView revListTrainingAndSertification = ViewBindings.findChildViewById(rootView, id);
      if (revListTrainingAndSertification == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only presence is checked here; the included layout's inner views are resolved by the
      // nested bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs after the null check because the nested bind is given this view; its result, not the
      // raw View, becomes the toolbar field.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only after all twenty lookups succeed; the cast comes last, so a root that is not
      // a RelativeLayout fails here with ClassCastException even when every id is present.
      return new ActivityQualityManagementBinding((RelativeLayout) rootView, btnClear, btnSearch,
          buttonFilter, buttonSeeAllQualityInspection, buttonSeeAllTestingAndAnalysis,
          buttonSeeAllTrainingAndSertification, inputSearch, layoutCategory, layoutData,
          layoutQualityInspection, layoutSearch, layoutTestingAndAnalysis,
          layoutTrainingAndSertification, progressBar, revListCategory, revListQualityInspection,
          revListTestingAndAnalysis, revListTrainingAndSertification, swipeRefresh,
          binding_toolbar);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "id.ixdanex.app:id/btnSearch" when btnSearch was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception goes straight to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
