/*
 * Gives typed, non-null handles to the views of the activity_choose_filter_marketplace_all layout:
 * an EditText, two ImageViews, a RecyclerView, a not-found LinearLayout with its TextView, and a
 * toolbar. Instances come from inflate, which inflates the layout and delegates to bind, or from
 * bind on a root that is already inflated. bind checks seven ids in order and throws on the first
 * one that is absent, so a binding exists only when every view was found. The toolbar is wrapped
 * in a ToolbarFilterProvinceBinding, whose fields reach its inner views.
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

public final class ActivityChooseFilterMarketplaceAllBinding implements ViewBinding {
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
  public final RecyclerView revList;

  @NonNull
  public final TextView textNotFound;

  /**
   * This nested binding for the included toolbar is built by bind from the toolbar's root view.
   */
  @NonNull
  public final ToolbarFilterProvinceBinding toolbar;

  private ActivityChooseFilterMarketplaceAllBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull ImageView iconSearch,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RecyclerView revList, @NonNull TextView textNotFound,
      @NonNull ToolbarFilterProvinceBinding toolbar) {
    // The parameter order must match the call in bind. buttonClear and iconSearch are both
    // ImageView, so a swap would compile but bind the wrong view.
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutDataNotFound = layoutDataNotFound;
    this.revList = revList;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseFilterMarketplaceAllBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so its layout_ attributes are not resolved until the
    // caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFilterMarketplaceAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater and attachment is done by hand, but parent still supplies
    // the root's LayoutParams. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_filter_marketplace_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFilterMarketplaceAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null leaves this block with id naming that view. Falling through to
    // the return needs all seven lookups to succeed.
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

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so it is fetched as a View and handed to its own
      // binding's bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarFilterProvinceBinding binding_toolbar = ToolbarFilterProvinceBinding.bind(toolbar);

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityChooseFilterMarketplaceAllBinding((RelativeLayout) rootView, buttonClear,
          iconSearch, inputSearch, layoutDataNotFound, revList, textNotFound, binding_toolbar);
    }
    // Example: if buttonClear is found but iconSearch is not, id holds R.id.iconSearch and the
    // message ends with its full resource name, package:id/iconSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
