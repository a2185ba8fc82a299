/*
 * Maps the activity_change_group_chat_type layout to typed fields: buttonBack, buttonSave, two
 * ImageViews named checkboxPrivate and checkboxPublic, an info TextView, two LinearLayouts and a
 * RelativeLayout toolbar. Callers either inflate the layout through inflate or wrap an existing
 * root with bind. bind finds the eight views in order and builds the object only when all are
 * present; otherwise it throws, naming the first id that is absent. The fields are final and set
 * once, so the binding never changes which views it points to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityChangeGroupChatTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonSave;

  /**
   * These are plain ImageViews, not CheckBox widgets, so they carry no checked state of their own
   * and the caller has to show any selection itself.
   */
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
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityChangeGroupChatTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonSave,
      @NonNull ImageView checkboxPrivate, @NonNull ImageView checkboxPublic, @NonNull TextView info,
      @NonNull LinearLayout layoutPrivate, @NonNull LinearLayout layoutPublic,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSave = buttonSave;
    this.checkboxPrivate = checkboxPrivate;
    this.checkboxPublic = checkboxPublic;
    this.info = info;
    this.layoutPrivate = layoutPrivate;
    this.layoutPublic = layoutPublic;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeGroupChatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeGroupChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachment is done by hand, so the view
    // returned here is the layout root that bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_change_group_chat_type, parent, false);
    // When this is true the parent must not be null, or addView throws on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeGroupChatTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order matters only for the error. If buttonBack is present but checkboxPrivate and
      // info are absent, the break leaves id at R.id.checkboxPrivate and info is never looked up.
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for any other root type.
      return new ActivityChangeGroupChatTypeBinding((RelativeLayout) rootView, buttonBack,
          buttonSave, checkboxPrivate, checkboxPublic, info, layoutPrivate, layoutPublic, toolbar);
    }
    // getResourceName converts the integer id to its package:id/entry name, so the message shows
    // which view of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
