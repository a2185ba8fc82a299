/*
 * Inflates or wraps the item_adapter_quality_management layout and exposes its six child views as
 * typed fields. Both inflate overloads end in bind, which looks up each child by ID in a fixed
 * order. It builds the binding only when every lookup succeeds; otherwise it throws, naming the
 * first ID that was not found.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of item_adapter_quality_management that bind found. An instance exists only
 * after every lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterQualityManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterRating;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView partner;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private ItemAdapterQualityManagementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counterRating, @NonNull ImageView logo, @NonNull TextView partner,
      @NonNull RatingBar ratingBar, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.counterRating = counterRating;
    this.logo = logo;
    this.partner = partner;
    this.ratingBar = ratingBar;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterQualityManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterQualityManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the addView
    // below. The parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.item_adapter_quality_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the root may already sit in the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemAdapterQualityManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing ID. For example, if logo is absent, id is R.id.logo when the break lands.
    missingId: {
      id = R.id.counterRating;
      TextView counterRating = ViewBindings.findChildViewById(rootView, id);
      if (counterRating == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.partner;
      TextView partner = ViewBindings.findChildViewById(rootView, id);
      if (partner == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemAdapterQualityManagementBinding((LinearLayout) rootView, counterRating, logo,
          partner, ratingBar, title, type);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
