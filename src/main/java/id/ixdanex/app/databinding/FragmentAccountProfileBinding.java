/*
 * Holds typed references to the views of the fragment_account_profile layout, so callers reach
 * each widget through a field instead of repeated id lookups. Either inflate overload turns the
 * layout resource into a view tree and hands its root to bind. bind finds every required child by
 * its R.id value and only then calls the private constructor. A missing child stops bind at the
 * first absent id and raises a NullPointerException naming that id, so a returned instance has all
 * its view fields set. The instance keeps no state beyond these final references, and getRoot
 * returns the RelativeLayout at the root of the same tree.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Implements ViewBinding so getRoot can be used wherever the library expects a binding. The class
 * is final and its constructor private, so bind is the only way to get an instance, and bind
 * checks every view before building one.
 */
public final class FragmentAccountProfileBinding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot. bind casts the root view to RelativeLayout
   * before storing it here, so a layout whose root is another view class fails with
   * ClassCastException when the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so a caller needs a cast to use any subclass method on it. The same
   * holds for line, lineListTransaction, lineWaitingPayment and lineWishList.
   */
  @NonNull
  public final View backgroundLayout;

  /**
   * Public fields are final and set once in the constructor, and bind rejects a null for each one
   * first, so callers may use them without null checks for the life of the binding.
   */
  @NonNull
  public final TextView balance;

  @NonNull
  public final RelativeLayout balance2InfoLayout;

  @NonNull
  public final RelativeLayout balanceLayout;

  /**
   * Typed LinearLayout, like btnPoinDetailLayout and layoutHarvestPoint, while most container
   * fields here are RelativeLayout. The type must match the view class in the layout; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBalanceLayout;

  @NonNull
  public final LinearLayout btnPoinDetailLayout;

  @NonNull
  public final RelativeLayout buttonCoorporation;

  @NonNull
  public final RelativeLayout buttonDemandShipping;

  @NonNull
  public final RelativeLayout buttonHelp;

  @NonNull
  public final RelativeLayout buttonLastSeen;

  @NonNull
  public final RelativeLayout buttonListTransaction;

  @NonNull
  public final RelativeLayout buttonRequest;

  @NonNull
  public final RelativeLayout buttonReview;

  @NonNull
  public final RelativeLayout buttonWaitingPayment;

  @NonNull
  public final RelativeLayout buttonWishList;

  @NonNull
  public final RelativeLayout coorporationLayout;

  @NonNull
  public final TextView countTransaction;

  @NonNull
  public final TextView countWaiting;

  @NonNull
  public final TextView counterMission;

  @NonNull
  public final RelativeLayout helpLayout;

  /**
   * icon2, icon21 and icon2Balance are three separate ids, and bind looks up and checks each one
   * on its own.
   */
  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon21;

  @NonNull
  public final ImageView icon2Balance;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final RelativeLayout iconBalanceLayout;

  @NonNull
  public final ImageView iconPoin;

  @NonNull
  public final RelativeLayout iconPoinLayout;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label16;

  @NonNull
  public final TextView label17;

  /**
   * label171 and label181 are ids of their own, bound independently of label17 and label18.
   */
  @NonNull
  public final TextView label171;

  @NonNull
  public final TextView label18;

  @NonNull
  public final TextView label181;

  @NonNull
  public final TextView label19;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label20;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label31;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label41;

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
  public final TextView labelBalance;

  @NonNull
  public final TextView labelDemandShipping;

  @NonNull
  public final TextView labelPoint;

  /**
   * layoutCountTransaction and countTransaction are separate ids, a RelativeLayout and a TextView,
   * so each has its own lookup and null check in bind. layoutCountWaiting and countWaiting follow
   * the same pattern.
   */
  @NonNull
  public final RelativeLayout layoutCountTransaction;

  @NonNull
  public final RelativeLayout layoutCountWaiting;

  @NonNull
  public final RelativeLayout layoutDemandShipping;

  @NonNull
  public final LinearLayout layoutHarvestPoint;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final View line;

  @NonNull
  public final View lineListTransaction;

  @NonNull
  public final View lineWaitingPayment;

  @NonNull
  public final View lineWishList;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nominalLayout;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final RelativeLayout poinLayout;

  /**
   * point and labelPoint are distinct TextView ids, and bind finds each one independently.
   */
  @NonNull
  public final TextView point;

  @NonNull
  public final RelativeLayout pointInfoLayout;

  @NonNull
  public final RelativeLayout productLayout;

  /**
   * Typed ProgressBar, so callers can set its progress directly without a cast.
   */
  @NonNull
  public final ProgressBar progressBarMission;

  @NonNull
  public final RelativeLayout requestLayout;

  @NonNull
  public final TextView showProfile;

  /**
   * Typed as the androidx SwipeRefreshLayout, so its listener and refreshing state can be set
   * without a cast. The layout's view with this id must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView totalMission;

  /**
   * Takes one argument per field, in the same order that bind passes them. Many parameters share a
   * type, so swapping two arguments of the same type would still compile but bind the wrong views.
   * The argument list in bind must therefore follow this parameter list exactly.
   */
  private FragmentAccountProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundLayout, @NonNull TextView balance,
      @NonNull RelativeLayout balance2InfoLayout, @NonNull RelativeLayout balanceLayout,
      @NonNull LinearLayout btnBalanceLayout, @NonNull LinearLayout btnPoinDetailLayout,
      @NonNull RelativeLayout buttonCoorporation, @NonNull RelativeLayout buttonDemandShipping,
      @NonNull RelativeLayout buttonHelp, @NonNull RelativeLayout buttonLastSeen,
      @NonNull RelativeLayout buttonListTransaction, @NonNull RelativeLayout buttonRequest,
      @NonNull RelativeLayout buttonReview, @NonNull RelativeLayout buttonWaitingPayment,
      @NonNull RelativeLayout buttonWishList, @NonNull RelativeLayout coorporationLayout,
      @NonNull TextView countTransaction, @NonNull TextView countWaiting,
      @NonNull TextView counterMission, @NonNull RelativeLayout helpLayout,
      @NonNull ImageView icon2, @NonNull ImageView icon21, @NonNull ImageView icon2Balance,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon6,
      @NonNull RelativeLayout iconBalanceLayout, @NonNull ImageView iconPoin,
      @NonNull RelativeLayout iconPoinLayout, @NonNull TextView label10, @NonNull TextView label11,
      @NonNull TextView label16, @NonNull TextView label17, @NonNull TextView label171,
      @NonNull TextView label18, @NonNull TextView label181, @NonNull TextView label19,
      @NonNull TextView label2, @NonNull TextView label20, @NonNull TextView label21,
      @NonNull TextView label3, @NonNull TextView label31, @NonNull TextView label4,
      @NonNull TextView label41, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView label9,
      @NonNull TextView labelBalance, @NonNull TextView labelDemandShipping,
      @NonNull TextView labelPoint, @NonNull RelativeLayout layoutCountTransaction,
      @NonNull RelativeLayout layoutCountWaiting, @NonNull RelativeLayout layoutDemandShipping,
      @NonNull LinearLayout layoutHarvestPoint, @NonNull RelativeLayout layoutInfo,
      @NonNull View line, @NonNull View lineListTransaction, @NonNull View lineWaitingPayment,
      @NonNull View lineWishList, @NonNull RelativeLayout mainLayout, @NonNull TextView name,
      @NonNull RelativeLayout nominalLayout, @NonNull RelativeLayout orderLayout,
      @NonNull ImageView photo, @NonNull RelativeLayout photoLayout,
      @NonNull RelativeLayout poinLayout, @NonNull TextView point,
      @NonNull RelativeLayout pointInfoLayout, @NonNull RelativeLayout productLayout,
      @NonNull ProgressBar progressBarMission, @NonNull RelativeLayout requestLayout,
      @NonNull TextView showProfile, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView totalMission) {
    // Each line copies a reference into a final field. Java requires every final field to be
    // assigned exactly once here, so adding a field means adding a parameter, an assignment and a
    // bind lookup together.
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.balance = balance;
    this.balance2InfoLayout = balance2InfoLayout;
    this.balanceLayout = balanceLayout;
    this.btnBalanceLayout = btnBalanceLayout;
    this.btnPoinDetailLayout = btnPoinDetailLayout;
    this.buttonCoorporation = buttonCoorporation;
    this.buttonDemandShipping = buttonDemandShipping;
    this.buttonHelp = buttonHelp;
    this.buttonLastSeen = buttonLastSeen;
    this.buttonListTransaction = buttonListTransaction;
    this.buttonRequest = buttonRequest;
    this.buttonReview = buttonReview;
    this.buttonWaitingPayment = buttonWaitingPayment;
    this.buttonWishList = buttonWishList;
    this.coorporationLayout = coorporationLayout;
    this.countTransaction = countTransaction;
    this.countWaiting = countWaiting;
    this.counterMission = counterMission;
    this.helpLayout = helpLayout;
    this.icon2 = icon2;
    this.icon21 = icon21;
    this.icon2Balance = icon2Balance;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon6 = icon6;
    this.iconBalanceLayout = iconBalanceLayout;
    this.iconPoin = iconPoin;
    this.iconPoinLayout = iconPoinLayout;
    this.label10 = label10;
    this.label11 = label11;
    this.label16 = label16;
    this.label17 = label17;
    this.label171 = label171;
    this.label18 = label18;
    this.label181 = label181;
    this.label19 = label19;
    this.label2 = label2;
    this.label20 = label20;
    this.label21 = label21;
    this.label3 = label3;
    this.label31 = label31;
    this.label4 = label4;
    this.label41 = label41;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.labelBalance = labelBalance;
    this.labelDemandShipping = labelDemandShipping;
    this.labelPoint = labelPoint;
    this.layoutCountTransaction = layoutCountTransaction;
    this.layoutCountWaiting = layoutCountWaiting;
    this.layoutDemandShipping = layoutDemandShipping;
    this.layoutHarvestPoint = layoutHarvestPoint;
    this.layoutInfo = layoutInfo;
    this.line = line;
    this.lineListTransaction = lineListTransaction;
    this.lineWaitingPayment = lineWaitingPayment;
    this.lineWishList = lineWishList;
    this.mainLayout = mainLayout;
    this.name = name;
    this.nominalLayout = nominalLayout;
    this.orderLayout = orderLayout;
    this.photo = photo;
    this.photoLayout = photoLayout;
    this.poinLayout = poinLayout;
    this.point = point;
    this.pointInfoLayout = pointInfoLayout;
    this.productLayout = productLayout;
    this.progressBarMission = progressBarMission;
    this.requestLayout = requestLayout;
    this.showProfile = showProfile;
    this.swipeRefresh = swipeRefresh;
    // After this last assignment the object is fully built, and no field can change afterward
    // because all of them are final.
    this.totalMission = totalMission;
  }

  /**
   * Returns the same RelativeLayout on every call. The narrowed return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The returned root therefore has no parent, and
   * the inflater has no parent from which to create layout params; the caller must add the root to
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets the inflater build layout params from it. Attaching is done separately below, so
    // bind receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_account_profile, parent, false);
    // Example: inflate(inflater, container, true) inflates with container's layout params, adds
    // the root to container, and then binds. With false, the add is skipped and the root stays
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the view lookups, so a missing child surfaces from either inflate overload
    // as a NullPointerException, after any addView has already happened.
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree inflated elsewhere, as long as its root is a
   * RelativeLayout and it contains every id looked up below.
   */
  @NonNull
  public static FragmentAccountProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    View backgroundLayout;
    // The view locals are left unassigned. Java lets them be read only on paths where each was
    // set, which is why they are used solely inside the labeled block.
    TextView balance;
    RelativeLayout balance2InfoLayout;
    RelativeLayout balanceLayout;
    LinearLayout btnBalanceLayout;
    LinearLayout btnPoinDetailLayout;
    RelativeLayout buttonCoorporation;
    RelativeLayout buttonDemandShipping;
    RelativeLayout buttonHelp;
    RelativeLayout buttonLastSeen;
    RelativeLayout buttonListTransaction;
    RelativeLayout buttonRequest;
    RelativeLayout buttonReview;
    RelativeLayout buttonWaitingPayment;
    RelativeLayout buttonWishList;
    RelativeLayout coorporationLayout;
    TextView countTransaction;
    TextView countWaiting;
    TextView counterMission;
    RelativeLayout helpLayout;
    ImageView icon2;
    ImageView icon21;
    ImageView icon2Balance;
    ImageView icon3;
    ImageView icon4;
    ImageView icon6;
    RelativeLayout iconBalanceLayout;
    ImageView iconPoin;
    RelativeLayout iconPoinLayout;
    TextView label10;
    TextView label11;
    TextView label16;
    TextView label17;
    TextView label171;
    TextView label18;
    TextView label181;
    TextView label19;
    TextView label2;
    TextView label20;
    TextView label21;
    TextView label3;
    TextView label31;
    TextView label4;
    TextView label41;
    TextView label5;
    TextView label6;
    TextView label7;
    TextView label8;
    TextView label9;
    TextView labelBalance;
    TextView labelDemandShipping;
    TextView labelPoint;
    RelativeLayout layoutCountTransaction;
    RelativeLayout layoutCountWaiting;
    RelativeLayout layoutDemandShipping;
    LinearLayout layoutHarvestPoint;
    RelativeLayout layoutInfo;
    View line;
    View lineListTransaction;
    View lineWaitingPayment;
    View lineWishList;
    RelativeLayout mainLayout;
    TextView name;
    RelativeLayout nominalLayout;
    RelativeLayout orderLayout;
    ImageView photo;
    RelativeLayout photoLayout;
    RelativeLayout poinLayout;
    TextView point;
    RelativeLayout pointInfoLayout;
    RelativeLayout productLayout;
    ProgressBar progressBarMission;
    RelativeLayout requestLayout;
    TextView showProfile;
    SwipeRefreshLayout swipeRefresh;
    TextView totalMission;
    // Declared outside the block and set before each lookup, so after a break it still holds the
    // id whose view was missing.
    int id;
    // Labeled block: any break jumps past the return to the error path below. Passing every check
    // instead reaches the return inside the block.
    missingId: {
      // Lookups run in a fixed order, and only the first absent id is reported. If both label10
      // and photo were missing, the message would name label10, because it is checked earlier.
      id = R.id.backgroundLayout;
      // findChildViewById is generic in its return type, so the result is cast to the local's
      // declared type on assignment. A view of the wrong class throws ClassCastException here
      // instead of the missing-view error.
      backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. The break leaves the
      // remaining lookups unrun.
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.balance;
      balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance2InfoLayout;
      balance2InfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (balance2InfoLayout == null) {
        break missingId;
      }

      id = R.id.balanceLayout;
      balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.btnBalanceLayout;
      btnBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnBalanceLayout == null) {
        break missingId;
      }

      id = R.id.btnPoinDetailLayout;
      btnPoinDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPoinDetailLayout == null) {
        break missingId;
      }

      id = R.id.buttonCoorporation;
      buttonCoorporation = ViewBindings.findChildViewById(rootView, id);
      if (buttonCoorporation == null) {
        break missingId;
      }

      id = R.id.buttonDemandShipping;
      buttonDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (buttonDemandShipping == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonLastSeen;
      buttonLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (buttonLastSeen == null) {
        break missingId;
      }

      id = R.id.buttonListTransaction;
      buttonListTransaction = ViewBindings.findChildViewById(rootView, id);
      if (buttonListTransaction == null) {
        break missingId;
      }

      id = R.id.buttonRequest;
      buttonRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequest == null) {
        break missingId;
      }

      id = R.id.buttonReview;
      buttonReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.buttonWaitingPayment;
      buttonWaitingPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonWaitingPayment == null) {
        break missingId;
      }

      id = R.id.buttonWishList;
      buttonWishList = ViewBindings.findChildViewById(rootView, id);
      if (buttonWishList == null) {
        break missingId;
      }

      id = R.id.coorporationLayout;
      coorporationLayout = ViewBindings.findChildViewById(rootView, id);
      if (coorporationLayout == null) {
        break missingId;
      }

      id = R.id.countTransaction;
      countTransaction = ViewBindings.findChildViewById(rootView, id);
      if (countTransaction == null) {
        break missingId;
      }

      id = R.id.countWaiting;
      countWaiting = ViewBindings.findChildViewById(rootView, id);
      if (countWaiting == null) {
        break missingId;
      }

      id = R.id.counterMission;
      counterMission = ViewBindings.findChildViewById(rootView, id);
      if (counterMission == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.icon2;
      icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon21;
      icon21 = ViewBindings.findChildViewById(rootView, id);
      if (icon21 == null) {
        break missingId;
      }

      id = R.id.icon2Balance;
      icon2Balance = ViewBindings.findChildViewById(rootView, id);
      if (icon2Balance == null) {
        break missingId;
      }

      id = R.id.icon3;
      icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon6;
      icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.iconBalanceLayout;
      iconBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconBalanceLayout == null) {
        break missingId;
      }

      id = R.id.iconPoin;
      iconPoin = ViewBindings.findChildViewById(rootView, id);
      if (iconPoin == null) {
        break missingId;
      }

      id = R.id.iconPoinLayout;
      iconPoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconPoinLayout == null) {
        break missingId;
      }

      id = R.id.label10;
      label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label16;
      label16 = ViewBindings.findChildViewById(rootView, id);
      if (label16 == null) {
        break missingId;
      }

      id = R.id.label17;
      label17 = ViewBindings.findChildViewById(rootView, id);
      if (label17 == null) {
        break missingId;
      }

      id = R.id.label171;
      label171 = ViewBindings.findChildViewById(rootView, id);
      if (label171 == null) {
        break missingId;
      }

      id = R.id.label18;
      label18 = ViewBindings.findChildViewById(rootView, id);
      if (label18 == null) {
        break missingId;
      }

      id = R.id.label181;
      label181 = ViewBindings.findChildViewById(rootView, id);
      if (label181 == null) {
        break missingId;
      }

      id = R.id.label19;
      label19 = ViewBindings.findChildViewById(rootView, id);
      if (label19 == null) {
        break missingId;
      }

      id = R.id.label2;
      label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label20;
      label20 = ViewBindings.findChildViewById(rootView, id);
      if (label20 == null) {
        break missingId;
      }

      id = R.id.label21;
      label21 = ViewBindings.findChildViewById(rootView, id);
      if (label21 == null) {
        break missingId;
      }

      id = R.id.label3;
      label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label31;
      label31 = ViewBindings.findChildViewById(rootView, id);
      if (label31 == null) {
        break missingId;
      }

      id = R.id.label4;
      label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label41;
      label41 = ViewBindings.findChildViewById(rootView, id);
      if (label41 == null) {
        break missingId;
      }

      id = R.id.label5;
      label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.labelBalance;
      labelBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelBalance == null) {
        break missingId;
      }

      id = R.id.labelDemandShipping;
      labelDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (labelDemandShipping == null) {
        break missingId;
      }

      id = R.id.labelPoint;
      labelPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelPoint == null) {
        break missingId;
      }

      id = R.id.layoutCountTransaction;
      layoutCountTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountTransaction == null) {
        break missingId;
      }

      id = R.id.layoutCountWaiting;
      layoutCountWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountWaiting == null) {
        break missingId;
      }

      id = R.id.layoutDemandShipping;
      layoutDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandShipping == null) {
        break missingId;
      }

      id = R.id.layoutHarvestPoint;
      layoutHarvestPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHarvestPoint == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.line;
      line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineListTransaction;
      lineListTransaction = ViewBindings.findChildViewById(rootView, id);
      if (lineListTransaction == null) {
        break missingId;
      }

      id = R.id.lineWaitingPayment;
      lineWaitingPayment = ViewBindings.findChildViewById(rootView, id);
      if (lineWaitingPayment == null) {
        break missingId;
      }

      id = R.id.lineWishList;
      lineWishList = ViewBindings.findChildViewById(rootView, id);
      if (lineWishList == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.name;
      name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nominalLayout;
      nominalLayout = ViewBindings.findChildViewById(rootView, id);
      if (nominalLayout == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.photo;
      photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.poinLayout;
      poinLayout = ViewBindings.findChildViewById(rootView, id);
      if (poinLayout == null) {
        break missingId;
      }

      id = R.id.point;
      point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointInfoLayout;
      pointInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointInfoLayout == null) {
        break missingId;
      }

      id = R.id.productLayout;
      productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.progressBarMission;
      progressBarMission = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMission == null) {
        break missingId;
      }

      id = R.id.requestLayout;
      requestLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestLayout == null) {
        break missingId;
      }

      id = R.id.showProfile;
      showProfile = ViewBindings.findChildViewById(rootView, id);
      if (showProfile == null) {
        break missingId;
      }

      // A view carrying this id that is not a SwipeRefreshLayout throws ClassCastException at this
      // assignment, before the null check runs.
      id = R.id.swipeRefresh;
      swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Last required lookup. Passing this check means every local above holds a non-null view,
      // which the constructor's @NonNull parameters expect.
      id = R.id.totalMission;
      totalMission = ViewBindings.findChildViewById(rootView, id);
      if (totalMission == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has succeeded. A root of
      // another class therefore yields ClassCastException rather than the missing-view message.
      // Arguments are passed in the exact order of the constructor parameters.
      return new FragmentAccountProfileBinding((RelativeLayout) rootView, backgroundLayout, balance,
          balance2InfoLayout, balanceLayout, btnBalanceLayout, btnPoinDetailLayout,
          buttonCoorporation, buttonDemandShipping, buttonHelp, buttonLastSeen,
          buttonListTransaction, buttonRequest, buttonReview, buttonWaitingPayment, buttonWishList,
          coorporationLayout, countTransaction, countWaiting, counterMission, helpLayout, icon2,
          icon21, icon2Balance, icon3, icon4, icon6, iconBalanceLayout, iconPoin, iconPoinLayout,
          label10, label11, label16, label17, label171, label18, label181, label19, label2, label20,
          label21, label3, label31, label4, label41, label5, label6, label7, label8, label9,
          labelBalance, labelDemandShipping, labelPoint, layoutCountTransaction, layoutCountWaiting,
          layoutDemandShipping, layoutHarvestPoint, layoutInfo, line, lineListTransaction,
          lineWaitingPayment, lineWishList, mainLayout, name, nominalLayout, orderLayout, photo,
          photoLayout, poinLayout, point, pointInfoLayout, productLayout, progressBarMission,
          requestLayout, showProfile, swipeRefresh, totalMission);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and of either inflate overload never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
