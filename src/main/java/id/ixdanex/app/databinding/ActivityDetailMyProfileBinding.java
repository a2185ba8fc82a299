/*
 * Binds the view tree of the activity_detail_my_profile layout to typed, final fields so the rest
 * of the app can reach each view directly. Control runs from either inflate overload, which
 * inflates the layout and optionally adds it to a parent, into bind, which looks up every expected
 * id beneath the root view in a fixed order. The first id that cannot be found ends the lookups
 * and becomes a NullPointerException naming that id's resource name. When all ids are found, bind
 * hands the views to the private constructor. The toolbar id is bound a second time through
 * ToolbarDetailUserBinding, so its inner views are reached through a nested binding rather than
 * through fields here.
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
 * Instances are only created by bind, since the constructor is private. Every field is final, so a
 * binding keeps pointing at the same views for its whole life and has to be rebuilt with bind if
 * the layout is inflated again.
 */
public final class ActivityDetailMyProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored as a LinearLayout because bind casts the view it receives to
   * that type; getRoot returns this reference unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final ImageView badgeEscrow;

  @Nullable
  public final TextView badgeName;

  @Nullable
  public final ImageView badgePremium;

  @Nullable
  public final ImageView badgeUser;

  @NonNull
  public final TextView buttonBuyerCategoryPopup;

  @NonNull
  public final ImageView buttonEditCategoryPopup;

  @Nullable
  public final LinearLayout buttonEditCover;

  @Nullable
  public final ImageView buttonEditInterest;

  @Nullable
  public final ImageView buttonEditName;

  @Nullable
  public final ImageView buttonEditNewCommodity;

  @Nullable
  public final LinearLayout buttonEditPhoto;

  @Nullable
  public final ImageView buttonEditStore;

  @Nullable
  public final TextView buttonFriendRequest;

  @Nullable
  public final LinearLayout buttonSeeAllCommodity;

  @NonNull
  public final TextView buttonSeeAllFriend;

  @NonNull
  public final TextView buttonSeeDetailViewer;

  @NonNull
  public final TextView buttonSellerCategoryPopup;

  @Nullable
  public final LinearLayout buttonSetNewCommodity;

  @Nullable
  public final LinearLayout buttonSetNewRole;

  @Nullable
  public final TextView buttonUpgrade;

  /**
   * Each counter text view has its own id, separate from its container layout
   * (layoutCounterPartner, layoutCounterThread, layoutCounterViewer), so text and container are
   * distinct fields.
   */
  @Nullable
  public final TextView counterPartner;

  @Nullable
  public final TextView counterThread;

  @Nullable
  public final TextView counterViewer;

  @NonNull
  public final TextView description;

  @Nullable
  public final ImageView iconNotifCommodity;

  /**
   * The three star icons are separate fields with separate ids rather than an array, so code that
   * shows a rating has to address iconStar1, iconStar2 and iconStar3 one by one.
   */
  @NonNull
  public final ImageView iconStar1;

  @NonNull
  public final ImageView iconStar2;

  @NonNull
  public final ImageView iconStar3;

  @Nullable
  public final RelativeLayout layoutBadgeUser;

  @NonNull
  public final LinearLayout layoutCategoryPopup;

  @NonNull
  public final LinearLayout layoutContentCategory;

  @NonNull
  public final LinearLayout layoutContentNotFound;

  @Nullable
  public final LinearLayout layoutCounterPartner;

  @Nullable
  public final LinearLayout layoutCounterThread;

  @Nullable
  public final RelativeLayout layoutCounterViewer;

  @Nullable
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutFriend;

  @NonNull
  public final LinearLayout layoutInterest;

  @Nullable
  public final LinearLayout layoutNewCommodity;

  @Nullable
  public final RelativeLayout layoutPhotoCover;

  @NonNull
  public final LinearLayout layoutStore;

  @Nullable
  public final RelativeLayout layoutUpgrade;

  @Nullable
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * Typed as FixFocusErrorNestedScrollView rather than a framework scroll view, so the view at
   * this id must be an instance of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photo;

  @Nullable
  public final ImageView photoCover;

  /**
   * progressBar and progressBarContent have distinct ids, so changing the visibility of one does
   * not touch the other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarContent;

  /**
   * This class sets no adapter on any of the RecyclerView fields; any adapter is attached by the
   * caller after bind returns.
   */
  @NonNull
  public final RecyclerView revListCategoryPopup;

  @NonNull
  public final RecyclerView revListContentCategory;

  @Nullable
  public final RecyclerView revListInterest;

  @Nullable
  public final RecyclerView revListNewCommodity;

  @Nullable
  public final RecyclerView revListPartnerCircle;

  @Nullable
  public final RecyclerView revListPartners;

  @Nullable
  public final RecyclerView revListPhoto;

  @Nullable
  public final RecyclerView revListThread;

  @Nullable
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

  @Nullable
  public final TextView textInterest;

  @NonNull
  public final TextView textNewCommodity;

  @NonNull
  public final TextView textNotFound;

  /**
   * Not a View but a nested binding: bind finds the toolbar view by id and passes it to
   * ToolbarDetailUserBinding.bind, so the toolbar's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final ToolbarDetailUserBinding toolbar;

  @NonNull
  public final TextView username;

  /**
   * Private and without checks: it only copies each argument into the matching field and relies on
   * bind to have verified every view first. Argument order must match the call in bind exactly,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private ActivityDetailMyProfileBinding(@NonNull LinearLayout rootView,
      @Nullable ImageView badgeEscrow, @Nullable TextView badgeName,
      @Nullable ImageView badgePremium, @Nullable ImageView badgeUser,
      @NonNull TextView buttonBuyerCategoryPopup, @NonNull ImageView buttonEditCategoryPopup,
      @Nullable LinearLayout buttonEditCover, @Nullable ImageView buttonEditInterest,
      @Nullable ImageView buttonEditName, @Nullable ImageView buttonEditNewCommodity,
      @Nullable LinearLayout buttonEditPhoto, @Nullable ImageView buttonEditStore,
      @Nullable TextView buttonFriendRequest, @Nullable LinearLayout buttonSeeAllCommodity,
      @NonNull TextView buttonSeeAllFriend, @NonNull TextView buttonSeeDetailViewer,
      @NonNull TextView buttonSellerCategoryPopup, @Nullable LinearLayout buttonSetNewCommodity,
      @Nullable LinearLayout buttonSetNewRole, @Nullable TextView buttonUpgrade,
      @Nullable TextView counterPartner, @Nullable TextView counterThread,
      @Nullable TextView counterViewer, @NonNull TextView description,
      @Nullable ImageView iconNotifCommodity, @NonNull ImageView iconStar1,
      @NonNull ImageView iconStar2, @NonNull ImageView iconStar3,
      @Nullable RelativeLayout layoutBadgeUser, @NonNull LinearLayout layoutCategoryPopup,
      @NonNull LinearLayout layoutContentCategory, @NonNull LinearLayout layoutContentNotFound,
      @Nullable LinearLayout layoutCounterPartner, @Nullable LinearLayout layoutCounterThread,
      @Nullable RelativeLayout layoutCounterViewer, @Nullable LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutFriend,
      @NonNull LinearLayout layoutInterest, @Nullable LinearLayout layoutNewCommodity,
      @Nullable RelativeLayout layoutPhotoCover, @NonNull LinearLayout layoutStore,
      @Nullable RelativeLayout layoutUpgrade, @Nullable TextView location, @NonNull TextView name,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photo,
      @Nullable ImageView photoCover, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarContent, @NonNull RecyclerView revListCategoryPopup,
      @NonNull RecyclerView revListContentCategory, @Nullable RecyclerView revListInterest,
      @Nullable RecyclerView revListNewCommodity, @Nullable RecyclerView revListPartnerCircle,
      @Nullable RecyclerView revListPartners, @Nullable RecyclerView revListPhoto,
      @Nullable RecyclerView revListThread, @Nullable RecyclerView revListTimeline,
      @NonNull ImageView storeBadge, @NonNull TextView storeLocation, @NonNull TextView storeName,
      @NonNull ImageView storePhoto, @NonNull SwipeRefreshLayout swipeRefresh,
      @Nullable TextView textInterest, @NonNull TextView textNewCommodity,
      @NonNull TextView textNotFound, @NonNull ToolbarDetailUserBinding toolbar,
      @NonNull TextView username) {
    // References are stored, not copied, so the binding and the view hierarchy share the same view
    // objects, and a change made through any field shows in the on-screen view.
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
    this.toolbar = toolbar;
    this.username = username;
  }

  /**
   * Returns the same LinearLayout that bind received, with no new lookup, which is what the
   * ViewBinding interface asks of getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated standalone. With no parent,
   * LayoutInflater cannot build LayoutParams for it, so the root's own layout_ attributes are not
   * applied until it is added somewhere with params.
   */
  @NonNull
  public static ActivityDetailMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * with parent.addView. With attachToParent false, parent may be null and is only used for layout
   * parameters.
   */
  @NonNull
  public static ActivityDetailMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so that inflate
    // returns the layout's own root rather than the parent. The parent still supplies the
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_detail_my_profile, parent, false);
    // Attaching happens here, after inflation, so the root keeps the params generated from parent
    // and is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached, so a missing id throws after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree was inflated from this layout. The root itself must be a
   * LinearLayout because of the cast before construction, and every id checked below must resolve
   * to a descendant of it.
   */
  @NonNull
  public static ActivityDetailMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block gives one exit for all failures: any break jumps to the code after the
    // block, while success leaves through the return inside it, so reaching the throw means some
    // lookup failed.
    missingId: {
      // Lookups run in the order written, which is alphabetical by id name, and stop at the first
      // miss. For example, if both badgeName and photo are absent, the checks break at badgeName
      // and only that id is reported.
      id = R.id.badgeEscrow;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Its
      // generic result is cast to the declared type on assignment, so a view of the wrong class at
      // an id throws ClassCastException at that assignment and never reaches the missing-id path.
      ImageView badgeEscrow = ViewBindings.findChildViewById(rootView, id);
      // Breaking here leaves id set to R.id.badgeEscrow, which is the value the message after the
      // block resolves and reports.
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

      // layoutBadgeUser is expected to be a RelativeLayout while most other containers are
      // LinearLayouts, so changing its element type in the layout also needs the field type
      // changed here.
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

      // Here a view that is not a FixFocusErrorNestedScrollView would fail with
      // ClassCastException, before the null check runs.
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

      // revListTimeline is the last RecyclerView checked. If it is missing, every list before it
      // has been found, but nothing is returned, so no partly filled binding ever exists.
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

      // The toolbar is fetched as a plain View because this class wraps it in its own binding
      // instead of storing the view itself.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarDetailUserBinding.bind never receives null here.
      // The nested binding is built before username is looked up, so it is created even when
      // username then turns out to be missing.
      ToolbarDetailUserBinding binding_toolbar = ToolbarDetailUserBinding.bind(toolbar);

      // username is the final lookup; once it passes, every id has been found and construction can
      // no longer fail on a missing view.
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout only now, after all lookups, so a root of another type
      // throws ClassCastException here even though every child view was found. binding_toolbar
      // goes into the toolbar slot in place of the raw View.
      return new ActivityDetailMyProfileBinding((LinearLayout) rootView, badgeEscrow, badgeName,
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
          revListInterest, revListNewCommodity, revListPartnerCircle, revListPartners, revListPhoto,
          revListThread, revListTimeline, storeBadge, storeLocation, storeName, storePhoto,
          swipeRefresh, textInterest, textNewCommodity, textNotFound, binding_toolbar, username);
    }
    // getResourceName gives the full package:type/entry name, for example
    // id.ixdanex.app:id/badgeName when the badgeName lookup fails. Every break follows an
    // assignment to id, so id always holds an R.id value here.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that catches that type
    // around bind or inflate also catches this case. The message ends with the resource name
    // computed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
