/*
 * Holds typed references to the views of the activity_update_supplier layout, so callers need no
 * per-view lookups. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up every required child by id in a fixed order and builds an instance only once all of them are
 * found; otherwise it throws a NullPointerException naming the first absent id. The toolbar child
 * is wrapped in its own ToolbarDefaultSaveBinding, so its inner views are reached through that
 * nested object. All references are final and set once, so an instance stays tied to the one tree
 * it was bound to.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Instances can only come from bind, because the constructor is private; callers get one through
 * inflate or by calling bind on a view they already hold.
 */
public final class ActivityUpdateSupplierBinding implements ViewBinding {

  public final ImageView iconDown2;

  public final ImageView indicatorFailedPhone;

  public final ImageView indicatorSuccessPhone;

  public final TextView inputBank;

  public final EditText inputEmail;

  public final EditText inputName;

  public final EditText inputNumberAccount;

  public final EditText inputOwnerAccount;

  public final EditText inputPIC;

  public final EditText inputPhone;

  public final TextView label;

  public final TextView label00;

  public final TextView label1;

  public final TextView label10;

  public final TextView label11;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label8;

  public final RelativeLayout layoutInputPhone;

  public final FrameLayout layoutProgressPhone;

  public final View line00;

  public final View line1;

  public final View line10;

  public final View line11;

  public final View line2;

  public final View line3;

  public final View line4;

  public final View line8;

  public final FixFocusErrorNestedScrollView nestedScrollView;

  public final TextView phoneRegion;

  public final ProgressBar progressBarPhone;

  public final RecyclerView revListAddress;

  /**
   * The top of the bound tree, kept private and exposed only through getRoot; bind casts the given
   * root to RelativeLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw view: bind finds the toolbar child and passes it to
   * ToolbarDefaultSaveBinding.bind, so the toolbar's own views are reached as fields of this
   * object.
   */
  public final ToolbarDefaultSaveBinding toolbar;

  /**
   * Only stores its arguments; bind, the sole caller, has already confirmed that every view
   * argument is non-null.
   */
  private ActivityUpdateSupplierBinding(RelativeLayout rootView, ImageView iconDown2,
      ImageView indicatorFailedPhone, ImageView indicatorSuccessPhone, TextView inputBank,
      EditText inputEmail, EditText inputName, EditText inputNumberAccount,
      EditText inputOwnerAccount, EditText inputPIC, EditText inputPhone, TextView label,
      TextView label00, TextView label1, TextView label10, TextView label11, TextView label2,
      TextView label3, TextView label4, TextView label8, RelativeLayout layoutInputPhone,
      FrameLayout layoutProgressPhone, View line00, View line1, View line10, View line11,
      View line2, View line3, View line4, View line8, FixFocusErrorNestedScrollView nestedScrollView,
      TextView phoneRegion, ProgressBar progressBarPhone, RecyclerView revListAddress,
      ToolbarDefaultSaveBinding toolbar) {
    this.rootView = rootView;
    this.iconDown2 = iconDown2;
    this.indicatorFailedPhone = indicatorFailedPhone;
    this.indicatorSuccessPhone = indicatorSuccessPhone;
    this.inputBank = inputBank;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputNumberAccount = inputNumberAccount;
    this.inputOwnerAccount = inputOwnerAccount;
    this.inputPIC = inputPIC;
    this.inputPhone = inputPhone;
    this.label = label;
    this.label00 = label00;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label8 = label8;
    this.layoutInputPhone = layoutInputPhone;
    this.layoutProgressPhone = layoutProgressPhone;
    this.line00 = line00;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line8 = line8;
    this.nestedScrollView = nestedScrollView;
    this.phoneRegion = phoneRegion;
    this.progressBarPhone = progressBarPhone;
    this.revListAddress = revListAddress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, so the root and every field belong to the same tree.
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent and
    // its layout_ attributes are not applied against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true: passing parent
    // still lets the inflater build layout params for the root from the parent's type, and the
    // explicit addView below does the attaching, so root stays the inflated view rather than
    // becoming the parent.
    View root = inflater.inflate(R.layout.activity_update_supplier, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSupplierBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; it is assigned before each lookup so that after a
    // break it still names the view that was not found.
    int id;
    // Each break out of this labelled block skips the constructor call and lands on the error path
    // below; only a run where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.iconDown2;
      // findChildViewById is generic, so the cast to each declared type happens at the assignment;
      // a view with the right id but an incompatible class throws ClassCastException here rather
      // than reaching the null check.
      ImageView iconDown2 = ViewBindings.findChildViewById(rootView, id);
      if (iconDown2 == null) {
        break missingId;
      }

      id = R.id.indicatorFailedPhone;
      ImageView indicatorFailedPhone = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFailedPhone == null) {
        break missingId;
      }

      id = R.id.indicatorSuccessPhone;
      ImageView indicatorSuccessPhone = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSuccessPhone == null) {
        break missingId;
      }

      id = R.id.inputBank;
      TextView inputBank = ViewBindings.findChildViewById(rootView, id);
      if (inputBank == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputNumberAccount;
      EditText inputNumberAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberAccount == null) {
        break missingId;
      }

      id = R.id.inputOwnerAccount;
      EditText inputOwnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputOwnerAccount == null) {
        break missingId;
      }

      id = R.id.inputPIC;
      EditText inputPIC = ViewBindings.findChildViewById(rootView, id);
      if (inputPIC == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label00;
      TextView label00 = ViewBindings.findChildViewById(rootView, id);
      if (label00 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.layoutInputPhone;
      RelativeLayout layoutInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPhone == null) {
        break missingId;
      }

      id = R.id.layoutProgressPhone;
      FrameLayout layoutProgressPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressPhone == null) {
        break missingId;
      }

      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phoneRegion;
      TextView phoneRegion = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegion == null) {
        break missingId;
      }

      id = R.id.progressBarPhone;
      ProgressBar progressBarPhone = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhone == null) {
        break missingId;
      }

      id = R.id.revListAddress;
      RecyclerView revListAddress = ViewBindings.findChildViewById(rootView, id);
      if (revListAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding's bind needs its concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar child is confirmed present; whatever
      // ToolbarDefaultSaveBinding.bind requires of the toolbar's subtree is checked there, not
      // here.
      ToolbarDefaultSaveBinding binding_toolbar = ToolbarDefaultSaveBinding.bind(toolbar);

      // Reached only when all lookups returned non-null; the cast needs rootView to be a
      // RelativeLayout.
      return new ActivityUpdateSupplierBinding((RelativeLayout) rootView, iconDown2,
          indicatorFailedPhone, indicatorSuccessPhone, inputBank, inputEmail, inputName,
          inputNumberAccount, inputOwnerAccount, inputPIC, inputPhone, label, label00, label1,
          label10, label11, label2, label3, label4, label8, layoutInputPhone, layoutProgressPhone,
          line00, line1, line10, line11, line2, line3, line4, line8, nestedScrollView, phoneRegion,
          progressBarPhone, revListAddress, binding_toolbar);
    }
    // Turns the numeric id of the first missing view into its resource name; for example, a
    // missing inputEmail yields a message ending in ":id/inputEmail". Lookups after that one never
    // ran, so at most one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
