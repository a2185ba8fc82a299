/*
 * Holds typed references to the views of the activity_create_demand_shipping layout: a
 * FrameLayout, a StepView, a LinearLayout and a nested toolbar binding. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up the four IDs in that order, stops
 * at the first absent one and throws a NullPointerException naming it; otherwise it builds the
 * binding through the private constructor.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuhart.stepview.StepView;

import id.ixdanex.app.R;

public final class ActivityCreateDemandShippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * StepView comes from the com.shuhart.stepview library, and bind requires the view under this ID
   * to be of that class.
   */
  @NonNull
  public final StepView stepView;

  @NonNull
  public final LinearLayout stepperView;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityCreateDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull StepView stepView,
      @NonNull LinearLayout stepperView, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.stepView = stepView;
    this.stepperView = stepperView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDemandShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDemandShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return with id holding the ID that was not found. For example, if
    // stepView is absent, id is R.id.stepView and the toolbar is never looked up.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.stepView;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.stepperView;
      LinearLayout stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast fails with ClassCastException if the root given to bind is not a RelativeLayout.
      return new ActivityCreateDemandShippingBinding((RelativeLayout) rootView, fragmentContainer,
          stepView, stepperView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
