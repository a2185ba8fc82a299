/*
 * Gives typed access to the views of activity_edit_demand_shipping: a fragment container, a
 * StepView from the com.shuhart.stepview library, a LinearLayout named stepperView and an included
 * toolbar. It follows the same inflate-then-bind path as the product binding, checking four ids in
 * order and throwing with the name of the first one that is missing.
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

public final class ActivityEditDemandShippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as the library's StepView, so the layout must declare that class at this id or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final StepView stepView;

  @NonNull
  public final LinearLayout stepperView;

  /**
   * Nested binding for the included toolbar layout, built by ToolbarDefaultBinding.bind from the
   * view with id toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityEditDemandShippingBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityEditDemandShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root reaches bind; attaching
    // happens by hand just after and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDemandShippingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup jumps past the return with id still set to the missing view's id.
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

      return new ActivityEditDemandShippingBinding((RelativeLayout) rootView, fragmentContainer,
          stepView, stepperView, binding_toolbar);
    }
    // The numeric id becomes its resource name for the exception message, exactly as in the
    // product binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
