/*
 * Binds the views of the activity_choose_category layout to final, typed fields. The inflate
 * overloads create the tree and pass its root to bind, which finds nine required children in a
 * fixed order, wraps the included toolbar as a ToolbarDefaultBinding, and throws a
 * NullPointerException naming the first child it cannot find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Fields are final and filled only by the private constructor that bind invokes.
 */
public final class ActivityChooseCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final EditText search;

  /**
   * The nested toolbar binding is looked up under the id toolbarDefault, not toolbar, and the
   * field name follows that id.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarDefault;

  private ActivityChooseCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageView buttonSearch,
      @NonNull RelativeLayout layoutSearch, @NonNull View line, @NonNull View line2,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull RecyclerView revList,
      @NonNull EditText search, @NonNull ToolbarDefaultBinding toolbarDefault) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.buttonSearch = buttonSearch;
    this.layoutSearch = layoutSearch;
    this.line = line;
    this.line2 = line2;
    this.nestedScrollView = nestedScrollView;
    this.revList = revList;
    this.search = search;
    this.toolbarDefault = toolbarDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. Attachment is left to the check below so the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.activity_choose_category, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Only a break reaches the code after this block; success returns from inside it.
    missingId: {
      id = R.id.btnClear;
      // A null result means no descendant of rootView has this id, and the remaining lookups are
      // skipped.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbarDefault;
      View toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }
      // Views inside the toolbar layout are checked by ToolbarDefaultBinding.bind, not here.
      ToolbarDefaultBinding binding_toolbarDefault = ToolbarDefaultBinding.bind(toolbarDefault);

      // Throws ClassCastException if the bound tree's root is not a RelativeLayout.
      return new ActivityChooseCategoryBinding((RelativeLayout) rootView, btnClear, buttonSearch,
          layoutSearch, line, line2, nestedScrollView, revList, search, binding_toolbarDefault);
    }
    // Example: if line exists but line2 does not, the fifth lookup breaks and the message ends in
    // id/line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
