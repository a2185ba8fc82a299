/*
 * Wraps the view tree inflated from R.layout.activity_new_home and exposes each required child
 * view as a typed public final field, so callers reach widgets without their own findViewById
 * calls. Control flows from either inflate overload, which creates the tree, into bind, which
 * looks up each required id beneath the root, checks the result for null, and only then calls the
 * private constructor with all views at once. The nested customMenu view is wrapped in its own
 * CustomLayoutMenuBinding during the same pass. The object holds nothing but these references. If
 * any required id is absent, binding stops with a NullPointerException that names the resource.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.CirclePageIndicator;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Implements ViewBinding, whose only method used here is getRoot. The class is final and its
 * constructor private, so instances come only from bind, either directly or through one of the
 * inflate overloads.
 */
public final class ActivityNewHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to RelativeLayout
   * before storing it here, so a layout whose root is another class fails with ClassCastException
   * at that cast, not at this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and assigned once in the constructor. Each one references
   * the live view inside the inflated tree, so setting text, visibility or listeners through it
   * changes what the tree displays.
   */
  @NonNull
  public final LinearLayout buttonCloseDragable;

  @NonNull
  public final ImageView buttonCloseMission;

  @NonNull
  public final LinearLayout buttonEscrow;

  @NonNull
  public final TextView buttonInfoReferral;

  @NonNull
  public final ImageView buttonMessage;

  @NonNull
  public final ImageView buttonNotification;

  @NonNull
  public final ImageView buttonProfile;

  @NonNull
  public final TextView buttonSeeAllGroup;

  @NonNull
  public final TextView buttonSeeAllNews;

  @NonNull
  public final TextView buttonSeePoint;

  @NonNull
  public final TextView buttonShareReferralCode;

  @NonNull
  public final TextView buttonShowAllVoucher;

  @NonNull
  public final TextView buttonVisitStore;

  @NonNull
  public final CardView cardLayoutAllFeature;

  /**
   * CarouselView and the CirclePageIndicator below come from the com.synnapps.carouselview
   * library. bind only checks that views with these ids exist with these classes; nothing in this
   * class links the indicator to the carousel.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final TextView counterMission;

  /**
   * Unlike the other public fields, this is not a View but a nested binding object. bind builds it
   * from the view with id customMenu, so reach that sub-layout's widgets through this object.
   */
  @NonNull
  public final CustomLayoutMenuBinding customMenu;

  @NonNull
  public final ImageView dragableImageView;

  @NonNull
  public final FrameLayout dragableImageViewLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconArrowAllFeature;

  @NonNull
  public final ImageView iconArrowMart;

  @NonNull
  public final ImageView iconArrowTransport;

  @NonNull
  public final ImageView iconPoint;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final CirclePageIndicator indicatorCarousel;

  @NonNull
  public final TextView infoUpdateText;

  @NonNull
  public final RelativeLayout layoutAllFeature;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final RelativeLayout layoutButtonMessage;

  @NonNull
  public final RelativeLayout layoutButtonNotification;

  @NonNull
  public final RelativeLayout layoutCountMessage;

  @NonNull
  public final RelativeLayout layoutCountNotification;

  /**
   * Declared as a TextView despite the layout prefix in its name. bind assigns whatever view has
   * this id to a TextView variable, so changing that view to a container class in the XML makes
   * binding throw ClassCastException.
   */
  @NonNull
  public final TextView layoutDevMode;

  @NonNull
  public final RelativeLayout layoutEscrowShipping;

  @NonNull
  public final LinearLayout layoutHarvestPoint;

  @NonNull
  public final LinearLayout layoutInfoUpdate;

  @NonNull
  public final LinearLayout layoutLatestNews;

  @NonNull
  public final RelativeLayout layoutMart;

  @NonNull
  public final RelativeLayout layoutMenuAllFeature;

  @NonNull
  public final RelativeLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutProductNotFound;

  @NonNull
  public final RelativeLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutRecommendationGroup;

  @NonNull
  public final LinearLayout layoutReferral;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutStoreInfo;

  @NonNull
  public final LinearLayout layoutTutorialIxdanex;

  @NonNull
  public final CardView layoutVisitStore;

  @NonNull
  public final LinearLayout layoutVoucher;

  @NonNull
  public final ImageView logoTimeline;

  /**
   * Typed as the app's own FixFocusErrorNestedScrollView, so the layout must use that class or a
   * subclass for this id. A plain NestedScrollView there would fail the inferred cast in bind.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView patternAllFeature;

  @NonNull
  public final ImageView patternMart;

  @NonNull
  public final ImageView patternTransport;

  @NonNull
  public final LinearLayout photoAllFeature;

  @NonNull
  public final LinearLayout photoMart;

  @NonNull
  public final LinearLayout photoTransportation;

  @NonNull
  public final TextView point;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final ProgressBar progressBarMission;

  @NonNull
  public final TextView referralCode;

  /**
   * The RecyclerView fields are only located here; no adapter or layout manager is set by this
   * class. A RecyclerView without an adapter shows no items, so a caller has to attach one first.
   */
  @NonNull
  public final RecyclerView revListGroup;

  @NonNull
  public final RecyclerView revListLatestNews;

  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final RecyclerView revListTutorial;

  @NonNull
  public final RecyclerView revListVoucher;

  @NonNull
  public final TextView storeLocation;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storePhoto;

  @NonNull
  public final TextView textWelcome;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView totalMission;

  @NonNull
  public final TextView userType;

  /**
   * Private and reached only from bind, which passes every view in exactly this positional order.
   * Many neighbouring parameters share a type, so swapping two TextView or ImageView arguments
   * here or at the call site still compiles but quietly binds fields to the wrong widgets.
   */
  private ActivityNewHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonCloseDragable, @NonNull ImageView buttonCloseMission,
      @NonNull LinearLayout buttonEscrow, @NonNull TextView buttonInfoReferral,
      @NonNull ImageView buttonMessage, @NonNull ImageView buttonNotification,
      @NonNull ImageView buttonProfile, @NonNull TextView buttonSeeAllGroup,
      @NonNull TextView buttonSeeAllNews, @NonNull TextView buttonSeePoint,
      @NonNull TextView buttonShareReferralCode, @NonNull TextView buttonShowAllVoucher,
      @NonNull TextView buttonVisitStore, @NonNull CardView cardLayoutAllFeature,
      @NonNull CarouselView carouselView, @NonNull TextView counterMission,
      @NonNull CustomLayoutMenuBinding customMenu, @NonNull ImageView dragableImageView,
      @NonNull FrameLayout dragableImageViewLayout, @NonNull ImageView icon,
      @NonNull ImageView iconArrowAllFeature, @NonNull ImageView iconArrowMart,
      @NonNull ImageView iconArrowTransport, @NonNull ImageView iconPoint,
      @NonNull ImageView illustration, @NonNull CirclePageIndicator indicatorCarousel,
      @NonNull TextView infoUpdateText, @NonNull RelativeLayout layoutAllFeature,
      @NonNull RelativeLayout layoutBanner, @NonNull RelativeLayout layoutButtonMessage,
      @NonNull RelativeLayout layoutButtonNotification, @NonNull RelativeLayout layoutCountMessage,
      @NonNull RelativeLayout layoutCountNotification, @NonNull TextView layoutDevMode,
      @NonNull RelativeLayout layoutEscrowShipping, @NonNull LinearLayout layoutHarvestPoint,
      @NonNull LinearLayout layoutInfoUpdate, @NonNull LinearLayout layoutLatestNews,
      @NonNull RelativeLayout layoutMart, @NonNull RelativeLayout layoutMenuAllFeature,
      @NonNull RelativeLayout layoutPoint, @NonNull LinearLayout layoutProductNotFound,
      @NonNull RelativeLayout layoutProfile, @NonNull LinearLayout layoutRecommendationGroup,
      @NonNull LinearLayout layoutReferral, @NonNull LinearLayout layoutSearch,
      @NonNull RelativeLayout layoutStoreInfo, @NonNull LinearLayout layoutTutorialIxdanex,
      @NonNull CardView layoutVisitStore, @NonNull LinearLayout layoutVoucher,
      @NonNull ImageView logoTimeline, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ImageView patternAllFeature, @NonNull ImageView patternMart,
      @NonNull ImageView patternTransport, @NonNull LinearLayout photoAllFeature,
      @NonNull LinearLayout photoMart, @NonNull LinearLayout photoTransportation,
      @NonNull TextView point, @NonNull ProgressBar progressBarLoadMore,
      @NonNull ProgressBar progressBarMission, @NonNull TextView referralCode,
      @NonNull RecyclerView revListGroup, @NonNull RecyclerView revListLatestNews,
      @NonNull RecyclerView revListProduct, @NonNull RecyclerView revListTutorial,
      @NonNull RecyclerView revListVoucher, @NonNull TextView storeLocation,
      @NonNull TextView storeName, @NonNull ImageView storePhoto, @NonNull TextView textWelcome,
      @NonNull RelativeLayout toolbar, @NonNull TextView totalMission, @NonNull TextView userType) {
    // Plain assignments with no checks. The @NonNull annotations are not enforced at run time, so
    // the non-null guarantee for every field rests on bind having rejected each missing view
    // before calling this constructor.
    this.rootView = rootView;
    this.buttonCloseDragable = buttonCloseDragable;
    this.buttonCloseMission = buttonCloseMission;
    this.buttonEscrow = buttonEscrow;
    this.buttonInfoReferral = buttonInfoReferral;
    this.buttonMessage = buttonMessage;
    this.buttonNotification = buttonNotification;
    this.buttonProfile = buttonProfile;
    this.buttonSeeAllGroup = buttonSeeAllGroup;
    this.buttonSeeAllNews = buttonSeeAllNews;
    this.buttonSeePoint = buttonSeePoint;
    this.buttonShareReferralCode = buttonShareReferralCode;
    this.buttonShowAllVoucher = buttonShowAllVoucher;
    this.buttonVisitStore = buttonVisitStore;
    this.cardLayoutAllFeature = cardLayoutAllFeature;
    this.carouselView = carouselView;
    this.counterMission = counterMission;
    this.customMenu = customMenu;
    this.dragableImageView = dragableImageView;
    this.dragableImageViewLayout = dragableImageViewLayout;
    this.icon = icon;
    this.iconArrowAllFeature = iconArrowAllFeature;
    this.iconArrowMart = iconArrowMart;
    this.iconArrowTransport = iconArrowTransport;
    this.iconPoint = iconPoint;
    this.illustration = illustration;
    this.indicatorCarousel = indicatorCarousel;
    this.infoUpdateText = infoUpdateText;
    this.layoutAllFeature = layoutAllFeature;
    this.layoutBanner = layoutBanner;
    this.layoutButtonMessage = layoutButtonMessage;
    this.layoutButtonNotification = layoutButtonNotification;
    this.layoutCountMessage = layoutCountMessage;
    this.layoutCountNotification = layoutCountNotification;
    this.layoutDevMode = layoutDevMode;
    this.layoutEscrowShipping = layoutEscrowShipping;
    this.layoutHarvestPoint = layoutHarvestPoint;
    this.layoutInfoUpdate = layoutInfoUpdate;
    this.layoutLatestNews = layoutLatestNews;
    this.layoutMart = layoutMart;
    this.layoutMenuAllFeature = layoutMenuAllFeature;
    this.layoutPoint = layoutPoint;
    this.layoutProductNotFound = layoutProductNotFound;
    this.layoutProfile = layoutProfile;
    this.layoutRecommendationGroup = layoutRecommendationGroup;
    this.layoutReferral = layoutReferral;
    this.layoutSearch = layoutSearch;
    this.layoutStoreInfo = layoutStoreInfo;
    this.layoutTutorialIxdanex = layoutTutorialIxdanex;
    this.layoutVisitStore = layoutVisitStore;
    this.layoutVoucher = layoutVoucher;
    this.logoTimeline = logoTimeline;
    this.nestedScrollView = nestedScrollView;
    this.patternAllFeature = patternAllFeature;
    this.patternMart = patternMart;
    this.patternTransport = patternTransport;
    this.photoAllFeature = photoAllFeature;
    this.photoMart = photoMart;
    this.photoTransportation = photoTransportation;
    this.point = point;
    this.progressBarLoadMore = progressBarLoadMore;
    this.progressBarMission = progressBarMission;
    this.referralCode = referralCode;
    this.revListGroup = revListGroup;
    this.revListLatestNews = revListLatestNews;
    this.revListProduct = revListProduct;
    this.revListTutorial = revListTutorial;
    this.revListVoucher = revListVoucher;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.textWelcome = textWelcome;
    this.toolbar = toolbar;
    this.totalMission = totalMission;
    this.userType = userType;
  }

  /**
   * Returns the same RelativeLayout that bind received and cast. Every other field lives inside
   * this tree, and for an activity it is the view usually passed to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent. With a null parent the inflater has nothing
   * to build LayoutParams from, so the root's own layout_width, layout_height and similar
   * attributes are not applied until the view is added to a container.
   */
  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. Attaching needs a parent, so this overload
    // never adds the root anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, even when attachToParent is true. Inflating with
   * attachment would return the parent instead of the new root, and bind would then search the
   * wrong tree. Passing parent still lets the inflater create matching LayoutParams.
   */
  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.activity_new_home is the only layout this class inflates, and every id searched in
    // bind has to exist somewhere beneath its root.
    View root = inflater.inflate(R.layout.activity_new_home, parent, false);
    // Adding the root by hand after inflation keeps root pointing at the new tree. A true
    // attachToParent with a null parent is not allowed and ends in a NullPointerException from
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing, the root is already inside
    // parent and stays there when bind throws.
    return bind(root);
  }

  /**
   * Binds an existing tree whose root is the view passed in, for example one inflated elsewhere.
   * Only views below rootView are searched, so passing a view other than the layout's root leaves
   * every required view outside its subtree unresolved.
   */
  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id whose
    // lookup just returned null. The error path at the end reads it to name that view.
    int id;
    // The label missingId and the String local of the same name at the end do not clash, because
    // Java keeps labels in a separate namespace. Each break missingId jumps past the return
    // straight to the error path.
    missingId: {
      // Each step writes id first and checks the lookup second, in the same order as the fields.
      // Only the first missing view in this order is reported, and later lookups are never
      // attempted. ViewBindings.findChildViewById searches the children of rootView and their
      // descendants, not rootView itself, and returns null when rootView is not a ViewGroup, so a
      // non-group root fails on this first lookup.
      id = R.id.buttonCloseDragable;
      // The lookup's generic return type is inferred from the variable. A view with this id but a
      // different class therefore passes the null check yet throws ClassCastException at this
      // assignment, not the NullPointerException at the end.
      LinearLayout buttonCloseDragable = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseDragable == null) {
        break missingId;
      }

      id = R.id.buttonCloseMission;
      ImageView buttonCloseMission = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseMission == null) {
        break missingId;
      }

      id = R.id.buttonEscrow;
      LinearLayout buttonEscrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonEscrow == null) {
        break missingId;
      }

      id = R.id.buttonInfoReferral;
      TextView buttonInfoReferral = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoReferral == null) {
        break missingId;
      }

      id = R.id.buttonMessage;
      ImageView buttonMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessage == null) {
        break missingId;
      }

      id = R.id.buttonNotification;
      ImageView buttonNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotification == null) {
        break missingId;
      }

      id = R.id.buttonProfile;
      ImageView buttonProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfile == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllGroup;
      TextView buttonSeeAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllGroup == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllNews;
      TextView buttonSeeAllNews = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllNews == null) {
        break missingId;
      }

      id = R.id.buttonSeePoint;
      TextView buttonSeePoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeePoint == null) {
        break missingId;
      }

      id = R.id.buttonShareReferralCode;
      TextView buttonShareReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareReferralCode == null) {
        break missingId;
      }

      id = R.id.buttonShowAllVoucher;
      TextView buttonShowAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllVoucher == null) {
        break missingId;
      }

      id = R.id.buttonVisitStore;
      TextView buttonVisitStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonVisitStore == null) {
        break missingId;
      }

      id = R.id.cardLayoutAllFeature;
      CardView cardLayoutAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutAllFeature == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.counterMission;
      TextView counterMission = ViewBindings.findChildViewById(rootView, id);
      if (counterMission == null) {
        break missingId;
      }

      id = R.id.customMenu;
      // Held as a plain View, since only its presence is checked before it is handed to
      // CustomLayoutMenuBinding.bind.
      View customMenu = ViewBindings.findChildViewById(rootView, id);
      if (customMenu == null) {
        break missingId;
      }
      // Runs inside this pass, before the lookups after it. Anything that call throws escapes
      // directly; it is not caught or reworded by the missingId path.
      CustomLayoutMenuBinding binding_customMenu = CustomLayoutMenuBinding.bind(customMenu);

      id = R.id.dragableImageView;
      ImageView dragableImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragableImageView == null) {
        break missingId;
      }

      id = R.id.dragableImageViewLayout;
      FrameLayout dragableImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragableImageViewLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconArrowAllFeature;
      ImageView iconArrowAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowAllFeature == null) {
        break missingId;
      }

      id = R.id.iconArrowMart;
      ImageView iconArrowMart = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowMart == null) {
        break missingId;
      }

      id = R.id.iconArrowTransport;
      ImageView iconArrowTransport = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowTransport == null) {
        break missingId;
      }

      id = R.id.iconPoint;
      ImageView iconPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconPoint == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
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

      id = R.id.layoutAllFeature;
      RelativeLayout layoutAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllFeature == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutButtonMessage;
      RelativeLayout layoutButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonMessage == null) {
        break missingId;
      }

      id = R.id.layoutButtonNotification;
      RelativeLayout layoutButtonNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonNotification == null) {
        break missingId;
      }

      id = R.id.layoutCountMessage;
      RelativeLayout layoutCountMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountMessage == null) {
        break missingId;
      }

      id = R.id.layoutCountNotification;
      RelativeLayout layoutCountNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountNotification == null) {
        break missingId;
      }

      id = R.id.layoutDevMode;
      TextView layoutDevMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevMode == null) {
        break missingId;
      }

      id = R.id.layoutEscrowShipping;
      RelativeLayout layoutEscrowShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscrowShipping == null) {
        break missingId;
      }

      id = R.id.layoutHarvestPoint;
      LinearLayout layoutHarvestPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHarvestPoint == null) {
        break missingId;
      }

      id = R.id.layoutInfoUpdate;
      LinearLayout layoutInfoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoUpdate == null) {
        break missingId;
      }

      id = R.id.layoutLatestNews;
      LinearLayout layoutLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestNews == null) {
        break missingId;
      }

      id = R.id.layoutMart;
      RelativeLayout layoutMart = ViewBindings.findChildViewById(rootView, id);
      if (layoutMart == null) {
        break missingId;
      }

      id = R.id.layoutMenuAllFeature;
      RelativeLayout layoutMenuAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuAllFeature == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      RelativeLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layoutProductNotFound;
      LinearLayout layoutProductNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductNotFound == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      RelativeLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutRecommendationGroup;
      LinearLayout layoutRecommendationGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendationGroup == null) {
        break missingId;
      }

      id = R.id.layoutReferral;
      LinearLayout layoutReferral = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferral == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutStoreInfo;
      RelativeLayout layoutStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreInfo == null) {
        break missingId;
      }

      id = R.id.layoutTutorialIxdanex;
      LinearLayout layoutTutorialIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialIxdanex == null) {
        break missingId;
      }

      id = R.id.layoutVisitStore;
      CardView layoutVisitStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitStore == null) {
        break missingId;
      }

      id = R.id.layoutVoucher;
      LinearLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.logoTimeline;
      ImageView logoTimeline = ViewBindings.findChildViewById(rootView, id);
      if (logoTimeline == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.patternAllFeature;
      ImageView patternAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (patternAllFeature == null) {
        break missingId;
      }

      id = R.id.patternMart;
      ImageView patternMart = ViewBindings.findChildViewById(rootView, id);
      if (patternMart == null) {
        break missingId;
      }

      id = R.id.patternTransport;
      ImageView patternTransport = ViewBindings.findChildViewById(rootView, id);
      if (patternTransport == null) {
        break missingId;
      }

      id = R.id.photoAllFeature;
      LinearLayout photoAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (photoAllFeature == null) {
        break missingId;
      }

      id = R.id.photoMart;
      LinearLayout photoMart = ViewBindings.findChildViewById(rootView, id);
      if (photoMart == null) {
        break missingId;
      }

      id = R.id.photoTransportation;
      LinearLayout photoTransportation = ViewBindings.findChildViewById(rootView, id);
      if (photoTransportation == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.progressBarMission;
      ProgressBar progressBarMission = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMission == null) {
        break missingId;
      }

      id = R.id.referralCode;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      // The RecyclerView lookups follow the same rule as the rest: each must find a view of
      // exactly that class or a subclass under the root.
      id = R.id.revListGroup;
      RecyclerView revListGroup = ViewBindings.findChildViewById(rootView, id);
      if (revListGroup == null) {
        break missingId;
      }

      id = R.id.revListLatestNews;
      RecyclerView revListLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (revListLatestNews == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.revListTutorial;
      RecyclerView revListTutorial = ViewBindings.findChildViewById(rootView, id);
      if (revListTutorial == null) {
        break missingId;
      }

      id = R.id.revListVoucher;
      RecyclerView revListVoucher = ViewBindings.findChildViewById(rootView, id);
      if (revListVoucher == null) {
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

      id = R.id.textWelcome;
      TextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalMission;
      TextView totalMission = ViewBindings.findChildViewById(rootView, id);
      if (totalMission == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required id resolved to a non-null view
      // of the declared class.
      id = R.id.userType;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed. A layout with the right
      // ids under a different root class passes every check and then fails here with
      // ClassCastException. The nested binding, not the raw customMenu view, fills that
      // constructor slot.
      return new ActivityNewHomeBinding((RelativeLayout) rootView, buttonCloseDragable,
          buttonCloseMission, buttonEscrow, buttonInfoReferral, buttonMessage, buttonNotification,
          buttonProfile, buttonSeeAllGroup, buttonSeeAllNews, buttonSeePoint,
          buttonShareReferralCode, buttonShowAllVoucher, buttonVisitStore, cardLayoutAllFeature,
          carouselView, counterMission, binding_customMenu, dragableImageView,
          dragableImageViewLayout, icon, iconArrowAllFeature, iconArrowMart, iconArrowTransport,
          iconPoint, illustration, indicatorCarousel, infoUpdateText, layoutAllFeature, layoutBanner,
          layoutButtonMessage, layoutButtonNotification, layoutCountMessage, layoutCountNotification,
          layoutDevMode, layoutEscrowShipping, layoutHarvestPoint, layoutInfoUpdate, layoutLatestNews,
          layoutMart, layoutMenuAllFeature, layoutPoint, layoutProductNotFound, layoutProfile,
          layoutRecommendationGroup, layoutReferral, layoutSearch, layoutStoreInfo,
          layoutTutorialIxdanex, layoutVisitStore, layoutVoucher, logoTimeline, nestedScrollView,
          patternAllFeature, patternMart, patternTransport, photoAllFeature, photoMart,
          photoTransportation, point, progressBarLoadMore, progressBarMission, referralCode,
          revListGroup, revListLatestNews, revListProduct, revListTutorial, revListVoucher,
          storeLocation, storeName, storePhoto, textWelcome, toolbar, totalMission, userType);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its
    // package:type/entry form, so a failure at the userType lookup gives a message ending in
    // id/userType, which names the XML entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on purpose for a mismatch between layout and binding. No instance exists until every
    // view is found, so a caller that catches this has no partial binding to continue with.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
