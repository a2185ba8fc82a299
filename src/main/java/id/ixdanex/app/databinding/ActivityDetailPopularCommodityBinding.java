/*
 * Gives typed access to each view of the activity_detail_popular_commodity layout, so callers
 * never look views up by id themselves. Both inflate methods inflate that layout and pass its root
 * to bind; a root that is already inflated can go to bind directly. bind looks up each child by id
 * in a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. Only when every lookup succeeds does it build the immutable holder. The toolbar
 * entry is an included layout, so it is wrapped in its own ToolbarDefaultPrimaryBinding rather
 * than kept as a view.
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

import id.ixdanex.app.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so any instance a caller holds already has every view reference filled.
 */
public final class ActivityDetailPopularCommodityBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot; bind casts the root it is given to
   * RelativeLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSeeAllDirectory;

  @NonNull
  public final TextView buttonSeeAllProductIxdanex;

  @NonNull
  public final TextView buttonSeeAllProductManagedIxdanex;

  @NonNull
  public final TextView buttonSeeDetailInfo;

  @NonNull
  public final RelativeLayout buttonShowAllGroup;

  @NonNull
  public final ImageView iconStatus;

  /**
   * Typed as the HtmlTextView subclass, so the view with this id in the layout must be that class;
   * otherwise the typed assignment in bind throws ClassCastException before the null check runs.
   */
  @NonNull
  public final HtmlTextView infographicDescription;

  @NonNull
  public final TextView infographicSource;

  @NonNull
  public final TextView infographicTitle;

  @NonNull
  public final ImageView infographicsImage;

  @NonNull
  public final LinearLayout layoutBannerAdmob2;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDirectory;

  @NonNull
  public final LinearLayout layoutGroupRecommendation;

  @NonNull
  public final CardView layoutInfographic;

  @NonNull
  public final LinearLayout layoutProductIxdanex;

  @NonNull
  public final LinearLayout layoutProductManagedIxdanex;

  @NonNull
  public final LinearLayout layoutProductRecommendation;

  @NonNull
  public final RelativeLayout layoutSeeDetailInfo;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNotUpdated;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListDirectory;

  @NonNull
  public final RecyclerView revListGroup;

  @NonNull
  public final RecyclerView revListProductIxdanex;

  @NonNull
  public final RecyclerView revListProductManagedIxdanex;

  @NonNull
  public final TextView status;

  /**
   * A nested binding for an included layout rather than a view; the included layout's root view is
   * reached through that binding's getRoot.
   */
  @NonNull
  public final ToolbarDefaultPrimaryBinding toolbar;

  /**
   * Called only from bind after every lookup returned non-null, which is what makes the NonNull
   * annotations on the fields hold.
   */
  private ActivityDetailPopularCommodityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSeeAllDirectory, @NonNull TextView buttonSeeAllProductIxdanex,
      @NonNull TextView buttonSeeAllProductManagedIxdanex, @NonNull TextView buttonSeeDetailInfo,
      @NonNull RelativeLayout buttonShowAllGroup, @NonNull ImageView iconStatus,
      @NonNull HtmlTextView infographicDescription, @NonNull TextView infographicSource,
      @NonNull TextView infographicTitle, @NonNull ImageView infographicsImage,
      @NonNull LinearLayout layoutBannerAdmob2, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDirectory, @NonNull LinearLayout layoutGroupRecommendation,
      @NonNull CardView layoutInfographic, @NonNull LinearLayout layoutProductIxdanex,
      @NonNull LinearLayout layoutProductManagedIxdanex,
      @NonNull LinearLayout layoutProductRecommendation,
      @NonNull RelativeLayout layoutSeeDetailInfo, @NonNull RelativeLayout layoutStatus,
      @NonNull TextView name, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull TextView priceNotUpdated, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListDirectory, @NonNull RecyclerView revListGroup,
      @NonNull RecyclerView revListProductIxdanex,
      @NonNull RecyclerView revListProductManagedIxdanex, @NonNull TextView status,
      @NonNull ToolbarDefaultPrimaryBinding toolbar) {
    this.rootView = rootView;
    this.buttonSeeAllDirectory = buttonSeeAllDirectory;
    this.buttonSeeAllProductIxdanex = buttonSeeAllProductIxdanex;
    this.buttonSeeAllProductManagedIxdanex = buttonSeeAllProductManagedIxdanex;
    this.buttonSeeDetailInfo = buttonSeeDetailInfo;
    this.buttonShowAllGroup = buttonShowAllGroup;
    this.iconStatus = iconStatus;
    this.infographicDescription = infographicDescription;
    this.infographicSource = infographicSource;
    this.infographicTitle = infographicTitle;
    this.infographicsImage = infographicsImage;
    this.layoutBannerAdmob2 = layoutBannerAdmob2;
    this.layoutData = layoutData;
    this.layoutDirectory = layoutDirectory;
    this.layoutGroupRecommendation = layoutGroupRecommendation;
    this.layoutInfographic = layoutInfographic;
    this.layoutProductIxdanex = layoutProductIxdanex;
    this.layoutProductManagedIxdanex = layoutProductManagedIxdanex;
    this.layoutProductRecommendation = layoutProductRecommendation;
    this.layoutSeeDetailInfo = layoutSeeDetailInfo;
    this.layoutStatus = layoutStatus;
    this.name = name;
    this.photo = photo;
    this.price = price;
    this.priceNotUpdated = priceNotUpdated;
    this.progressBar = progressBar;
    this.revListDirectory = revListDirectory;
    this.revListGroup = revListGroup;
    this.revListProductIxdanex = revListProductIxdanex;
    this.revListProductManagedIxdanex = revListProductManagedIxdanex;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, which suits a layout that becomes an activity's
   * whole content.
   */
  @NonNull
  public static ActivityDetailPopularCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityDetailPopularCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and attaches by hand below, so the inflater returns the
    // layout root itself rather than the parent; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_detail_popular_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPopularCommodityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out to the error path below with id still holding
    // the id that failed, and the return inside is reached only when all lookups succeed. For
    // example, if layoutData is absent, the first eleven lookups pass, id is left as
    // R.id.layoutData, and the exception message names that resource.
    missingId: {
      id = R.id.buttonSeeAllDirectory;
      // findChildViewById searches the descendants of the root, not the root itself, so an id
      // placed on the root view never matches here.
      TextView buttonSeeAllDirectory = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllDirectory == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllProductIxdanex;
      TextView buttonSeeAllProductIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllProductIxdanex == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllProductManagedIxdanex;
      TextView buttonSeeAllProductManagedIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllProductManagedIxdanex == null) {
        break missingId;
      }

      id = R.id.buttonSeeDetailInfo;
      TextView buttonSeeDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeDetailInfo == null) {
        break missingId;
      }

      id = R.id.buttonShowAllGroup;
      RelativeLayout buttonShowAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllGroup == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.infographicDescription;
      HtmlTextView infographicDescription = ViewBindings.findChildViewById(rootView, id);
      if (infographicDescription == null) {
        break missingId;
      }

      id = R.id.infographicSource;
      TextView infographicSource = ViewBindings.findChildViewById(rootView, id);
      if (infographicSource == null) {
        break missingId;
      }

      id = R.id.infographicTitle;
      TextView infographicTitle = ViewBindings.findChildViewById(rootView, id);
      if (infographicTitle == null) {
        break missingId;
      }

      id = R.id.infographicsImage;
      ImageView infographicsImage = ViewBindings.findChildViewById(rootView, id);
      if (infographicsImage == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdmob2;
      LinearLayout layoutBannerAdmob2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdmob2 == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDirectory;
      LinearLayout layoutDirectory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectory == null) {
        break missingId;
      }

      id = R.id.layoutGroupRecommendation;
      LinearLayout layoutGroupRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutInfographic;
      CardView layoutInfographic = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfographic == null) {
        break missingId;
      }

      id = R.id.layoutProductIxdanex;
      LinearLayout layoutProductIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductIxdanex == null) {
        break missingId;
      }

      id = R.id.layoutProductManagedIxdanex;
      LinearLayout layoutProductManagedIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductManagedIxdanex == null) {
        break missingId;
      }

      id = R.id.layoutProductRecommendation;
      LinearLayout layoutProductRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutSeeDetailInfo;
      RelativeLayout layoutSeeDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeeDetailInfo == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceNotUpdated;
      TextView priceNotUpdated = ViewBindings.findChildViewById(rootView, id);
      if (priceNotUpdated == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListDirectory;
      RecyclerView revListDirectory = ViewBindings.findChildViewById(rootView, id);
      if (revListDirectory == null) {
        break missingId;
      }

      id = R.id.revListGroup;
      RecyclerView revListGroup = ViewBindings.findChildViewById(rootView, id);
      if (revListGroup == null) {
        break missingId;
      }

      id = R.id.revListProductIxdanex;
      RecyclerView revListProductIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (revListProductIxdanex == null) {
        break missingId;
      }

      id = R.id.revListProductManagedIxdanex;
      RecyclerView revListProductManagedIxdanex = ViewBindings.findChildViewById(rootView, id);
      if (revListProductManagedIxdanex == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of the included toolbar layout and is
      // handed whole to the nested binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Nothing here catches an exception thrown by this nested bind, so any such exception
      // propagates out of this method unchanged.
      ToolbarDefaultPrimaryBinding binding_toolbar = ToolbarDefaultPrimaryBinding.bind(toolbar);

      // The cast is unchecked until runtime: a root that is not a RelativeLayout throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityDetailPopularCommodityBinding((RelativeLayout) rootView,
          buttonSeeAllDirectory, buttonSeeAllProductIxdanex, buttonSeeAllProductManagedIxdanex,
          buttonSeeDetailInfo, buttonShowAllGroup, iconStatus, infographicDescription,
          infographicSource, infographicTitle, infographicsImage, layoutBannerAdmob2, layoutData,
          layoutDirectory, layoutGroupRecommendation, layoutInfographic, layoutProductIxdanex,
          layoutProductManagedIxdanex, layoutProductRecommendation, layoutSeeDetailInfo, layoutStatus,
          name, photo, price, priceNotUpdated, progressBar, revListDirectory, revListGroup,
          revListProductIxdanex, revListProductManagedIxdanex, status, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the recorded numeric id into its
    // package:type/entry name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not declare it; a layout lacking a view fails at bind time
    // instead of later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
