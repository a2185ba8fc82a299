/*
 * Binds the toolbar_search_friend_recommendation layout. It checks the same five ids in the same
 * order as ToolbarSearch2Binding, but against a different layout resource, and it names the root
 * field toolbarSearchFriendRecommendation. inflate creates the tree, and bind either returns the
 * full holder or throws naming the first absent id.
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
 * Instances exist only through bind, so each public field refers to a view that was found.
 */
public final class ToolbarSearchFriendRecommendationBinding implements ViewBinding {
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
   * An inner RelativeLayout found by id, distinct from the root.
   */
  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * The root cast to RelativeLayout, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout toolbarSearchFriendRecommendation;

  private ToolbarSearchFriendRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonClear,
      @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
      @NonNull RelativeLayout layoutSearch,
      @NonNull RelativeLayout toolbarSearchFriendRecommendation) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutSearch = layoutSearch;
    this.toolbarSearchFriendRecommendation = toolbarSearchFriendRecommendation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchFriendRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ToolbarSearchFriendRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's top view, and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.toolbar_search_friend_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchFriendRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Because the ids match those of ToolbarSearch2Binding, a view missing from this layout is
    // reported under the same id name, and the lookup stays within this root.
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout toolbarSearchFriendRecommendation = (RelativeLayout) rootView;

      return new ToolbarSearchFriendRecommendationBinding((RelativeLayout) rootView, buttonBack,
          buttonClear, iconSearch, inputSearch, layoutSearch, toolbarSearchFriendRecommendation);
    }
    // Example: if buttonBack resolves but buttonClear is absent, id still equals R.id.buttonClear,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
