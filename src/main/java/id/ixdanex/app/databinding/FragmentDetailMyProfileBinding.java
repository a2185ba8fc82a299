/*
 * Binds the profile-detail layout to typed view references, so callers reach its widgets through
 * fields instead of repeated id lookups. Control enters through either inflate overload, which
 * inflates R.layout.fragment_detail_my_profile and hands the resulting root to bind. bind can also
 * be called directly on a root that is already inflated. bind looks up all sixty-eight child views
 * by id in a fixed order and builds the object only once every one is found, so an instance never
 * holds a null field. The first id that cannot be found stops binding with a NullPointerException
 * that names that id.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Holds one final reference per required view plus the root, and no other state. Instances come
 * only from bind, so a holder exists only when the whole layout matched. The fields point into the
 * hierarchy given to bind; no view is copied or recreated.
 */
public final class FragmentDetailMyProfileBinding implements ViewBinding {
  /**
   * Root of the hierarchy, typed as LinearLayout because bind casts the view it is given; it is
   * private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are set once in the constructor and never reassigned. Each has the
   * widget type bind asks for, so a layout change that alters a view's class must change the field
   * type too, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView badgeEscrow;

  @NonNull
  public final TextView badgeName;

  @NonNull
  public final ImageView badgePremium;

  @NonNull
  public final ImageView badgeUser;

  /**
   * Fields named button are declared as TextView, ImageView or LinearLayout, never Button, so
   * callers get only the API of those classes.
   */
  @NonNull
  public final TextView buttonBuyerCategoryPopup;

  @NonNull
  public final ImageView buttonEditCategoryPopup;

  @NonNull
  public final LinearLayout buttonEditCover;

  @NonNull
  public final ImageView buttonEditInterest;

  @NonNull
  public final ImageView buttonEditName;

  @NonNull
  public final ImageView buttonEditNewCommodity;

  @NonNull
  public final LinearLayout buttonEditPhoto;

  @NonNull
  public final ImageView buttonEditStore;

  @NonNull
  public final TextView buttonFriendRequest;

  @NonNull
  public final LinearLayout buttonSeeAllCommodity;

  @NonNull
  public final TextView buttonSeeAllFriend;

  @NonNull
  public final TextView buttonSeeDetailViewer;

  @NonNull
  public final TextView buttonSellerCategoryPopup;

  @NonNull
  public final LinearLayout buttonSetNewCommodity;

  @NonNull
  public final LinearLayout buttonSetNewRole;

  @NonNull
  public final TextView buttonUpgrade;

  /**
   * Counter fields are plain TextViews; nothing here writes text into them, so what they show
   * depends wholly on the code using the binding.
   */
  @NonNull
  public final TextView counterPartner;

  @NonNull
  public final TextView counterThread;

  @NonNull
  public final TextView counterViewer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconNotifCommodity;

  /**
   * The three stars are bound as separate fields; a fourth star in the layout would need its own
   * field, constructor parameter and lookup in bind.
   */
  @NonNull
  public final ImageView iconStar1;

  @NonNull
  public final ImageView iconStar2;

  @NonNull
  public final ImageView iconStar3;

  /**
   * layoutBadgeUser, layoutCounterViewer, layoutPhotoCover and layoutUpgrade are RelativeLayouts,
   * while every other layout field is a LinearLayout; the layout file must use a matching class
   * for each id.
   */
  @NonNull
  public final RelativeLayout layoutBadgeUser;

  @NonNull
  public final LinearLayout layoutCategoryPopup;

  @NonNull
  public final LinearLayout layoutContentCategory;

  @NonNull
  public final LinearLayout layoutContentNotFound;

  @NonNull
  public final LinearLayout layoutCounterPartner;

  @NonNull
  public final LinearLayout layoutCounterThread;

  @NonNull
  public final RelativeLayout layoutCounterViewer;

  /**
   * layoutData and layoutDataNotFound are both bound at once, and nothing here switches their
   * visibility, so the code using the binding decides which one shows.
   */
  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutFriend;

  @NonNull
  public final LinearLayout layoutInterest;

  @NonNull
  public final LinearLayout layoutNewCommodity;

  @NonNull
  public final RelativeLayout layoutPhotoCover;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final RelativeLayout layoutUpgrade;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * Typed as the project's FixFocusErrorNestedScrollView from the util package, so the view with
   * this id must be that class or a subclass of it, not a plain scroll view.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoCover;

  /**
   * progressBar and progressBarContent are two separate views with separate ids; neither is shown
   * or hidden by this class.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarContent;

  /**
   * Nine RecyclerView fields are bound with no adapter or layout manager; the caller must set both
   * before any list can display items.
   */
  @NonNull
  public final RecyclerView revListCategoryPopup;

