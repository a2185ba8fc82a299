/*
 * Gives typed access to the views of the activity_create_ads_main_page layout. inflate creates the
 * tree from that layout and forwards its root to bind, which resolves 29 required child ids one
 * after another and passes the found views to the private constructor. A missing id stops the
 * lookups at once and ends in an exception naming that id, so no instance exists with an
 * unresolved view field. The toolbar child is wrapped in a nested ToolbarDefaultBinding, and
 * getRoot returns the top RelativeLayout. Nothing here sets text, listeners or adapters; the
 * binding only holds references.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Stores references and nothing else: all fields are final, assigned once, and tied to the single
 * tree passed to bind.
 */
public final class ActivityCreateAdsMainPageBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout to match the cast in bind; read it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adsCreditBalance;

  @NonNull
  public final TextView adsType;

  @NonNull
  public final LinearLayout btnActivationAds;

  @NonNull
  public final TextView buttonVisitStore;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final TextView labelAds;

  @NonNull
  public final TextView labelCredit;

  @NonNull
  public final TextView labelError;

  @NonNull
  public final TextView labelNameStore;

  @NonNull
  public final RelativeLayout layoutAdsCreditBalance;

  @NonNull
  public final LinearLayout layoutProductNotFound;

  @NonNull
  public final LinearLayout layoutPromotionPlace;

  @NonNull
  public final RelativeLayout layoutStore;

  @NonNull
  public final RelativeLayout layoutStoreInfo;

  @NonNull
  public final LinearLayout layoutVisitStore;

  @NonNull
  public final TextView nameStore;

  @NonNull
  public final ImageView photoStore;

  @NonNull
  public final RadioButton radioCredit;

  /**
   * bind only locates this list; no adapter or layout manager is attached here, so it shows
   * nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView revListProduct;

  /**
   * Like revListProduct, found but left without an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView revListPromotionPlace;

  @NonNull
  public final TextView selectCommodity;

  @NonNull
  public final TextView selectLocation;

  @NonNull
  public final TextView selectRoleCommodity;

  @NonNull
  public final TextView storeLocation;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storePhoto;

  @NonNull
  public final TextView textBtnActivationAds;

  /**
   * A binding for the toolbar layout rather than the toolbar view; use its fields for the
   * toolbar's children and its getRoot for the view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Reachable only from bind, which passes a non-null value for each parameter; the constructor
   * just copies them into fields.
   */
  private ActivityCreateAdsMainPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adsCreditBalance, @NonNull TextView adsType,
      @NonNull LinearLayout btnActivationAds, @NonNull TextView buttonVisitStore,
      @NonNull ImageView icon, @NonNull EditText inputTitle, @NonNull TextView labelAds,
      @NonNull TextView labelCredit, @NonNull TextView labelError, @NonNull TextView labelNameStore,
      @NonNull RelativeLayout layoutAdsCreditBalance,
      @NonNull LinearLayout layoutProductNotFound,
      @NonNull LinearLayout layoutPromotionPlace, @NonNull RelativeLayout layoutStore,
      @NonNull RelativeLayout layoutStoreInfo, @NonNull LinearLayout layoutVisitStore,
      @NonNull TextView nameStore, @NonNull ImageView photoStore,
      @NonNull RadioButton radioCredit, @NonNull RecyclerView revListProduct,
      @NonNull RecyclerView revListPromotionPlace, @NonNull TextView selectCommodity,
      @NonNull TextView selectLocation, @NonNull TextView selectRoleCommodity,
      @NonNull TextView storeLocation, @NonNull TextView storeName, @NonNull ImageView storePhoto,
      @NonNull TextView textBtnActivationAds, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.adsCreditBalance = adsCreditBalance;
    this.adsType = adsType;
    this.btnActivationAds = btnActivationAds;
    this.buttonVisitStore = buttonVisitStore;
    this.icon = icon;
    this.inputTitle = inputTitle;
    this.labelAds = labelAds;
    this.labelCredit = labelCredit;
    this.labelError = labelError;
    this.labelNameStore = labelNameStore;
    this.layoutAdsCreditBalance = layoutAdsCreditBalance;
    this.layoutProductNotFound = layoutProductNotFound;
    this.layoutPromotionPlace = layoutPromotionPlace;
    this.layoutStore = layoutStore;
    this.layoutStoreInfo = layoutStoreInfo;
    this.layoutVisitStore = layoutVisitStore;
    this.nameStore = nameStore;
    this.photoStore = photoStore;
    this.radioCredit = radioCredit;
    this.revListProduct = revListProduct;
    this.revListPromotionPlace = revListPromotionPlace;
    this.selectCommodity = selectCommodity;
    this.selectLocation = selectLocation;
    this.selectRoleCommodity = selectRoleCommodity;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.textBtnActivationAds = textBtnActivationAds;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root captured at bind time, the same object on each call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_* attributes are ignored until the view is added
   * to a container, and nothing is attached.
   */
  @NonNull
  public static ActivityCreateAdsMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since the root is then added to it
   * with addView.
   */
  @NonNull
  public static ActivityCreateAdsMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout's own root, which is what bind
    // needs; with true LayoutInflater would hand back the parent. A given parent still lends its
    // layout params to the root.
    View root = inflater.inflate(R.layout.activity_create_ads_main_page, parent, false);
    // Attaching happens before binding, so a root that then fails in bind remains inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in declaration order, keeping the current one in id so that the code after the
   * labelled block can report whichever lookup broke out.
   */
  @NonNull
  public static ActivityCreateAdsMainPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if adsCreditBalance is present but adsType is absent, the second lookup
      // breaks out and the message names adsType even if later ids are also absent.
      id = R.id.adsCreditBalance;
      // Returns null when the id is not found under rootView; a view of another class under this
      // id fails with ClassCastException at the assignment instead.
      TextView adsCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (adsCreditBalance == null) {
        break missingId;
      }

      id = R.id.adsType;
      TextView adsType = ViewBindings.findChildViewById(rootView, id);
      if (adsType == null) {
        break missingId;
      }

      id = R.id.btnActivationAds;
      LinearLayout btnActivationAds = ViewBindings.findChildViewById(rootView, id);
      if (btnActivationAds == null) {
        break missingId;
      }

      id = R.id.buttonVisitStore;
      TextView buttonVisitStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonVisitStore == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.labelAds;
      TextView labelAds = ViewBindings.findChildViewById(rootView, id);
      if (labelAds == null) {
        break missingId;
      }

      id = R.id.labelCredit;
      TextView labelCredit = ViewBindings.findChildViewById(rootView, id);
      if (labelCredit == null) {
        break missingId;
      }

      id = R.id.labelError;
      TextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      id = R.id.labelNameStore;
      TextView labelNameStore = ViewBindings.findChildViewById(rootView, id);
      if (labelNameStore == null) {
        break missingId;
      }

      id = R.id.layoutAdsCreditBalance;
      RelativeLayout layoutAdsCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsCreditBalance == null) {
        break missingId;
      }

      id = R.id.layoutProductNotFound;
      LinearLayout layoutProductNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductNotFound == null) {
        break missingId;
      }

      id = R.id.layoutPromotionPlace;
      LinearLayout layoutPromotionPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionPlace == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      RelativeLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layoutStoreInfo;
      RelativeLayout layoutStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreInfo == null) {
        break missingId;
      }

      id = R.id.layoutVisitStore;
      LinearLayout layoutVisitStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitStore == null) {
        break missingId;
      }

      id = R.id.nameStore;
      TextView nameStore = ViewBindings.findChildViewById(rootView, id);
      if (nameStore == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
        break missingId;
      }

      id = R.id.radioCredit;
      RadioButton radioCredit = ViewBindings.findChildViewById(rootView, id);
      if (radioCredit == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.revListPromotionPlace;
      RecyclerView revListPromotionPlace = ViewBindings.findChildViewById(rootView, id);
      if (revListPromotionPlace == null) {
        break missingId;
      }

      id = R.id.selectCommodity;
      TextView selectCommodity = ViewBindings.findChildViewById(rootView, id);
      if (selectCommodity == null) {
        break missingId;
      }

      id = R.id.selectLocation;
      TextView selectLocation = ViewBindings.findChildViewById(rootView, id);
      if (selectLocation == null) {
        break missingId;
      }

      id = R.id.selectRoleCommodity;
      TextView selectRoleCommodity = ViewBindings.findChildViewById(rootView, id);
      if (selectRoleCommodity == null) {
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

      id = R.id.textBtnActivationAds;
      TextView textBtnActivationAds = ViewBindings.findChildViewById(rootView, id);
      if (textBtnActivationAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View since it only serves as input to ToolbarDefaultBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are checked inside that nested bind, which runs only after the
      // 28 other lookups here have succeeded.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Succeeds only if the layout's top element is a RelativeLayout; otherwise this cast throws
      // ClassCastException after every child lookup has passed.
      return new ActivityCreateAdsMainPageBinding((RelativeLayout) rootView, adsCreditBalance,
          adsType, btnActivationAds, buttonVisitStore, icon, inputTitle, labelAds, labelCredit,
          labelError, labelNameStore, layoutAdsCreditBalance, layoutProductNotFound,
          layoutPromotionPlace, layoutStore, layoutStoreInfo, layoutVisitStore, nameStore,
          photoStore, radioCredit, revListProduct, revListPromotionPlace, selectCommodity,
          selectLocation, selectRoleCommodity, storeLocation, storeName, storePhoto,
          textBtnActivationAds, binding_toolbar);
    }
    // id holds the value that failed, and getResourceName gives its full name, for example
    // "id.ixdanex.app:id/storeName"; an id unknown to the resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception, never a null or partial result, so callers
    // can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
