/*
 * Wraps the inflated activity_tutorial_escrow layout, holding six image views, six text views and
 * a nested toolbar binding as final fields. inflate builds the tree from the layout resource, and
 * bind then fills the fields by id lookups. The lookups run in the order image1 to image6, then
 * title1 to title6, then toolbar. The first lookup that finds nothing ends the process with an
 * exception naming that id. Because the constructor is private, every instance has all thirteen
 * references present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityTutorialEscrowBinding implements ViewBinding {
  /**
   * The root bind was called with, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  /**
   * Binding for the child with id toolbar, produced by ToolbarDefaultBinding.bind rather than
   * stored as a View.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Called only by bind once all lookups have succeeded.
   */
  private ActivityTutorialEscrowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView title5, @NonNull TextView title6,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the tree is neither attached nor given layout
   * params from a parent.
   */
  @NonNull
  public static ActivityTutorialEscrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attaching off, so the call returns the layout's
   * root, not parent. It is added to parent only when attachToParent is true, and a null parent
   * then fails at addView.
   */
  @NonNull
  public static ActivityTutorialEscrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial_escrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView needs to be a RelativeLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityTutorialEscrowBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error below can name it.
    int id;
    // break missingId exits this block and skips the return, leading to the throw.
    missingId: {
      id = R.id.image1;
      // findChildViewById gives null when this id is not under rootView, which triggers the break.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Checked for presence only; its inner views are resolved by ToolbarDefaultBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityTutorialEscrowBinding((RelativeLayout) rootView, image1, image2, image3,
          image4, image5, image6, title1, title2, title3, title4, title5, title6, binding_toolbar);
    }
    // Example: if image1 to image3 exist but image4 does not, id stays R.id.image4, no title
    // lookup ever runs, and getResourceName gives that view's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
