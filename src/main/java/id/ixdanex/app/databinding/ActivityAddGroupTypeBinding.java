/*
 * Exposes the twelve child views of the activity_add_group_type layout as final typed fields,
 * including a CheckBox and two ImageViews whose ids begin with checkbox. Both inflate methods
 * build the hierarchy without attaching it during inflation and then call bind, which may also be
 * used on an existing view tree. bind returns a complete instance or throws on the first view it
 * cannot find, so code holding a binding can use any field without a null check.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityAddGroupTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonCreate;

  /**
   * A real CheckBox, unlike checkboxPrivate and checkboxPublic below, which bind expects to be
   * ImageViews; a layout that uses another class for any of these ids makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final ImageView checkboxPrivate;

  @NonNull
  public final ImageView checkboxPublic;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout layoutPrivate;

  @NonNull
  public final LinearLayout layoutPublic;

  @NonNull
  public final TextView textAgree;

  @NonNull
  public final TextView textInfoPrivate;

  @NonNull
  public final TextView textInfoPublic;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private and called only from bind, after each of the twelve lookups has returned a view.
   */
  private ActivityAddGroupTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonCreate,
      @NonNull CheckBox checkBoxAgree, @NonNull ImageView checkboxPrivate,
      @NonNull ImageView checkboxPublic, @NonNull TextView info, @NonNull LinearLayout layoutPrivate,
      @NonNull LinearLayout layoutPublic, @NonNull TextView textAgree,
      @NonNull TextView textInfoPrivate, @NonNull TextView textInfoPublic,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCreate = buttonCreate;
    this.checkBoxAgree = checkBoxAgree;
    this.checkboxPrivate = checkboxPrivate;
    this.checkboxPublic = checkboxPublic;
    this.info = info;
    this.layoutPrivate = layoutPrivate;
    this.layoutPublic = layoutPublic;
    this.textAgree = textAgree;
    this.textInfoPrivate = textInfoPrivate;
    this.textInfoPublic = textInfoPublic;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result has no container and no layout parameters from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's root, not parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_add_group_type, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failing id for the
    // code after the block.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      TextView buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.checkBoxAgree;
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.checkboxPrivate;
      ImageView checkboxPrivate = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivate == null) {
        break missingId;
      }

      id = R.id.checkboxPublic;
      ImageView checkboxPublic = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPublic == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layoutPrivate;
      LinearLayout layoutPrivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivate == null) {
        break missingId;
      }

      id = R.id.layoutPublic;
      LinearLayout layoutPublic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublic == null) {
        break missingId;
      }

      id = R.id.textAgree;
      TextView textAgree = ViewBindings.findChildViewById(rootView, id);
      if (textAgree == null) {
        break missingId;
      }

      id = R.id.textInfoPrivate;
      TextView textInfoPrivate = ViewBindings.findChildViewById(rootView, id);
      if (textInfoPrivate == null) {
        break missingId;
      }

      id = R.id.textInfoPublic;
      TextView textInfoPublic = ViewBindings.findChildViewById(rootView, id);
      if (textInfoPublic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when no lookup failed; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityAddGroupTypeBinding((RelativeLayout) rootView, buttonBack, buttonCreate,
          checkBoxAgree, checkboxPrivate, checkboxPublic, info, layoutPrivate, layoutPublic,
          textAgree, textInfoPrivate, textInfoPublic, toolbar);
    }
    // Example: with textAgree absent but every earlier view present, id is R.id.textAgree and the
    // exception message gives its package:id/textAgree resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
