/*
 * Builds a typed handle on the views of the activity_detail_user layout, so screen code can reach
 * each child view through a field instead of looking it up by id. The inflate overloads turn the
 * layout resource into a view tree and hand its root to bind. bind looks up every required child
 * in a fixed order and, only when all are present, passes them to the private constructor, which
 * stores them in public final fields. The toolbar child is wrapped in its own
 * ToolbarDetailUserBinding instead of being stored as a plain view. If any required child is
 * absent, bind throws instead of returning a partly filled object.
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
 * Holds one public final field per required child view, plus the root. Each field's declared type
 * must match the class the layout gives that id, because bind assigns each lookup result to a
 * variable of that type. Instances come only from bind, through the private constructor, so every
 * field of a returned object refers to a view that bind found.
 */
public final class ActivityDetailUserBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the view it
   * is given to RelativeLayout, so the layout's root element must be a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeEscrow;

  @NonNull
  public final TextView badgeName;

  @NonNull
  public final ImageView badgePremium;

  @NonNull
  public final ImageView badgeUser;

  @NonNull
  public final TextView buttonAddPartner;

  @NonNull
  public final TextView buttonBuyerCategoryPopup;

  @NonNull
  public final LinearLayout buttonCall;

  @NonNull
  public final LinearLayout buttonJoinPayment;

  @NonNull
  public final TextView buttonRemoveFriend;

  @NonNull
  public final LinearLayout buttonSeeAllCommodity;

  @NonNull
  public final TextView buttonSeeAllFriend;

  @NonNull
  public final TextView buttonSellerCategoryPopup;

  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final TextView counterPartner;

  @NonNull
  public final TextView counterThread;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconStar1;

  @NonNull
  public final ImageView iconStar2;

  @NonNull
  public final ImageView iconStar3;

  @NonNull
  public final TextView lastActive;

  @NonNull
  public final LinearLayout layoutActionUser;

  @NonNull
  public final RelativeLayout layoutBadgeUser;

  @NonNull
  public final LinearLayout layoutBannerAdmob2;

  @NonNull
  public final LinearLayout layoutButtonAddPartner;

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
  public final LinearLayout layoutStats;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * Typed with the app's own scroll view class rather than a framework one, so the layout must
   * declare that class for this id. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarContent;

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
  public final TextView textCategoryPopupUser;

  @NonNull
  public final TextView textInterest;

  @NonNull
  public final TextView textNewCommodity;

  @NonNull
  public final TextView textNotFound;

  /**
   * Unlike the other fields, this is a nested binding object rather than a view. Reach the
   * toolbar's own children through its fields, and its root view through its getRoot.
   */
  @NonNull
  public final ToolbarDetailUserBinding toolbar;

  @NonNull
  public final TextView username;

  /**
   * Only stores its arguments. It does no null or type checks, because bind has already done both
   * before calling it. The argument order must match the field order used in the call at the end
   * of bind, since most neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityDetailUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView badgeEscrow, @NonNull TextView badgeName, @NonNull ImageView badgePremium,
      @NonNull ImageView badgeUser, @NonNull TextView buttonAddPartner,
      @NonNull TextView buttonBuyerCategoryPopup, @NonNull LinearLayout buttonCall,
      @NonNull LinearLayout buttonJoinPayment, @NonNull TextView buttonRemoveFriend,
      @NonNull LinearLayout buttonSeeAllCommodity, @NonNull TextView buttonSeeAllFriend,
      @NonNull TextView buttonSellerCategoryPopup, @NonNull TextView buttonSendMessage,
      @NonNull TextView counterPartner, @NonNull TextView counterThread,
      @NonNull ImageView iconClose, @NonNull ImageView iconStar1, @NonNull ImageView iconStar2,
      @NonNull ImageView iconStar3, @NonNull TextView lastActive,
      @NonNull LinearLayout layoutActionUser, @NonNull RelativeLayout layoutBadgeUser,
      @NonNull LinearLayout layoutBannerAdmob2, @NonNull LinearLayout layoutButtonAddPartner,
      @NonNull LinearLayout layoutCategoryPopup, @NonNull LinearLayout layoutContentCategory,
      @NonNull LinearLayout layoutContentNotFound, @NonNull LinearLayout layoutCounterPartner,
      @NonNull LinearLayout layoutCounterThread, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutFriend,
      @NonNull LinearLayout layoutInterest, @NonNull LinearLayout layoutNewCommodity,
      @NonNull LinearLayout layoutStats, @NonNull LinearLayout layoutStore,
      @NonNull TextView location, @NonNull TextView name,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photo,
      @NonNull ImageView photoCover, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarContent, @NonNull RecyclerView revListCategoryPopup,
      @NonNull RecyclerView revListContentCategory, @NonNull RecyclerView revListInterest,
      @NonNull RecyclerView revListNewCommodity, @NonNull RecyclerView revListPartnerCircle,
      @NonNull RecyclerView revListPartners, @NonNull RecyclerView revListPhoto,
      @NonNull RecyclerView revListThread, @NonNull RecyclerView revListTimeline,
      @NonNull ImageView storeBadge, @NonNull TextView storeLocation, @NonNull TextView storeName,
      @NonNull ImageView storePhoto, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textCategoryPopupUser, @NonNull TextView textInterest,
      @NonNull TextView textNewCommodity, @NonNull TextView textNotFound,
      @NonNull ToolbarDetailUserBinding toolbar, @NonNull TextView username) {
    this.rootView = rootView;
    this.badgeEscrow = badgeEscrow;
    this.badgeName = badgeName;
    this.badgePremium = badgePremium;
    this.badgeUser = badgeUser;
    this.buttonAddPartner = buttonAddPartner;
    this.buttonBuyerCategoryPopup = buttonBuyerCategoryPopup;
    this.buttonCall = buttonCall;
    this.buttonJoinPayment = buttonJoinPayment;
    this.buttonRemoveFriend = buttonRemoveFriend;
    this.buttonSeeAllCommodity = buttonSeeAllCommodity;
    this.buttonSeeAllFriend = buttonSeeAllFriend;
    this.buttonSellerCategoryPopup = buttonSellerCategoryPopup;
    this.buttonSendMessage = buttonSendMessage;
    this.counterPartner = counterPartner;
    this.counterThread = counterThread;
    this.iconClose = iconClose;
    this.iconStar1 = iconStar1;
    this.iconStar2 = iconStar2;
    this.iconStar3 = iconStar3;
    this.lastActive = lastActive;
    this.layoutActionUser = layoutActionUser;
    this.layoutBadgeUser = layoutBadgeUser;
    this.layoutBannerAdmob2 = layoutBannerAdmob2;
    this.layoutButtonAddPartner = layoutButtonAddPartner;
    this.layoutCategoryPopup = layoutCategoryPopup;
    this.layoutContentCategory = layoutContentCategory;
    this.layoutContentNotFound = layoutContentNotFound;
    this.layoutCounterPartner = layoutCounterPartner;
    this.layoutCounterThread = layoutCounterThread;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutFriend = layoutFriend;
    this.layoutInterest = layoutInterest;
    this.layoutNewCommodity = layoutNewCommodity;
    this.layoutStats = layoutStats;
    this.layoutStore = layoutStore;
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
    this.textCategoryPopupUser = textCategoryPopupUser;
    this.textInterest = textInterest;
    this.textNewCommodity = textNewCommodity;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
    this.username = username;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type,
   * for example to pass to setContentView, without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root is inflated
   * without a parent. Any layout params it gets come only from what inflation gives a parentless
   * view.
   */
  @NonNull
  public static ActivityDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to the parent only when asked, then binds it. A missing
   * required child makes this throw through bind, after the view tree has already been built, and
   * after it has been added to the parent when attachToParent is true.
   */
  @NonNull
  public static ActivityDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to it, but attachToRoot
    // is always false here. That way the call returns the inflated root itself rather than the
    // parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_detail_user, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so even when binding fails the inflated tree may already sit
    // inside parent.
    return bind(root);
  }

  /**
   * Binds an already built view tree, for example one from setContentView or an inflater call made
   * elsewhere. rootView must be the layout's root RelativeLayout with every required id somewhere
   * beneath it. The method returns a complete binding or throws.
   */
  @NonNull
  public static ActivityDetailUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup. Each null check breaks out to the
    // code after the block, while the successful path returns from inside it. Control can
    // therefore only reach the resource name lookup and throw when some view was missing, and id
    // still holds the id of that first missing view.
    missingId: {
      id = R.id.badgeEscrow;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // that exists under this id but is of an unrelated class throws a ClassCastException here,
      // not the missing-view exception. The lookup searches beneath rootView, so rootView itself
      // never counts as a match.
      ImageView badgeEscrow = ViewBindings.findChildViewById(rootView, id);
      if (badgeEscrow == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null. When several views are
      // missing, only the earliest in this sequence is reported. For example, with both badgeName
      // and username absent, the message names badgeName.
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

      id = R.id.buttonAddPartner;
      TextView buttonAddPartner = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPartner == null) {
        break missingId;
      }

      id = R.id.buttonBuyerCategoryPopup;
      TextView buttonBuyerCategoryPopup = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyerCategoryPopup == null) {
        break missingId;
      }

      id = R.id.buttonCall;
      LinearLayout buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.buttonJoinPayment;
      LinearLayout buttonJoinPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinPayment == null) {
        break missingId;
      }

      id = R.id.buttonRemoveFriend;
      TextView buttonRemoveFriend = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveFriend == null) {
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

      id = R.id.buttonSellerCategoryPopup;
      TextView buttonSellerCategoryPopup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSellerCategoryPopup == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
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

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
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

      id = R.id.lastActive;
      TextView lastActive = ViewBindings.findChildViewById(rootView, id);
      if (lastActive == null) {
        break missingId;
      }

      id = R.id.layoutActionUser;
      LinearLayout layoutActionUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionUser == null) {
        break missingId;
      }

      id = R.id.layoutBadgeUser;
      // This one is held as a RelativeLayout while its neighbours are LinearLayouts. The layout
      // must keep that class for this id, or this assignment throws.
      RelativeLayout layoutBadgeUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeUser == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdmob2;
      LinearLayout layoutBannerAdmob2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmob2 == null) {
        break missingId;
      }

      id = R.id.layoutButtonAddPartner;
      LinearLayout layoutButtonAddPartner = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonAddPartner == null) {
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

      id = R.id.layoutStats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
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

      id = R.id.nestedScrollView;
      // The layout must use this exact custom class, or a subclass of it, for this id. A plain
      // scroll view with the same id would be found but then fail the implicit cast.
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

      id = R.id.textCategoryPopupUser;
      TextView textCategoryPopupUser = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryPopupUser == null) {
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

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here. Its children are
      // resolved by the nested binding below, not by this class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Hands the toolbar subtree to its own binding, which looks up the toolbar's children within
      // that subtree. The resulting object, not the raw view, is what the constructor receives and
      // the toolbar field holds.
      ToolbarDetailUserBinding binding_toolbar = ToolbarDetailUserBinding.bind(toolbar);

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded, so every argument is non-null. The
      // cast of rootView is the RelativeLayout requirement noted on the field. If the root is
      // another type, this line throws a ClassCastException even though all children were found.
      return new ActivityDetailUserBinding((RelativeLayout) rootView, badgeEscrow, badgeName,
          badgePremium, badgeUser, buttonAddPartner, buttonBuyerCategoryPopup, buttonCall,
          buttonJoinPayment, buttonRemoveFriend, buttonSeeAllCommodity, buttonSeeAllFriend,
          buttonSellerCategoryPopup, buttonSendMessage, counterPartner, counterThread, iconClose,
          iconStar1, iconStar2, iconStar3, lastActive, layoutActionUser, layoutBadgeUser,
          layoutBannerAdmob2, layoutButtonAddPartner, layoutCategoryPopup, layoutContentCategory,
          layoutContentNotFound, layoutCounterPartner, layoutCounterThread, layoutData,
          layoutDataNotFound, layoutFriend, layoutInterest, layoutNewCommodity, layoutStats,
          layoutStore, location, name, nestedScrollView, photo, photoCover, progressBar,
          progressBarContent, revListCategoryPopup, revListContentCategory, revListInterest,
          revListNewCommodity, revListPartnerCircle, revListPartners, revListPhoto, revListThread,
          revListTimeline, storeBadge, storeLocation, storeName, storePhoto, swipeRefresh,
          textCategoryPopupUser, textInterest, textNewCommodity, textNotFound, binding_toolbar,
          username);
    }
    // Turns the numeric id recorded by the last failing lookup into a readable resource name of
    // the form package:id/entry. For example, a missing badgeName gives an entry part of
    // badgeName. That name is more useful in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown directly, even though nothing was dereferenced, so a layout
    // missing a required view fails at bind time rather than later when a field is used. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
