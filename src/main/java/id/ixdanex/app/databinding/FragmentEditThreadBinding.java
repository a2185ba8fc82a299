/*
 * Binds the thread-edit layout, whose root is a LinearLayout, to five typed child fields. inflate
 * builds the tree and hands the root to bind, which checks each child in order and throws for the
 * first one absent, so a returned binding has every field set.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Only bind calls the private constructor, which makes bind the single place that decides whether
 * a binding can exist.
 */
public final class FragmentEditThreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final LinearLayout layoutAddImageCover;

  @NonNull
  public final ImageView placeholderImage;

  /**
   * Both ImageView parameters and both EditText parameters have peers of the same type, so their
   * order must match the call in bind exactly or views would be bound to the wrong fields.
   */
  private FragmentEditThreadBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCover,
      @NonNull EditText inputContent, @NonNull EditText inputTitle,
      @NonNull LinearLayout layoutAddImageCover, @NonNull ImageView placeholderImage) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.inputContent = inputContent;
    this.inputTitle = inputTitle;
    this.layoutAddImageCover = layoutAddImageCover;
    this.placeholderImage = placeholderImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout parameters. addView
    // below attaches when asked and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_edit_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditThreadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Reaching the return means all five lookups succeeded. Otherwise the break leaves id set to
    // the failed one, so with both imageCover and placeholderImage absent the message names
    // imageCover.
    missingId: {
      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.inputContent;
      EditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.layoutAddImageCover;
      LinearLayout layoutAddImageCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImageCover == null) {
        break missingId;
      }

      id = R.id.placeholderImage;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new FragmentEditThreadBinding((LinearLayout) rootView, imageCover, inputContent,
          inputTitle, layoutAddImageCover, placeholderImage);
    }
    // Turns the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
