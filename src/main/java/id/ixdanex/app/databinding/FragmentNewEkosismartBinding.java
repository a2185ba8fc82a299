/*
 * Builds an object that holds typed references to the views of the fragment_new_ekosismart layout,
 * so callers can reach each view without their own findViewById calls. The flow is inflate, then
 * bind, then the private constructor: inflate creates the view tree, and bind looks up each of the
 * 31 required child views by resource ID in a fixed order. If any lookup fails, bind stops at that
 * view and throws an exception that names its resource. The root view must be a LinearLayout,
 * because bind casts it to that type.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.CirclePageIndicator;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Each reference is final and set once in the private constructor, so a binding can only come from
 * bind, directly or through inflate, and it never changes after that.
 */
public final class FragmentNewEkosismartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type comes from the cast in bind, so a layout
   * whose root is not a LinearLayout fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView buttonSearch;

  public final TextView buttonShowAllFlashSale;

  public final TextView buttonShowAllForYou;

  public final CarouselView carouselView;

  public final ImageView iconRefreshCategory;

  public final TextView labelDay;

  public final TextView labelFlashSale;

  public final TextView labelHour;

  public final TextView labelMinute;

  public final TextView labelRefreshCategory;

  public final TextView labelSecond;

  public final RelativeLayout layoutBanner;

  public final LinearLayout layoutData;

  public final RelativeLayout layoutFlashSale;

  public final LinearLayout layoutForYou;

  public final RelativeLayout layoutLabelForYou;

  public final RelativeLayout layoutRefresh;

  public final RelativeLayout layoutSearch;

  public final LinearLayout layoutTimerFlashSale;

  /**
   * Typed as the project's own scroll view class, so the view with this ID must be that class or a
   * subclass, or the assignment in bind fails.
   */
  public final FixFocusErrorNestedScrollView nestedScrollView;

  public final ProgressBar progressBar;

  /**
   * A separate ID from progressBar, so the layout must contain two distinct progress bars for bind
   * to succeed.
   */
  public final ProgressBar progressBar2;

  public final RecyclerView revList;

  public final RecyclerView revListCategory;

  public final RecyclerView revListDemand;

  public final RecyclerView revListFlashSale;

  public final RecyclerView revListForYou;

  public final RecyclerView revListMenu;

  public final TextView search;

  public final CirclePageIndicator slideIndicator;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Every argument is non-null on entry, because bind checks each lookup before it reaches this
   * call. The argument order must match the call in bind, and adding a view means changing both
   * places.
   */
  private FragmentNewEkosismartBinding(LinearLayout rootView,
      ImageView buttonSearch, TextView buttonShowAllFlashSale,
      TextView buttonShowAllForYou, CarouselView carouselView,
      ImageView iconRefreshCategory, TextView labelDay,
      TextView labelFlashSale, TextView labelHour, TextView labelMinute,
      TextView labelRefreshCategory, TextView labelSecond,
      RelativeLayout layoutBanner, LinearLayout layoutData,
      RelativeLayout layoutFlashSale, LinearLayout layoutForYou,
      RelativeLayout layoutLabelForYou, RelativeLayout layoutRefresh,
      RelativeLayout layoutSearch, LinearLayout layoutTimerFlashSale,
      FixFocusErrorNestedScrollView nestedScrollView, ProgressBar progressBar,
      ProgressBar progressBar2, RecyclerView revList,
      RecyclerView revListCategory, RecyclerView revListDemand,
      RecyclerView revListFlashSale, RecyclerView revListForYou,
      RecyclerView revListMenu, TextView search,
      CirclePageIndicator slideIndicator, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.buttonShowAllFlashSale = buttonShowAllFlashSale;
    this.buttonShowAllForYou = buttonShowAllForYou;
    this.carouselView = carouselView;
    this.iconRefreshCategory = iconRefreshCategory;
    this.labelDay = labelDay;
    this.labelFlashSale = labelFlashSale;
    this.labelHour = labelHour;
    this.labelMinute = labelMinute;
    this.labelRefreshCategory = labelRefreshCategory;
    this.labelSecond = labelSecond;
    this.layoutBanner = layoutBanner;
    this.layoutData = layoutData;
    this.layoutFlashSale = layoutFlashSale;
    this.layoutForYou = layoutForYou;
    this.layoutLabelForYou = layoutLabelForYou;
    this.layoutRefresh = layoutRefresh;
    this.layoutSearch = layoutSearch;
    this.layoutTimerFlashSale = layoutTimerFlashSale;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.revList = revList;
    this.revListCategory = revListCategory;
    this.revListDemand = revListDemand;
    this.revListFlashSale = revListFlashSale;
    this.revListForYou = revListForYou;
    this.revListMenu = revListMenu;
    this.search = search;
    this.slideIndicator = slideIndicator;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Returns the same root instance on every call. It is the view the inflate methods produced, not
   * the parent ViewGroup.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, the inflater cannot build layout params for
   * the root, so its layout_width and layout_height attributes are not applied until some
   * container sets them.
   */
  public static FragmentNewEkosismartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewEkosismartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned root is
    // the inflated view, not the parent. The parent is still passed so the inflater can build
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_new_ekosismart, parent, false);
    // Attaching requires a non-null parent. Calling inflate with a null parent and true throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree that was inflated elsewhere, for example by a fragment. Lookups
   * search the descendants of rootView, so the root cannot stand in for any of the 31 child views.
   * Every one of them is required, and none may be absent.
   */
  public static FragmentNewEkosismartBinding bind(View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID of the view that
    // was not found. The error message is built from it.
    int id;
    // Any failed lookup breaks out of this labeled block. Only a run in which all 31 lookups
    // succeed reaches the return statement at its end.
    missingId: {
      // Lookups run in the same order as the fields are declared, and the first missing view wins.
      // If both labelDay and search were absent, the exception would name labelDay, because it is
      // checked sixth while search is checked twenty-ninth.
      id = R.id.buttonSearch;
      // The lookup returns the found view cast to the declared type. A view with the right ID but
      // an incompatible class throws a ClassCastException here rather than returning null.
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.buttonShowAllFlashSale;
      TextView buttonShowAllFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllFlashSale == null) {
        break missingId;
      }

      id = R.id.buttonShowAllForYou;
      TextView buttonShowAllForYou = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllForYou == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.iconRefreshCategory;
      ImageView iconRefreshCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconRefreshCategory == null) {
        break missingId;
      }

      id = R.id.labelDay;
      TextView labelDay = ViewBindings.findChildViewById(rootView, id);
      if (labelDay == null) {
        break missingId;
      }

      id = R.id.labelFlashSale;
      TextView labelFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (labelFlashSale == null) {
        break missingId;
      }

      id = R.id.labelHour;
      TextView labelHour = ViewBindings.findChildViewById(rootView, id);
      if (labelHour == null) {
        break missingId;
      }

      id = R.id.labelMinute;
      TextView labelMinute = ViewBindings.findChildViewById(rootView, id);
      if (labelMinute == null) {
        break missingId;
      }

      id = R.id.labelRefreshCategory;
      TextView labelRefreshCategory = ViewBindings.findChildViewById(rootView, id);
      if (labelRefreshCategory == null) {
        break missingId;
      }

      id = R.id.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      // Layout containers are looked up like the leaf views. Finding a container does not
      // guarantee that its children exist, so each child below is checked on its own.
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

      id = R.id.layoutFlashSale;
      RelativeLayout layoutFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlashSale == null) {
        break missingId;
      }

      id = R.id.layoutForYou;
      LinearLayout layoutForYou = ViewBindings.findChildViewById(rootView, id);
      if (layoutForYou == null) {
        break missingId;
      }

      id = R.id.layoutLabelForYou;
      RelativeLayout layoutLabelForYou = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelForYou == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      RelativeLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTimerFlashSale;
      LinearLayout layoutTimerFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimerFlashSale == null) {
        break missingId;
      }

      // Looked up by ID only, like every other view. A plain scroll view under this ID would pass
      // the null check and then fail the type cast.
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

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.revListCategory;
      RecyclerView revListCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListCategory == null) {
        break missingId;
      }

      id = R.id.revListDemand;
      RecyclerView revListDemand = ViewBindings.findChildViewById(rootView, id);
      if (revListDemand == null) {
        break missingId;
      }

      id = R.id.revListFlashSale;
      RecyclerView revListFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (revListFlashSale == null) {
        break missingId;
      }

      id = R.id.revListForYou;
      RecyclerView revListForYou = ViewBindings.findChildViewById(rootView, id);
      if (revListForYou == null) {
        break missingId;
      }

      id = R.id.revListMenu;
      RecyclerView revListMenu = ViewBindings.findChildViewById(rootView, id);
      if (revListMenu == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.slideIndicator;
      CirclePageIndicator slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
        break missingId;
      }

      // The last required lookup. Once it succeeds, every local passed to the constructor below
      // holds a non-null view.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast is the only check on the root's type. It comes after all child lookups, so a
      // missing child is reported before a wrong root type.
      return new FragmentNewEkosismartBinding((LinearLayout) rootView, buttonSearch,
          buttonShowAllFlashSale, buttonShowAllForYou, carouselView, iconRefreshCategory, labelDay,
          labelFlashSale, labelHour, labelMinute, labelRefreshCategory, labelSecond, layoutBanner,
          layoutData, layoutFlashSale, layoutForYou, layoutLabelForYou, layoutRefresh, layoutSearch,
          layoutTimerFlashSale, nestedScrollView, progressBar, progressBar2, revList,
          revListCategory, revListDemand, revListFlashSale, revListForYou, revListMenu, search,
          slideIndicator, swipeRefresh);
    }
    // Turns the failing ID into its full resource name, of the form package:id/entry, so the
    // message identifies the view. If the ID has no resource entry, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception, so callers of
    // bind and inflate are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
