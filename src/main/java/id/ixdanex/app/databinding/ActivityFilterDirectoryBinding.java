/*
 * Gives typed access to the twelve views of the activity_filter_directory layout under a
 * RelativeLayout root: one ImageView, five TextViews, three LinearLayouts and three RecyclerViews.
 * The fields fall into three groups that share the suffixes Category, Location and Role, each with
 * a TextView, a LinearLayout and a RecyclerView, plus back, reset and show controls. Either
 * inflate overload hands the new root to bind, which resolves every ID under that root in a fixed
 * order. An instance is built only when all twelve resolve; otherwise bind throws a
 * NullPointerException naming the first missing resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of activity_filter_directory that bind found. An instance exists only after
 * every lookup succeeds, so none of these fields is ever null.
 */
public final class ActivityFilterDirectoryBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final TextView buttonShow;

  @NonNull
  public final TextView buttonShowCategory;

  @NonNull
  public final TextView buttonShowLocation;

  @NonNull
  public final TextView buttonShowRole;

  /**
   * The three LinearLayout fields pair with the RecyclerView fields of the same suffix; each is a
   * separate child looked up by its own ID.
   */
  @NonNull
  public final LinearLayout layoutFilterCategory;

  @NonNull
  public final LinearLayout layoutFilterLocation;

  @NonNull
  public final LinearLayout layoutFilterRole;

  @NonNull
  public final RecyclerView revListCategory;

  @NonNull
  public final RecyclerView revListLocation;

  @NonNull
  public final RecyclerView revListRole;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the fields never hold null.
   */
  private ActivityFilterDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonReset, @NonNull TextView buttonShow,
      @NonNull TextView buttonShowCategory, @NonNull TextView buttonShowLocation,
      @NonNull TextView buttonShowRole, @NonNull LinearLayout layoutFilterCategory,
      @NonNull LinearLayout layoutFilterLocation, @NonNull LinearLayout layoutFilterRole,
      @NonNull RecyclerView revListCategory, @NonNull RecyclerView revListLocation,
      @NonNull RecyclerView revListRole) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonReset = buttonReset;
    this.buttonShow = buttonShow;
    this.buttonShowCategory = buttonShowCategory;
    this.buttonShowLocation = buttonShowLocation;
    this.buttonShowRole = buttonShowRole;
    this.layoutFilterCategory = layoutFilterCategory;
    this.layoutFilterLocation = layoutFilterLocation;
    this.layoutFilterRole = layoutFilterRole;
    this.revListCategory = revListCategory;
    this.revListLocation = revListLocation;
    this.revListRole = revListRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated with no container and is left
   * unattached.
   */
  @NonNull
  public static ActivityFilterDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityFilterDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToParent is handled by addView just
    // below.
    View root = inflater.inflate(R.layout.activity_filter_directory, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws.
      parent.addView(root);
    }
    // bind runs on the attached or detached root alike, since lookups search only below root.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterDirectoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view it searched for,
    // skipping the constructor call.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonShow;
      TextView buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = R.id.buttonShowCategory;
      TextView buttonShowCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowCategory == null) {
        break missingId;
      }

      id = R.id.buttonShowLocation;
      TextView buttonShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowLocation == null) {
        break missingId;
      }

      id = R.id.buttonShowRole;
      TextView buttonShowRole = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowRole == null) {
        break missingId;
      }

      // The lookups run in declaration order, so if both a button and a layout are missing, the
      // button's ID is the one reported.
      id = R.id.layoutFilterCategory;
      LinearLayout layoutFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterCategory == null) {
        break missingId;
      }

      id = R.id.layoutFilterLocation;
      LinearLayout layoutFilterLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterLocation == null) {
        break missingId;
      }

      id = R.id.layoutFilterRole;
      LinearLayout layoutFilterRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterRole == null) {
        break missingId;
      }

      id = R.id.revListCategory;
      RecyclerView revListCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListCategory == null) {
        break missingId;
      }

      id = R.id.revListLocation;
      RecyclerView revListLocation = ViewBindings.findChildViewById(rootView, id);
      if (revListLocation == null) {
        break missingId;
      }

      // Last of the twelve lookups; getting past it means every field passed to the constructor is
      // non-null.
      id = R.id.revListRole;
      RecyclerView revListRole = ViewBindings.findChildViewById(rootView, id);
      if (revListRole == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityFilterDirectoryBinding((RelativeLayout) rootView, buttonBack, buttonReset,
          buttonShow, buttonShowCategory, buttonShowLocation, buttonShowRole, layoutFilterCategory,
          layoutFilterLocation, layoutFilterRole, revListCategory, revListLocation, revListRole);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the full resource name from getResourceName, so the message
    // identifies the layout's missing child by name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
