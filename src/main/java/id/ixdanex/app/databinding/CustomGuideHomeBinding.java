/*
 * Holds the views of the custom_guide_home layout: a LinearLayout root with two LinearLayouts, an
 * ImageView and four TextViews. Callers get an instance from an inflate overload, which inflates
 * detached, optionally adds the root to a parent and then binds, or from bind on an existing root.
 * bind verifies every child id before constructing, so no field is null once the object exists.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomGuideHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSkip;

  @NonNull
  public final LinearLayout buttonUnderstand;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final LinearLayout layoutGuideHome;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView view;

  /**
   * Only bind creates instances. The private constructor just stores views that bind has already
   * found.
   */
  private CustomGuideHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonSkip,
      @NonNull LinearLayout buttonUnderstand, @NonNull ImageView iconCheck,
      @NonNull LinearLayout layoutGuideHome, @NonNull TextView textDesc,
      @NonNull TextView textTitle, @NonNull TextView view) {
    this.rootView = rootView;
    this.buttonSkip = buttonSkip;
    this.buttonUnderstand = buttonUnderstand;
    this.iconCheck = iconCheck;
    this.layoutGuideHome = layoutGuideHome;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout handed to bind, returned without any lookup.
    return rootView;
  }

  @NonNull
  public static CustomGuideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and
    // remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing parent still gives the root
    // layout params that match it, and addView below performs any attach. A null parent combined
    // with attachToParent true fails with NullPointerException in addView.
    View root = inflater.inflate(R.layout.custom_guide_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGuideHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The seven lookups follow a fixed order and stop at the first null. With layoutGuideHome and
    // view both absent, the message names layoutGuideHome, since it is checked fourth and view
    // last.
    missingId: {
      id = R.id.buttonSkip;
      TextView buttonSkip = ViewBindings.findChildViewById(rootView, R.id.buttonSkip);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.buttonUnderstand;
      LinearLayout buttonUnderstand = ViewBindings.findChildViewById(rootView, R.id.buttonUnderstand);
      if (buttonUnderstand == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, R.id.iconCheck);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.layoutGuideHome;
      LinearLayout layoutGuideHome = ViewBindings.findChildViewById(rootView, R.id.layoutGuideHome);
      if (layoutGuideHome == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, R.id.textDesc);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // throws ClassCastException, not the missing-view exception.
      return new CustomGuideHomeBinding((LinearLayout) rootView, buttonSkip, buttonUnderstand,
          iconCheck, layoutGuideHome, textDesc, textTitle, view);
    }
    // Only reached through a break, for example with the name "id.ixdanex.app:id/layoutGuideHome".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
