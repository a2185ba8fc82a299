/*
 * Wraps the toolbar_custom_search layout and exposes its cancel text, clear and search images,
 * search input field and RelativeLayout root as final fields. Both inflate overloads produce the
 * root and pass it to bind. bind looks up the four children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The private constructor runs only
 * after every lookup succeeds, so fields are never null.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ToolbarCustomSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  private ToolbarCustomSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnClear, @NonNull ImageView btnSearch,
      @NonNull EditText search, @NonNull RelativeLayout toolbarCustomWhite) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.search = search;
    this.toolbarCustomWhite = toolbarCustomWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_custom_search, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so bind receives the inflated root and not parent. This
      // branch needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.search;
      // The generic lookup result is cast to EditText at this assignment. A view with this id of
      // another type fails here with ClassCastException rather than returning null.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Same object as rootView. A root that is not a RelativeLayout throws ClassCastException
      // here, after all four lookups have passed.
      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      return new ToolbarCustomSearchBinding((RelativeLayout) rootView, btnCancel, btnClear, btnSearch,
          search, toolbarCustomWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
