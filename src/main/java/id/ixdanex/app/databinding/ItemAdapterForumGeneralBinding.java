/*
 * Wraps a forum list item whose LinearLayout root contains a RecyclerView and a separator view.
 * inflate turns the layout into views and hands the root to bind, which checks for both children
 * and throws an exception naming the first one that is absent.
 */
package id.ixdanex.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * A view binding for the item_adapter_forum_general layout.
 */
public final class ItemAdapterForumGeneralBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterForumGeneral;

  @NonNull
  public final RecyclerView revListForum;

  @NonNull
  public final View separator;

  private ItemAdapterForumGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterForumGeneral, @NonNull RecyclerView revListForum,
      @NonNull View separator) {
    this.rootView = rootView;
    this.itemAdapterForumGeneral = itemAdapterForumGeneral;
    this.revListForum = revListForum;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterForumGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterForumGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params, but the inflater never attaches it;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_forum_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint({"DiscouragedApi", "NonConstantResourceId", "ResourceType"})
  @NonNull
  public static ItemAdapterForumGeneralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when both children exist.
      LinearLayout itemAdapterForumGeneral = (LinearLayout) rootView;

      id = R.id.revListForum;
      RecyclerView revListForum = ViewBindings.findChildViewById(rootView, id);
      if (revListForum == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so any view class under this id satisfies the binding; only its
      // presence is checked.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemAdapterForumGeneralBinding((LinearLayout) rootView, itemAdapterForumGeneral,
          revListForum, separator);
    }
    // Lookups stop at the first failure, so id names revListForum when both children are absent,
    // and separator only when the RecyclerView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
