/*
 * Wraps the views of the activity_attachment_product layout in typed final fields so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind is the only place the fields are filled: it resolves each required id in a fixed
 * order, binds the included toolbar through its own binding class, and fails fast with the
 * resource name of the first id it cannot find. The private constructor is reached only from bind,
 * and because every field is final the holder does not change after bind returns.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityAttachmentProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other class fails with ClassCastException before a holder
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddRequest;

  @NonNull
  public final LinearLayout buttonAddDemand;

  @NonNull
  public final TextView descTextError1;

  @NonNull
  public final TextView descTextError2;

  @NonNull
  public final LinearLayout layoutAddRequest;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textEmpty;

  /**
   * Holds a nested binding rather than a View, because the toolbar id points at an included layout
   * whose own children are reached through that binding's fields.
   */
  @NonNull
  public final ToolbarSearch2Binding toolbar;

  private ActivityAttachmentProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddRequest, @NonNull LinearLayout buttonAddDemand,
      @NonNull TextView descTextError1, @NonNull TextView descTextError2,
      @NonNull LinearLayout layoutAddRequest, @NonNull LinearLayout layoutEmpty,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListFilter, @NonNull RecyclerView revListProduct,
      @NonNull View separator, @NonNull TextView textEmpty,
      @NonNull ToolbarSearch2Binding toolbar) {
    this.rootView = rootView;
    this.btnAddRequest = btnAddRequest;
    this.buttonAddDemand = buttonAddDemand;
    this.descTextError1 = descTextError1;
    this.descTextError2 = descTextError2;
    this.layoutAddRequest = layoutAddRequest;
    this.layoutEmpty = layoutEmpty;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListFilter = revListFilter;
    this.revListProduct = revListProduct;
    this.separator = separator;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached and without parent layout params, so the caller
    // must add getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_attachment_product, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if both btnAddRequest and
      // textEmpty were absent only btnAddRequest would be reported.
      id = R.id.btnAddRequest;
      // findChildViewById searches the views below the root, not the root itself. The result is
      // cast to the variable's type, so a view with this id of another class throws
      // ClassCastException here.
      TextView btnAddRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRequest == null) {
        break missingId;
      }

      id = R.id.buttonAddDemand;
      LinearLayout buttonAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDemand == null) {
        break missingId;
      }

      id = R.id.descTextError1;
      TextView descTextError1 = ViewBindings.findChildViewById(rootView, id);
      if (descTextError1 == null) {
        break missingId;
      }

      id = R.id.descTextError2;
      TextView descTextError2 = ViewBindings.findChildViewById(rootView, id);
      if (descTextError2 == null) {
        break missingId;
      }

      id = R.id.layoutAddRequest;
      LinearLayout layoutAddRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddRequest == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind repeats the same checks for the toolbar's own children, so a view missing
      // inside the included layout throws from there, naming that inner id.
      ToolbarSearch2Binding binding_toolbar = ToolbarSearch2Binding.bind(toolbar);

      // Reached only when all thirteen lookups succeed; the cast assumes the layout's root element
      // is a LinearLayout.
      return new ActivityAttachmentProductBinding((LinearLayout) rootView, btnAddRequest,
          buttonAddDemand, descTextError1, descTextError2, layoutAddRequest, layoutEmpty,
          nestedScrollView, progressBar, revListFilter, revListProduct, separator, textEmpty,
          binding_toolbar);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName expands
    // it to its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partially bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
