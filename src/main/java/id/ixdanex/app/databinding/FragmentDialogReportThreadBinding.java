/*
 * Binds the five views of the fragment_dialog_report_thread layout to typed final fields, with a
 * LinearLayout as root. inflate loads the layout and passes the root to bind. bind looks up the
 * ids in field order and builds the object only when all are present; otherwise it throws naming
 * the first missing id.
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

/**
 * Holding an instance guarantees every field is non-null and of its declared type, since the
 * private constructor is reached only through bind.
 */
public final class FragmentDialogReportThreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Declared as TextView even though named as a button, so the layout's view with this id may be
   * any TextView subclass.
   */
  @NonNull
  public final TextView buttonSendReport;

  /**
   * A Material ChipGroup; bind fails if the layout's view with this id is of another class.
   */
  @NonNull
  public final ChipGroup chipReport;

  @NonNull
  public final EditText inputReport;

  @NonNull
  public final LinearLayout layoutInputReport;

  private FragmentDialogReportThreadBinding(@NonNull LinearLayout rootView,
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
  public static FragmentDialogReportThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReportThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; attaching happens on the next lines
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_report_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReportThreadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Order matters only for error reporting: with both chipReport and inputReport absent, the
      // message names chipReport.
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

      // The root must itself be a LinearLayout; the cast runs only after all five children were
      // found.
      return new FragmentDialogReportThreadBinding((LinearLayout) rootView, buttonClose,
          buttonSendReport, chipReport, inputReport, layoutInputReport);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
