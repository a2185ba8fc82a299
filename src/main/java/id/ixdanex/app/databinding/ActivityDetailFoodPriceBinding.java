/*
 * Gives typed access to the views of the activity_detail_food_price layout, whose root must be a
 * LinearLayout, including a BarChart and a LineChart from the charting library. Both inflate
 * methods end in bind, which looks up fourteen ids in alphabetical order and throws on the first
 * one missing. On success it returns one immutable instance holding every found view and a nested
 * toolbar binding.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import id.ixdanex.app.R;

public final class ActivityDetailFoodPriceBinding implements ViewBinding {
  /**
   * Unlike the other two layouts, this one has a LinearLayout root, so bind casts to that type and
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final BarChart chart;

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

  /**
   * Holds the nested binding built from the view with id toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView urlLayout;

  private ActivityDetailFoodPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull BarChart chart, @NonNull LineChart graph,
      @NonNull ImageView iconStatus, @NonNull RelativeLayout layoutInfo,
      @NonNull RelativeLayout layoutStatus, @NonNull TextView location, @NonNull ImageView photo,
      @NonNull TextView price, @NonNull RecyclerView revListData, @NonNull TextView status,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView unit,
      @NonNull TextView urlLayout) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.chart = chart;
    this.graph = graph;
    this.iconStatus = iconStatus;
    this.layoutInfo = layoutInfo;
    this.layoutStatus = layoutStatus;
    this.location = location;
    this.photo = photo;
    this.price = price;
    this.revListData = revListData;
    this.status = status;
    this.toolbar = toolbar;
    this.unit = unit;
    this.urlLayout = urlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailFoodPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailFoodPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView only when asked keeps the root from being
    // attached twice; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_food_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids from buttonClose to urlLayout in order, so a layout missing both chart and
   * price reports chart.
   */
  @NonNull
  public static ActivityDetailFoodPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.chart;
      // The found view is taken as a BarChart, and graph below as a LineChart, so swapping their
      // ids in the layout would fail with a ClassCastException at these assignments.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.graph;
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built here, before unit and urlLayout are checked. If either of
      // those is missing, the binding just built is dropped and the error names that later id.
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

      // Reached only after all fourteen lookups succeed; binding_toolbar takes the place of the
      // raw toolbar view in the argument list.
      return new ActivityDetailFoodPriceBinding((LinearLayout) rootView, buttonClose, chart, graph,
          iconStatus, layoutInfo, layoutStatus, location, photo, price, revListData, status,
          binding_toolbar, unit, urlLayout);
    }
    // Reached only through a break, so id is the first missing lookup; its package:type/entry name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
