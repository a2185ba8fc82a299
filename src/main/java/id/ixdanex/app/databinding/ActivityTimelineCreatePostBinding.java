/*
 * Gives typed access to the views of the activity_timeline_create_post layout so screen code can
 * use them without casting or looking up ids by hand. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated root to bind; both inflate paths
 * end in bind. bind resolves each required view by id in a fixed order and hands the references to
 * the private constructor, which stores them in final fields. If any id is absent, bind stops at
 * the first one in its order and throws, so a returned instance always has every field set. There
 * is no shared or mutable state.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Instances can only come from bind, because the constructor is private. The fields are assigned
 * once, so the object is a fixed snapshot of one inflated view tree.
 */
public final class ActivityTimelineCreatePostBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout. It is returned by getRoot and is the same
   * object as activityCreatePosts.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root is not looked up by id. bind aliases it from the root it was given, so this field and
   * rootView always reference one view.
   */
  @NonNull
  public final RelativeLayout activityCreatePosts;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnDeleteLocation;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final LinearLayout btnLocation;

  @NonNull
  public final TextView btnPrivilege;

  @NonNull
  public final LinearLayout btnSell;

  @NonNull
  public final LinearLayout buttonDeleteProduct;

  @NonNull
  public final TextView countPhotoMore;

  @NonNull
  public final TextView currentLocation;

  @NonNull
  public final TextView descriptionCamera;

  @NonNull
  public final TextView descriptionGallery;

  @NonNull
  public final TextView descriptionLocation;

  @NonNull
  public final TextView descriptionSell;

  @NonNull
  public final RelativeLayout detailProduct;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView iconCurrentLocation;

  @NonNull
  public final ImageView iconGallery;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconSell;

  /**
   * inputContent, inputContentMulti and inputContentSocial are three distinct widgets under three
   * distinct ids. All three are required by bind, and this class keeps a reference to each.
   */
  @NonNull
  public final MentionsEditText inputContent;

  @NonNull
  public final AppCompatMultiAutoCompleteTextView inputContentMulti;

  @NonNull
  public final SocialAutoCompleteTextView inputContentSocial;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final RelativeLayout layoutCamera;

  @NonNull
  public final CardView layoutCollapse;

  @NonNull
  public final RelativeLayout layoutCurrentLocation;

  @NonNull
  public final CardView layoutExpand;

  @NonNull
  public final RelativeLayout layoutGallery;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutPhotoMore;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final RelativeLayout layoutSell;

  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * line and lineSlider are typed as plain View, so the lookup accepts any view class under those
   * ids, and only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lineCollapse;

  @NonNull
  public final View lineSlider;

  @NonNull
  public final TextView locationDetail;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView mapLocation;

  @NonNull
  public final ImageView mapLocation2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameCamera;

  @NonNull
  public final TextView nameGallery;

  @NonNull
  public final TextView nameLocation;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final TextView nameSell;

  /**
   * Typed as the app's FixFocusErrorNestedScrollView. A view of another class under this id makes
   * bind fail with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * photo1 to photo3 are three fixed image slots. countPhotoMore and layoutPhotoMore are separate
   * fields.
   */
  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final ImageView photoProduct;

  @NonNull
  public final CardView postLocation;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceProduct;

  /**
   * This class sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView revListMention;

  /**
   * Holds the nested binding for the included toolbar layout, not a View. Reach the toolbar's own
   * views through this object.
   */
  @NonNull
  public final ToolbarCustomDefaultBinding toolbar;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView username;

  /**
   * Only bind calls this, after it has null-checked every argument. No validation happens here, so
   * any new caller must supply non-null views of the declared types.
   */
  private ActivityTimelineCreatePostBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCreatePosts, @NonNull LinearLayout btnCamera,
      @NonNull LinearLayout btnDeleteLocation, @NonNull LinearLayout btnEdit,
      @NonNull LinearLayout btnGallery, @NonNull LinearLayout btnLocation,
      @NonNull TextView btnPrivilege, @NonNull LinearLayout btnSell,
      @NonNull LinearLayout buttonDeleteProduct, @NonNull TextView countPhotoMore,
      @NonNull TextView currentLocation, @NonNull TextView descriptionCamera,
      @NonNull TextView descriptionGallery, @NonNull TextView descriptionLocation,
      @NonNull TextView descriptionSell, @NonNull RelativeLayout detailProduct,
      @NonNull TextView discount, @NonNull ImageView iconCamera,
      @NonNull ImageView iconCurrentLocation, @NonNull ImageView iconGallery,
      @NonNull LinearLayout iconLayout, @NonNull ImageView iconLocation,
      @NonNull ImageView iconSell, @NonNull MentionsEditText inputContent,
      @NonNull AppCompatMultiAutoCompleteTextView inputContentMulti,
      @NonNull SocialAutoCompleteTextView inputContentSocial, @NonNull TextView labelGrosir,
      @NonNull RelativeLayout layoutCamera, @NonNull CardView layoutCollapse,
      @NonNull RelativeLayout layoutCurrentLocation, @NonNull CardView layoutExpand,
      @NonNull RelativeLayout layoutGallery, @NonNull RelativeLayout layoutLocation,
      @NonNull RelativeLayout layoutPhoto, @NonNull LinearLayout layoutPhotoMore,
      @NonNull RelativeLayout layoutProduct, @NonNull RelativeLayout layoutSell,
      @NonNull LinearLayout layoutSuggestion, @NonNull RelativeLayout layoutTop, @NonNull View line,
      @NonNull LinearLayout lineCollapse, @NonNull View lineSlider,
      @NonNull TextView locationDetail, @NonNull TextView locationName,
      @NonNull ImageView mapLocation, @NonNull ImageView mapLocation2, @NonNull TextView name,
      @NonNull TextView nameCamera, @NonNull TextView nameGallery, @NonNull TextView nameLocation,
      @NonNull TextView nameProduct, @NonNull TextView nameSell,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photo1,
      @NonNull ImageView photo2, @NonNull ImageView photo3, @NonNull ImageView photoProduct,
      @NonNull CardView postLocation, @NonNull TextView priceNormal,
      @NonNull TextView priceProduct, @NonNull RecyclerView revListMention,
      @NonNull ToolbarCustomDefaultBinding toolbar, @NonNull ImageView userPhoto,
      @NonNull TextView username) {
    // Each final field must be assigned exactly once in this constructor, or the class will not
    // compile. A new field needs a parameter, an assignment here, and a lookup in bind.
    this.rootView = rootView;
    this.activityCreatePosts = activityCreatePosts;
    this.btnCamera = btnCamera;
    this.btnDeleteLocation = btnDeleteLocation;
    this.btnEdit = btnEdit;
    this.btnGallery = btnGallery;
    this.btnLocation = btnLocation;
    this.btnPrivilege = btnPrivilege;
    this.btnSell = btnSell;
    this.buttonDeleteProduct = buttonDeleteProduct;
    this.countPhotoMore = countPhotoMore;
    this.currentLocation = currentLocation;
    this.descriptionCamera = descriptionCamera;
    this.descriptionGallery = descriptionGallery;
    this.descriptionLocation = descriptionLocation;
    this.descriptionSell = descriptionSell;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.iconCamera = iconCamera;
    this.iconCurrentLocation = iconCurrentLocation;
    this.iconGallery = iconGallery;
    this.iconLayout = iconLayout;
    this.iconLocation = iconLocation;
    this.iconSell = iconSell;
    this.inputContent = inputContent;
    this.inputContentMulti = inputContentMulti;
    this.inputContentSocial = inputContentSocial;
    this.labelGrosir = labelGrosir;
    this.layoutCamera = layoutCamera;
    this.layoutCollapse = layoutCollapse;
    this.layoutCurrentLocation = layoutCurrentLocation;
    this.layoutExpand = layoutExpand;
    this.layoutGallery = layoutGallery;
    this.layoutLocation = layoutLocation;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoMore = layoutPhotoMore;
    this.layoutProduct = layoutProduct;
    this.layoutSell = layoutSell;
    this.layoutSuggestion = layoutSuggestion;
    this.layoutTop = layoutTop;
    this.line = line;
    this.lineCollapse = lineCollapse;
    this.lineSlider = lineSlider;
    this.locationDetail = locationDetail;
    this.locationName = locationName;
    this.mapLocation = mapLocation;
    this.mapLocation2 = mapLocation2;
    this.name = name;
    this.nameCamera = nameCamera;
    this.nameGallery = nameGallery;
    this.nameLocation = nameLocation;
    this.nameProduct = nameProduct;
    this.nameSell = nameSell;
    this.nestedScrollView = nestedScrollView;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photoProduct = photoProduct;
    this.postLocation = postLocation;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.revListMention = revListMention;
    this.toolbar = toolbar;
    this.userPhoto = userPhoto;
    this.username = username;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the layout's root
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no parent-derived layout params, and
   * the caller must place getRoot() into a window or container itself.
   */
  @NonNull
  public static ActivityTimelineCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it. When
   * attachToParent is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static ActivityTimelineCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so LayoutInflater returns the inflated layout root rather than the
    // parent, which is what bind needs. A non-null parent still supplies the layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_timeline_create_post, parent, false);
    // Attaching is done by hand after inflation, which gives the same result as inflating with
    // attachment while keeping the root as the value passed on.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation only builds the tree; all view resolution and the missing-view check happen in
    // bind.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains every required id with a matching class. It throws
   * ClassCastException if the root or a found view has the wrong type, and NullPointerException
   * naming the first missing id.
   */
  @NonNull
  public static ActivityTimelineCreatePostBinding bind(@NonNull View rootView) {
    // Overwritten just before each lookup, so when a lookup fails, id still holds the id that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Code after the block
    // therefore runs only on the failure path.
    missingId: {
      // This throws ClassCastException if the root is not a RelativeLayout. The root is taken
      // directly because the lookups below search only inside it.
      RelativeLayout activityCreatePosts = (RelativeLayout) rootView;

      // findChildViewById walks the root's children and their subtrees for the id, and returns
      // null if none has it. Its generic result is cast to the variable's type, so a view of
      // another class fails at this assignment instead of returning null.
      id = R.id.btnCamera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnDeleteLocation;
      LinearLayout btnDeleteLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLocation == null) {
        break missingId;
      }

      // Example: if the layout lacks btnEdit, the first two lookups succeed, id becomes
      // R.id.btnEdit, this lookup returns null, and the break sends control to the error path with
      // that id.
      id = R.id.btnEdit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      LinearLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnPrivilege;
      TextView btnPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivilege == null) {
        break missingId;
      }

      id = R.id.btnSell;
      LinearLayout btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.buttonDeleteProduct;
      LinearLayout buttonDeleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProduct == null) {
        break missingId;
      }

      id = R.id.countPhotoMore;
      TextView countPhotoMore = ViewBindings.findChildViewById(rootView, id);
      if (countPhotoMore == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      TextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.descriptionCamera;
      TextView descriptionCamera = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCamera == null) {
        break missingId;
      }

      id = R.id.descriptionGallery;
      TextView descriptionGallery = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGallery == null) {
        break missingId;
      }

      id = R.id.descriptionLocation;
      TextView descriptionLocation = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLocation == null) {
        break missingId;
      }

      id = R.id.descriptionSell;
      TextView descriptionSell = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSell == null) {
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

      id = R.id.iconCamera;
      ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.iconCurrentLocation;
      ImageView iconCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconCurrentLocation == null) {
        break missingId;
      }

      id = R.id.iconGallery;
      ImageView iconGallery = ViewBindings.findChildViewById(rootView, id);
      if (iconGallery == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iconLocation;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.iconSell;
      ImageView iconSell = ViewBindings.findChildViewById(rootView, id);
      if (iconSell == null) {
        break missingId;
      }

      // The text inputs come from libraries outside the platform. The layout must declare these
      // exact classes under these ids, or bind fails with a ClassCastException.
      id = R.id.inputContent;
      MentionsEditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.inputContentMulti;
      AppCompatMultiAutoCompleteTextView inputContentMulti = ViewBindings.findChildViewById(rootView, id);
      if (inputContentMulti == null) {
        break missingId;
      }

      id = R.id.inputContentSocial;
      SocialAutoCompleteTextView inputContentSocial = ViewBindings.findChildViewById(rootView, id);
      if (inputContentSocial == null) {
        break missingId;
      }

      id = R.id.labelGrosir;
      TextView labelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosir == null) {
        break missingId;
      }

      id = R.id.layoutCamera;
      RelativeLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layoutCollapse;
      CardView layoutCollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapse == null) {
        break missingId;
      }

      id = R.id.layoutCurrentLocation;
      RelativeLayout layoutCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentLocation == null) {
        break missingId;
      }

      id = R.id.layoutExpand;
      CardView layoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpand == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      RelativeLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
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

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutSell;
      RelativeLayout layoutSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutSell == null) {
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

      // With a plain View target, the cast can never fail, so only a missing id stops bind here.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineCollapse;
      LinearLayout lineCollapse = ViewBindings.findChildViewById(rootView, id);
      if (lineCollapse == null) {
        break missingId;
      }

      id = R.id.lineSlider;
      View lineSlider = ViewBindings.findChildViewById(rootView, id);
      if (lineSlider == null) {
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

      id = R.id.mapLocation2;
      ImageView mapLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (mapLocation2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameCamera;
      TextView nameCamera = ViewBindings.findChildViewById(rootView, id);
      if (nameCamera == null) {
        break missingId;
      }

      id = R.id.nameGallery;
      TextView nameGallery = ViewBindings.findChildViewById(rootView, id);
      if (nameGallery == null) {
        break missingId;
      }

      id = R.id.nameLocation;
      TextView nameLocation = ViewBindings.findChildViewById(rootView, id);
      if (nameLocation == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
        break missingId;
      }

      id = R.id.nameSell;
      TextView nameSell = ViewBindings.findChildViewById(rootView, id);
      if (nameSell == null) {
        break missingId;
      }

      // The last type-sensitive point for the scroll container: the layout must use the app's own
      // subclass here.
      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.photoProduct;
      ImageView photoProduct = ViewBindings.findChildViewById(rootView, id);
      if (photoProduct == null) {
        break missingId;
      }

      id = R.id.postLocation;
      CardView postLocation = ViewBindings.findChildViewById(rootView, id);
      if (postLocation == null) {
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

      // Found like any other child. bind does no list setup here.
      id = R.id.revListMention;
      RecyclerView revListMention = ViewBindings.findChildViewById(rootView, id);
      if (revListMention == null) {
        break missingId;
      }

      // The include is looked up as a plain View because it is wrapped into its own binding on the
      // next step, not stored directly.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included subtree is resolved by ToolbarCustomDefaultBinding.bind. Anything it throws
      // propagates out of this method unchanged, since no try surrounds it. The lookups after it
      // run only if that call returns.
      ToolbarCustomDefaultBinding binding_toolbar = ToolbarCustomDefaultBinding.bind(toolbar);

      // The remaining lookups follow the toolbar. A missing userPhoto is reported only if every
      // earlier id, including the toolbar's nested binding, resolved first.
      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // Last required id. Once it passes, the return below is certain to run.
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activityCreatePosts, which is why those two
      // fields reference the same view. Argument order must match the constructor's parameter
      // order exactly, because many parameters share a type.
      return new ActivityTimelineCreatePostBinding((RelativeLayout) rootView, activityCreatePosts,
          btnCamera, btnDeleteLocation, btnEdit, btnGallery, btnLocation, btnPrivilege, btnSell,
          buttonDeleteProduct, countPhotoMore, currentLocation, descriptionCamera,
          descriptionGallery, descriptionLocation, descriptionSell, detailProduct, discount,
          iconCamera, iconCurrentLocation, iconGallery, iconLayout, iconLocation, iconSell,
          inputContent, inputContentMulti, inputContentSocial, labelGrosir, layoutCamera,
          layoutCollapse, layoutCurrentLocation, layoutExpand, layoutGallery, layoutLocation,
          layoutPhoto, layoutPhotoMore, layoutProduct, layoutSell, layoutSuggestion, layoutTop,
          line, lineCollapse, lineSlider, locationDetail, locationName, mapLocation, mapLocation2,
          name, nameCamera, nameGallery, nameLocation, nameProduct, nameSell, nestedScrollView,
          photo1, photo2, photo3, photoProduct, postLocation, priceNormal, priceProduct,
          revListMention, binding_toolbar, userPhoto, username);
    }
    // Reached only through a break, with id set to the failing lookup. getResourceName turns it
    // into the full package:type/entry name, so a missing btnEdit is reported with a name ending
    // in id/btnEdit.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resolved name in the message, rather than returning a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
