/*
 * Binds the activity_filter_demand_new_province layout, which adds a search area to the data list:
 * an EditText with an icon and a clear button inside its own container. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks up all thirteen named children in a
 * fixed order and builds the object through a private constructor only if every one exists. The
 * object stores final references only, so all of its views belong to the single root that getRoot
 * returns.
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

public final class ActivityFilterDemandNewProvinceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final ImageView iconSearch;

  /**
   * Typed as EditText, so the view under this id must be an EditText or one of its subclasses, or
   * bind throws at the cast.
   */
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityFilterDemandNewProvinceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonClear, @NonNull TextView buttonDone,
      @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull TextView textNotFound, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.buttonDone = buttonDone;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.revListData = revListData;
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
  public static ActivityFilterDemandNewProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterDemandNewProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent; a
    // given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_filter_demand_new_province, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterDemandNewProvinceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step sets id before its search, and the first null result breaks to the error path, so
    // later ids are never looked up. If buttonBack, buttonClear and buttonDone exist but
    // iconSearch is missing, id is still R.id.iconSearch and the message names it.
    missingId: {
      id = R.id.buttonBack;
      // The search covers rootView's descendants. Each result is cast to its variable's type on
      // assignment, so a view of another class under an expected id throws ClassCastException
      // instead of the missing-view error.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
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

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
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

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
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
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must also be a RelativeLayout or
      // this cast throws.
      return new ActivityFilterDemandNewProvinceBinding((RelativeLayout) rootView, buttonBack,
          buttonClear, buttonDone, iconSearch, inputSearch, layoutData, layoutDataNotFound,
          layoutSearch, progressBar, revListData, textNotFound, title, toolbar);
    }
    // Only a break reaches this line, so id is always the lookup that returned null;
    // getResourceName gives its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
