/*
 * Holds typed references to the views of a date-range list dialog: a LinearLayout root with
 * thirteen required children, among them start and end date texts, the RelativeLayouts that
 * contain them, and a RecyclerView. inflate turns the layout resource into a view tree and passes
 * it to bind. bind looks up the children by ID in field order and stops at the first one that is
 * missing. Only bind calls the private constructor, so every instance has all its fields non-null,
 * and they never change afterwards.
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

import id.ixdanex.app.R;

public final class CustomDialogBottomDialogListDateBinding implements ViewBinding {
  /**
   * rootView is what getRoot returns, and it is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView dateEnd;

  /**
   * dateEndLayout and dateStartLayout are views separate from the dateEnd and dateStart texts.
   * Each of the four is looked up on its own, so all four must exist in the layout.
   */
  @NonNull
  public final RelativeLayout dateEndLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final RelativeLayout dateStartLayout;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView labelDateEnd;

  @NonNull
  public final TextView labelDateStart;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView textDefault;

  private CustomDialogBottomDialogListDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonApply, @NonNull ImageView buttonClose, @NonNull TextView dateEnd,
      @NonNull RelativeLayout dateEndLayout, @NonNull LinearLayout dateLayout,
      @NonNull TextView dateStart, @NonNull RelativeLayout dateStartLayout,
      @NonNull ImageView iconEnd, @NonNull ImageView iconStart, @NonNull TextView labelDateEnd,
      @NonNull TextView labelDateStart, @NonNull RecyclerView revListData,
      @NonNull TextView textDefault) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClose = buttonClose;
    this.dateEnd = dateEnd;
    this.dateEndLayout = dateEndLayout;
    this.dateLayout = dateLayout;
    this.dateStart = dateStart;
    this.dateStartLayout = dateStartLayout;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.labelDateEnd = labelDateEnd;
    this.labelDateStart = labelDateStart;
    this.revListData = revListData;
    this.textDefault = textDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBottomDialogListDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout_ attributes from the XML
    // produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBottomDialogListDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater uses parent only for layout
    // params and returns the inflated root itself. addView below then does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_bottom_dialog_list_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBottomDialogListDateBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup breaks out, id holds the ID that
    // failed. For example, if dateStart is absent, the lookups from buttonApply through dateLayout
    // pass, and id holds R.id.dateStart at the throw.
    int id;
    missingId: {
      id = R.id.buttonApply;
      // findChildViewById searches only the descendants of the root. Because the generic result is
      // cast on assignment, a match of the wrong widget class throws ClassCastException here.
      TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dateEnd;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateEndLayout;
      RelativeLayout dateEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateEndLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateStart;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.dateStartLayout;
      RelativeLayout dateStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateStartLayout == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.labelDateEnd;
      TextView labelDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelDateEnd == null) {
        break missingId;
      }

      id = R.id.labelDateStart;
      TextView labelDateStart = ViewBindings.findChildViewById(rootView, id);
      if (labelDateStart == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.textDefault;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      // The root cast is done last, so a root of another type surfaces as ClassCastException only
      // after all thirteen children have been found.
      return new CustomDialogBottomDialogListDateBinding((LinearLayout) rootView, buttonApply,
          buttonClose, dateEnd, dateEndLayout, dateLayout, dateStart, dateStartLayout, iconEnd,
          iconStart, labelDateEnd, labelDateStart, revListData, textDefault);
    }
    // Reached only after a break; the message carries the full resource name, e.g.
    // "id.ixdanex.app:id/dateEnd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
