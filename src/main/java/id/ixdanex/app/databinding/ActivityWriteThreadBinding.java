/*
 * Wraps one inflated layout and exposes its required child views as final typed fields, two of
 * which are nested bindings for included sub-layouts. Callers either use inflate, which builds the
 * view tree and hands its root to bind, or call bind on a tree that already exists. bind looks up
 * each id under the root in field order, wraps the two includes in their own binding classes, and
 * only then calls the private constructor. Any lookup that returns null stops construction and
 * throws, so an instance never holds a null field.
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

public final class ActivityWriteThreadBinding implements ViewBinding {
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
   * Holds a nested binding, not a raw view: bind finds the include's root by id and passes it to
   * LayoutFontSettingsBinding.bind, so the include's children are reached through this field.
   */
  @NonNull
  public final LayoutFontSettingsBinding layoutFontSettings;

  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final RecyclerView revListMention;

  /**
   * Built like layoutFontSettings: the view found under R.id.toolbar is wrapped by
   * ToolbarCustomCreateThreadBinding.bind before being stored here.
   */
  @NonNull
  public final ToolbarCustomCreateThreadBinding toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the fields are assigned once here and never change.
   */
  private ActivityWriteThreadBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityWriteThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false so the call returns the layout's own root rather than the parent, which is what
    // bind must search from.
    View root = inflater.inflate(R.layout.activity_write_thread, parent, false);
    // When attachToParent is true the parent is used directly, so a caller asking for attachment
    // must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteThreadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found; lookups stop at that first failure and later views are not checked.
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
      // Fetched as a plain View because only the include's root is needed here; its typed children
      // are resolved by the nested bind on the following line.
      View layoutFontSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSettings == null) {
        break missingId;
      }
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

      // Reached only when all eleven lookups succeeded; the cast requires the passed view to be a
      // RelativeLayout and otherwise fails with a ClassCastException.
      return new ActivityWriteThreadBinding((RelativeLayout) rootView, buttonAddPhoto, buttonFont,
          buttonHyperlink, buttonKeyboard, counterText, inputText, layoutBottom,
          binding_layoutFontSettings, layoutSuggestion, revListMention, binding_toolbar);
    }
    // Example: if the first four views are found but counterText is not, id still holds
    // R.id.counterText, so the exception message ends with counterText's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
