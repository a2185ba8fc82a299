/*
 * Binds the views of the activity_point_info layout to typed fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by id
 * and either returns a binding that holds them, or throws with the name of the first id it could
 * not find. The toolbar child is wrapped in its own ToolbarDefaultBinding instead of being held as
 * a bare view. Every field is final and set once, so a binding always refers to the tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityPointInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonLearnMore;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView revListNumber;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityPointInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonLearnMore, @NonNull LinearLayout layoutBottom,
      @NonNull RecyclerView revListNumber, @NonNull TextView textView,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonLearnMore = buttonLearnMore;
    this.layoutBottom = layoutBottom;
    this.revListNumber = revListNumber;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; parent only supplies layout params for the root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_point_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonLearnMore;
      TextView buttonLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearnMore == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.revListNumber;
      RecyclerView revListNumber = ViewBindings.findChildViewById(rootView, id);
      if (revListNumber == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view gets its own binding object, so its children are reached through
      // this.toolbar rather than through fields of this class.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityPointInfoBinding((RelativeLayout) rootView, buttonLearnMore, layoutBottom,
          revListNumber, textView, binding_toolbar);
    }
    // Reached only through a break, and id still holds the lookup that failed. For example, if
    // layoutBottom is absent, buttonLearnMore was already found, id equals R.id.layoutBottom, and
    // the message ends in id/layoutBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
