/*
 * Gives typed access to the children of the activity_filter_invoice layout, including a nested
 * binding for the included toolbar. inflate builds the tree and then hands the root to bind. bind
 * checks thirteen child views in a fixed order, and once all are found it binds the toolbar's own
 * layout through ToolbarDefaultBinding.bind. Only then does it build the object, so every field is
 * non-null and all of them are final. The first missing id stops the search and is reported by
 * resource name in a NullPointerException.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityFilterInvoiceBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot. The cast in bind guarantees it is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutSelectSort;

  @NonNull
  public final LinearLayout layoutSelectStatus;

  /**
   * This field is declared as a plain View, so any view type with this id satisfies the lookup.
   * The same holds for line01.
   */
  @NonNull
  public final View line00;

  @NonNull
  public final View line01;

  /**
   * The field uses the project's FixFocusErrorNestedScrollView type, so the view with this id in
   * the layout must be that class.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final Spinner selectSort;

  @NonNull
  public final Spinner selectStatus;

  /**
   * This field holds a nested binding rather than a raw view. The toolbar's own children are
   * reached through that binding's fields, not through this class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * The constructor is private, so bind is the only path to an instance, and every argument has
   * already passed its null check.
   */
  private ActivityFilterInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonSave, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutSelectSort, @NonNull LinearLayout layoutSelectStatus,
      @NonNull View line00, @NonNull View line01,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull Spinner selectSort,
      @NonNull Spinner selectStatus, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.label1 = label1;
    this.label2 = label2;
    this.layoutBottom = layoutBottom;
    this.layoutSelectSort = layoutSelectSort;
    this.layoutSelectStatus = layoutSelectStatus;
    this.line00 = line00;
    this.line01 = line01;
    this.nestedScrollView = nestedScrollView;
    this.selectSort = selectSort;
    this.selectStatus = selectStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false, so the returned View is the layout root. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_filter_invoice, parent, false);
    // Attaching happens after inflation. A true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterInvoiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in a fixed order, and id is updated before each one, so the reported id is
    // always the first one missing. For example, if label1 and label2 are both absent, the message
    // names label1.
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutSelectSort;
      LinearLayout layoutSelectSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectSort == null) {
        break missingId;
      }

      id = R.id.layoutSelectStatus;
      LinearLayout layoutSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectStatus == null) {
        break missingId;
      }

      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.selectSort;
      Spinner selectSort = ViewBindings.findChildViewById(rootView, id);
      if (selectSort == null) {
        break missingId;
      }

      id = R.id.selectStatus;
      Spinner selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because only its presence is checked here. Typed
      // access to its children comes from the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Checking the toolbar's children is left to ToolbarDefaultBinding.bind, which runs only
      // after all outer views are found. Any exception it throws leaves this method unchanged.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityFilterInvoiceBinding((RelativeLayout) rootView, buttonCancel, buttonSave,
          label1, label2, layoutBottom, layoutSelectSort, layoutSelectStatus, line00, line01,
          nestedScrollView, selectSort, selectStatus, binding_toolbar);
    }
    // This line is reached only after a break, with id still set to the view that was not found.
    // Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
