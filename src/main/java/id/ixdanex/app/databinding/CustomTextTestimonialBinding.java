/*
 * Wraps an inflated testimonial layout and gives typed access to its card, photo, name, role and
 * text views. You can inflate the layout through inflate, which always ends in bind, or pass an
 * already inflated view straight to bind. bind resolves each view once, and the instance then only
 * holds those references.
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

public final class CustomTextTestimonialBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private CustomTextTestimonialBinding(@NonNull LinearLayout rootView,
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
  public static CustomTextTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextTestimonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and the view
    // is added by hand just below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_text_testimonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextTestimonialBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, if the card is present and nameTestimonial is absent, the second check exits and
    // the message ends in id/nameTestimonial.
    missingId: {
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

      // The root is cast only after all five views are found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new CustomTextTestimonialBinding((LinearLayout) rootView, cardViewTestimonial,
          nameTestimonial, photoTestimonial, roleTestimonial, testimonial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
