/*
 * Wraps the activity_request_shipping layout so callers reach its child views through typed final
 * fields instead of repeated findViewById calls. Both inflate overloads inflate the layout and
 * pass the new root to bind. bind can also be called on its own with a view that is already
 * inflated. It looks up every child by ID and turns the toolbar view into its own nested binding.
 * Only then does it call the private constructor, so any instance that exists has every field set.
 * If a required child is absent, bind throws a NullPointerException naming the first missing ID
 * rather than returning a partly filled object.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityRequestShippingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the incoming view to RelativeLayout, so a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView HCM;

  @NonNull
  public final TextView LCM;

  @NonNull
  public final TextView WCM;

  @NonNull
  public final LinearLayout btnRequestShipping;

  @NonNull
  public final TextView closeTime;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText inputHeight;

  @NonNull
  public final EditText inputLength;

  @NonNull
  public final EditText inputNote;

  @NonNull
  public final EditText inputNoteDestination;

  @NonNull
  public final EditText inputNoteOrigin;

  @NonNull
  public final EditText inputWidth;

  @NonNull
  public final TextView labelNoteCount;

  @NonNull
  public final TextView labelNoteDestinationCount;

  @NonNull
  public final TextView labelNoteOriginCount;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCloseTime;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final LinearLayout layoutNoteGosend;

  @NonNull
  public final LinearLayout layoutPickupMethod;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final LinearLayout layoutVolume;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Declared as the app's FixFocusErrorNestedScrollView. The view with this ID must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton radioPickupDrop;

  @NonNull
  public final RadioButton radioPickupPick;

  @NonNull
  public final RadioButton radioTypeDangerous;

  @NonNull
  public final RadioButton radioTypeElectronic;

  @NonNull
  public final RadioButton radioTypeFragile;

  @NonNull
  public final RadioButton radioTypeNormal;

  @NonNull
  public final RadioButton radioTypeOrganic;

  @NonNull
  public final TextView textBtnRequestShipping;

  /**
   * Holds the binding built from the toolbar view rather than the view itself, so code that uses
   * the toolbar goes through that binding's members.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so bind is the only way to get an instance. It receives every view already found and
   * checked for null, and stores each one without further checks.
   */
  private ActivityRequestShippingBinding(@NonNull RelativeLayout rootView, @NonNull TextView HCM,
      @NonNull TextView LCM, @NonNull TextView WCM, @NonNull LinearLayout btnRequestShipping,
      @NonNull TextView closeTime, @NonNull TextView desc, @NonNull EditText inputHeight,
      @NonNull EditText inputLength, @NonNull EditText inputNote,
      @NonNull EditText inputNoteDestination, @NonNull EditText inputNoteOrigin,
      @NonNull EditText inputWidth, @NonNull TextView labelNoteCount,
      @NonNull TextView labelNoteDestinationCount, @NonNull TextView labelNoteOriginCount,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutCloseTime,
      @NonNull LinearLayout layoutNote, @NonNull LinearLayout layoutNoteGosend,
      @NonNull LinearLayout layoutPickupMethod, @NonNull LinearLayout layoutType,
      @NonNull LinearLayout layoutVolume, @NonNull View line1,
      @NonNull LinearLayout loadingLayout, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RadioButton radioPickupDrop, @NonNull RadioButton radioPickupPick,
      @NonNull RadioButton radioTypeDangerous, @NonNull RadioButton radioTypeElectronic,
      @NonNull RadioButton radioTypeFragile, @NonNull RadioButton radioTypeNormal,
      @NonNull RadioButton radioTypeOrganic, @NonNull TextView textBtnRequestShipping,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.HCM = HCM;
    this.LCM = LCM;
    this.WCM = WCM;
    this.btnRequestShipping = btnRequestShipping;
    this.closeTime = closeTime;
    this.desc = desc;
    this.inputHeight = inputHeight;
    this.inputLength = inputLength;
    this.inputNote = inputNote;
    this.inputNoteDestination = inputNoteDestination;
    this.inputNoteOrigin = inputNoteOrigin;
    this.inputWidth = inputWidth;
    this.labelNoteCount = labelNoteCount;
    this.labelNoteDestinationCount = labelNoteDestinationCount;
    this.labelNoteOriginCount = labelNoteOriginCount;
    this.layoutBottom = layoutBottom;
    this.layoutCloseTime = layoutCloseTime;
    this.layoutNote = layoutNote;
    this.layoutNoteGosend = layoutNoteGosend;
    this.layoutPickupMethod = layoutPickupMethod;
    this.layoutType = layoutType;
    this.layoutVolume = layoutVolume;
    this.line1 = line1;
    this.loadingLayout = loadingLayout;
    this.nestedScrollView = nestedScrollView;
    this.radioPickupDrop = radioPickupDrop;
    this.radioPickupPick = radioPickupPick;
    this.radioTypeDangerous = radioTypeDangerous;
    this.radioTypeElectronic = radioTypeElectronic;
    this.radioTypeFragile = radioTypeFragile;
    this.radioTypeNormal = radioTypeNormal;
    this.radioTypeOrganic = radioTypeOrganic;
    this.textBtnRequestShipping = textBtnRequestShipping;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, i.e. the top of the inflated layout,
   * which is the view to display or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching, so the root is
   * inflated without layout params from any container.
   */
  @NonNull
  public static ActivityRequestShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent so the root gets layout params for that container, but
   * always passes false to the inflater and adds the view itself only when attachToParent is true.
   * parent must therefore be non-null whenever attachToParent is true. The result comes from bind
   * on the new root, so a layout missing a required ID fails here too.
   */
  @NonNull
  public static ActivityRequestShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_request_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants through ViewBindings.findChildViewById. Its
   * generic result is cast to the declared local type on assignment, so an ID that belongs to a
   * view of another class throws ClassCastException instead of reaching a break.
   */
  @NonNull
  public static ActivityRequestShippingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // The labeled block lets each failed check jump past the final return while id still holds the
    // ID just tried. The code after the block can only be reached this way, because the block
    // itself ends in a return.
    missingId: {
      id = R.id.HCM;
      TextView HCM = ViewBindings.findChildViewById(rootView, id);
      if (HCM == null) {
        break missingId;
      }

      id = R.id.LCM;
      TextView LCM = ViewBindings.findChildViewById(rootView, id);
      if (LCM == null) {
        break missingId;
      }

      // For example, if HCM and LCM are found but WCM is absent, id is R.id.WCM when the break
      // runs. Every later lookup, such as inputNote, is then skipped even if that view exists.
      id = R.id.WCM;
      TextView WCM = ViewBindings.findChildViewById(rootView, id);
      if (WCM == null) {
        break missingId;
      }

      id = R.id.btnRequestShipping;
      LinearLayout btnRequestShipping = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestShipping == null) {
        break missingId;
      }

      id = R.id.closeTime;
      TextView closeTime = ViewBindings.findChildViewById(rootView, id);
      if (closeTime == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.inputHeight;
      EditText inputHeight = ViewBindings.findChildViewById(rootView, id);
      if (inputHeight == null) {
        break missingId;
      }

      id = R.id.inputLength;
      EditText inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.inputNote;
      EditText inputNote = ViewBindings.findChildViewById(rootView, id);
      if (inputNote == null) {
        break missingId;
      }

      id = R.id.inputNoteDestination;
      EditText inputNoteDestination = ViewBindings.findChildViewById(rootView, id);
      if (inputNoteDestination == null) {
        break missingId;
      }

      id = R.id.inputNoteOrigin;
      EditText inputNoteOrigin = ViewBindings.findChildViewById(rootView, id);
      if (inputNoteOrigin == null) {
        break missingId;
      }

      id = R.id.inputWidth;
      EditText inputWidth = ViewBindings.findChildViewById(rootView, id);
      if (inputWidth == null) {
        break missingId;
      }

      id = R.id.labelNoteCount;
      TextView labelNoteCount = ViewBindings.findChildViewById(rootView, id);
      if (labelNoteCount == null) {
        break missingId;
      }

      id = R.id.labelNoteDestinationCount;
      TextView labelNoteDestinationCount = ViewBindings.findChildViewById(rootView, id);
      if (labelNoteDestinationCount == null) {
        break missingId;
      }

      id = R.id.labelNoteOriginCount;
      TextView labelNoteOriginCount = ViewBindings.findChildViewById(rootView, id);
      if (labelNoteOriginCount == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCloseTime;
      LinearLayout layoutCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseTime == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutNoteGosend;
      LinearLayout layoutNoteGosend = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteGosend == null) {
        break missingId;
      }

      id = R.id.layoutPickupMethod;
      LinearLayout layoutPickupMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupMethod == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.layoutVolume;
      LinearLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radioPickupDrop;
      RadioButton radioPickupDrop = ViewBindings.findChildViewById(rootView, id);
      if (radioPickupDrop == null) {
        break missingId;
      }

      id = R.id.radioPickupPick;
      RadioButton radioPickupPick = ViewBindings.findChildViewById(rootView, id);
      if (radioPickupPick == null) {
        break missingId;
      }

      id = R.id.radioTypeDangerous;
      RadioButton radioTypeDangerous = ViewBindings.findChildViewById(rootView, id);
      if (radioTypeDangerous == null) {
        break missingId;
      }

      id = R.id.radioTypeElectronic;
      RadioButton radioTypeElectronic = ViewBindings.findChildViewById(rootView, id);
      if (radioTypeElectronic == null) {
        break missingId;
      }

      id = R.id.radioTypeFragile;
      RadioButton radioTypeFragile = ViewBindings.findChildViewById(rootView, id);
      if (radioTypeFragile == null) {
        break missingId;
      }

      id = R.id.radioTypeNormal;
      RadioButton radioTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (radioTypeNormal == null) {
        break missingId;
      }

      id = R.id.radioTypeOrganic;
      RadioButton radioTypeOrganic = ViewBindings.findChildViewById(rootView, id);
      if (radioTypeOrganic == null) {
        break missingId;
      }

      id = R.id.textBtnRequestShipping;
      TextView textBtnRequestShipping = ViewBindings.findChildViewById(rootView, id);
      if (textBtnRequestShipping == null) {
        break missingId;
      }

      // Fetched as a plain View and checked for null like any other child, so a missing toolbar is
      // reported under R.id.toolbar. Only after that check is it handed to the nested binding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the constructor, so any exception thrown by ToolbarDefaultBinding.bind
      // propagates out of this method and no ActivityRequestShippingBinding is built.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup succeeded. The RelativeLayout cast is the last check made,
      // so a root of the wrong type is detected only after all children were found.
      return new ActivityRequestShippingBinding((RelativeLayout) rootView, HCM, LCM, WCM,
          btnRequestShipping, closeTime, desc, inputHeight, inputLength, inputNote,
          inputNoteDestination, inputNoteOrigin, inputWidth, labelNoteCount,
          labelNoteDestinationCount, labelNoteOriginCount, layoutBottom, layoutCloseTime, layoutNote,
          layoutNoteGosend, layoutPickupMethod, layoutType, layoutVolume, line1, loadingLayout,
          nestedScrollView, radioPickupDrop, radioPickupPick, radioTypeDangerous,
          radioTypeElectronic, radioTypeFragile, radioTypeNormal, radioTypeOrganic,
          textBtnRequestShipping, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the missing layout ID instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so any caller that handles failures from bind or inflate
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
