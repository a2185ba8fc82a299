/*
 * Gives typed, non-null handles to the views of the activity_choose_province_filter_food_price
 * layout: an EditText, two ImageViews, the RecyclerView revListProvince, a not-found LinearLayout
 * and TextView, and a toolbar. inflate creates the layout and calls bind, or a caller binds an
 * existing root directly. bind resolves seven ids in a fixed order, stopping at the first one it
 * cannot find and throwing with that id's resource name. The toolbar is held as a
 * ToolbarFilterProvinceBinding, so its children are reached through that object rather than
 * through fields here.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityChooseProvinceFilterFoodPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RecyclerView revListProvince;

  @NonNull
  public final TextView textNotFound;

  /**
   * This holds a binding, not a View; bind creates it from the root of the included toolbar
   * layout.
   */
  @NonNull
  public final ToolbarFilterProvinceBinding toolbar;

  private ActivityChooseProvinceFilterFoodPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull ImageView iconSearch,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RecyclerView revListProvince, @NonNull TextView textNotFound,
      @NonNull ToolbarFilterProvinceBinding toolbar) {
    // The argument order in bind must follow these parameters. buttonClear and iconSearch share
    // the ImageView type, so a mix-up would compile but bind the wrong view.
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutDataNotFound = layoutDataNotFound;
    this.revListProvince = revListProvince;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseProvinceFilterFoodPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes stay unresolved until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseProvinceFilterFoodPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent only supplies LayoutParams here, and the
    // manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_province_filter_food_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseProvinceFilterFoodPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block with id set to that view's id. Only a
    // complete run reaches the constructor call.
    missingId: {
      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.revListProvince;
      RecyclerView revListProvince = ViewBindings.findChildViewById(rootView, id);
      if (revListProvince == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is looked up as a plain View, then ToolbarFilterProvinceBinding.bind
      // resolves the views inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarFilterProvinceBinding binding_toolbar = ToolbarFilterProvinceBinding.bind(toolbar);

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown here.
      return new ActivityChooseProvinceFilterFoodPriceBinding((RelativeLayout) rootView, buttonClear,
          iconSearch, inputSearch, layoutDataNotFound, revListProvince, textNotFound,
          binding_toolbar);
    }
    // Example: if revListProvince is absent while the four views before it exist, id holds
    // R.id.revListProvince, and the message gives its full name, package:id/revListProvince.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
