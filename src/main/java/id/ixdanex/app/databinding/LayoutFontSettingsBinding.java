package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of layout_font_settings that bind found. An instance exists only after every
 * lookup succeeds, so none of these fields is ever null.
 */
public final class LayoutFontSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonBold;

  @NonNull
  public final ImageView buttonCenter;

  @NonNull
  public final ImageView buttonItalic;

  @NonNull
  public final ImageView buttonJustify;

  private LayoutFontSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonBold,
      @NonNull ImageView buttonCenter, @NonNull ImageView buttonItalic,
      @NonNull ImageView buttonJustify) {
    this.rootView = rootView;
    this.buttonBold = buttonBold;
    this.buttonCenter = buttonCenter;
    this.buttonItalic = buttonItalic;
    this.buttonJustify = buttonJustify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutFontSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_font_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.buttonBold;
      ImageView buttonBold = ViewBindings.findChildViewById(rootView, id);
      if (buttonBold == null) {
        break missingId;
      }

      id = R.id.buttonCenter;
      ImageView buttonCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCenter == null) {
        break missingId;
      }

      id = R.id.buttonItalic;
      ImageView buttonItalic = ViewBindings.findChildViewById(rootView, id);
      if (buttonItalic == null) {
        break missingId;
      }

      id = R.id.buttonJustify;
      ImageView buttonJustify = ViewBindings.findChildViewById(rootView, id);
      if (buttonJustify == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new LayoutFontSettingsBinding((LinearLayout) rootView, buttonBold, buttonCenter,
          buttonItalic, buttonJustify);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
