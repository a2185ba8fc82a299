/*
 * Binds the toolbar_new_profile layout in the same way: inflate creates the tree, and bind checks
 * four child views in a fixed order and then returns a holder whose fields point at them and at
 * the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Read-only holder; the only way to get one is through inflate or bind.
 */
public final class ToolbarNewProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to toolbar.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout rightMenu;

  @NonNull
  public final TextView title;

  /**
   * The root itself, cast rather than found by id.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * No checks happen here; bind guarantees that every argument is non-null.
   */
  private ToolbarNewProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSetting, @NonNull LinearLayout rightMenu, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSetting = btnSetting;
    this.rightMenu = rightMenu;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, or addView throws.
   */
  @NonNull
  public static ToolbarNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.toolbar_new_profile, parent, false);
    // Attaching is done by hand so that the returned root is always the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and only the first missing id is reported even when several are
    // absent.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.rightMenu;
      LinearLayout rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of another view type fails here with ClassCastException, not with the missing-view
      // error.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new ToolbarNewProfileBinding((RelativeLayout) rootView, btnBack, btnSetting, rightMenu,
          title, toolbar);
    }
    // id was last set by the failed lookup; for example, with btnBack and btnSetting present but
    // rightMenu absent, it names rightMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
