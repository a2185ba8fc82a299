/*
 * Gives typed access to the views of the activity_new_demand layout. inflate creates the tree and
 * passes its root to bind, which resolves twenty-one child ids, among them a CarouselView, a
 * CircleIndicator and a FixFocusErrorNestedScrollView, and last wraps the toolbar view in
 * ToolbarDefaultDashboardBinding. Only after all of them are found does bind call the private
 * constructor, so every public field of a returned binding is set. The first id not found ends
 * binding with a NullPointerException carrying its resource name; a root other than a
 * RelativeLayout fails the cast.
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
 * Created only through bind; final fields fix each reference at construction.
 */
public final class ActivityNewDemandBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot and typed RelativeLayout to match the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout buttonAddDemand;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonSeeAllProduct;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final TextView counterDemand;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutInfoAddDemand;

  @NonNull
  public final LinearLayout layoutInfoAddDemandChild;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Declared as the app's own scroll view class, so the layout must use that class under this id
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListAllDemand;

  @NonNull
  public final CircleIndicator slideIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * A nested binding for the view under the toolbar id; its inner views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final ToolbarDefaultDashboardBinding toolbar;

  /**
   * Just copies arguments; bind has already rejected any null before calling this.
   */
  private ActivityNewDemandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull LinearLayout buttonAddDemand, @NonNull ImageView buttonClose,
      @NonNull TextView buttonSeeAllProduct, @NonNull CarouselView carouselView,
      @NonNull TextView counterDemand, @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
      @NonNull RelativeLayout layoutBanner, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutInfoAddDemand,
      @NonNull LinearLayout layoutInfoAddDemandChild, @NonNull LinearLayout layoutSearch,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListAllDemand, @NonNull CircleIndicator slideIndicator,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultDashboardBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.buttonAddDemand = buttonAddDemand;
    this.buttonClose = buttonClose;
    this.buttonSeeAllProduct = buttonSeeAllProduct;
    this.carouselView = carouselView;
    this.counterDemand = counterDemand;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutBanner = layoutBanner;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutInfoAddDemand = layoutInfoAddDemand;
    this.layoutInfoAddDemandChild = layoutInfoAddDemandChild;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListAllDemand = revListAllDemand;
    this.slideIndicator = slideIndicator;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root with its concrete RelativeLayout type instead of the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: no parent, so the root gets no LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityNewDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; parent, when present, only shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_new_demand, parent, false);
    // Passing true with a null parent fails at addView, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first means a failed bind leaves root inside parent.
    return bind(root);
  }

  /**
   * Checks ids in the order below and gives up at the first one not found, leaving id set to it.
   * With btnClear, buttonAddDemand and buttonClose present but buttonSeeAllProduct absent, three
   * lookups succeed and the fourth id is the one named in the exception.
   */
  @NonNull
  public static ActivityNewDemandBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnClear;
      // findChildViewById looks only below rootView; assigning to the declared type makes a wrong
      // view class under this id fail with ClassCastException here.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.buttonAddDemand;
      LinearLayout buttonAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDemand == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllProduct;
      TextView buttonSeeAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllProduct == null) {
        break missingId;
      }

      id = R.id.carouselView;
      // The layout must place a CarouselView under this id for the typed assignment to succeed.
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.counterDemand;
      TextView counterDemand = ViewBindings.findChildViewById(rootView, id);
      if (counterDemand == null) {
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

      id = R.id.layoutBanner;
      RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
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

      id = R.id.layoutInfoAddDemand;
      LinearLayout layoutInfoAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddDemand == null) {
        break missingId;
      }

      id = R.id.layoutInfoAddDemandChild;
      LinearLayout layoutInfoAddDemandChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddDemandChild == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      id = R.id.revListAllDemand;
      RecyclerView revListAllDemand = ViewBindings.findChildViewById(rootView, id);
      if (revListAllDemand == null) {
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

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only presence is tested here; the views inside it are resolved by
      // ToolbarDefaultDashboardBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Last step before construction; an exception from this nested bind is not turned into the
      // missing-view message below.
      ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

      // Reached only when all twenty-one lookups succeed; the cast then decides whether the root
      // type fits.
      return new ActivityNewDemandBinding((RelativeLayout) rootView, btnClear, buttonAddDemand,
          buttonClose, buttonSeeAllProduct, carouselView, counterDemand, iconSearch, inputSearch,
          layoutBanner, layoutData, layoutDataNotFound, layoutInfoAddDemand,
          layoutInfoAddDemandChild, layoutSearch, nestedScrollView, progressBar, revListAllDemand,
          slideIndicator, swipeRefresh, textNotFound, binding_toolbar);
    }
    // The resource name has the form "package:type/entry", e.g. "id.ixdanex.app:id/btnClear". An id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so that is the type a caller must catch
    // to handle an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
