/*
 * Binds the activity_balance_detail layout, whose only required view is an included toolbar, into
 * a typed holder. inflate creates the layout and passes its root to bind, which looks up the
 * toolbar id and wraps it in its nested binding, or throws with that id's resource name if it is
 * absent.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarDefaultAccountBinding toolbar;

  private ActivityBalanceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarDefaultAccountBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation so bind always receives the inflated RelativeLayout
    // root rather than the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any view missing inside the toolbar layout fails inside this nested bind, not here.
      ToolbarDefaultAccountBinding binding_toolbar = ToolbarDefaultAccountBinding.bind(toolbar);

      return new ActivityBalanceDetailBinding((RelativeLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