  @NonNull
  public final RecyclerView revListContentCategory;

  @NonNull
  public final RecyclerView revListInterest;

  @NonNull
  public final RecyclerView revListNewCommodity;

  @NonNull
  public final RecyclerView revListPartnerCircle;

  @NonNull
  public final RecyclerView revListPartners;

  @NonNull
  public final RecyclerView revListPhoto;

  @NonNull
  public final RecyclerView revListThread;

  @NonNull
  public final RecyclerView revListTimeline;

  /**
   * The store views are required like all the others; a view marked gone in the layout is still
   * found by id, so hiding it does not make it optional.
   */
  @NonNull
  public final ImageView storeBadge;

  @NonNull
  public final TextView storeLocation;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storePhoto;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textInterest;

  @NonNull
  public final TextView textNewCommodity;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView username;

  /**
   * Private, so bind is the only way to build an instance; it takes every argument as non-null
   * because bind checks each one before calling. The 69 parameters are positional and many share a
   * type, so swapping two TextView arguments in the call from bind would still compile and
   * silently bind the wrong widgets. Keep this list, the field list and that call in the same
   * order.
   */
  private FragmentDetailMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeEscrow, @NonNull TextView badgeName, @NonNull ImageView badgePremium,
      @NonNull ImageView badgeUser, @NonNull TextView buttonBuyerCategoryPopup,
      @NonNull ImageView buttonEditCategoryPopup, @NonNull LinearLayout buttonEditCover,
      @NonNull ImageView buttonEditInterest, @NonNull ImageView buttonEditName,
      @NonNull ImageView buttonEditNewCommodity, @NonNull LinearLayout buttonEditPhoto,
      @NonNull ImageView buttonEditStore, @NonNull TextView buttonFriendRequest,
      @NonNull LinearLayout buttonSeeAllCommodity, @NonNull TextView buttonSeeAllFriend,
      @NonNull TextView buttonSeeDetailViewer, @NonNull TextView buttonSellerCategoryPopup,
      @NonNull LinearLayout buttonSetNewCommodity, @NonNull LinearLayout buttonSetNewRole,
      @NonNull TextView buttonUpgrade, @NonNull TextView counterPartner,
      @NonNull TextView counterThread, @NonNull TextView counterViewer, @NonNull TextView description,
      @NonNull ImageView iconNotifCommodity, @NonNull ImageView iconStar1,
      @NonNull ImageView iconStar2, @NonNull ImageView iconStar3,
      @NonNull RelativeLayout layoutBadgeUser, @NonNull LinearLayout layoutCategoryPopup,
      @NonNull LinearLayout layoutContentCategory, @NonNull LinearLayout layoutContentNotFound,
      @NonNull LinearLayout layoutCounterPartner, @NonNull LinearLayout layoutCounterThread,
      @NonNull RelativeLayout layoutCounterViewer, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutFriend,
      @NonNull LinearLayout layoutInterest, @NonNull LinearLayout layoutNewCommodity,
      @NonNull RelativeLayout layoutPhotoCover, @NonNull LinearLayout layoutStore,
      @NonNull RelativeLayout layoutUpgrade, @NonNull TextView location, @NonNull TextView name,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photo,
      @NonNull ImageView photoCover, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarContent, @NonNull RecyclerView revListCategoryPopup,
      @NonNull RecyclerView revListContentCategory, @NonNull RecyclerView revListInterest,
      @NonNull RecyclerView revListNewCommodity, @NonNull RecyclerView revListPartnerCircle,
      @NonNull RecyclerView revListPartners, @NonNull RecyclerView revListPhoto,
      @NonNull RecyclerView revListThread, @NonNull RecyclerView revListTimeline,
      @NonNull ImageView storeBadge, @NonNull TextView storeLocation, @NonNull TextView storeName,
      @NonNull ImageView storePhoto, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textInterest, @NonNull TextView textNewCommodity,
      @NonNull TextView textNotFound, @NonNull TextView username) {
    // Stores each reference as given; no lookup, inflation or validation happens here.
    this.rootView = rootView;
    this.badgeEscrow = badgeEscrow;
    this.badgeName = badgeName;
    this.badgePremium = badgePremium;
    this.badgeUser = badgeUser;
    this.buttonBuyerCategoryPopup = buttonBuyerCategoryPopup;
    this.buttonEditCategoryPopup = buttonEditCategoryPopup;
    this.buttonEditCover = buttonEditCover;
    this.buttonEditInterest = buttonEditInterest;
    this.buttonEditName = buttonEditName;
    this.buttonEditNewCommodity = buttonEditNewCommodity;
    this.buttonEditPhoto = buttonEditPhoto;
    this.buttonEditStore = buttonEditStore;
    this.buttonFriendRequest = buttonFriendRequest;
    this.buttonSeeAllCommodity = buttonSeeAllCommodity;
    this.buttonSeeAllFriend = buttonSeeAllFriend;
    this.buttonSeeDetailViewer = buttonSeeDetailViewer;
    this.buttonSellerCategoryPopup = buttonSellerCategoryPopup;
    this.buttonSetNewCommodity = buttonSetNewCommodity;
    this.buttonSetNewRole = buttonSetNewRole;
    this.buttonUpgrade = buttonUpgrade;
    this.counterPartner = counterPartner;
    this.counterThread = counterThread;
    this.counterViewer = counterViewer;
    this.description = description;
    this.iconNotifCommodity = iconNotifCommodity;
    this.iconStar1 = iconStar1;
    this.iconStar2 = iconStar2;
    this.iconStar3 = iconStar3;
    this.layoutBadgeUser = layoutBadgeUser;
    this.layoutCategoryPopup = layoutCategoryPopup;
    this.layoutContentCategory = layoutContentCategory;
    this.layoutContentNotFound = layoutContentNotFound;
    this.layoutCounterPartner = layoutCounterPartner;
    this.layoutCounterThread = layoutCounterThread;
    this.layoutCounterViewer = layoutCounterViewer;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutFriend = layoutFriend;
    this.layoutInterest = layoutInterest;
    this.layoutNewCommodity = layoutNewCommodity;
    this.layoutPhotoCover = layoutPhotoCover;
    this.layoutStore = layoutStore;
    this.layoutUpgrade = layoutUpgrade;
    this.location = location;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.photo = photo;
    this.photoCover = photoCover;
    this.progressBar = progressBar;
    this.progressBarContent = progressBarContent;
    this.revListCategoryPopup = revListCategoryPopup;
    this.revListContentCategory = revListContentCategory;
    this.revListInterest = revListInterest;
    this.revListNewCommodity = revListNewCommodity;
    this.revListPartnerCircle = revListPartnerCircle;
    this.revListPartners = revListPartners;
    this.revListPhoto = revListPhoto;
    this.revListThread = revListThread;
    this.revListTimeline = revListTimeline;
    this.storeBadge = storeBadge;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.swipeRefresh = swipeRefresh;
    this.textInterest = textInterest;
    this.textNewCommodity = textNewCommodity;
    this.textNotFound = textNotFound;
    this.username = username;
  }

  /**
   * Returns the same LinearLayout that bind received, which satisfies the ViewBinding contract: it
   * is the view inflate created or the one the caller passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent LayoutInflater cannot build layout params for
   * the root, so the root's XML layout attributes are not applied at this point.
   */
  @NonNull
  public static FragmentDetailMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent and optionally attaches the result. parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView directly and a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentDetailMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment: with true,
    // LayoutInflater.inflate returns the parent instead of the new view, and bind needs the new
    // view. Passing the real parent still lets the root's layout params be built from that parent.
    View root = inflater.inflate(R.layout.fragment_detail_my_profile, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, adding the root as the last child of parent.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Finds every required view under rootView and returns a holder only if all are present.
   * rootView must be a LinearLayout because the final step casts it; any other class ends in a
   * ClassCastException, but only after every lookup has succeeded. Lookups run in the order below,
   * so the error names the first missing id in that order: if both badgeName and username are
   * absent, the message reports badgeName.
   */
  @NonNull
  public static FragmentDetailMyProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup leave with a single break. The block ends in a
    // return, so the code after it runs only on failure.
    missingId: {
      // id is assigned before each lookup rather than after, so when a lookup fails the variable
      // already holds the id that was being searched for.
      id = R.id.badgeEscrow;
      // findChildViewById returns null when no view with this id exists under rootView. The
      // generic result is cast to ImageView at this assignment, so a view of another class with
      // this id throws ClassCastException instead of breaking out.
      ImageView badgeEscrow = ViewBindings.findChildViewById(rootView, id);
      if (badgeEscrow == null) {
        break missingId;
      }

      id = R.id.badgeName;
      TextView badgeName = ViewBindings.findChildViewById(rootView, id);
      if (badgeName == null) {
        break missingId;
      }

      id = R.id.badgePremium;
      ImageView badgePremium = ViewBindings.findChildViewById(rootView, id);
      if (badgePremium == null) {
        break missingId;
      }

      id = R.id.badgeUser;
      ImageView badgeUser = ViewBindings.findChildViewById(rootView, id);
      if (badgeUser == null) {
        break missingId;
      }

      id = R.id.buttonBuyerCategoryPopup;
      TextView buttonBuyerCategoryPopup = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyerCategoryPopup == null) {
        break missingId;
      }

      id = R.id.buttonEditCategoryPopup;
      ImageView buttonEditCategoryPopup = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditCategoryPopup == null) {
        break missingId;
      }

      id = R.id.buttonEditCover;
      LinearLayout buttonEditCover = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditCover == null) {
        break missingId;
      }

      id = R.id.buttonEditInterest;
      ImageView buttonEditInterest = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditInterest == null) {
        break missingId;
      }

      id = R.id.buttonEditName;
      ImageView buttonEditName = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditName == null) {
        break missingId;
      }

      id = R.id.buttonEditNewCommodity;
      ImageView buttonEditNewCommodity = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditNewCommodity == null) {
        break missingId;
      }

      id = R.id.buttonEditPhoto;
      LinearLayout buttonEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditPhoto == null) {
        break missingId;
      }

      id = R.id.buttonEditStore;
      ImageView buttonEditStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditStore == null) {
        break missingId;
      }

      id = R.id.buttonFriendRequest;
      TextView buttonFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonFriendRequest == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllCommodity;
      LinearLayout buttonSeeAllCommodity = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllCommodity == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllFriend;
      TextView buttonSeeAllFriend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllFriend == null) {
        break missingId;
      }

      id = R.id.buttonSeeDetailViewer;
      TextView buttonSeeDetailViewer = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeDetailViewer == null) {
        break missingId;
      }

      id = R.id.buttonSellerCategoryPopup;
      TextView buttonSellerCategoryPopup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSellerCategoryPopup == null) {
        break missingId;
      }

      id = R.id.buttonSetNewCommodity;
      LinearLayout buttonSetNewCommodity = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetNewCommodity == null) {
        break missingId;
      }

      id = R.id.buttonSetNewRole;
      LinearLayout buttonSetNewRole = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetNewRole == null) {
        break missingId;
      }

      id = R.id.buttonUpgrade;
      TextView buttonUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgrade == null) {
        break missingId;
      }

      id = R.id.counterPartner;
      TextView counterPartner = ViewBindings.findChildViewById(rootView, id);
      if (counterPartner == null) {
        break missingId;
      }

      id = R.id.counterThread;
      TextView counterThread = ViewBindings.findChildViewById(rootView, id);
      if (counterThread == null) {
        break missingId;
      }

      id = R.id.counterViewer;
      TextView counterViewer = ViewBindings.findChildViewById(rootView, id);
      if (counterViewer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconNotifCommodity;
      ImageView iconNotifCommodity = ViewBindings.findChildViewById(rootView, id);
      if (iconNotifCommodity == null) {
        break missingId;
      }

      id = R.id.iconStar1;
      ImageView iconStar1 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar1 == null) {
        break missingId;
      }

      id = R.id.iconStar2;
      ImageView iconStar2 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar2 == null) {
        break missingId;
      }

      id = R.id.iconStar3;
      ImageView iconStar3 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar3 == null) {
        break missingId;
      }

      id = R.id.layoutBadgeUser;
      RelativeLayout layoutBadgeUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeUser == null) {
        break missingId;
      }

      id = R.id.layoutCategoryPopup;
      LinearLayout layoutCategoryPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryPopup == null) {
        break missingId;
      }

      id = R.id.layoutContentCategory;
      LinearLayout layoutContentCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentCategory == null) {
        break missingId;
      }

      id = R.id.layoutContentNotFound;
      LinearLayout layoutContentNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentNotFound == null) {
        break missingId;
      }

      id = R.id.layoutCounterPartner;
      LinearLayout layoutCounterPartner = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounterPartner == null) {
        break missingId;
      }

      id = R.id.layoutCounterThread;
      LinearLayout layoutCounterThread = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounterThread == null) {
        break missingId;
      }

      id = R.id.layoutCounterViewer;
      RelativeLayout layoutCounterViewer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounterViewer == null) {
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

      id = R.id.layoutFriend;
      LinearLayout layoutFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriend == null) {
        break missingId;
      }

      id = R.id.layoutInterest;
      LinearLayout layoutInterest = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterest == null) {
        break missingId;
      }

      id = R.id.layoutNewCommodity;
      LinearLayout layoutNewCommodity = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewCommodity == null) {
        break missingId;
      }

      id = R.id.layoutPhotoCover;
      RelativeLayout layoutPhotoCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoCover == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layoutUpgrade;
      RelativeLayout layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This lookup's result is cast to the util scroll view type, so a layout that uses another
      // scroll view class for this id fails with a cast error here rather than a missing-view
      // message.
      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoCover;
      ImageView photoCover = ViewBindings.findChildViewById(rootView, id);
      if (photoCover == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContent;
      ProgressBar progressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContent == null) {
        break missingId;
      }

      // Nine RecyclerView lookups run back to back from here; a layout that drops any one list
      // fails binding even if the caller never touches that list.
      id = R.id.revListCategoryPopup;
      RecyclerView revListCategoryPopup = ViewBindings.findChildViewById(rootView, id);
      if (revListCategoryPopup == null) {
        break missingId;
      }

      id = R.id.revListContentCategory;
      RecyclerView revListContentCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListContentCategory == null) {
        break missingId;
      }

      id = R.id.revListInterest;
      RecyclerView revListInterest = ViewBindings.findChildViewById(rootView, id);
      if (revListInterest == null) {
        break missingId;
      }

      id = R.id.revListNewCommodity;
      RecyclerView revListNewCommodity = ViewBindings.findChildViewById(rootView, id);
      if (revListNewCommodity == null) {
        break missingId;
      }

      id = R.id.revListPartnerCircle;
      RecyclerView revListPartnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (revListPartnerCircle == null) {
        break missingId;
      }

      id = R.id.revListPartners;
      RecyclerView revListPartners = ViewBindings.findChildViewById(rootView, id);
      if (revListPartners == null) {
        break missingId;
      }

      id = R.id.revListPhoto;
      RecyclerView revListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (revListPhoto == null) {
        break missingId;
      }

      id = R.id.revListThread;
      RecyclerView revListThread = ViewBindings.findChildViewById(rootView, id);
      if (revListThread == null) {
        break missingId;
      }

      id = R.id.revListTimeline;
      RecyclerView revListTimeline = ViewBindings.findChildViewById(rootView, id);
      if (revListTimeline == null) {
        break missingId;
      }

      id = R.id.storeBadge;
      ImageView storeBadge = ViewBindings.findChildViewById(rootView, id);
      if (storeBadge == null) {
        break missingId;
      }

      id = R.id.storeLocation;
      TextView storeLocation = ViewBindings.findChildViewById(rootView, id);
      if (storeLocation == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storePhoto;
      ImageView storePhoto = ViewBindings.findChildViewById(rootView, id);
      if (storePhoto == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textInterest;
      TextView textInterest = ViewBindings.findChildViewById(rootView, id);
      if (textInterest == null) {
        break missingId;
      }

      id = R.id.textNewCommodity;
      TextView textNewCommodity = ViewBindings.findChildViewById(rootView, id);
      if (textNewCommodity == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      // username is the last lookup; passing this check means all sixty-eight views were found.
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // lookups, so a root of the wrong class still runs every search before failing. The
      // arguments follow the constructor's parameter order exactly.
      return new FragmentDetailMyProfileBinding((LinearLayout) rootView, badgeEscrow, badgeName,
          badgePremium, badgeUser, buttonBuyerCategoryPopup, buttonEditCategoryPopup,
          buttonEditCover, buttonEditInterest, buttonEditName, buttonEditNewCommodity,
          buttonEditPhoto, buttonEditStore, buttonFriendRequest, buttonSeeAllCommodity,
          buttonSeeAllFriend, buttonSeeDetailViewer, buttonSellerCategoryPopup,
          buttonSetNewCommodity, buttonSetNewRole, buttonUpgrade, counterPartner, counterThread,
          counterViewer, description, iconNotifCommodity, iconStar1, iconStar2, iconStar3,
          layoutBadgeUser, layoutCategoryPopup, layoutContentCategory, layoutContentNotFound,
          layoutCounterPartner, layoutCounterThread, layoutCounterViewer, layoutData,
          layoutDataNotFound, layoutFriend, layoutInterest, layoutNewCommodity, layoutPhotoCover,
          layoutStore, layoutUpgrade, location, name, nestedScrollView, photo, photoCover,
          progressBar, progressBarContent, revListCategoryPopup, revListContentCategory,
          revListInterest, revListNewCommodity, revListPartnerCircle, revListPartners,
          revListPhoto, revListThread, revListTimeline, storeBadge, storeLocation, storeName,
          storePhoto, swipeRefresh, textInterest, textNewCommodity, textNotFound, username);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry resource name, ending in id/badgeName for the badgeName lookup, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning null, so callers never receive a
    // partial binding; the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
