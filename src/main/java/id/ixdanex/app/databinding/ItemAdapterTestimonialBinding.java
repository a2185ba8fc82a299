/*
 * Inflates item_adapter_testimonial and wraps its root and five named child views in one object.
 * Both inflate overloads end in bind, which looks the views up one after another. It either builds
 * the instance through the private constructor or throws on the first ID it cannot find. Callers
 * then read the public fields and getRoot without further lookups.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of item_adapter_testimonial that bind found. An instance exists only after every
 * lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterTestimonialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewTestimonial;

  @NonNull
  public final TextView nameTestimonial;

  @NonNull
  public final ImageView photoTestimonial;

  @NonNull
  public final TextView roleTestimonial;

  @NonNull
  public final TextView testimonial;

  private ItemAdapterTestimonialBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewTestimonial, @NonNull TextView nameTestimonial,
      @NonNull ImageView photoTestimonial, @NonNull TextView roleTestimonial,
      @NonNull TextView testimonial) {
    this.rootView = rootView;
    this.cardViewTestimonial = cardViewTestimonial;
    this.nameTestimonial = nameTestimonial;
    this.photoTestimonial = photoTestimonial;
    this.roleTestimonial = roleTestimonial;
    this.testimonial = testimonial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null gives the inflated root no parent layout params, and false leaves it detached,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterTestimonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false here. Attaching happens only through the addView below,
    // and bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.item_adapter_testimonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTestimonialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported:
      // if cardViewTestimonial and testimonial are both absent, the exception names
      // cardViewTestimonial.
      id = R.id.cardViewTestimonial;
      CardView cardViewTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTestimonial == null) {
        break missingId;
      }

      id = R.id.nameTestimonial;
      TextView nameTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (nameTestimonial == null) {
        break missingId;
      }

      id = R.id.photoTestimonial;
      ImageView photoTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (photoTestimonial == null) {
        break missingId;
      }

      id = R.id.roleTestimonial;
      TextView roleTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (roleTestimonial == null) {
        break missingId;
      }

      id = R.id.testimonial;
      TextView testimonial = ViewBindings.findChildViewById(rootView, id);
      if (testimonial == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new ItemAdapterTestimonialBinding((LinearLayout) rootView, cardViewTestimonial,
          nameTestimonial, photoTestimonial, roleTestimonial, testimonial);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
