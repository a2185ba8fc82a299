/*
 * Ties the views of the activity_affiliate layout to typed fields. inflate builds the view tree
 * and passes it to bind, or a caller can hand bind a tree it already has. bind looks up each
 * required child id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find. The fields are final and set only by the private constructor, so a built
 * binding keeps pointing at the same views.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.ixdanex.app.R;

public final class ActivityAffiliateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationView navigationMenu;

  @NonNull
  public final LinearLayout navigationMenuLayout;

  /**
   * Looked up under the id shadow_view, not a camel-case id matching the field name.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityAffiliateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonInfo, @NonNull FrameLayout fragmentContainer,
      @NonNull BottomNavigationView navigationMenu, @NonNull LinearLayout navigationMenuLayout,
      @NonNull View shadowView, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonInfo = buttonInfo;
    this.fragmentContainer = fragmentContainer;
    this.navigationMenu = navigationMenu;
    this.navigationMenuLayout = navigationMenuLayout;
    this.shadowView = shadowView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAffiliateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view, which happens just below only on request; if attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_affiliate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAffiliateBinding bind(@NonNull View rootView) {
    // id keeps the id looked up most recently, so when a lookup returns null and the block is
    // left, id still names the missing view for the message below.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.navigationMenu;
      BottomNavigationView navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = R.id.navigationMenuLayout;
      LinearLayout navigationMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenuLayout == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root view must be a RelativeLayout for
      // this cast to pass.
      return new ActivityAffiliateBinding((RelativeLayout) rootView, buttonBack, buttonInfo,
          fragmentContainer, navigationMenu, navigationMenuLayout, shadowView, title, toolbar);
    }
    // Example: if buttonBack and buttonInfo are found but fragmentContainer is not, id is
    // R.id.fragmentContainer here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
