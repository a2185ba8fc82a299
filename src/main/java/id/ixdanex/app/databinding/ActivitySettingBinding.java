/*
 * Keeps typed references to the views of the R.layout.activity_setting layout for callers that
 * would otherwise look each one up themselves. inflate creates the view tree and passes its root
 * to bind; bind can also be called directly on an existing tree. bind resolves 30 ids in a fixed
 * order, turns the toolbar view into a ToolbarDefaultBinding and builds the instance only once
 * every id has been found. The first absent id ends the process with an exception naming that id.
 * After construction the references never change.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The outermost view, reachable only through getRoot. bind casts it to RelativeLayout, so the
   * layout root must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonAbout;

  @NonNull
  public final RelativeLayout buttonAccount;

  /**
   * Typed as ImageView, so the layout must place an ImageView or a subclass under this id for the
   * cast in bind to succeed.
   */
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RelativeLayout buttonHelpCenter;

  @NonNull
  public final RelativeLayout buttonLogout;

  @NonNull
  public final RelativeLayout buttonNotification;

  @NonNull
  public final RelativeLayout buttonPolice;

  @NonNull
  public final RelativeLayout buttonReview;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final RelativeLayout buttonStore;

  @NonNull
  public final RelativeLayout buttonTnC;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final View line;

  /**
   * Like line, kept as a plain View, so the layout may use any view class here.
   */
  @NonNull
  public final View lineStore;

  /**
   * Typed as EditText, so reading or setting its text needs no further cast by callers.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView subLabel1;

  @NonNull
  public final TextView subLabel2;

  @NonNull
  public final TextView subLabel3;

  /**
   * A binding of the separate toolbar layout rather than a raw view, created in bind from the view
   * found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView version;

  /**
   * Private, so the only way to obtain an instance is bind, which calls this only after every view
   * was found. Arguments are stored as given, which keeps each NonNull field non-null.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonAbout, @NonNull RelativeLayout buttonAccount,
      @NonNull ImageView buttonClose, @NonNull RelativeLayout buttonHelpCenter,
      @NonNull RelativeLayout buttonLogout, @NonNull RelativeLayout buttonNotification,
      @NonNull RelativeLayout buttonPolice, @NonNull RelativeLayout buttonReview,
      @NonNull ImageView buttonSearch, @NonNull RelativeLayout buttonStore,
      @NonNull RelativeLayout buttonTnC, @NonNull ImageView icon9, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView label8, @NonNull TextView label9, @NonNull View line,
      @NonNull View lineStore, @NonNull EditText search, @NonNull RelativeLayout searchLayout,
      @NonNull TextView subLabel1, @NonNull TextView subLabel2, @NonNull TextView subLabel3,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView version) {
    this.rootView = rootView;
    this.buttonAbout = buttonAbout;
    this.buttonAccount = buttonAccount;
    this.buttonClose = buttonClose;
    this.buttonHelpCenter = buttonHelpCenter;
    this.buttonLogout = buttonLogout;
    this.buttonNotification = buttonNotification;
    this.buttonPolice = buttonPolice;
    this.buttonReview = buttonReview;
    this.buttonSearch = buttonSearch;
    this.buttonStore = buttonStore;
    this.buttonTnC = buttonTnC;
    this.icon9 = icon9;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.line = line;
    this.lineStore = lineStore;
    this.search = search;
    this.searchLayout = searchLayout;
    this.subLabel1 = subLabel1;
    this.subLabel2 = subLabel2;
    this.subLabel3 = subLabel3;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the root passed to bind, so it is the same view that inflate produced or that the
    // caller bound.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root carries no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself. A supplied parent is used only
    // to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Adding to the parent is done manually after inflation; parent must not be null when
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new root means a layout missing any required id makes inflate throw the same
    // exception as bind.
    return bind(root);
  }

  /**
   * Because each local takes the generic result of findChildViewById, a view found under the right
   * id but of another class raises ClassCastException when it is assigned.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so control
    // reaching the code after the block always means id names a missing view.
    missingId: {
      id = R.id.buttonAbout;
      // findChildViewById signals a missing view with null rather than an exception, hence the
      // null check after each lookup.
      RelativeLayout buttonAbout = ViewBindings.findChildViewById(rootView, id);
      if (buttonAbout == null) {
        break missingId;
      }

      id = R.id.buttonAccount;
      RelativeLayout buttonAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccount == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonHelpCenter;
      RelativeLayout buttonHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpCenter == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      RelativeLayout buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonNotification;
      RelativeLayout buttonNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotification == null) {
        break missingId;
      }

      id = R.id.buttonPolice;
      RelativeLayout buttonPolice = ViewBindings.findChildViewById(rootView, id);
      if (buttonPolice == null) {
        break missingId;
      }

      id = R.id.buttonReview;
      RelativeLayout buttonReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.buttonStore;
      RelativeLayout buttonStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonStore == null) {
        break missingId;
      }

      id = R.id.buttonTnC;
      RelativeLayout buttonTnC = ViewBindings.findChildViewById(rootView, id);
      if (buttonTnC == null) {
        break missingId;
      }

      id = R.id.icon9;
      ImageView icon9 = ViewBindings.findChildViewById(rootView, id);
      if (icon9 == null) {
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

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineStore;
      View lineStore = ViewBindings.findChildViewById(rootView, id);
      if (lineStore == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.subLabel1;
      TextView subLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (subLabel1 == null) {
        break missingId;
      }

      id = R.id.subLabel2;
      TextView subLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (subLabel2 == null) {
        break missingId;
      }

      id = R.id.subLabel3;
      TextView subLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (subLabel3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before version is looked up, so if version is missing, the toolbar
      // binding is built and then dropped when the exception below is thrown.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // version is the last lookup; it must succeed for the constructor to run.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Runs only after all 30 lookups succeed. Casting rootView throws ClassCastException when
      // the layout root is not a RelativeLayout.
      return new ActivitySettingBinding((RelativeLayout) rootView, buttonAbout, buttonAccount,
          buttonClose, buttonHelpCenter, buttonLogout, buttonNotification, buttonPolice, buttonReview,
          buttonSearch, buttonStore, buttonTnC, icon9, label1, label2, label3, label4, label5, label6,
          label7, label8, label9, line, lineStore, search, searchLayout, subLabel1, subLabel2,
          subLabel3, binding_toolbar, version);
    }
    // id is left at the failed lookup's resource, which getResourceName converts to a readable
    // name. For example, a layout missing lineStore leaves id as R.id.lineStore and yields a name
    // of the form package:id/lineStore.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null ensures no caller ever gets an instance with unbound
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
