/*
 * Gives an adapter typed, final references to the views of the item_adapter_choose_category
 * layout, so it does not have to search for them again. Both inflate overloads feed the inflated
 * view into bind, and callers can also call bind directly on a view they already have. bind checks
 * every required child and then builds the instance through the private constructor. The root is
 * held twice, privately as rootView behind getRoot and publicly as itemAdapterChooseCategory, and
 * both point to the same RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterChooseCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final RelativeLayout itemAdapterChooseCategory;

  @NonNull
  public final RelativeLayout layoutList;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView revList;

  private ItemAdapterChooseCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDown, @NonNull ImageView imgUp,
      @NonNull RelativeLayout itemAdapterChooseCategory, @NonNull RelativeLayout layoutList,
      @NonNull RelativeLayout layoutMain, @NonNull View line, @NonNull TextView name,
      @NonNull RecyclerView revList) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.itemAdapterChooseCategory = itemAdapterChooseCategory;
    this.layoutList = layoutList;
    this.layoutMain = layoutMain;
    this.line = line;
    this.name = name;
    this.revList = revList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, and false
    // keeps the view unattached. Attaching is done separately below, so a true flag with a null
    // parent fails at addView.
    View view = inflater.inflate(R.layout.item_adapter_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAdapterChooseCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching, so id still names the view that
    // was not found when the block is left. For example, if imgDown and imgUp are found but
    // layoutList is not, the error names layoutList and the remaining lookups never run.
    missingId: {
      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgUp;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      // The root comes from a cast, not a search, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of reaching the missing-view message.
      RelativeLayout itemAdapterChooseCategory = (RelativeLayout) rootView;

      id = R.id.layoutList;
      RelativeLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      return new ItemAdapterChooseCategoryBinding((RelativeLayout) rootView, imgDown, imgUp,
          itemAdapterChooseCategory, layoutList, layoutMain, line, name, revList);
    }
    // getResourceName turns the numeric ID into its resource name, so the error reads as a view
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
