/*
 * Gives typed access to the eighteen child views of the activity_add_group_participant layout,
 * among them an EditText, two RecyclerViews and a view of the app's FixFocusErrorNestedScrollView
 * type. Either inflate method builds the hierarchy and hands it to bind, and bind can also wrap a
 * hierarchy made elsewhere. bind checks the views one at a time in a fixed order; the first one
 * missing stops the work and a NullPointerException names its id, otherwise a binding with every
 * field set is returned. The fields are final and public, so a binding stays tied to one hierarchy
 * and is read directly.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityAddGroupParticipantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView buttonActionNotFound;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView counterParticipant;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutCounterParticipant;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListParticipant;

  @NonNull
  public final RecyclerView revListParticipantAdded;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Receives the views in the same order bind finds them; since the constructor is private, bind
   * is its only caller and every argument is non-null when it runs.
   */
  private ActivityAddGroupParticipantBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnSearch,
      @NonNull TextView buttonActionNotFound, @NonNull TextView buttonCancel,
      @NonNull TextView buttonNext, @NonNull TextView counterParticipant,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutCounterParticipant,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSearch,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListParticipant, @NonNull RecyclerView revListParticipantAdded,
      @NonNull View separator, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.buttonActionNotFound = buttonActionNotFound;
    this.buttonCancel = buttonCancel;
    this.buttonNext = buttonNext;
    this.counterParticipant = counterParticipant;
    this.inputSearch = inputSearch;
    this.layoutCounterParticipant = layoutCounterParticipant;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListParticipant = revListParticipant;
    this.revListParticipantAdded = revListParticipantAdded;
    this.separator = separator;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a container and without
    // layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; passing parent lets
    // it receive layout parameters generated by that parent.
    View root = inflater.inflate(R.layout.activity_add_group_participant, parent, false);
    // Manual attach: with a null parent and attachToParent true, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupParticipantBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup breaks out of this block; control cannot fall off its end because its last
    // statement returns.
    missingId: {
      // Setting id first is what lets the error path below report exactly which view failed.
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonActionNotFound;
      TextView buttonActionNotFound = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionNotFound == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.counterParticipant;
      TextView counterParticipant = ViewBindings.findChildViewById(rootView, id);
      if (counterParticipant == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutCounterParticipant;
      LinearLayout layoutCounterParticipant = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounterParticipant == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // As with each lookup, the generic result is cast to the declared type on assignment, so a
      // view of another class under this id throws ClassCastException, not the missing-view error.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListParticipant;
      RecyclerView revListParticipant = ViewBindings.findChildViewById(rootView, id);
      if (revListParticipant == null) {
        break missingId;
      }

      id = R.id.revListParticipantAdded;
      RecyclerView revListParticipantAdded = ViewBindings.findChildViewById(rootView, id);
      if (revListParticipantAdded == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this line means all eighteen lookups returned views; casting rootView here throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAddGroupParticipantBinding((RelativeLayout) rootView, btnClear, btnSearch,
          buttonActionNotFound, buttonCancel, buttonNext, counterParticipant, inputSearch,
          layoutCounterParticipant, layoutDataNotFound, layoutSearch, nestedScrollView, progressBar,
          revListParticipant, revListParticipantAdded, separator, swipeRefresh, textNotFound,
          toolbar);
    }
    // For instance, if separator is the first view absent, id equals R.id.separator and
    // getResourceName yields a package:id/separator string appended to the message; views later in
    // the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
