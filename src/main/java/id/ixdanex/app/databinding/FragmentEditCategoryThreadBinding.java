/*
 * Binds the three views of the fragment_edit_category_thread layout to typed final fields under a
 * LinearLayout root. inflate loads the layout and hands it to bind. bind looks up chipTag,
 * inputTag and revListCategory in that order and returns a binding only when all three exist,
 * otherwise throwing with the first missing id's resource name.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import id.ixdanex.app.R;

public final class FragmentEditCategoryThreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view with the same-named id under the root and is non-null once bind has
   * returned.
   */
  @NonNull
  public final ChipGroup chipTag;

  @NonNull
  public final AutoCompleteTextView inputTag;

  @NonNull
  public final RecyclerView revListCategory;

  private FragmentEditCategoryThreadBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipTag, @NonNull AutoCompleteTextView inputTag,
      @NonNull RecyclerView revListCategory) {
    this.rootView = rootView;
    this.chipTag = chipTag;
    this.inputTag = inputTag;
    this.revListCategory = revListCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCategoryThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCategoryThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; parent, when non-null,
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_edit_category_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCategoryThreadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Each lookup also checks the view's class through the assignment, so a view with this id
      // that is not a ChipGroup throws ClassCastException.
      id = R.id.chipTag;
      ChipGroup chipTag = ViewBindings.findChildViewById(rootView, id);
      if (chipTag == null) {
        break missingId;
      }

      id = R.id.inputTag;
      AutoCompleteTextView inputTag = ViewBindings.findChildViewById(rootView, id);
      if (inputTag == null) {
        break missingId;
      }

      id = R.id.revListCategory;
      RecyclerView revListCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListCategory == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout for this
      // cast to succeed.
      return new FragmentEditCategoryThreadBinding((LinearLayout) rootView, chipTag, inputTag,
          revListCategory);
    }
    // id holds the id whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
