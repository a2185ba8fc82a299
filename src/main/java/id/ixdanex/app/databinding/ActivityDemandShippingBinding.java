/*
 * Builds one object holding typed references to the views of the activity_demand_shipping layout,
 * most of them needed by the screen's search, list, banner and video-image areas. Callers reach it
 * through either inflate overload or by passing an already inflated root to bind. Either way, bind
 * looks up each required child in a fixed order and throws a NullPointerException naming the first
 * one that is missing. The view with ID toolbar is wrapped in its own ToolbarDefaultBinding, so
 * its inner views are reached through that object rather than directly. The private constructor
 * sets every field once and never reassigns it, so one instance stays tied to a single inflated
 * hierarchy.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityDemandShippingBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts the passed view to RelativeLayout, so a layout whose
   * root is another view type throws a ClassCastException even after every child lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final LinearLayout buttonCreateDemandShipping;

  @NonNull
  public final TextView buttonJoin;

  @NonNull
  public final RelativeLayout buttonShowAllDemandShipping;

  @NonNull
  public final RelativeLayout buttonShowAllDirectory;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutBannerAdmob1;

  @NonNull
  public final LinearLayout layoutBannerAdmob2;

  @NonNull
  public final LinearLayout layoutDemandShipping;

  @NonNull
  public final LinearLayout layoutDirectory;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutYoutubeImage;

  @NonNull
  public final RecyclerView revListDemandShipping;

  @NonNull
  public final RecyclerView revListDirectory;

  @NonNull
  public final RecyclerView revListMenu;

  @NonNull
  public final TextView textYoutubeDescription;

  /**
   * This is a nested binding, not a View. Callers reach the toolbar's own children through this
   * object, and getRoot on it gives the toolbar view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final ImageView youtubeImage;

  @NonNull
  public final ImageView youtubeImageBlur;

  private ActivityDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull LinearLayout buttonCreateDemandShipping,
      @NonNull TextView buttonJoin, @NonNull RelativeLayout buttonShowAllDemandShipping,
      @NonNull RelativeLayout buttonShowAllDirectory, @NonNull ImageView iconSearch,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutBannerAdmob1,
      @NonNull LinearLayout layoutBannerAdmob2, @NonNull LinearLayout layoutDemandShipping,
      @NonNull LinearLayout layoutDirectory, @NonNull RelativeLayout layoutSearch,
      @NonNull RelativeLayout layoutYoutubeImage, @NonNull RecyclerView revListDemandShipping,
      @NonNull RecyclerView revListDirectory, @NonNull RecyclerView revListMenu,
      @NonNull TextView textYoutubeDescription, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull ImageView youtubeImage, @NonNull ImageView youtubeImageBlur) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonCreateDemandShipping = buttonCreateDemandShipping;
    this.buttonJoin = buttonJoin;
    this.buttonShowAllDemandShipping = buttonShowAllDemandShipping;
    this.buttonShowAllDirectory = buttonShowAllDirectory;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutBannerAdmob1 = layoutBannerAdmob1;
    this.layoutBannerAdmob2 = layoutBannerAdmob2;
    this.layoutDemandShipping = layoutDemandShipping;
    this.layoutDirectory = layoutDirectory;
    this.layoutSearch = layoutSearch;
    this.layoutYoutubeImage = layoutYoutubeImage;
    this.revListDemandShipping = revListDemandShipping;
    this.revListDirectory = revListDirectory;
    this.revListMenu = revListMenu;
    this.textYoutubeDescription = textYoutubeDescription;
    this.toolbar = toolbar;
    this.youtubeImage = youtubeImage;
    this.youtubeImageBlur = youtubeImageBlur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with attachToParent false. The result has no parent, and
    // the caller adds getRoot to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to create layout
    // parameters. The explicit addView below does the attaching, and with attachToParent true a
    // null parent would fail at that call.
    View root = inflater.inflate(R.layout.activity_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandShippingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a check breaks out of this labeled block, id
    // still holds the ID that failed. The checks run in the order written, so only the first
    // absent view is reported. For example, with both iconSearch and revListMenu missing, only
    // iconSearch is named.
    missingId: {
      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonCreateDemandShipping;
      LinearLayout buttonCreateDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateDemandShipping == null) {
        break missingId;
      }

      id = R.id.buttonJoin;
      TextView buttonJoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoin == null) {
        break missingId;
      }

      id = R.id.buttonShowAllDemandShipping;
      RelativeLayout buttonShowAllDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllDemandShipping == null) {
        break missingId;
      }

      id = R.id.buttonShowAllDirectory;
      RelativeLayout buttonShowAllDirectory = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllDirectory == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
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

      id = R.id.layoutDemandShipping;
      LinearLayout layoutDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandShipping == null) {
        break missingId;
      }

      id = R.id.layoutDirectory;
      LinearLayout layoutDirectory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectory == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutYoutubeImage;
      RelativeLayout layoutYoutubeImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeImage == null) {
        break missingId;
      }

      id = R.id.revListDemandShipping;
      RecyclerView revListDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (revListDemandShipping == null) {
        break missingId;
      }

      id = R.id.revListDirectory;
      RecyclerView revListDirectory = ViewBindings.findChildViewById(rootView, id);
      if (revListDirectory == null) {
        break missingId;
      }

      id = R.id.revListMenu;
      RecyclerView revListMenu = ViewBindings.findChildViewById(rootView, id);
      if (revListMenu == null) {
        break missingId;
      }

      id = R.id.textYoutubeDescription;
      TextView textYoutubeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textYoutubeDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because only ToolbarDefaultBinding needs its
      // concrete contents.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the last two image lookups. If youtubeImage or
      // youtubeImageBlur is then missing, this object is dropped and the method still throws.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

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

      // The constructor arguments must follow the order of its parameter list. Many neighbours
      // share a type, such as the three RecyclerViews or the four LinearLayouts, so a swap would
      // still compile but would wire the wrong view to a field.
      return new ActivityDemandShippingBinding((RelativeLayout) rootView, buttonClear,
          buttonCreateDemandShipping, buttonJoin, buttonShowAllDemandShipping,
          buttonShowAllDirectory, iconSearch, inputSearch, layoutBannerAdmob1, layoutBannerAdmob2,
          layoutDemandShipping, layoutDirectory, layoutSearch, layoutYoutubeImage,
          revListDemandShipping, revListDirectory, revListMenu, textYoutubeDescription,
          binding_toolbar, youtubeImage, youtubeImageBlur);
    }
    // Only a break reaches this line. The reported name is the full resource name of the ID that
    // failed, so the message identifies the view directly rather than by its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
