/*
 * Gives typed access to the views of the activity_investment_regency layout, bound once so later
 * code reads fields instead of looking ids up. The inflate methods inflate the layout and pass its
 * root to bind; bind can also be called on a root inflated elsewhere. Every listed id must be
 * present under the root, or bind throws naming the first absent one, so a constructed instance
 * has all thirteen fields set. The toolbar here is held directly as a RelativeLayout rather than
 * through a nested binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityInvestmentRegencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final ImageView iconSearch;

  /**
   * Typed as EditText, so bind throws ClassCastException if the view under this id is a plain
   * TextView.
   */
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListLocation;

  /**
   * Plain View, so any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private; bind calls it only after all thirteen lookups succeed.
   */
  private ActivityInvestmentRegencyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonClear, @NonNull TextView buttonSave,
      @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListLocation,
      @NonNull View separator, @NonNull TextView textNotFound, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.revListLocation = revListLocation;
    this.separator = separator;
    this.textNotFound = textNotFound;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvestmentRegencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvestmentRegencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; false leaves attaching to the check below.
    View root = inflater.inflate(R.layout.activity_investment_regency, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvestmentRegencyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    // Lookups run in the order the fields are declared and id is overwritten before each, so after
    // a break it names the failing view; with title and buttonBack both absent the error names
    // buttonBack.
    missingId: {
      id = R.id.buttonBack;
      // Returns null when rootView is not a ViewGroup, so binding a non-container view fails on
      // this first id; a view of the wrong type under the id throws ClassCastException here.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListLocation;
      RecyclerView revListLocation = ViewBindings.findChildViewById(rootView, id);
      if (revListLocation == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Stored as the view itself; no nested binding is built for it.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout can pass every lookup and still throw
      // ClassCastException at this cast.
      return new ActivityInvestmentRegencyBinding((RelativeLayout) rootView, buttonBack,
          buttonClear, buttonSave, iconSearch, inputSearch, layoutDataNotFound, layoutSearch,
          progressBar, revListLocation, separator, textNotFound, title, toolbar);
    }
    // Example message: "Missing required view with ID: id.ixdanex.app:id/buttonBack".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException from bind, so it surfaces before any field could be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
