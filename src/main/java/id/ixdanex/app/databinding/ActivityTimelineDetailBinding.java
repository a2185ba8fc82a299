/*
 * Holds typed references to the views of the activity_timeline_detail layout so callers reach each
 * one without repeated lookups. Either inflate overload inflates that layout and hands its root to
 * bind. bind finds every required child by id, wraps the toolbar child in its own nested binding,
 * and passes everything to the private constructor in one fixed order. After construction the
 * object does not change: every field is final and is set once. A layout lacking any required id
 * makes bind throw instead of returning a partly filled object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linkedin.android.spyglass.ui.MentionsEditText;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements ViewBinding, so generic code can use it through getRoot alone. The class is final,
 * and in this code the only way to get an instance is bind, called directly or through inflate.
 */
public final class ActivityTimelineDetailBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and exposed only through getRoot. It is the same View handed
   * to bind, cast to RelativeLayout, so a layout whose top element has another class fails at that
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonAddImage;

  @NonNull
  public final ImageView buttonComment;

  @NonNull
  public final ImageView buttonDeleteImage;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final ImageView buttonShare;

  /**
   * The element under this id must be a LinearLayout or a subclass, not an ImageView like the
   * neighbouring fields, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonSorting;

  @NonNull
  public final ImageView buttonView;

  @NonNull
  public final TextView countPhotoMore;

  @NonNull
  public final TextView counterComment;

  @NonNull
  public final TextView counterLike;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final TextView descMeta;

  @NonNull
  public final RelativeLayout detailProduct;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView iconDropDown;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final ImageView imageYoutube;

  /**
   * Typed as the MentionsEditText from the spyglass library. The layout element with this id must
   * be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MentionsEditText inputComment;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final RelativeLayout layoutCommentCounter;

  @NonNull
  public final LinearLayout layoutCommentNotFound;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutImageComment;

  @NonNull
  public final RelativeLayout layoutImageYoutube;

  /**
   * Typed as the androidx CardView, so the layout must use that class or a subclass under this id.
   * A card view of another class fails the cast in bind.
   */
  @NonNull
  public final CardView layoutLocation;

  @NonNull
  public final RelativeLayout layoutMetadata;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutPhotoMore;

  @NonNull
  public final FrameLayout layoutPhotoUser;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView linkMeta;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationDetail;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView mapLocation;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameProduct;

  /**
   * Declared with the app's own FixFocusErrorNestedScrollView type. The same rule holds as for
   * every field: the view under this id must be assignable to the declared type.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photo;

  /**
   * photo, photo1, photo2 and photo3 are four separate ids, and each is looked up and required on
   * its own. A layout showing fewer images must still contain all four.
   */
  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final ImageView photoMeta;

  @NonNull
  public final ImageView photoProduct;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceProduct;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  /**
   * The three RecyclerView fields only hold the views. Nothing here sets an adapter or layout
   * manager on them, so the caller attaches those before any list shows items.
   */
  @NonNull
  public final RecyclerView revListComment;

  @NonNull
  public final RecyclerView revListMention;

  @NonNull
  public final RecyclerView revListPhoto;

  /**
   * Typed as plain View, so any view class under this id satisfies bind. Only View methods are
   * available through this field without a cast.
   */
  @NonNull
  public final View separatorLayoutComment;

  /**
   * Typed as the HtmlTextView from the htmltextview library rather than TextView, so that class's
   * own methods are callable on this field without a cast.
   */
  @NonNull
  public final HtmlTextView status;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textCountComment;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textSorting;

  @NonNull
  public final TextView titleMeta;

  /**
   * Unlike the other fields, this holds a binding, not a view. bind finds the toolbar element as a
   * plain View and wraps it with ToolbarDetailUserBinding.bind, so the toolbar's own children are
   * reached through this nested object.
   */
  @NonNull
  public final ToolbarDetailUserBinding toolbar;

  @NonNull
  public final LinearLayout userOnline;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView username;

  /**
   * Private, and called only from bind here. Parameters follow the same order as the argument list
   * in bind. Many neighbours share a type, such as the six ImageView buttons in a row, so a
   * swapped pair would still compile while pointing two fields at each other's views. Adding a
   * view means adding a field, a parameter, an assignment and a bind argument, all in matching
   * position.
   */
  private ActivityTimelineDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonAddImage, @NonNull ImageView buttonComment,
      @NonNull ImageView buttonDeleteImage, @NonNull ImageView buttonLike,
      @NonNull ImageView buttonSend, @NonNull ImageView buttonShare,
      @NonNull LinearLayout buttonSorting, @NonNull ImageView buttonView,
      @NonNull TextView countPhotoMore, @NonNull TextView counterComment,
      @NonNull TextView counterLike, @NonNull TextView counterView, @NonNull TextView descMeta,
      @NonNull RelativeLayout detailProduct, @NonNull TextView discount,
      @NonNull ImageView iconDropDown, @NonNull LinearLayout iconLayout,
      @NonNull ImageView imageComment, @NonNull ImageView imageYoutube,
      @NonNull MentionsEditText inputComment, @NonNull TextView labelGrosir,
      @NonNull LinearLayout layoutComment, @NonNull RelativeLayout layoutCommentCounter,
      @NonNull LinearLayout layoutCommentNotFound, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutImageComment, @NonNull RelativeLayout layoutImageYoutube,
      @NonNull CardView layoutLocation, @NonNull RelativeLayout layoutMetadata,
      @NonNull RelativeLayout layoutPhoto, @NonNull LinearLayout layoutPhotoMore,
      @NonNull FrameLayout layoutPhotoUser, @NonNull RelativeLayout layoutProduct,
      @NonNull LinearLayout layoutSuggestion, @NonNull RelativeLayout layoutTop,
      @NonNull TextView linkMeta, @NonNull TextView location, @NonNull TextView locationDetail,
      @NonNull TextView locationName, @NonNull ImageView mapLocation, @NonNull TextView name,
      @NonNull TextView nameProduct, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ImageView photo, @NonNull ImageView photo1, @NonNull ImageView photo2,
      @NonNull ImageView photo3, @NonNull ImageView photoMeta, @NonNull ImageView photoProduct,
      @NonNull TextView priceNormal, @NonNull TextView priceProduct, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListComment,
      @NonNull RecyclerView revListMention, @NonNull RecyclerView revListPhoto,
      @NonNull View separatorLayoutComment, @NonNull HtmlTextView status,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textComment,
      @NonNull TextView textCountComment, @NonNull TextView textLike, @NonNull TextView textNotFound,
      @NonNull TextView textSorting, @NonNull TextView titleMeta,
      @NonNull ToolbarDetailUserBinding toolbar, @NonNull LinearLayout userOnline,
      @NonNull ImageView userPhoto, @NonNull TextView username) {
    // No null checks happen here; bind rejects missing views before this constructor runs.
    this.rootView = rootView;
    this.buttonAddImage = buttonAddImage;
    this.buttonComment = buttonComment;
    this.buttonDeleteImage = buttonDeleteImage;
    this.buttonLike = buttonLike;
    this.buttonSend = buttonSend;
    this.buttonShare = buttonShare;
    this.buttonSorting = buttonSorting;
    this.buttonView = buttonView;
    this.countPhotoMore = countPhotoMore;
    this.counterComment = counterComment;
    this.counterLike = counterLike;
    this.counterView = counterView;
    this.descMeta = descMeta;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.iconDropDown = iconDropDown;
    this.iconLayout = iconLayout;
    this.imageComment = imageComment;
    this.imageYoutube = imageYoutube;
    this.inputComment = inputComment;
    this.labelGrosir = labelGrosir;
    this.layoutComment = layoutComment;
    this.layoutCommentCounter = layoutCommentCounter;
    this.layoutCommentNotFound = layoutCommentNotFound;
    this.layoutData = layoutData;
    this.layoutImageComment = layoutImageComment;
    this.layoutImageYoutube = layoutImageYoutube;
    this.layoutLocation = layoutLocation;
    this.layoutMetadata = layoutMetadata;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoMore = layoutPhotoMore;
    this.layoutPhotoUser = layoutPhotoUser;
    this.layoutProduct = layoutProduct;
    this.layoutSuggestion = layoutSuggestion;
    this.layoutTop = layoutTop;
    this.linkMeta = linkMeta;
    this.location = location;
    this.locationDetail = locationDetail;
    this.locationName = locationName;
    this.mapLocation = mapLocation;
    this.name = name;
    this.nameProduct = nameProduct;
    this.nestedScrollView = nestedScrollView;
    this.photo = photo;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photoMeta = photoMeta;
    this.photoProduct = photoProduct;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListComment = revListComment;
    this.revListMention = revListMention;
    this.revListPhoto = revListPhoto;
    this.separatorLayoutComment = separatorLayoutComment;
    this.status = status;
    this.swipeRefresh = swipeRefresh;
    this.textComment = textComment;
    this.textCountComment = textCountComment;
    this.textLike = textLike;
    this.textNotFound = textNotFound;
    this.textSorting = textSorting;
    this.titleMeta = titleMeta;
    // Stores the nested binding built in bind, not the raw toolbar view.
    this.toolbar = toolbar;
    this.userOnline = userOnline;
    this.userPhoto = userPhoto;
    this.username = username;
  }

  /**
   * Returns the stored root with the narrower RelativeLayout return type, which Java allows as a
   * covariant override of ViewBinding.getRoot. Callers therefore get RelativeLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater builds no layout params from the root element's layout_ attributes, so those
   * attributes take effect only once the root is added to a container.
   */
  @NonNull
  public static ActivityTimelineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false, even when attaching is asked for. The parent is
    // still used to generate layout params for the root, and the root is added by hand below. This
    // keeps root as the layout's top view; with attaching on, LayoutInflater would return the
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_timeline_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it. With a null
    // parent, that call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add. If a required id is missing, the exception is thrown with the
    // view already attached to parent.
    return bind(root);
  }

  /**
   * Can be used directly on a view inflated elsewhere, as long as that view is a RelativeLayout
   * holding every required id beneath it. Nothing is cached and each call returns a new binding,
   * so binding the same root twice yields two objects referring to the same views.
   */
  @NonNull
  public static ActivityTimelineDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the
    // block with its id, which is then reported in the exception below.
    int id;
    // The labeled block serves as an early exit. break missingId skips the return at the end, and
    // control falls through to the exception code after the block, with id still holding the id of
    // the failed lookup.
    missingId: {
      id = R.id.buttonAddImage;
      // findChildViewById is generic in its return type, so the result is cast to ImageView at
      // this assignment. A view of an unrelated class under this id throws ClassCastException
      // rather than counting as missing. The search runs through rootView's children, so rootView
      // itself is never matched.
      ImageView buttonAddImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddImage == null) {
        break missingId;
      }

      id = R.id.buttonComment;
      ImageView buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.buttonDeleteImage;
      ImageView buttonDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteImage == null) {
        break missingId;
      }

      id = R.id.buttonLike;
      // If an id appears more than once under rootView, the first match in the children's order is
      // bound, and the other copies get no field.
      ImageView buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      ImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonSorting;
      LinearLayout buttonSorting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSorting == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ImageView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.countPhotoMore;
      TextView countPhotoMore = ViewBindings.findChildViewById(rootView, id);
      if (countPhotoMore == null) {
        break missingId;
      }

      id = R.id.counterComment;
      TextView counterComment = ViewBindings.findChildViewById(rootView, id);
      if (counterComment == null) {
        break missingId;
      }

      id = R.id.counterLike;
      TextView counterLike = ViewBindings.findChildViewById(rootView, id);
      if (counterLike == null) {
        break missingId;
      }

      id = R.id.counterView;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.descMeta;
      TextView descMeta = ViewBindings.findChildViewById(rootView, id);
      if (descMeta == null) {
        break missingId;
      }

      id = R.id.detailProduct;
      RelativeLayout detailProduct = ViewBindings.findChildViewById(rootView, id);
      if (detailProduct == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.iconDropDown;
      ImageView iconDropDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDropDown == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.imageComment;
      ImageView imageComment = ViewBindings.findChildViewById(rootView, id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.imageYoutube;
      ImageView imageYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imageYoutube == null) {
        break missingId;
      }

      id = R.id.inputComment;
      MentionsEditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.labelGrosir;
      TextView labelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosir == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutCommentCounter;
      RelativeLayout layoutCommentCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentCounter == null) {
        break missingId;
      }

      id = R.id.layoutCommentNotFound;
      LinearLayout layoutCommentNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentNotFound == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutImageComment;
      LinearLayout layoutImageComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageComment == null) {
        break missingId;
      }

      id = R.id.layoutImageYoutube;
      RelativeLayout layoutImageYoutube = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageYoutube == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      CardView layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutMetadata;
      RelativeLayout layoutMetadata = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetadata == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutPhotoMore;
      LinearLayout layoutPhotoMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoMore == null) {
        break missingId;
      }

      id = R.id.layoutPhotoUser;
      FrameLayout layoutPhotoUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoUser == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutSuggestion;
      LinearLayout layoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.linkMeta;
      TextView linkMeta = ViewBindings.findChildViewById(rootView, id);
      if (linkMeta == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationDetail;
      TextView locationDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationDetail == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.mapLocation;
      ImageView mapLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapLocation == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
        break missingId;
      }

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

      id = R.id.photo1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo3;
      ImageView photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photoMeta;
      ImageView photoMeta = ViewBindings.findChildViewById(rootView, id);
      if (photoMeta == null) {
        break missingId;
      }

      id = R.id.photoProduct;
      ImageView photoProduct = ViewBindings.findChildViewById(rootView, id);
      if (photoProduct == null) {
        break missingId;
      }

      id = R.id.priceNormal;
      TextView priceNormal = ViewBindings.findChildViewById(rootView, id);
      if (priceNormal == null) {
        break missingId;
      }

      id = R.id.priceProduct;
      TextView priceProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceProduct == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.revListComment;
      RecyclerView revListComment = ViewBindings.findChildViewById(rootView, id);
      if (revListComment == null) {
        break missingId;
      }

      id = R.id.revListMention;
      RecyclerView revListMention = ViewBindings.findChildViewById(rootView, id);
      if (revListMention == null) {
        break missingId;
      }

      id = R.id.revListPhoto;
      RecyclerView revListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (revListPhoto == null) {
        break missingId;
      }

      id = R.id.separatorLayoutComment;
      View separatorLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (separatorLayoutComment == null) {
        break missingId;
      }

      id = R.id.status;
      HtmlTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textComment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.textCountComment;
      TextView textCountComment = ViewBindings.findChildViewById(rootView, id);
      if (textCountComment == null) {
        break missingId;
      }

      id = R.id.textLike;
      TextView textLike = ViewBindings.findChildViewById(rootView, id);
      if (textLike == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.textSorting;
      TextView textSorting = ViewBindings.findChildViewById(rootView, id);
      if (textSorting == null) {
        break missingId;
      }

      id = R.id.titleMeta;
      TextView titleMeta = ViewBindings.findChildViewById(rootView, id);
      if (titleMeta == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar element is fetched as a plain View, so any view class passes this step. Its
      // contents are examined only by the nested bind call that follows.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the last three lookups, so the nested bind happens even when userOnline,
      // userPhoto or username later turns out to be missing. In that case the nested object is
      // dropped along with the rest.
      ToolbarDetailUserBinding binding_toolbar = ToolbarDetailUserBinding.bind(toolbar);

      id = R.id.userOnline;
      LinearLayout userOnline = ViewBindings.findChildViewById(rootView, id);
      if (userOnline == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all checks pass. The cast to RelativeLayout is the one type check on
      // the root itself, so a root of another class throws ClassCastException here, after every
      // child was found.
      return new ActivityTimelineDetailBinding((RelativeLayout) rootView, buttonAddImage,
          buttonComment, buttonDeleteImage, buttonLike, buttonSend, buttonShare, buttonSorting,
          buttonView, countPhotoMore, counterComment, counterLike, counterView, descMeta,
          detailProduct, discount, iconDropDown, iconLayout, imageComment, imageYoutube,
          inputComment, labelGrosir, layoutComment, layoutCommentCounter, layoutCommentNotFound,
          layoutData, layoutImageComment, layoutImageYoutube, layoutLocation, layoutMetadata,
          layoutPhoto, layoutPhotoMore, layoutPhotoUser, layoutProduct, layoutSuggestion, layoutTop,
          linkMeta, location, locationDetail, locationName, mapLocation, name, nameProduct,
          nestedScrollView, photo, photo1, photo2, photo3, photoMeta, photoProduct, priceNormal,
          priceProduct, progressBar, progressBarLoadMore, revListComment, revListMention,
          revListPhoto, separatorLayoutComment, status, swipeRefresh, textComment, textCountComment,
          textLike, textNotFound, textSorting, titleMeta, binding_toolbar, userOnline, userPhoto,
          username);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message names the missing view. For example, it ends in id/buttonSend when that is the first
    // absent id in the order above. Later missing ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout change that drops a required id surfaces here on
    // the first bind, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
