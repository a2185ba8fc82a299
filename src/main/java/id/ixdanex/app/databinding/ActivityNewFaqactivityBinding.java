/*
 * Gives code typed, final references to the views in the activity_new_faqactivity layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each required
 * child by id in a fixed order, wraps the toolbar child in a nested ToolbarDefaultBinding, and
 * passes all results to the private constructor. A binding is built only when every listed view
 * exists; otherwise bind throws a NullPointerException naming the first id it failed to find.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityNewFaqactivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to RelativeLayout, so the layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final LinearLayout buttonContactCS;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * layoutData is typed as the app's own FixFocusErrorNestedScrollView. The layout must declare
   * that exact class under this id, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView layoutData;

  @NonNull
  public final LinearLayout layoutFrequent;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTopic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListFrequent;

  @NonNull
  public final RecyclerView revListTopic;

  /**
   * Typed as a plain View, so any widget under the separator id satisfies the binding.
   */
  @NonNull
  public final View separator;

  /**
   * A nested binding for the included toolbar rather than a View. Its own views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only bind calls this constructor, after all lookups succeeded. Each final field is therefore
   * set once and is non-null.
   */
  private ActivityNewFaqactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonClear,
      @NonNull LinearLayout buttonContactCS, @NonNull ImageView iconSearch,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutBottom,
      @NonNull FixFocusErrorNestedScrollView layoutData, @NonNull LinearLayout layoutFrequent,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutTopic,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListFrequent,
      @NonNull RecyclerView revListTopic, @NonNull View separator,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonContactCS = buttonContactCS;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
    this.layoutFrequent = layoutFrequent;
    this.layoutSearch = layoutSearch;
    this.layoutTopic = layoutTopic;
    this.progressBar = progressBar;
    this.revListFrequent = revListFrequent;
    this.revListTopic = revListTopic;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFaqactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFaqactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call always passes false for attaching, and the parent only supplies layout
    // params. The returned view is then the layout root, which bind requires. Attaching happens
    // below, and a true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_new_faqactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFaqactivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup records its id before searching, and the first null result jumps past the
    // constructor call to the throw below. Later ids are not checked, so fixing one missing view
    // can reveal the next one on the following run.
    missingId: {
      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonContactCS;
      LinearLayout buttonContactCS = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactCS == null) {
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

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutData;
      FixFocusErrorNestedScrollView layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutFrequent;
      LinearLayout layoutFrequent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrequent == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTopic;
      LinearLayout layoutTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListFrequent;
      RecyclerView revListFrequent = ViewBindings.findChildViewById(rootView, id);
      if (revListFrequent == null) {
        break missingId;
      }

      id = R.id.revListTopic;
      RecyclerView revListTopic = ViewBindings.findChildViewById(rootView, id);
      if (revListTopic == null) {
        break missingId;
      }

      id = R.id.separator;
      // Because the local is a plain View, this step checks only that the id is present, not the
      // widget class.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is checked here only for presence. ToolbarDefaultBinding.bind handles the
      // views inside it.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityNewFaqactivityBinding((RelativeLayout) rootView, buttonClear,
          buttonContactCS, iconSearch, inputSearch, layoutBottom, layoutData, layoutFrequent,
          layoutSearch, layoutTopic, progressBar, revListFrequent, revListTopic, separator,
          binding_toolbar);
    }
    // id still holds the lookup that failed. A missing inputSearch, for example, is reported with
    // a resource name ending in ":id/inputSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
