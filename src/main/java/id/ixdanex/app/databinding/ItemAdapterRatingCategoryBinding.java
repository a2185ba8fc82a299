/*
 * Holds typed references to the views of the rating-category row layout. Either inflate overload
 * builds the tree from R.layout.item_adapter_rating_category and hands it to bind. bind looks up
 * each required child in a fixed order and throws, naming the first missing id, if one is absent;
 * otherwise it calls the private constructor. getRoot then returns the top LinearLayout.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterRatingCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout itemAdapterRatingCategory;

  @NonNull
  public final RatingBar ratingBar;

  private ItemAdapterRatingCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView description, @NonNull LinearLayout itemAdapterRatingCategory,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.count = count;
    this.description = description;
    this.itemAdapterRatingCategory = itemAdapterRatingCategory;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterRatingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterRatingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that container without
    // adding the view; the add happens below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_rating_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterRatingCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if count is found but description is not, id is R.id.description.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      LinearLayout itemAdapterRatingCategory = (LinearLayout) rootView;

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new ItemAdapterRatingCategoryBinding((LinearLayout) rootView, count, description,
          itemAdapterRatingCategory, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
