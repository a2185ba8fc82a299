/*
 * Gives typed access to the five child views of the fragment_create_thread layout, whose root must
 * be a LinearLayout. Both inflate overloads end in bind, which looks up each child by id and stops
 * at the first one absent. When all five are found, bind builds the instance through the private
 * constructor, so every field is non-null.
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

public final class FragmentCreateThreadBinding implements ViewBinding {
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
   * Only bind calls this, after all five lookups have succeeded, so no field can be null.
   */
  private FragmentCreateThreadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCover, @NonNull EditText inputContent, @NonNull EditText inputTitle,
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
  public static FragmentCreateThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root but is not attached by the inflater. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_create_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateThreadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      // inputContent and inputTitle are both EditText, so their order here and in the constructor
      // call must match by name, because a swap would still type-check.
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

      // The root cast runs only after every child is found. A root of another class throws
      // ClassCastException here.
      return new FragmentCreateThreadBinding((LinearLayout) rootView, imageCover, inputContent,
          inputTitle, layoutAddImageCover, placeholderImage);
    }
    // For example, if placeholderImage is absent but the other four views are present, id still
    // holds R.id.placeholderImage, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
