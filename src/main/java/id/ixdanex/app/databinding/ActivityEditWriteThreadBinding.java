/*
 * Binds the activity_edit_write_thread layout to typed, final fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by ID,
 * wraps the two included sub-layouts (font settings and toolbar) in their own binding classes, and
 * returns one holder. The constructor is private, so an instance comes only from inflate or from
 * bind on an existing tree. If a required child is absent, bind stops with a NullPointerException
 * that names the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linkedin.android.spyglass.ui.MentionsEditText;

import id.ixdanex.app.R;

public final class ActivityEditWriteThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonAddPhoto;

  @NonNull
  public final ImageView buttonFont;

  @NonNull
  public final ImageView buttonHyperlink;

  @NonNull
  public final ImageView buttonKeyboard;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final MentionsEditText inputText;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Holds a nested binding, not a View. bind finds the included layout's root by ID and hands it
   * to LayoutFontSettingsBinding.bind, so callers reach that sub-layout's children through this
   * object.
   */
  @NonNull
  public final LayoutFontSettingsBinding layoutFontSettings;

  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final RecyclerView revListMention;

  /**
   * Also a nested binding; its root is found under R.id.toolbar and wrapped by
   * ToolbarCustomCreateThreadBinding.bind.
   */
  @NonNull
  public final ToolbarCustomCreateThreadBinding toolbar;

  /**
   * Arguments must arrive in the order used by the call at the end of bind. Four parameters are
   * ImageViews and two are LinearLayouts, so swapping two of them still compiles but silently
   * binds the wrong views.
   */
  private ActivityEditWriteThreadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonAddPhoto, @NonNull ImageView buttonFont,
      @NonNull ImageView buttonHyperlink, @NonNull ImageView buttonKeyboard,
      @NonNull TextView counterText, @NonNull MentionsEditText inputText,
      @NonNull LinearLayout layoutBottom, @NonNull LayoutFontSettingsBinding layoutFontSettings,
      @NonNull LinearLayout layoutSuggestion, @NonNull RecyclerView revListMention,
      @NonNull ToolbarCustomCreateThreadBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddPhoto = buttonAddPhoto;
    this.buttonFont = buttonFont;
    this.buttonHyperlink = buttonHyperlink;
    this.buttonKeyboard = buttonKeyboard;
    this.counterText = counterText;
    this.inputText = inputText;
    this.layoutBottom = layoutBottom;
    this.layoutFontSettings = layoutFontSettings;
    this.layoutSuggestion = layoutSuggestion;
    this.revListMention = revListMention;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWriteThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWriteThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching is wanted, so the parent only supplies
    // layout parameters. Attaching is then done by addView below, which keeps the inflated view,
    // not the parent, as the root handed to bind.
    View root = inflater.inflate(R.layout.activity_edit_write_thread, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWriteThreadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; only a full pass reaches the return inside. Checks run in field order, so if both
    // buttonFont and counterText are absent, buttonFont is the one reported.
    missingId: {
      id = R.id.buttonAddPhoto;
      ImageView buttonAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhoto == null) {
        break missingId;
      }

      id = R.id.buttonFont;
      ImageView buttonFont = ViewBindings.findChildViewById(rootView, id);
      if (buttonFont == null) {
        break missingId;
      }

      id = R.id.buttonHyperlink;
      ImageView buttonHyperlink = ViewBindings.findChildViewById(rootView, id);
      if (buttonHyperlink == null) {
        break missingId;
      }

      id = R.id.buttonKeyboard;
      ImageView buttonKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonKeyboard == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.inputText;
      MentionsEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutFontSettings;
      View layoutFontSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSettings == null) {
        break missingId;
      }
      // The sub-binding is created at once, before the remaining IDs are checked, so this work
      // happens even if a later view is missing.
      LayoutFontSettingsBinding binding_layoutFontSettings = LayoutFontSettingsBinding.bind(layoutFontSettings);

      id = R.id.layoutSuggestion;
      LinearLayout layoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion == null) {
        break missingId;
      }

      id = R.id.revListMention;
      RecyclerView revListMention = ViewBindings.findChildViewById(rootView, id);
      if (revListMention == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCustomCreateThreadBinding binding_toolbar = ToolbarCustomCreateThreadBinding.bind(toolbar);

      // The cast succeeds only when the root itself is a RelativeLayout. The child searches above
      // look below the root, never at the root itself.
      return new ActivityEditWriteThreadBinding((RelativeLayout) rootView, buttonAddPhoto,
          buttonFont, buttonHyperlink, buttonKeyboard, counterText, inputText, layoutBottom,
          binding_layoutFontSettings, layoutSuggestion, revListMention, binding_toolbar);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so the
    // message reads, for example, "Missing required view with ID: id.ixdanex.app:id/buttonFont".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
