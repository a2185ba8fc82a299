/*
 * Collects typed references to the views of one screen layout so that callers can reach each view
 * without looking it up again. Control runs from either inflate overload into bind, and bind then
 * calls the private constructor. Inflate builds the view tree and may attach it to a parent. Bind
 * then finds every required view by id in a fixed order and passes the results to the constructor.
 * A binding exists only when every lookup succeeds; otherwise bind throws a NullPointerException
 * that names the first id it could not find. After construction the object only holds references
 * and changes no view state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

import me.relex.circleindicator.CircleIndicator;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements ViewBinding, and every field is final, so one instance is a fixed snapshot of a
 * single inflated tree. A new inflate or bind call produces a separate instance pointing at
 * separate views. Views that the layout adds or removes later are not reflected here.
 */
public final class ActivityDetailThreadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is RelativeLayout because bind
   * casts the root view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonAddImage;

  @NonNull
  public final TextView buttonBuy;

  @NonNull
  public final LinearLayout buttonComment;

  @NonNull
  public final ImageView buttonDeleteImage;

  @NonNull
  public final ImageView buttonDislike;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final LinearLayout buttonShare;

  @NonNull
  public final LinearLayout buttonSorting;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final ChipGroup chipTag;

  @NonNull
  public final TextView commodityDetail;

  @NonNull
  public final HtmlTextView content;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView counterComment;

  @NonNull
  public final TextView counterDislike;

  @NonNull
  public final TextView counterLike;

  @NonNull
  public final TextView descMeta;

  @NonNull
  public final TextView descTransactionSave1;

  @NonNull
  public final TextView descTransactionSave2;

  @NonNull
  public final TextView descTransactionSave3;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView iconDropDown;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final ImageView imageYoutube;

  /**
   * Declared as MentionsEditText rather than a plain edit text, so callers can use that class's
   * API without casting. Bind fails at runtime if the view under this id belongs to a class that
   * is not assignable to it.
   */
  @NonNull
  public final MentionsEditText inputComment;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final TextView labelTransactionSafe;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final RelativeLayout layoutCommentCounter;

  @NonNull
  public final LinearLayout layoutCommentNotFound;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final RelativeLayout layoutDislike;

  @NonNull
  public final LinearLayout layoutImageComment;

  @NonNull
  public final RelativeLayout layoutImageYoutube;

  @NonNull
  public final RelativeLayout layoutInfoTransactionSafe;

  @NonNull
  public final LinearLayout layoutInputComment;

  @NonNull
  public final RelativeLayout layoutLabelTransactionSafe;

  @NonNull
  public final RelativeLayout layoutLike;

  @NonNull
  public final RelativeLayout layoutMetadata;

  @NonNull
  public final FrameLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutPhotoProduct;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final RelativeLayout layoutStore;

  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView linkMeta;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameProduct;

  /**
   * Uses the app's own FixFocusErrorNestedScrollView type. Changing the layout to use a different
   * scroll view class under this id would break bind with a class-cast failure, not a missing-view
   * error.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoMeta;

  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView point3;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceProduct;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView revListComment;

  @NonNull
  public final RecyclerView revListMention;

  @NonNull
  public final RecyclerView revListPhoto;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists and places no
   * restriction on its class.
   */
  @NonNull
  public final View separatorLayoutComment;

  @NonNull
  public final CircleIndicator slideIndicator;

  @NonNull
  public final ImageView storeBadge;

  @NonNull
  public final TextView storeDesc;

  @NonNull
  public final LinearLayout storeInfo;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storePhoto;

  @NonNull
  public final TextView storeType;

  @NonNull
  public final TextView subCommodityDetail;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textCountComment;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textSorting;

  @NonNull
  public final TextView titleMeta;

  @NonNull
  public final TextView titleThread;

  /**
   * Holds a nested binding object rather than a view. Its getRoot is the view found under the
   * toolbar id, and its own fields come from that nested class's bind.
   */
  @NonNull
  public final ToolbarCustomForumBinding toolbar;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout userOnline;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Private, so an instance can be created only through bind, which guarantees that every argument
   * is non-null. The parameter order must match the argument order of the call at the end of bind
   * exactly. Many parameters share a type (dozens are TextView), so swapping two same-typed
   * arguments would still compile and would silently point fields at the wrong views.
   */
  private ActivityDetailThreadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonAddImage, @NonNull TextView buttonBuy,
      @NonNull LinearLayout buttonComment, @NonNull ImageView buttonDeleteImage,
      @NonNull ImageView buttonDislike, @NonNull ImageView buttonLike,
      @NonNull ImageView buttonSend, @NonNull LinearLayout buttonShare,
      @NonNull LinearLayout buttonSorting, @NonNull CarouselView carouselView,
      @NonNull ChipGroup chipTag, @NonNull TextView commodityDetail, @NonNull HtmlTextView content,
      @NonNull TextView counter, @NonNull TextView counterComment, @NonNull TextView counterDislike,
      @NonNull TextView counterLike, @NonNull TextView descMeta,
      @NonNull TextView descTransactionSave1, @NonNull TextView descTransactionSave2,
      @NonNull TextView descTransactionSave3, @NonNull TextView discount,
      @NonNull ImageView iconCheck, @NonNull ImageView iconDropDown,
      @NonNull ImageView imageComment, @NonNull ImageView imageYoutube,
      @NonNull MentionsEditText inputComment, @NonNull TextView labelGrosir,
      @NonNull TextView labelTransactionSafe, @NonNull LinearLayout layoutComment,
      @NonNull RelativeLayout layoutCommentCounter, @NonNull LinearLayout layoutCommentNotFound,
      @NonNull LinearLayout layoutData, @NonNull RelativeLayout layoutDislike,
      @NonNull LinearLayout layoutImageComment, @NonNull RelativeLayout layoutImageYoutube,
      @NonNull RelativeLayout layoutInfoTransactionSafe, @NonNull LinearLayout layoutInputComment,
      @NonNull RelativeLayout layoutLabelTransactionSafe, @NonNull RelativeLayout layoutLike,
      @NonNull RelativeLayout layoutMetadata, @NonNull FrameLayout layoutPhoto,
      @NonNull RelativeLayout layoutPhotoProduct, @NonNull LinearLayout layoutProduct,
      @NonNull RelativeLayout layoutStore, @NonNull LinearLayout layoutSuggestion,
      @NonNull RelativeLayout layoutTop, @NonNull TextView linkMeta, @NonNull TextView name,
      @NonNull TextView nameProduct, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ImageView photo, @NonNull ImageView photoMeta, @NonNull TextView point1,
      @NonNull TextView point2, @NonNull TextView point3, @NonNull TextView priceNormal,
      @NonNull TextView priceProduct, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListComment,
      @NonNull RecyclerView revListMention, @NonNull RecyclerView revListPhoto,
      @NonNull View separatorLayoutComment, @NonNull CircleIndicator slideIndicator,
      @NonNull ImageView storeBadge, @NonNull TextView storeDesc, @NonNull LinearLayout storeInfo,
      @NonNull TextView storeName, @NonNull ImageView storePhoto, @NonNull TextView storeType,
      @NonNull TextView subCommodityDetail, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textCountComment, @NonNull TextView textNotFound,
      @NonNull TextView textSorting, @NonNull TextView titleMeta, @NonNull TextView titleThread,
      @NonNull ToolbarCustomForumBinding toolbar, @NonNull TextView type,
      @NonNull LinearLayout userOnline, @NonNull ImageView userPhoto) {
    // Stores each reference as given, with no checks of its own. The non-null promise of the
    // annotations rests entirely on the lookups done in bind.
    this.rootView = rootView;
    this.buttonAddImage = buttonAddImage;
    this.buttonBuy = buttonBuy;
    this.buttonComment = buttonComment;
    this.buttonDeleteImage = buttonDeleteImage;
    this.buttonDislike = buttonDislike;
    this.buttonLike = buttonLike;
    this.buttonSend = buttonSend;
    this.buttonShare = buttonShare;
    this.buttonSorting = buttonSorting;
    this.carouselView = carouselView;
    this.chipTag = chipTag;
    this.commodityDetail = commodityDetail;
    this.content = content;
    this.counter = counter;
    this.counterComment = counterComment;
    this.counterDislike = counterDislike;
    this.counterLike = counterLike;
    this.descMeta = descMeta;
    this.descTransactionSave1 = descTransactionSave1;
    this.descTransactionSave2 = descTransactionSave2;
    this.descTransactionSave3 = descTransactionSave3;
    this.discount = discount;
    this.iconCheck = iconCheck;
    this.iconDropDown = iconDropDown;
    this.imageComment = imageComment;
    this.imageYoutube = imageYoutube;
    this.inputComment = inputComment;
    this.labelGrosir = labelGrosir;
    this.labelTransactionSafe = labelTransactionSafe;
    this.layoutComment = layoutComment;
    this.layoutCommentCounter = layoutCommentCounter;
    this.layoutCommentNotFound = layoutCommentNotFound;
    this.layoutData = layoutData;
    this.layoutDislike = layoutDislike;
    this.layoutImageComment = layoutImageComment;
    this.layoutImageYoutube = layoutImageYoutube;
    this.layoutInfoTransactionSafe = layoutInfoTransactionSafe;
    this.layoutInputComment = layoutInputComment;
    this.layoutLabelTransactionSafe = layoutLabelTransactionSafe;
    this.layoutLike = layoutLike;
    this.layoutMetadata = layoutMetadata;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoProduct = layoutPhotoProduct;
    this.layoutProduct = layoutProduct;
    this.layoutStore = layoutStore;
    this.layoutSuggestion = layoutSuggestion;
    this.layoutTop = layoutTop;
    this.linkMeta = linkMeta;
    this.name = name;
    this.nameProduct = nameProduct;
    this.nestedScrollView = nestedScrollView;
    this.photo = photo;
    this.photoMeta = photoMeta;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListComment = revListComment;
    this.revListMention = revListMention;
    this.revListPhoto = revListPhoto;
    this.separatorLayoutComment = separatorLayoutComment;
    this.slideIndicator = slideIndicator;
    this.storeBadge = storeBadge;
    this.storeDesc = storeDesc;
    this.storeInfo = storeInfo;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.storeType = storeType;
    this.subCommodityDetail = subCommodityDetail;
    this.swipeRefresh = swipeRefresh;
    this.textCountComment = textCountComment;
    this.textNotFound = textNotFound;
    this.textSorting = textSorting;
    this.titleMeta = titleMeta;
    this.titleThread = titleThread;
    this.toolbar = toolbar;
    this.type = type;
    this.userOnline = userOnline;
    this.userPhoto = userPhoto;
  }

  /**
   * Returns the same object that bind received and cast. Narrowing the return type from View to
   * RelativeLayout is allowed because Java permits covariant return types when overriding the
   * ViewBinding method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. With a null parent, LayoutInflater has no container
   * from which to create layout params. The layout_ attributes on the layout's outermost element
   * therefore take no effect until the root is added somewhere with params of its own.
   */
  @NonNull
  public static ActivityDetailThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the inflated root even when attachToParent
   * is false. The root is added to the parent only when attachToParent is true.
   */
  @NonNull
  public static ActivityDetailThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. When attach is true, LayoutInflater returns the
    // parent rather than the newly inflated view, and bind needs the layout's own root so that its
    // cast to RelativeLayout and its child lookups apply to the right tree.
    View root = inflater.inflate(R.layout.activity_detail_thread, parent, false);
    // Attaching by hand after inflation gives the same end result as attaching during inflation,
    // while keeping root pointed at the inflated view. Passing attachToParent as true also
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and attaching do not make bind optional. A missing view in the inflated layout
    // therefore fails here, before the caller receives any object.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, or the cast at the constructor call throws
   * ClassCastException. It must also contain every id looked up below. Bind sets no text,
   * listener, adapter or visibility on any view; it only gathers references. It can also be called
   * on a tree inflated elsewhere, not only on the result of inflate.
   */
  @NonNull
  public static ActivityDetailThreadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Each lookup stores its id in id before it searches. Every exit from the labeled block
    // therefore leaves id set, which satisfies Java's definite-assignment rule for the read after
    // the block. The local variables declared inside the block go out of scope when the block
    // exits, so views found before a failure are dropped.
    missingId: {
      id = R.id.buttonAddImage;
      // findChildViewById is generic, and the type to return is inferred from this assignment. A
      // view found under this id whose class is not an ImageView makes this line throw
      // ClassCastException; the null check only covers an id that is absent from the tree.
      ImageView buttonAddImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddImage == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. For example, if both buttonBuy and
      // chipTag were absent, only buttonBuy's id would reach the error message, and chipTag would
      // not be checked at all.
      id = R.id.buttonBuy;
      TextView buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.buttonComment;
      LinearLayout buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.buttonDeleteImage;
      ImageView buttonDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteImage == null) {
        break missingId;
      }

      id = R.id.buttonDislike;
      ImageView buttonDislike = ViewBindings.findChildViewById(rootView, id);
      if (buttonDislike == null) {
        break missingId;
      }

      id = R.id.buttonLike;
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
      LinearLayout buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonSorting;
      LinearLayout buttonSorting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSorting == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.chipTag;
      ChipGroup chipTag = ViewBindings.findChildViewById(rootView, id);
      if (chipTag == null) {
        break missingId;
      }

      id = R.id.commodityDetail;
      TextView commodityDetail = ViewBindings.findChildViewById(rootView, id);
      if (commodityDetail == null) {
        break missingId;
      }

      id = R.id.content;
      // The class is checked here just as for the platform widgets. The layout must declare
      // HtmlTextView, or a subclass of it, under this id for the assignment to succeed.
      HtmlTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterComment;
      TextView counterComment = ViewBindings.findChildViewById(rootView, id);
      if (counterComment == null) {
        break missingId;
      }

      id = R.id.counterDislike;
      TextView counterDislike = ViewBindings.findChildViewById(rootView, id);
      if (counterDislike == null) {
        break missingId;
      }

      id = R.id.counterLike;
      TextView counterLike = ViewBindings.findChildViewById(rootView, id);
      if (counterLike == null) {
        break missingId;
      }

      id = R.id.descMeta;
      TextView descMeta = ViewBindings.findChildViewById(rootView, id);
      if (descMeta == null) {
        break missingId;
      }

      id = R.id.descTransactionSave1;
      TextView descTransactionSave1 = ViewBindings.findChildViewById(rootView, id);
      if (descTransactionSave1 == null) {
        break missingId;
      }

      id = R.id.descTransactionSave2;
      TextView descTransactionSave2 = ViewBindings.findChildViewById(rootView, id);
      if (descTransactionSave2 == null) {
        break missingId;
      }

      id = R.id.descTransactionSave3;
      TextView descTransactionSave3 = ViewBindings.findChildViewById(rootView, id);
      if (descTransactionSave3 == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.iconDropDown;
      ImageView iconDropDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDropDown == null) {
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

      id = R.id.labelTransactionSafe;
      TextView labelTransactionSafe = ViewBindings.findChildViewById(rootView, id);
      if (labelTransactionSafe == null) {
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

      id = R.id.layoutDislike;
      RelativeLayout layoutDislike = ViewBindings.findChildViewById(rootView, id);
      if (layoutDislike == null) {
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

      id = R.id.layoutInfoTransactionSafe;
      RelativeLayout layoutInfoTransactionSafe = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTransactionSafe == null) {
        break missingId;
      }

      id = R.id.layoutInputComment;
      LinearLayout layoutInputComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputComment == null) {
        break missingId;
      }

      id = R.id.layoutLabelTransactionSafe;
      RelativeLayout layoutLabelTransactionSafe = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelTransactionSafe == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      RelativeLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutMetadata;
      RelativeLayout layoutMetadata = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetadata == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      FrameLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutPhotoProduct;
      RelativeLayout layoutPhotoProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoProduct == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      RelativeLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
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

      // Only one view is bound for each id. If the layout repeated an id, only one of the matching
      // views would end up in the field, and the others would stay reachable only through the
      // root.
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

      id = R.id.photoMeta;
      ImageView photoMeta = ViewBindings.findChildViewById(rootView, id);
      if (photoMeta == null) {
        break missingId;
      }

      id = R.id.point1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      TextView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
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
      // The RecyclerView is bound with whatever adapter and layout manager the layout or its
      // inflation gave it. Nothing in bind attaches either one, so any setup of the list has to
      // happen after bind returns.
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
      // Because the variable is typed View, no cast can fail on this lookup. A null result is the
      // only outcome that makes bind stop here.
      View separatorLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (separatorLayoutComment == null) {
        break missingId;
      }

      id = R.id.slideIndicator;
      CircleIndicator slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
        break missingId;
      }

      id = R.id.storeBadge;
      ImageView storeBadge = ViewBindings.findChildViewById(rootView, id);
      if (storeBadge == null) {
        break missingId;
      }

      id = R.id.storeDesc;
      TextView storeDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeDesc == null) {
        break missingId;
      }

      id = R.id.storeInfo;
      LinearLayout storeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeInfo == null) {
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

      id = R.id.storeType;
      TextView storeType = ViewBindings.findChildViewById(rootView, id);
      if (storeType == null) {
        break missingId;
      }

      id = R.id.subCommodityDetail;
      TextView subCommodityDetail = ViewBindings.findChildViewById(rootView, id);
      if (subCommodityDetail == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Each lookup searches beneath the root regardless of nesting depth. A container such as
      // this one and the views inside it are therefore found independently, and the order of
      // lookups does not need to follow the view hierarchy.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textCountComment;
      TextView textCountComment = ViewBindings.findChildViewById(rootView, id);
      if (textCountComment == null) {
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

      id = R.id.titleThread;
      TextView titleThread = ViewBindings.findChildViewById(rootView, id);
      if (titleThread == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is used only as the root handed to the nested binding.
      // Bind does not require the view under this id to have any particular class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs its own child lookups inside the toolbar view, and any failure there
      // propagates out of this method unchanged. If one of the three lookups after this line then
      // misses, the nested binding just created is discarded together with everything else.
      ToolbarCustomForumBinding binding_toolbar = ToolbarCustomForumBinding.bind(toolbar);

      // Lookup resumes after the nested binding with the same pattern, so a miss here still
      // reports this id and not the toolbar's.
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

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

      // Reached only when every lookup above succeeded, so every argument is non-null. The root is
      // cast to RelativeLayout only at this point, which means a root of the wrong class fails
      // after all the child lookups have already run.
      return new ActivityDetailThreadBinding((RelativeLayout) rootView, buttonAddImage, buttonBuy,
          buttonComment, buttonDeleteImage, buttonDislike, buttonLike, buttonSend, buttonShare,
          buttonSorting, carouselView, chipTag, commodityDetail, content, counter, counterComment,
          counterDislike, counterLike, descMeta, descTransactionSave1, descTransactionSave2,
          descTransactionSave3, discount, iconCheck, iconDropDown, imageComment, imageYoutube,
          inputComment, labelGrosir, labelTransactionSafe, layoutComment, layoutCommentCounter,
          layoutCommentNotFound, layoutData, layoutDislike, layoutImageComment,
          layoutImageYoutube, layoutInfoTransactionSafe, layoutInputComment,
          layoutLabelTransactionSafe, layoutLike, layoutMetadata, layoutPhoto, layoutPhotoProduct,
          layoutProduct, layoutStore, layoutSuggestion, layoutTop, linkMeta, name, nameProduct,
          nestedScrollView, photo, photoMeta, point1, point2, point3, priceNormal, priceProduct,
          progressBar, progressBarLoadMore, revListComment, revListMention, revListPhoto,
          separatorLayoutComment, slideIndicator, storeBadge, storeDesc, storeInfo, storeName,
          storePhoto, storeType, subCommodityDetail, swipeRefresh, textCountComment, textNotFound,
          textSorting, titleMeta, titleThread, binding_toolbar, type, userOnline, userPhoto);
    }
    // Reached only through a break. id holds the single id that failed, and getResourceName turns
    // it into a full resource name of the form package:type/entry, for example one ending in
    // id/buttonBuy. An id unknown to the resources would make this call throw NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the prefix text plus the resource
    // name, so the message identifies the missing view by name rather than by its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
