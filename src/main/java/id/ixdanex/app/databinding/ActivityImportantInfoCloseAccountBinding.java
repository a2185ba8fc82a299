/*
 * Binds the activity_important_info_close_account layout to typed fields. Either inflate overload
 * inflates the layout without attaching it, adds it to a parent if asked, and passes the root to
 * bind. bind finds eleven views and the root of the toolbar by ID, wraps the toolbar root in a
 * ToolbarDefaultInfoBinding, and passes everything to the private constructor. A binding therefore
 * exists only once all twelve lookups have succeeded. Otherwise bind throws NullPointerException
 * with the resource name of the first missing ID.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityImportantInfoCloseAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout layoutButtonNext;

  @NonNull
  public final View line00;

  @NonNull
  public final TextView name;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revList;

  /**
   * Nested binding, not a view; the toolbar's own child views are reached through it.
   */
  @NonNull
  public final ToolbarDefaultInfoBinding toolbar;

  /**
   * Private: only bind calls it, after every lookup has returned non-null.
   */
  private ActivityImportantInfoCloseAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonNext, @NonNull TextView email, @NonNull ImageView icon,
      @NonNull RelativeLayout layoutButtonNext, @NonNull View line00, @NonNull TextView name,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView phone,
      @NonNull ImageView photo, @NonNull ProgressBar progressBar, @NonNull RecyclerView revList,
      @NonNull ToolbarDefaultInfoBinding toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.email = email;
    this.icon = icon;
    this.layoutButtonNext = layoutButtonNext;
    this.line00 = line00;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.phone = phone;
    this.photo = photo;
    this.progressBar = progressBar;
    this.revList = revList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportantInfoCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportantInfoCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with attach set returns parent, not the
    // layout root that bind must receive. addView does the attaching instead.
    View root = inflater.inflate(R.layout.activity_important_info_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportantInfoCloseAccountBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The label turns every failed lookup into a jump past the return, and id names the missing
    // view because it was set just before the lookup. For example, if only photo is absent, the
    // eight earlier lookups succeed, id holds R.id.photo, and the message ends in that ID's
    // resource name.
    missingId: {
      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutButtonNext;
      RelativeLayout layoutButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonNext == null) {
        break missingId;
      }

      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the presence of the toolbar root is checked here; its inner views are bound by
      // ToolbarDefaultInfoBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultInfoBinding binding_toolbar = ToolbarDefaultInfoBinding.bind(toolbar);

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityImportantInfoCloseAccountBinding((RelativeLayout) rootView, buttonNext,
          email, icon, layoutButtonNext, line00, name, nestedScrollView, phone, photo, progressBar,
          revList, binding_toolbar);
    }
    // Reached only by a break; the name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
