/*
 * Gives typed access to the views of the activity_detail_directory layout, whose root must be a
 * RelativeLayout. Both inflate methods end in bind, which looks up fifteen ids under the root in
 * alphabetical order and throws on the first one missing. Otherwise it wraps the found views, plus
 * a nested binding for the toolbar view, in one immutable instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityDetailDirectoryBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout. It is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgePremium;

  @NonNull
  public final TextView buttonVisitProfile;

  @NonNull
  public final TextView buttonVisitStore;

  @NonNull
  public final TextView commodity;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView textNotFound;

  /**
   * A nested binding over the view with id toolbar rather than the view itself, so toolbar
   * children are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityDetailDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView badgePremium, @NonNull TextView buttonVisitProfile,
      @NonNull TextView buttonVisitStore, @NonNull TextView commodity,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull TextView location, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull ProgressBar progressBar, @NonNull TextView role,
      @NonNull TextView storeName, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.badgePremium = badgePremium;
    this.buttonVisitProfile = buttonVisitProfile;
    this.buttonVisitStore = buttonVisitStore;
    this.commodity = commodity;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.location = location;
    this.name = name;
    this.photo = photo;
    this.progressBar = progressBar;
    this.role = role;
    this.storeName = storeName;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as a source of layout params here. Attaching happens below only when
    // attachToParent is true, and then parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_detail_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws after any attach, leaving the root inside parent.
    return bind(root);
  }

  /**
   * Each local is checked right after its lookup, so a layout missing both photo and role reports
   * photo, since it comes earlier in this order.
   */
  @NonNull
  public static ActivityDetailDirectoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.badgePremium;
      ImageView badgePremium = ViewBindings.findChildViewById(rootView, id);
      if (badgePremium == null) {
        break missingId;
      }

      id = R.id.buttonVisitProfile;
      TextView buttonVisitProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonVisitProfile == null) {
        break missingId;
      }

      id = R.id.buttonVisitStore;
      TextView buttonVisitStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonVisitStore == null) {
        break missingId;
      }

      id = R.id.commodity;
      TextView commodity = ViewBindings.findChildViewById(rootView, id);
      if (commodity == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only non-null here, because ToolbarDefaultBinding.bind is called after this check.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all fifteen lookups succeeded; the cast to RelativeLayout is the last
      // step that can fail.
      return new ActivityDetailDirectoryBinding((RelativeLayout) rootView, badgePremium,
          buttonVisitProfile, buttonVisitStore, commodity, layoutBottom, layoutData,
          layoutDataNotFound, location, name, photo, progressBar, role, storeName, textNotFound,
          binding_toolbar);
    }
    // id still holds the lookup that broke out, and its resource name in package:type/entry form
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
