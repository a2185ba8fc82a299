/*
 * Gives typed access to the report-user dialog layout,
 * R.layout.fragment_timeline_dialog_report_user. It uses the same five child ids and types as
 * FragmentTimelineDialogReportTimelineBinding but a different layout resource. inflate builds the
 * tree and delegates to bind. bind resolves each id under the root and calls the private
 * constructor only if all are present; otherwise it throws NullPointerException with the missing
 * view's resource name.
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

public final class FragmentTimelineDialogReportUserBinding implements ViewBinding {
  /**
   * The root view, typed LinearLayout because bind casts its argument to that class before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonSendReport;

  @NonNull
  public final ChipGroup chipReport;

  @NonNull
  public final EditText inputReport;

  @NonNull
  public final LinearLayout layoutInputReport;

  private FragmentTimelineDialogReportUserBinding(@NonNull LinearLayout rootView,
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

  /**
   * With no parent, inflate drops the root's own layout params from the XML, so the caller
   * supplies sizing when adding getRoot() to a container.
   */
  @NonNull
  public static FragmentTimelineDialogReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineDialogReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timeline_dialog_report_user, parent, false);
    // addView on parent happens before bind, so a missing child still throws even though the root
    // is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineDialogReportUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // A failed lookup leaves id at this value. For example, with buttonClose present and
      // buttonSendReport absent, the thrown message carries the resource name of
      // R.id.buttonSendReport.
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

      return new FragmentTimelineDialogReportUserBinding((LinearLayout) rootView, buttonClose,
          buttonSendReport, chipReport, inputReport, layoutInputReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
