/*
 * Binds the item_adapter_funding_progress layout, whose root is a RelativeLayout rather than a
 * LinearLayout. That root holds two TextViews, a LinearLayout and two plain Views. The inflate
 * overloads inflate unattached, add the root to parent only on request, and pass it to bind. bind
 * resolves the five children in a fixed order and throws NullPointerException naming the first one
 * that is absent.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterFundingProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Filled with the root view itself, so it is the same RelativeLayout getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemAdapterFundingProgress;

  @NonNull
  public final LinearLayout layoutCircle;

  /**
   * Declared as plain View, so whatever view type the layout gives lineLeft and lineRight is
   * accepted with no cast.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView title;

  private ItemAdapterFundingProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull RelativeLayout itemAdapterFundingProgress,
      @NonNull LinearLayout layoutCircle, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.itemAdapterFundingProgress = itemAdapterFundingProgress;
    this.layoutCircle = layoutCircle;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFundingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFundingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, bind gets the layout root, not parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_adapter_funding_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFundingProgressBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks here with id naming that view. Only the earliest failure in the
    // order description, layoutCircle, lineLeft, lineRight, title is reported; with lineLeft and
    // title both missing, lineLeft is named.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This happens only after
      // description has been found.
      RelativeLayout itemAdapterFundingProgress = (RelativeLayout) rootView;

      id = R.id.layoutCircle;
      LinearLayout layoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircle == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterFundingProgressBinding((RelativeLayout) rootView, description,
          itemAdapterFundingProgress, layoutCircle, lineLeft, lineRight, title);
    }
    // The resource name, such as id.ixdanex.app:id/lineRight, identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
