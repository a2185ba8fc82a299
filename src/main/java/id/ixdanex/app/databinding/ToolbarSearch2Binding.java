/*
 * Binds the toolbar_search_2 layout. bind looks up five descendants, among them an inner
 * RelativeLayout, layoutSearch, that is separate from the root, and returns them together with the
 * root as toolbarSearch2. The inflate overloads only create the tree and then delegate to bind.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * All fields are final and non-null, filled once by bind through the private constructor.
 */
public final class ToolbarSearch2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  /**
   * A child RelativeLayout found by id; it is not the root.
   */
  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * The root itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout toolbarSearch2;

  private ToolbarSearch2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonClear, @NonNull ImageView iconSearch,
      @NonNull EditText inputSearch, @NonNull RelativeLayout layoutSearch,
      @NonNull RelativeLayout toolbarSearch2) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutSearch = layoutSearch;
    this.toolbarSearch2 = toolbarSearch2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent leads to a NullPointerException at addView.
   */
  @NonNull
  public static ToolbarSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root whatever parent is given.
    View root = inflater.inflate(R.layout.toolbar_search_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearch2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A view whose id exists but whose type differs, such as a TextView under buttonBack, fails
    // with ClassCastException at its assignment rather than breaking out.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout toolbarSearch2 = (RelativeLayout) rootView;

      return new ToolbarSearch2Binding((RelativeLayout) rootView, buttonBack, buttonClear,
          iconSearch, inputSearch, layoutSearch, toolbarSearch2);
    }
    // With four lookups succeeding and layoutSearch missing, id holds R.id.layoutSearch and the
    // message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
