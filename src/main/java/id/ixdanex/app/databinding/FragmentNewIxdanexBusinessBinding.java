/*
 * Binds the views of the fragment_new_ixdanex_business layout to typed public fields, so callers
 * reach them without their own findViewById calls. Either inflate overload inflates the layout
 * detached from any parent, may add it to the given parent, and then hands the root to bind. bind
 * looks up each id under that root in a fixed order and calls the private constructor only once
 * every lookup has succeeded. The first id with no view ends bind with an exception that names it.
 * getRoot returns the root that bind was given, and the object holds nothing mutable of its own.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.CirclePageIndicator;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * This class holds one final reference to each view with an id in
 * R.layout.fragment_new_ixdanex_business, plus the root. Every view listed here must exist in that
 * layout with the declared class or a subclass, or bind throws. It holds no other state, so it
 * stays valid only as long as the view tree it was bound to.
 */
public final class FragmentNewIxdanexBusinessBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the view passed to bind, cast to
   * RelativeLayout there. The id lookups in bind never test this view itself, because
   * ViewBindings.findChildViewById searches only the subtrees of its children. An id placed on the
   * root therefore does not satisfy any field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields, the constructor parameters, bind's lookups and the constructor call in bind all
   * list the views in the same case-sensitive name order. Keeping the four lists aligned makes a
   * new or removed view easy to check. A slip in the constructor call can still compile, because
   * many neighbours share a type.
   */
  @NonNull
  public final ImageView backgroundUpgradePackage;

  /**
   * Declared as a RelativeLayout rather than any button class, so callers get ViewGroup methods on
   * it. A click listener still attaches through the View API that every view shares.
   */
  @NonNull
  public final RelativeLayout btnInfoMenu;

  @NonNull
  public final TextView buttonCopyReferralCode;

  /**
   * Typed LinearLayout, so code that sets text on this view must first reach a child. TextView
   * methods are not available on the container itself.
   */
  @NonNull
  public final LinearLayout buttonCreateDemandShipping;

  @NonNull
  public final TextView buttonCreateInvoice;

  @NonNull
  public final RelativeLayout buttonFAQ;

  @NonNull
  public final TextView buttonInfoReferral;

  @NonNull
  public final RelativeLayout buttonShowAllFriend;

  @NonNull
  public final RelativeLayout buttonShowAllGroup;

  @NonNull
  public final RelativeLayout buttonShowAllLatestNews;

  @NonNull
  public final TextView buttonUpgradePackage;

  /**
   * Each carousel field has a matching indicator field with the same suffix below. The binding
   * only stores both references and never connects a carousel to its indicator.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final CarouselView carouselView1;

  @NonNull
  public final CarouselView carouselView2;

  @NonNull
  public final CarouselView carouselView3;

  @NonNull
  public final CarouselView carouselViewYoutube;

  @NonNull
  public final TextView countDemand;

  @NonNull
  public final TextView createDemandNowDate;

  @NonNull
  public final TextView demandNowCount1;

  @NonNull
  public final TextView demandNowCount2;

  @NonNull
  public final TextView demandNowCount3;

  @NonNull
  public final TextView demandNowCount4;

  @NonNull
  public final TextView descMenu;

  @NonNull
  public final ImageView iconDemand;

  @NonNull
  public final ImageView imageBackgroundRefferal;

  @NonNull
  public final ImageView imageInfoMenu;

  @NonNull
  public final ImageView imageYoutube;

  @NonNull
  public final ImageView imageYoutubeTestimonial;

  /**
   * CirclePageIndicator comes from the same carousel library as CarouselView. The binding calls no
   * methods on it; it only stores the reference found in bind.
   */
  @NonNull
  public final CirclePageIndicator indicatorCarousel;

  @NonNull
  public final CirclePageIndicator indicatorCarousel1;

  @NonNull
  public final CirclePageIndicator indicatorCarousel2;

  @NonNull
  public final CirclePageIndicator indicatorCarousel3;

  @NonNull
  public final CirclePageIndicator indicatorCarouselYoutube;

  /**
   * Typed as plain View, so whatever element class the layout uses at this id passes bind's cast.
   * Callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View indicatorLatestArticle;

  @NonNull
  public final View indicatorLatestNews;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView labelUpgrade1;

  @NonNull
  public final TextView labelUpgrade2;

  /**
   * Uses the androidx CardView class. The layout element at this id must resolve to that class or
   * a subclass of it.
   */
  @NonNull
  public final CardView layoutBackgroundReferral;

  /**
   * The unnumbered layoutBanner is a RelativeLayout while layoutBanner1 to layoutBanner3 are
   * LinearLayouts. Code that treats all four alike has to go through their common ViewGroup type.
   */
  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutBanner1;

  @NonNull
  public final LinearLayout layoutBanner2;

  @NonNull
  public final LinearLayout layoutBanner3;

  @NonNull
  public final LinearLayout layoutBannerAdmob1;

  @NonNull
  public final LinearLayout layoutBannerAdmob2;

  @NonNull
  public final LinearLayout layoutBannerAdmob3;

  @NonNull
  public final LinearLayout layoutCommodityAndFood;

  @NonNull
  public final RelativeLayout layoutCopyReferralCode;

  @NonNull
  public final RelativeLayout layoutCreateDemandNow;

  @NonNull
  public final LinearLayout layoutDataTestimonial;

  @NonNull
  public final LinearLayout layoutDemandShipping;

  @NonNull
  public final LinearLayout layoutFriendRecommendation;

  @NonNull
  public final LinearLayout layoutGroupRecommendation;

  @NonNull
  public final RelativeLayout layoutImageBanner1;

  @NonNull
  public final RelativeLayout layoutImageBanner2;

  @NonNull
  public final RelativeLayout layoutImageBanner3;

  @NonNull
  public final RelativeLayout layoutInfoMenu;

  @NonNull
  public final LinearLayout layoutLatestArticle;

  @NonNull
  public final LinearLayout layoutLatestNews;

  @NonNull
  public final LinearLayout layoutLatestNewsArticle;

  @NonNull
  public final LinearLayout layoutLatestNewsNotFound;

  @NonNull
  public final LinearLayout layoutListPackage;

  @NonNull
  public final LinearLayout layoutOnBoardingInvoice;

  @NonNull
  public final LinearLayout layoutOtherMenu;

  @NonNull
  public final RelativeLayout layoutReferral;

  @NonNull
  public final LinearLayout layoutTestimonial;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTutorialIxdanex;

  @NonNull
  public final RelativeLayout layoutUpgradePackageSubscription;

  @NonNull
  public final LinearLayout layoutUserSultan;

  @NonNull
  public final RelativeLayout layoutYoutube;

  @NonNull
  public final RelativeLayout layoutYoutubeImage;

  @NonNull
  public final RelativeLayout layoutYoutubeImageTestimonial;

  @NonNull
  public final RelativeLayout layoutYoutubeInvoice;

  @NonNull
  public final RelativeLayout layoutYoutubeTestimonial;

  /**
   * The only ProgressBar field in the binding. Progress and indeterminate settings are left to the
   * layout XML and to callers.
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * Typed with the app's own subclass from the util package, so the layout must use that class, or
   * one derived from it, at this id. A plain NestedScrollView there would make the cast in bind
   * fail.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView packageJuragan;

  @NonNull
  public final ImageView packagePedagang;

  @NonNull
  public final ImageView packageSultan;

  /**
   * Despite its name this is a LinearLayout, not a ProgressBar. Progress methods are not available
   * on it without finding a child, and only ViewGroup methods such as setVisibility apply to the
   * container.
   */
  @NonNull
  public final LinearLayout progressBarLatestNews;

  @NonNull
  public final TextView referralCode;

  /**
   * Like every RecyclerView field here, only the reference is stored. No adapter, layout manager
   * or item decoration is set by the binding, so those come from the layout XML or from callers.
   */
  @NonNull
  public final RecyclerView revListCommodityAndFood;

  @NonNull
  public final RecyclerView revListDemandShipping;

  @NonNull
  public final RecyclerView revListFriend;

  @NonNull
  public final RecyclerView revListGroup;

  @NonNull
  public final RecyclerView revListLatestNews;

  @NonNull
  public final RecyclerView revListMenu;

  @NonNull
  public final RecyclerView revListOtherMenu;

  @NonNull
  public final RecyclerView revListTestimonial;

  @NonNull
  public final RecyclerView revListTutorial;

  @NonNull
  public final RecyclerView revListUserSultan;

  @NonNull
  public final ImageView separatorBottom;

  /**
   * ShimmerFrameLayout comes from the com.facebook.shimmer library. The binding calls no shimmer
   * methods, so any start or stop of the effect is up to the layout attributes or the callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textBtnInfoMenu;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHeaderBanner1;

  @NonNull
  public final TextView textHeaderBanner2;

  @NonNull
  public final TextView textHeaderBanner3;

  @NonNull
  public final TextView textLatestArticle;

  @NonNull
  public final TextView textLatestNews;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView titleFriendRecommendation;

  @NonNull
  public final TextView titleMenu;

  @NonNull
  public final TextView titleOtherMenu;

  @NonNull
  public final ImageView youtubeImage;

  @NonNull
  public final ImageView youtubeImageBlur;

  @NonNull
  public final ImageView youtubeImageBlurTestimonial;

  @NonNull
  public final ImageView youtubeImageTestimonial;

  /**
   * Private, so bind is the only way to create an instance. That guarantees every field was found
   * before construction. Each parameter is assigned unchanged to the field of the same name, and
   * nothing here checks for null; the checks in bind ensure non-null values.
   */
  private FragmentNewIxdanexBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundUpgradePackage, @NonNull RelativeLayout btnInfoMenu,
      @NonNull TextView buttonCopyReferralCode, @NonNull LinearLayout buttonCreateDemandShipping,
      @NonNull TextView buttonCreateInvoice, @NonNull RelativeLayout buttonFAQ,
      @NonNull TextView buttonInfoReferral, @NonNull RelativeLayout buttonShowAllFriend,
      @NonNull RelativeLayout buttonShowAllGroup, @NonNull RelativeLayout buttonShowAllLatestNews,
      @NonNull TextView buttonUpgradePackage, @NonNull CarouselView carouselView,
      @NonNull CarouselView carouselView1, @NonNull CarouselView carouselView2,
      @NonNull CarouselView carouselView3, @NonNull CarouselView carouselViewYoutube,
      @NonNull TextView countDemand, @NonNull TextView createDemandNowDate,
      @NonNull TextView demandNowCount1, @NonNull TextView demandNowCount2,
      @NonNull TextView demandNowCount3, @NonNull TextView demandNowCount4,
      @NonNull TextView descMenu, @NonNull ImageView iconDemand,
      @NonNull ImageView imageBackgroundRefferal, @NonNull ImageView imageInfoMenu,
      @NonNull ImageView imageYoutube, @NonNull ImageView imageYoutubeTestimonial,
      @NonNull CirclePageIndicator indicatorCarousel, @NonNull CirclePageIndicator indicatorCarousel1,
      @NonNull CirclePageIndicator indicatorCarousel2, @NonNull CirclePageIndicator indicatorCarousel3,
      @NonNull CirclePageIndicator indicatorCarouselYoutube, @NonNull View indicatorLatestArticle,
      @NonNull View indicatorLatestNews, @NonNull TextView label, @NonNull TextView label2,
      @NonNull TextView labelUpgrade1, @NonNull TextView labelUpgrade2,
      @NonNull CardView layoutBackgroundReferral, @NonNull RelativeLayout layoutBanner,
      @NonNull LinearLayout layoutBanner1, @NonNull LinearLayout layoutBanner2,
      @NonNull LinearLayout layoutBanner3, @NonNull LinearLayout layoutBannerAdmob1,
      @NonNull LinearLayout layoutBannerAdmob2, @NonNull LinearLayout layoutBannerAdmob3,
      @NonNull LinearLayout layoutCommodityAndFood,
      @NonNull RelativeLayout layoutCopyReferralCode, @NonNull RelativeLayout layoutCreateDemandNow,
      @NonNull LinearLayout layoutDataTestimonial, @NonNull LinearLayout layoutDemandShipping,
      @NonNull LinearLayout layoutFriendRecommendation,
      @NonNull LinearLayout layoutGroupRecommendation,
      @NonNull RelativeLayout layoutImageBanner1, @NonNull RelativeLayout layoutImageBanner2,
      @NonNull RelativeLayout layoutImageBanner3, @NonNull RelativeLayout layoutInfoMenu,
      @NonNull LinearLayout layoutLatestArticle, @NonNull LinearLayout layoutLatestNews,
      @NonNull LinearLayout layoutLatestNewsArticle,
      @NonNull LinearLayout layoutLatestNewsNotFound, @NonNull LinearLayout layoutListPackage,
      @NonNull LinearLayout layoutOnBoardingInvoice, @NonNull LinearLayout layoutOtherMenu,
      @NonNull RelativeLayout layoutReferral, @NonNull LinearLayout layoutTestimonial,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayout layoutTutorialIxdanex,
      @NonNull RelativeLayout layoutUpgradePackageSubscription,
      @NonNull LinearLayout layoutUserSultan, @NonNull RelativeLayout layoutYoutube,
      @NonNull RelativeLayout layoutYoutubeImage,
      @NonNull RelativeLayout layoutYoutubeImageTestimonial,
      @NonNull RelativeLayout layoutYoutubeInvoice,
      @NonNull RelativeLayout layoutYoutubeTestimonial, @NonNull ProgressBar loading,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView packageJuragan,
      @NonNull ImageView packagePedagang, @NonNull ImageView packageSultan,
      @NonNull LinearLayout progressBarLatestNews, @NonNull TextView referralCode,
      @NonNull RecyclerView revListCommodityAndFood,
      @NonNull RecyclerView revListDemandShipping, @NonNull RecyclerView revListFriend,
      @NonNull RecyclerView revListGroup, @NonNull RecyclerView revListLatestNews,
      @NonNull RecyclerView revListMenu, @NonNull RecyclerView revListOtherMenu,
      @NonNull RecyclerView revListTestimonial, @NonNull RecyclerView revListTutorial,
      @NonNull RecyclerView revListUserSultan, @NonNull ImageView separatorBottom,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView textBtnInfoMenu,
      @NonNull TextView textDescription, @NonNull TextView textHeaderBanner1,
      @NonNull TextView textHeaderBanner2, @NonNull TextView textHeaderBanner3,
      @NonNull TextView textLatestArticle, @NonNull TextView textLatestNews,
      @NonNull TextView textNotFound, @NonNull TextView titleFriendRecommendation,
      @NonNull TextView titleMenu, @NonNull TextView titleOtherMenu,
      @NonNull ImageView youtubeImage, @NonNull ImageView youtubeImageBlur,
      @NonNull ImageView youtubeImageBlurTestimonial,
      @NonNull ImageView youtubeImageTestimonial) {
    // The root is stored apart from the public fields and can only be read back through getRoot. A
    // caller can therefore get the whole tree even though it has no field of its own.
    this.rootView = rootView;
    this.backgroundUpgradePackage = backgroundUpgradePackage;
    this.btnInfoMenu = btnInfoMenu;
    this.buttonCopyReferralCode = buttonCopyReferralCode;
    this.buttonCreateDemandShipping = buttonCreateDemandShipping;
    this.buttonCreateInvoice = buttonCreateInvoice;
    this.buttonFAQ = buttonFAQ;
    this.buttonInfoReferral = buttonInfoReferral;
    this.buttonShowAllFriend = buttonShowAllFriend;
    this.buttonShowAllGroup = buttonShowAllGroup;
    this.buttonShowAllLatestNews = buttonShowAllLatestNews;
    this.buttonUpgradePackage = buttonUpgradePackage;
    this.carouselView = carouselView;
    this.carouselView1 = carouselView1;
    this.carouselView2 = carouselView2;
    this.carouselView3 = carouselView3;
    this.carouselViewYoutube = carouselViewYoutube;
    this.countDemand = countDemand;
    this.createDemandNowDate = createDemandNowDate;
    this.demandNowCount1 = demandNowCount1;
    this.demandNowCount2 = demandNowCount2;
    this.demandNowCount3 = demandNowCount3;
    this.demandNowCount4 = demandNowCount4;
    this.descMenu = descMenu;
    this.iconDemand = iconDemand;
    this.imageBackgroundRefferal = imageBackgroundRefferal;
    this.imageInfoMenu = imageInfoMenu;
    this.imageYoutube = imageYoutube;
    this.imageYoutubeTestimonial = imageYoutubeTestimonial;
    this.indicatorCarousel = indicatorCarousel;
    this.indicatorCarousel1 = indicatorCarousel1;
    this.indicatorCarousel2 = indicatorCarousel2;
    this.indicatorCarousel3 = indicatorCarousel3;
    this.indicatorCarouselYoutube = indicatorCarouselYoutube;
    this.indicatorLatestArticle = indicatorLatestArticle;
    this.indicatorLatestNews = indicatorLatestNews;
    this.label = label;
    this.label2 = label2;
    this.labelUpgrade1 = labelUpgrade1;
    this.labelUpgrade2 = labelUpgrade2;
    this.layoutBackgroundReferral = layoutBackgroundReferral;
    this.layoutBanner = layoutBanner;
    this.layoutBanner1 = layoutBanner1;
    this.layoutBanner2 = layoutBanner2;
    this.layoutBanner3 = layoutBanner3;
    this.layoutBannerAdmob1 = layoutBannerAdmob1;
    this.layoutBannerAdmob2 = layoutBannerAdmob2;
    this.layoutBannerAdmob3 = layoutBannerAdmob3;
    this.layoutCommodityAndFood = layoutCommodityAndFood;
    this.layoutCopyReferralCode = layoutCopyReferralCode;
    this.layoutCreateDemandNow = layoutCreateDemandNow;
    this.layoutDataTestimonial = layoutDataTestimonial;
    this.layoutDemandShipping = layoutDemandShipping;
    this.layoutFriendRecommendation = layoutFriendRecommendation;
    this.layoutGroupRecommendation = layoutGroupRecommendation;
    this.layoutImageBanner1 = layoutImageBanner1;
    this.layoutImageBanner2 = layoutImageBanner2;
    this.layoutImageBanner3 = layoutImageBanner3;
    this.layoutInfoMenu = layoutInfoMenu;
    this.layoutLatestArticle = layoutLatestArticle;
    this.layoutLatestNews = layoutLatestNews;
    this.layoutLatestNewsArticle = layoutLatestNewsArticle;
    this.layoutLatestNewsNotFound = layoutLatestNewsNotFound;
    this.layoutListPackage = layoutListPackage;
    this.layoutOnBoardingInvoice = layoutOnBoardingInvoice;
    this.layoutOtherMenu = layoutOtherMenu;
    this.layoutReferral = layoutReferral;
    this.layoutTestimonial = layoutTestimonial;
    this.layoutTop = layoutTop;
    this.layoutTutorialIxdanex = layoutTutorialIxdanex;
    this.layoutUpgradePackageSubscription = layoutUpgradePackageSubscription;
    this.layoutUserSultan = layoutUserSultan;
    this.layoutYoutube = layoutYoutube;
    this.layoutYoutubeImage = layoutYoutubeImage;
    this.layoutYoutubeImageTestimonial = layoutYoutubeImageTestimonial;
    this.layoutYoutubeInvoice = layoutYoutubeInvoice;
    this.layoutYoutubeTestimonial = layoutYoutubeTestimonial;
    this.loading = loading;
    this.nestedScrollView = nestedScrollView;
    this.packageJuragan = packageJuragan;
    this.packagePedagang = packagePedagang;
    this.packageSultan = packageSultan;
    this.progressBarLatestNews = progressBarLatestNews;
    this.referralCode = referralCode;
    this.revListCommodityAndFood = revListCommodityAndFood;
    this.revListDemandShipping = revListDemandShipping;
    this.revListFriend = revListFriend;
    this.revListGroup = revListGroup;
    this.revListLatestNews = revListLatestNews;
    this.revListMenu = revListMenu;
    this.revListOtherMenu = revListOtherMenu;
    this.revListTestimonial = revListTestimonial;
    this.revListTutorial = revListTutorial;
    this.revListUserSultan = revListUserSultan;
    this.separatorBottom = separatorBottom;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textBtnInfoMenu = textBtnInfoMenu;
    this.textDescription = textDescription;
    this.textHeaderBanner1 = textHeaderBanner1;
    this.textHeaderBanner2 = textHeaderBanner2;
    this.textHeaderBanner3 = textHeaderBanner3;
    this.textLatestArticle = textLatestArticle;
    this.textLatestNews = textLatestNews;
    this.textNotFound = textNotFound;
    this.titleFriendRecommendation = titleFriendRecommendation;
    this.titleMenu = titleMenu;
    this.titleOtherMenu = titleOtherMenu;
    this.youtubeImage = youtubeImage;
    this.youtubeImageBlur = youtubeImageBlur;
    this.youtubeImageBlurTestimonial = youtubeImageBlurTestimonial;
    this.youtubeImageTestimonial = youtubeImageTestimonial;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout return type, which Java
   * allows as a covariant return. Every call returns the same instance that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers without a parent. It inflates with a null parent, so the root
   * gets no layout params from a parent. Attaching is left to whoever adds the returned root to a
   * container later.
   */
  @NonNull
  public static FragmentNewIxdanexBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so passing a null parent here is safe. The
    // three-argument version only touches parent when attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If attachToParent is true and parent
   * is null, the addView call throws NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentNewIxdanexBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater then returns the layout's own root rather than the parent, which bind needs.
    // A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_new_ixdanex_business, parent, false);
    // Attaching here, after inflation, adds the root as the last child of parent. For example, a
    // parent that already has two children ends up with the root at index 2.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. The lookups only search beneath the root, so
    // the parent has no effect on them.
    return bind(root);
  }

  /**
   * Resolves every id beneath rootView in a fixed order and builds the binding only when all of
   * them resolve. The first id with no view stops the search and produces the exception after the
   * labeled block. Two failure modes differ in type. A missing view gives NullPointerException
   * naming the id. A view of the wrong class gives ClassCastException at its assignment, or at the
   * root cast if the root is not a RelativeLayout.
   */
  @NonNull
  public static FragmentNewIxdanexBusinessBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break. It always holds the
    // id of the lookup that failed, because each step assigns id before searching.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code. The method needs no nested ifs and no per-view exception text.
    missingId: {
      // First lookup in the chain. If rootView is not a ViewGroup at all, findChildViewById
      // returns null here. The reported missing id is then backgroundUpgradePackage, even though
      // every id is absent.
      id = R.id.backgroundUpgradePackage;
      ImageView backgroundUpgradePackage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundUpgradePackage == null) {
        break missingId;
      }

      id = R.id.btnInfoMenu;
      RelativeLayout btnInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoMenu == null) {
        break missingId;
      }

      id = R.id.buttonCopyReferralCode;
      TextView buttonCopyReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyReferralCode == null) {
        break missingId;
      }

      id = R.id.buttonCreateDemandShipping;
      LinearLayout buttonCreateDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateDemandShipping == null) {
        break missingId;
      }

      id = R.id.buttonCreateInvoice;
      TextView buttonCreateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateInvoice == null) {
        break missingId;
      }

      id = R.id.buttonFAQ;
      RelativeLayout buttonFAQ = ViewBindings.findChildViewById(rootView, id);
      if (buttonFAQ == null) {
        break missingId;
      }

      id = R.id.buttonInfoReferral;
      TextView buttonInfoReferral = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoReferral == null) {
        break missingId;
      }

      id = R.id.buttonShowAllFriend;
      RelativeLayout buttonShowAllFriend = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllFriend == null) {
        break missingId;
      }

      id = R.id.buttonShowAllGroup;
      RelativeLayout buttonShowAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllGroup == null) {
        break missingId;
      }

      id = R.id.buttonShowAllLatestNews;
      RelativeLayout buttonShowAllLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllLatestNews == null) {
        break missingId;
      }

      id = R.id.buttonUpgradePackage;
      TextView buttonUpgradePackage = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgradePackage == null) {
        break missingId;
      }

      // findChildViewById is generic and returns the found view with an unchecked cast. The actual
      // type check happens at this assignment to CarouselView. A view of another class at this id
      // throws ClassCastException instead of breaking out of the block.
      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.carouselView1;
      CarouselView carouselView1 = ViewBindings.findChildViewById(rootView, id);
      if (carouselView1 == null) {
        break missingId;
      }

      id = R.id.carouselView2;
      CarouselView carouselView2 = ViewBindings.findChildViewById(rootView, id);
      if (carouselView2 == null) {
        break missingId;
      }

      id = R.id.carouselView3;
      CarouselView carouselView3 = ViewBindings.findChildViewById(rootView, id);
      if (carouselView3 == null) {
        break missingId;
      }

      id = R.id.carouselViewYoutube;
      CarouselView carouselViewYoutube = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewYoutube == null) {
        break missingId;
      }

      id = R.id.countDemand;
      TextView countDemand = ViewBindings.findChildViewById(rootView, id);
      if (countDemand == null) {
        break missingId;
      }

      id = R.id.createDemandNowDate;
      TextView createDemandNowDate = ViewBindings.findChildViewById(rootView, id);
      if (createDemandNowDate == null) {
        break missingId;
      }

      id = R.id.demandNowCount1;
      TextView demandNowCount1 = ViewBindings.findChildViewById(rootView, id);
      if (demandNowCount1 == null) {
        break missingId;
      }

      id = R.id.demandNowCount2;
      TextView demandNowCount2 = ViewBindings.findChildViewById(rootView, id);
      if (demandNowCount2 == null) {
        break missingId;
      }

      id = R.id.demandNowCount3;
      TextView demandNowCount3 = ViewBindings.findChildViewById(rootView, id);
      if (demandNowCount3 == null) {
        break missingId;
      }

      id = R.id.demandNowCount4;
      TextView demandNowCount4 = ViewBindings.findChildViewById(rootView, id);
      if (demandNowCount4 == null) {
        break missingId;
      }

      id = R.id.descMenu;
      TextView descMenu = ViewBindings.findChildViewById(rootView, id);
      if (descMenu == null) {
        break missingId;
      }

      id = R.id.iconDemand;
      ImageView iconDemand = ViewBindings.findChildViewById(rootView, id);
      if (iconDemand == null) {
        break missingId;
      }

      id = R.id.imageBackgroundRefferal;
      ImageView imageBackgroundRefferal = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundRefferal == null) {
        break missingId;
      }

      id = R.id.imageInfoMenu;
      ImageView imageInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoMenu == null) {
        break missingId;
      }

      id = R.id.imageYoutube;
      ImageView imageYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imageYoutube == null) {
        break missingId;
      }

      id = R.id.imageYoutubeTestimonial;
      ImageView imageYoutubeTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (imageYoutubeTestimonial == null) {
        break missingId;
      }

      id = R.id.indicatorCarousel;
      CirclePageIndicator indicatorCarousel = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCarousel == null) {
        break missingId;
      }

      id = R.id.indicatorCarousel1;
      CirclePageIndicator indicatorCarousel1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCarousel1 == null) {
        break missingId;
      }

      id = R.id.indicatorCarousel2;
      CirclePageIndicator indicatorCarousel2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCarousel2 == null) {
        break missingId;
      }

      id = R.id.indicatorCarousel3;
      CirclePageIndicator indicatorCarousel3 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCarousel3 == null) {
        break missingId;
      }

      id = R.id.indicatorCarouselYoutube;
      CirclePageIndicator indicatorCarouselYoutube = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCarouselYoutube == null) {
        break missingId;
      }

      // Assigned to plain View, so the cast at this assignment accepts any element class. Only
      // absence of the id can fail this step.
      id = R.id.indicatorLatestArticle;
      View indicatorLatestArticle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLatestArticle == null) {
        break missingId;
      }

      id = R.id.indicatorLatestNews;
      View indicatorLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLatestNews == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.labelUpgrade1;
      TextView labelUpgrade1 = ViewBindings.findChildViewById(rootView, id);
      if (labelUpgrade1 == null) {
        break missingId;
      }

      id = R.id.labelUpgrade2;
      TextView labelUpgrade2 = ViewBindings.findChildViewById(rootView, id);
      if (labelUpgrade2 == null) {
        break missingId;
      }

      // Assigning to CardView inserts a cast to the androidx class. A card view from another
      // package at this id would fail with ClassCastException rather than the missing-view
      // exception.
      id = R.id.layoutBackgroundReferral;
      CardView layoutBackgroundReferral = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundReferral == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutBanner1;
      LinearLayout layoutBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner1 == null) {
        break missingId;
      }

      id = R.id.layoutBanner2;
      LinearLayout layoutBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner2 == null) {
        break missingId;
      }

      id = R.id.layoutBanner3;
      LinearLayout layoutBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner3 == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdmob1;
      LinearLayout layoutBannerAdmob1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmob1 == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdmob2;
      LinearLayout layoutBannerAdmob2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmob2 == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdmob3;
      LinearLayout layoutBannerAdmob3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmob3 == null) {
        break missingId;
      }

      id = R.id.layoutCommodityAndFood;
      LinearLayout layoutCommodityAndFood = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommodityAndFood == null) {
        break missingId;
      }

      id = R.id.layoutCopyReferralCode;
      RelativeLayout layoutCopyReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyReferralCode == null) {
        break missingId;
      }

      id = R.id.layoutCreateDemandNow;
      RelativeLayout layoutCreateDemandNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateDemandNow == null) {
        break missingId;
      }

      id = R.id.layoutDataTestimonial;
      LinearLayout layoutDataTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataTestimonial == null) {
        break missingId;
      }

      id = R.id.layoutDemandShipping;
      LinearLayout layoutDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandShipping == null) {
        break missingId;
      }

      id = R.id.layoutFriendRecommendation;
      LinearLayout layoutFriendRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutGroupRecommendation;
      LinearLayout layoutGroupRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutImageBanner1;
      RelativeLayout layoutImageBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageBanner1 == null) {
        break missingId;
      }

      id = R.id.layoutImageBanner2;
      RelativeLayout layoutImageBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageBanner2 == null) {
        break missingId;
      }

      id = R.id.layoutImageBanner3;
      RelativeLayout layoutImageBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageBanner3 == null) {
        break missingId;
      }

      id = R.id.layoutInfoMenu;
      RelativeLayout layoutInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoMenu == null) {
        break missingId;
      }

      id = R.id.layoutLatestArticle;
      LinearLayout layoutLatestArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestArticle == null) {
        break missingId;
      }

      id = R.id.layoutLatestNews;
      LinearLayout layoutLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestNews == null) {
        break missingId;
      }

      id = R.id.layoutLatestNewsArticle;
      LinearLayout layoutLatestNewsArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestNewsArticle == null) {
        break missingId;
      }

      id = R.id.layoutLatestNewsNotFound;
      LinearLayout layoutLatestNewsNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestNewsNotFound == null) {
        break missingId;
      }

      id = R.id.layoutListPackage;
      LinearLayout layoutListPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutListPackage == null) {
        break missingId;
      }

      id = R.id.layoutOnBoardingInvoice;
      LinearLayout layoutOnBoardingInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnBoardingInvoice == null) {
        break missingId;
      }

      id = R.id.layoutOtherMenu;
      LinearLayout layoutOtherMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherMenu == null) {
        break missingId;
      }

      id = R.id.layoutReferral;
      RelativeLayout layoutReferral = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferral == null) {
        break missingId;
      }

      id = R.id.layoutTestimonial;
      LinearLayout layoutTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestimonial == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTutorialIxdanex;
      LinearLayout layoutTutorialIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialIxdanex == null) {
        break missingId;
      }

      id = R.id.layoutUpgradePackageSubscription;
      RelativeLayout layoutUpgradePackageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradePackageSubscription == null) {
        break missingId;
      }

      id = R.id.layoutUserSultan;
      LinearLayout layoutUserSultan = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserSultan == null) {
        break missingId;
      }

      id = R.id.layoutYoutube;
      RelativeLayout layoutYoutube = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutube == null) {
        break missingId;
      }

      id = R.id.layoutYoutubeImage;
      RelativeLayout layoutYoutubeImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeImage == null) {
        break missingId;
      }

      id = R.id.layoutYoutubeImageTestimonial;
      RelativeLayout layoutYoutubeImageTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeImageTestimonial == null) {
        break missingId;
      }

      id = R.id.layoutYoutubeInvoice;
      RelativeLayout layoutYoutubeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeInvoice == null) {
        break missingId;
      }

      id = R.id.layoutYoutubeTestimonial;
      RelativeLayout layoutYoutubeTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeTestimonial == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The assignment casts to the app's subclass. This step fails if the layout declares a
      // framework scroll view at this id, even though a view with the id exists.
      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.packageJuragan;
      ImageView packageJuragan = ViewBindings.findChildViewById(rootView, id);
      if (packageJuragan == null) {
        break missingId;
      }

      id = R.id.packagePedagang;
      ImageView packagePedagang = ViewBindings.findChildViewById(rootView, id);
      if (packagePedagang == null) {
        break missingId;
      }

      id = R.id.packageSultan;
      ImageView packageSultan = ViewBindings.findChildViewById(rootView, id);
      if (packageSultan == null) {
        break missingId;
      }

      // The local is typed LinearLayout to match the field. Switching the layout element to a real
      // ProgressBar would need this type, the field and the constructor parameter changed
      // together.
      id = R.id.progressBarLatestNews;
      LinearLayout progressBarLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLatestNews == null) {
        break missingId;
      }

      id = R.id.referralCode;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.revListCommodityAndFood;
      RecyclerView revListCommodityAndFood = ViewBindings.findChildViewById(rootView, id);
      if (revListCommodityAndFood == null) {
        break missingId;
      }

      id = R.id.revListDemandShipping;
      RecyclerView revListDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (revListDemandShipping == null) {
        break missingId;
      }

      id = R.id.revListFriend;
      RecyclerView revListFriend = ViewBindings.findChildViewById(rootView, id);
      if (revListFriend == null) {
        break missingId;
      }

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

      id = R.id.revListMenu;
      RecyclerView revListMenu = ViewBindings.findChildViewById(rootView, id);
      if (revListMenu == null) {
        break missingId;
      }

      id = R.id.revListOtherMenu;
      RecyclerView revListOtherMenu = ViewBindings.findChildViewById(rootView, id);
      if (revListOtherMenu == null) {
        break missingId;
      }

      id = R.id.revListTestimonial;
      RecyclerView revListTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (revListTestimonial == null) {
        break missingId;
      }

      id = R.id.revListTutorial;
      RecyclerView revListTutorial = ViewBindings.findChildViewById(rootView, id);
      if (revListTutorial == null) {
        break missingId;
      }

      id = R.id.revListUserSultan;
      RecyclerView revListUserSultan = ViewBindings.findChildViewById(rootView, id);
      if (revListUserSultan == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      ImageView separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      // Same pattern as the other steps. The library class must be on the classpath and used in
      // the layout at this id, or the cast at this assignment fails.
      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.textBtnInfoMenu;
      TextView textBtnInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (textBtnInfoMenu == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textHeaderBanner1;
      TextView textHeaderBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderBanner1 == null) {
        break missingId;
      }

      id = R.id.textHeaderBanner2;
      TextView textHeaderBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderBanner2 == null) {
        break missingId;
      }

      id = R.id.textHeaderBanner3;
      TextView textHeaderBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderBanner3 == null) {
        break missingId;
      }

      id = R.id.textLatestArticle;
      TextView textLatestArticle = ViewBindings.findChildViewById(rootView, id);
      if (textLatestArticle == null) {
        break missingId;
      }

      id = R.id.textLatestNews;
      TextView textLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (textLatestNews == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.titleFriendRecommendation;
      TextView titleFriendRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (titleFriendRecommendation == null) {
        break missingId;
      }

      id = R.id.titleMenu;
      TextView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      id = R.id.titleOtherMenu;
      TextView titleOtherMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherMenu == null) {
        break missingId;
      }

      id = R.id.youtubeImage;
      ImageView youtubeImage = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImage == null) {
        break missingId;
      }

      id = R.id.youtubeImageBlur;
      ImageView youtubeImageBlur = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImageBlur == null) {
        break missingId;
      }

      id = R.id.youtubeImageBlurTestimonial;
      ImageView youtubeImageBlurTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImageBlurTestimonial == null) {
        break missingId;
      }

      // Last lookup. Reaching the next statement means every id before it resolved to a non-null
      // view of the declared type.
      id = R.id.youtubeImageTestimonial;
      ImageView youtubeImageTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImageTestimonial == null) {
        break missingId;
      }

      // The return inside the labeled block means normal completion never reaches the error code
      // below; only a break does. The cast of rootView to RelativeLayout runs only after all
      // lookups succeed. A wrong root class therefore surfaces as ClassCastException here, not as
      // a missing id. The arguments must follow the constructor's parameter order exactly, since
      // neighbouring parameters often share a type.
      return new FragmentNewIxdanexBusinessBinding((RelativeLayout) rootView,
          backgroundUpgradePackage, btnInfoMenu, buttonCopyReferralCode,
          buttonCreateDemandShipping, buttonCreateInvoice, buttonFAQ, buttonInfoReferral,
          buttonShowAllFriend, buttonShowAllGroup, buttonShowAllLatestNews, buttonUpgradePackage,
          carouselView, carouselView1, carouselView2, carouselView3, carouselViewYoutube,
          countDemand, createDemandNowDate, demandNowCount1, demandNowCount2, demandNowCount3,
          demandNowCount4, descMenu, iconDemand, imageBackgroundRefferal, imageInfoMenu,
          imageYoutube, imageYoutubeTestimonial,
          indicatorCarousel, indicatorCarousel1, indicatorCarousel2, indicatorCarousel3,
          indicatorCarouselYoutube, indicatorLatestArticle, indicatorLatestNews, label, label2,
          labelUpgrade1, labelUpgrade2, layoutBackgroundReferral, layoutBanner, layoutBanner1,
          layoutBanner2, layoutBanner3, layoutBannerAdmob1, layoutBannerAdmob2, layoutBannerAdmob3,
          layoutCommodityAndFood, layoutCopyReferralCode, layoutCreateDemandNow,
          layoutDataTestimonial, layoutDemandShipping, layoutFriendRecommendation,
          layoutGroupRecommendation, layoutImageBanner1, layoutImageBanner2, layoutImageBanner3,
          layoutInfoMenu, layoutLatestArticle, layoutLatestNews, layoutLatestNewsArticle,
          layoutLatestNewsNotFound, layoutListPackage, layoutOnBoardingInvoice, layoutOtherMenu,
          layoutReferral, layoutTestimonial, layoutTop, layoutTutorialIxdanex,
          layoutUpgradePackageSubscription, layoutUserSultan, layoutYoutube, layoutYoutubeImage,
          layoutYoutubeImageTestimonial, layoutYoutubeInvoice, layoutYoutubeTestimonial, loading,
          nestedScrollView, packageJuragan,
          packagePedagang, packageSultan, progressBarLatestNews, referralCode,
          revListCommodityAndFood, revListDemandShipping, revListFriend, revListGroup,
          revListLatestNews, revListMenu, revListOtherMenu, revListTestimonial, revListTutorial,
          revListUserSultan, separatorBottom, shimmerViewContainer, textBtnInfoMenu,
          textDescription, textHeaderBanner1, textHeaderBanner2, textHeaderBanner3,
          textLatestArticle, textLatestNews, textNotFound, titleFriendRecommendation, titleMenu,
          titleOtherMenu, youtubeImage, youtubeImageBlur, youtubeImageBlurTestimonial,
          youtubeImageTestimonial);
    }
    // This line runs only after a break out of the labeled block. The label and this local share
    // the name missingId, which Java allows because labels and variables live in separate
    // namespaces. getResourceName returns the full name in package:type/entry form, for example
    // "id.ixdanex.app:id/label" when R.id.label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a binding
    // with an absent view. For example, a layout lacking R.id.loading but holding every earlier id
    // reports loading, because the earlier lookups all succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
