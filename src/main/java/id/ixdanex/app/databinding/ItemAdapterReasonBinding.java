/*
 * Binds the reason-row layout, whose RelativeLayout root holds a radio button, a title and an
 * inner RelativeLayout. inflate creates the tree from R.layout.item_adapter_reason, and bind
 * resolves it into final fields. bind throws if a required child is absent and otherwise
 * constructs the object, so every field points at a live view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself and not to a separate child.
   */
  @NonNull
  public final RelativeLayout itemAdapterReason;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout top;

  private ItemAdapterReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAdapterReason, @NonNull RadioButton radioSelect,
      @NonNull TextView title, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.itemAdapterReason = itemAdapterReason;
    this.radioSelect = radioSelect;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the caller decides later where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand below rather than by the inflater, so bind always receives the
    // inflated root and not the parent. addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any child is checked.
      RelativeLayout itemAdapterReason = (RelativeLayout) rootView;

      id = R.id.radioSelect;
      RadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ItemAdapterReasonBinding((RelativeLayout) rootView, itemAdapterReason, radioSelect,
          title, top);
    }
    // The id left by the last assignment becomes a full resource name, giving package, type and
    // entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
