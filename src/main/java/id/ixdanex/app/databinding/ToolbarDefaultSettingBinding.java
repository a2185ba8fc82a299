/*
 * Resolves the views of toolbar_default_setting once and keeps them as final fields: the
 * btnSetting and buttonBack ImageViews, a title TextView and the root RelativeLayout. inflate
 * creates the tree and delegates to bind, and bind verifies the three children in the order
 * btnSetting, buttonBack, title before constructing the binding, throwing otherwise.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ToolbarDefaultSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as
   * toolbarCustomWhite.
   */
  private ToolbarDefaultSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSetting, @NonNull ImageView buttonBack, @NonNull TextView title,
      @NonNull RelativeLayout toolbarCustomWhite) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.buttonBack = buttonBack;
    this.title = title;
    this.toolbarCustomWhite = toolbarCustomWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that this method controls attachment and the returned
    // view is always the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.toolbar_default_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSetting;
      // A null here, meaning no descendant carries btnSetting, stops binding at once, and
      // buttonBack and title are not checked.
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      return new ToolbarDefaultSettingBinding((RelativeLayout) rootView, btnSetting, buttonBack,
          title, toolbarCustomWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, thrown before any
    // binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
