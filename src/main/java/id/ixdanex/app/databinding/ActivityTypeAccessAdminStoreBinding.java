/*
 * Binds the views of the activity_type_access_admin_store layout into typed final fields, so
 * callers reach them without repeated id lookups. Both inflate overloads turn the layout resource
 * into a view tree and pass it to bind. bind finds each required child by id, wraps the included
 * toolbar in its own ToolbarDefaultBinding, and only then calls the private constructor. A missing
 * child stops construction with an exception naming that id, so any instance that exists holds
 * non-null references to every view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityTypeAccessAdminStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final View line;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revList;

  /**
   * Holds the binding built from the included toolbar view rather than the view itself, so the
   * toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityTypeAccessAdminStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSave, @NonNull View line,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull RecyclerView revList,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.revList = revList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeAccessAdminStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeAccessAdminStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters from it, and
    // attachment is done by hand. That way the result is always the layout's own root, never the
    // parent. attachToParent may only be true with a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_type_access_admin_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeAccessAdminStoreBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the bound root to be a RelativeLayout, the type getRoot returns.
      return new ActivityTypeAccessAdminStoreBinding((RelativeLayout) rootView, buttonSave, line,
          nestedScrollView, revList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
