/*
 * Binds the fragment_group_chat_preview_dialog_report layout, whose root is a LinearLayout, to
 * typed fields for its close and send controls, a ChipGroup, a text input and the input's
 * container. inflate produces the view tree and passes its root to bind. bind resolves the five
 * views in field order and returns the binding only when every one is present. Otherwise it throws
 * a NullPointerException naming the first absent ID.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import id.ixdanex.app.R;

public final class FragmentGroupChatPreviewDialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonSendReport;

  /**
   * ChipGroup comes from the Material Components library, so the view with this ID must be a
   * ChipGroup or a subclass of it.
   */
  @NonNull
  public final ChipGroup chipReport;

  @NonNull
  public final EditText inputReport;

  @NonNull
  public final LinearLayout layoutInputReport;

  private FragmentGroupChatPreviewDialogReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonSendReport,
      @NonNull ChipGroup chipReport, @NonNull EditText inputReport,
      @NonNull LinearLayout layoutInputReport) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSendReport = buttonSendReport;
    this.chipReport = chipReport;
    this.inputReport = inputReport;
    this.layoutInputReport = layoutInputReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatPreviewDialogReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatPreviewDialogReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, since attaching happens by hand below;
    // with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_group_chat_preview_dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatPreviewDialogReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so when a view is missing the break leaves id holding
    // that view's ID. For example, if buttonClose and buttonSendReport are found but chipReport is
    // not, the message reports chipReport, and inputReport and layoutInputReport are never
    // searched.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSendReport;
      TextView buttonSendReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendReport == null) {
        break missingId;
      }

      id = R.id.chipReport;
      ChipGroup chipReport = ViewBindings.findChildViewById(rootView, id);
      if (chipReport == null) {
        break missingId;
      }

      id = R.id.inputReport;
      EditText inputReport = ViewBindings.findChildViewById(rootView, id);
      if (inputReport == null) {
        break missingId;
      }

      id = R.id.layoutInputReport;
      LinearLayout layoutInputReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputReport == null) {
        break missingId;
      }

      return new FragmentGroupChatPreviewDialogReportBinding((LinearLayout) rootView, buttonClose,
          buttonSendReport, chipReport, inputReport, layoutInputReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
