/*
 * Gives typed access to the views of a searchable list dialog: a LinearLayout root with thirteen
 * required children, including an EditText, a CheckBox, a RadioButton, a RecyclerView and two
 * plain View children. inflate creates the tree from the layout resource, and bind resolves every
 * child by ID, giving up at the first one that is absent. Only bind reaches the private
 * constructor, so any instance it returns has every field set.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogBottomDialogListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final ImageView buttonSearch;

  /**
   * bind requires both checkboxSelect and radioSelect, so the layout must contain each of them.
   */
  @NonNull
  public final CheckBox checkboxSelect;

  @NonNull
  public final LinearLayout layoutData;

  /**
   * line and separatorBottom are typed as plain View, so bind accepts a widget of any class with
   * these IDs.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout selectAll;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final TextView textDefault;

  @NonNull
  public final TextView textSelectAll;

  private CustomDialogBottomDialogListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonSave,
      @NonNull ImageView buttonSearch, @NonNull CheckBox checkboxSelect,
      @NonNull LinearLayout layoutData, @NonNull View line, @NonNull RadioButton radioSelect,
      @NonNull RecyclerView revList, @NonNull EditText search, @NonNull RelativeLayout selectAll,
      @NonNull View separatorBottom, @NonNull TextView textDefault, @NonNull TextView textSelectAll) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.buttonSearch = buttonSearch;
    this.checkboxSelect = checkboxSelect;
    this.layoutData = layoutData;
    this.line = line;
    this.radioSelect = radioSelect;
    this.revList = revList;
    this.search = search;
    this.selectAll = selectAll;
    this.separatorBottom = separatorBottom;
    this.textDefault = textDefault;
    this.textSelectAll = textSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBottomDialogListSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes from the XML get no layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBottomDialogListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only provides layout params. When attachToParent is
    // true, the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_bottom_dialog_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBottomDialogListSearchBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and id always holds the ID of the current lookup, so the
    // exception names the first missing view. If both line and search are absent, only line is
    // reported.
    int id;
    missingId: {
      id = R.id.buttonClose;
      // findChildViewById matches descendants of the root, not the root itself. A view of the
      // wrong class with this ID throws ClassCastException at the assignment.
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.checkboxSelect;
      CheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.line;
      // For a lookup typed as View, a null result is the only way to fail, since no class check
      // applies.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radioSelect;
      RadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.selectAll;
      RelativeLayout selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.textDefault;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      id = R.id.textSelectAll;
      TextView textSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (textSelectAll == null) {
        break missingId;
      }

      // All thirteen children have been found when this runs, and the root cast then requires the
      // top element of the layout to be a LinearLayout.
      return new CustomDialogBottomDialogListSearchBinding((LinearLayout) rootView, buttonClose,
          buttonSave, buttonSearch, checkboxSelect, layoutData, line, radioSelect, revList, search,
          selectAll, separatorBottom, textDefault, textSelectAll);
    }
    // Message example when search is missing: "Missing required view with ID:
    // id.ixdanex.app:id/search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
