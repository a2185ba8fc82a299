/*
 * Binds the custom_dialog_report_timeline layout: a LinearLayout root with an ImageView, a
 * TextView, a Material ChipGroup, an EditText and a LinearLayout container. Either inflate method
 * creates the tree and passes its root to bind. bind finds the five children in a fixed order and
 * throws NullPointerException naming the first absent id. The returned object keeps final
 * references that callers read directly.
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

public final class CustomDialogReportTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonSendReport;

  /**
   * The ChipGroup type comes from the Material Components library, so the layout must use that
   * class, or a subclass of it, under this id.
   */
  @NonNull
  public final ChipGroup chipReport;

  @NonNull
  public final EditText inputReport;

  @NonNull
  public final LinearLayout layoutInputReport;

  /**
   * Private; bind supplies every argument after confirming each one was found.
   */
  private CustomDialogReportTimelineBinding(@NonNull LinearLayout rootView,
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
  public static CustomDialogReportTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogReportTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.custom_dialog_report_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogReportTimelineBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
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
      // The generic lookup fixes its type only by this assignment, so a view of another class
      // under this id throws ClassCastException rather than returning null.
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

      // The root is cast without a check and must be a LinearLayout.
      return new CustomDialogReportTimelineBinding((LinearLayout) rootView, buttonClose,
          buttonSendReport, chipReport, inputReport, layoutInputReport);
    }
    // If chipReport is absent, the two earlier lookups succeed, id stays R.id.chipReport, and
    // getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
