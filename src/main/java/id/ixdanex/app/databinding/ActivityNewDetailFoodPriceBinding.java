/*
 * Binds the views of the activity_new_detail_food_price layout to typed final fields, with a
 * LinearLayout as the root. inflate creates the layout and forwards its root to bind. bind
 * resolves each required child by id, throws naming the first one absent, and otherwise wraps
 * thirteen views and a nested toolbar binding in one instance.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import id.ixdanex.app.R;

public final class ActivityNewDetailFoodPriceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final LineChart graph;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textPriceHistory;

  /**
   * A nested binding for the toolbar subtree rather than a View.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView urlLayout;

  /**
   * Private, so in this code only bind creates instances, and only after every argument is found.
   */
  private ActivityNewDetailFoodPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull LineChart graph, @NonNull ImageView iconStatus,
      @NonNull RelativeLayout layoutInfo, @NonNull RelativeLayout layoutStatus,
      @NonNull TextView location, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull RecyclerView revListData, @NonNull TextView status,
      @NonNull TextView textPriceHistory, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView unit, @NonNull TextView urlLayout) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.graph = graph;
    this.iconStatus = iconStatus;
    this.layoutInfo = layoutInfo;
    this.layoutStatus = layoutStatus;
    this.location = location;
    this.photo = photo;
    this.price = price;
    this.revListData = revListData;
    this.status = status;
    this.textPriceHistory = textPriceHistory;
    this.toolbar = toolbar;
    this.unit = unit;
    this.urlLayout = urlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The caller must still add this root to the screen unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static ActivityNewDetailFoodPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDetailFoodPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root while still using parent's layout params;
    // attaching here would return parent instead.
    View root = inflater.inflate(R.layout.activity_new_detail_food_price, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDetailFoodPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in field order, and the first one not found is the one named in the
    // exception.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.graph;
      // The chart type comes from the local variable, so the view with this id must be a
      // LineChart.
      LineChart graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textPriceHistory;
      TextView textPriceHistory = ViewBindings.findChildViewById(rootView, id);
      if (textPriceHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View and handed to the toolbar's own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before unit and urlLayout are checked, so any error raised by the toolbar bind
      // surfaces before a missing unit would be reported.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.urlLayout;
      TextView urlLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout root; another root type throws
      // ClassCastException.
      return new ActivityNewDetailFoodPriceBinding((LinearLayout) rootView, buttonClose, graph,
          iconStatus, layoutInfo, layoutStatus, location, photo, price, revListData, status,
          textPriceHistory, binding_toolbar, unit, urlLayout);
    }
    // Only reachable through a break, so id holds the missing view's id, which getResourceName
    // converts to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
