/*
 * Binds the fragment_dialog_demand_report layout to five public final view fields so callers skip
 * their own findViewById calls. Both inflate overloads build the tree and pass its root to bind.
 * bind checks each child ID in field order and constructs the binding only when all are found;
 * otherwise it throws, naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class FragmentDialogDemandReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonSendReport;

  @NonNull
  public final EditText inputReport;

  @NonNull
  public final LinearLayout layoutInputReport;

  @NonNull
  public final RecyclerView revListData;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentDialogDemandReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonSendReport,
      @NonNull EditText inputReport, @NonNull LinearLayout layoutInputReport,
      @NonNull RecyclerView revListData) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSendReport = buttonSendReport;
    this.inputReport = inputReport;
    this.layoutInputReport = layoutInputReport;
    this.revListData = revListData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDemandReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's own layout params from the XML are dropped, because
    // there is no container to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDemandReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent. parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_demand_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDemandReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonClose;
      // The generic lookup casts on assignment, so a view of another class under this ID throws
      // ClassCastException instead of taking the break.
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSendReport;
      TextView buttonSendReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendReport == null) {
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

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      return new FragmentDialogDemandReportBinding((LinearLayout) rootView, buttonClose,
          buttonSendReport, inputReport, layoutInputReport, revListData);
    }
    // Reached only by a break. For example, with buttonClose found but buttonSendReport absent,
    // the message names buttonSendReport and the later IDs go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
