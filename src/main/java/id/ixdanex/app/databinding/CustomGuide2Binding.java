/*
 * Binds the custom_guide_2 layout, whose LinearLayout root holds two LinearLayouts, an ImageView
 * and four TextViews, to final fields of one object. The inflate overloads inflate without
 * attaching, attach by hand if asked, and then hand the root to bind. bind checks each child in
 * turn and either builds the object from all of them or throws for the first one it cannot find.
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

public final class CustomGuide2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSkip;

  @NonNull
  public final LinearLayout buttonUnderstand;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final LinearLayout layoutGuide;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView view;

  /**
   * Reachable only from bind, which calls it once every argument has been found non-null. The
   * fields never change afterwards.
   */
  private CustomGuide2Binding(@NonNull LinearLayout rootView, @NonNull TextView buttonSkip,
      @NonNull LinearLayout buttonUnderstand, @NonNull ImageView iconCheck,
      @NonNull LinearLayout layoutGuide, @NonNull TextView textDesc, @NonNull TextView textTitle,
      @NonNull TextView view) {
    this.rootView = rootView;
    this.buttonSkip = buttonSkip;
    this.buttonUnderstand = buttonUnderstand;
    this.iconCheck = iconCheck;
    this.layoutGuide = layoutGuide;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the root bind was given, so it is the view a caller adds to a hierarchy or sets as
    // content.
    return rootView;
  }

  @NonNull
  public static CustomGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent. No layout params from a container are
    // applied to the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only shapes the root's layout
    // params, and the explicit addView joins them. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_guide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGuide2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Before each lookup, id is set to the view about to be searched. A break therefore leaves it
    // naming the first absent view, such as textDesc when the earlier four were found.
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

      id = R.id.layoutGuide;
      LinearLayout layoutGuide = ViewBindings.findChildViewById(rootView, R.id.layoutGuide);
      if (layoutGuide == null) {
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

      // The cast to LinearLayout comes last. A wrong root type surfaces as ClassCastException only
      // once every child lookup has passed.
      return new CustomGuide2Binding((LinearLayout) rootView, buttonSkip, buttonUnderstand,
          iconCheck, layoutGuide, textDesc, textTitle, view);
    }
    // Only reached through a break. The name reads like "id.ixdanex.app:id/buttonSkip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
