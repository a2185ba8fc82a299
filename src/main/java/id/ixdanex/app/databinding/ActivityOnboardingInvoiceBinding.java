/*
 * Binds the onboarding invoice layout, whose root is a RelativeLayout, to typed references for
 * thirteen descendant views, so callers can reach them without their own lookups. A caller either
 * uses an inflate overload, which builds the view tree from the layout resource and passes its
 * root to bind, or calls bind on a tree it already has. bind resolves each id in a fixed order. It
 * then returns an instance whose fields are final and all set, or it throws and names the first id
 * it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.CirclePageIndicator;

import id.ixdanex.app.R;

public final class ActivityOnboardingInvoiceBinding implements ViewBinding {
  /**
   * This is the view bind was given. It stays private and is exposed only through getRoot, and
   * every public field below was found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonCreate;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final CirclePageIndicator indicatorCarousel;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  @NonNull
  public final RelativeLayout layoutYoutube;

  @NonNull
  public final RelativeLayout layoutYoutubeImage;

  @NonNull
  public final RecyclerView revListCategory;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView youtubeImage;

  @NonNull
  public final ImageView youtubeImageBlur;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after its null check has passed.
   */
  private ActivityOnboardingInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ImageView buttonClose,
      @NonNull TextView buttonCreate, @NonNull CarouselView carouselView,
      @NonNull CirclePageIndicator indicatorCarousel, @NonNull TextView label,
      @NonNull TextView label2, @NonNull RelativeLayout layoutYoutube,
      @NonNull RelativeLayout layoutYoutubeImage, @NonNull RecyclerView revListCategory,
      @NonNull RelativeLayout toolbar, @NonNull ImageView youtubeImage,
      @NonNull ImageView youtubeImageBlur) {
    this.rootView = rootView;
    this.background = background;
    this.buttonClose = buttonClose;
    this.buttonCreate = buttonCreate;
    this.carouselView = carouselView;
    this.indicatorCarousel = indicatorCarousel;
    this.label = label;
    this.label2 = label2;
    this.layoutYoutube = layoutYoutube;
    this.layoutYoutubeImage = layoutYoutubeImage;
    this.revListCategory = revListCategory;
    this.toolbar = toolbar;
    this.youtubeImage = youtubeImage;
    this.youtubeImageBlur = youtubeImageBlur;
  }

  /**
   * This narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for inflating with no parent and no attachment. The inflater then has no
   * container to resolve the root's layout_ attributes against, and the caller must attach the
   * result itself.
   */
  @NonNull
  public static ActivityOnboardingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the inflater uses parent only to
    // build layout params, and the returned root is the inflated view rather than parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_onboarding_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so after a break id still holds the one that
    // failed. For example, if background is found but buttonClose is not, the block exits with id
    // equal to R.id.buttonClose, and the later lookups never run.
    missingId: {
      id = R.id.background;
      // The lookup is generic, so a view with this id but an unrelated type fails at this
      // assignment with ClassCastException, not with the missing-view exception.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      TextView buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.indicatorCarousel;
      CirclePageIndicator indicatorCarousel = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCarousel == null) {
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

      id = R.id.revListCategory;
      RecyclerView revListCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // This is reached only when all thirteen lookups succeeded. The cast requires the layout's
      // root to be a RelativeLayout.
      return new ActivityOnboardingInvoiceBinding((RelativeLayout) rootView, background, buttonClose,
          buttonCreate, carouselView, indicatorCarousel, label, label2, layoutYoutube,
          layoutYoutubeImage, revListCategory, toolbar, youtubeImage, youtubeImageBlur);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in id/buttonClose rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever holds a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
