/*
 * Gives typed access to the views of R.layout.activity_faq_search: a no-results container and its
 * text view, a plain View, a RecyclerView and an included toolbar held as its own binding. inflate
 * builds the tree and passes its root to bind. bind resolves the IDs in order and returns a
 * complete instance, or throws naming the first ID it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityFaqSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutSearchNotFound;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final TextView textSearchNotFound;

  /**
   * Kept as its ToolbarSearch2Binding, so the toolbar's inner views are reached through that
   * object rather than through this class.
   */
  @NonNull
  public final ToolbarSearch2Binding toolbar;

  private ActivityFaqSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutSearchNotFound, @NonNull View line,
      @NonNull RecyclerView revList, @NonNull TextView textSearchNotFound,
      @NonNull ToolbarSearch2Binding toolbar) {
    this.rootView = rootView;
    this.layoutSearchNotFound = layoutSearchNotFound;
    this.line = line;
    this.revList = revList;
    this.textSearchNotFound = textSearchNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; without attaching, the inflater returns
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_faq_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // The toolbar is the last lookup, so its nested bind runs only after the other four views were
    // found; a failed lookup leaves id holding that lookup's ID for the throw.
    missingId: {
      id = R.id.layoutSearchNotFound;
      LinearLayout layoutSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchNotFound == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.textSearchNotFound;
      TextView textSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textSearchNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view, not rootView, is passed on, so the nested binding searches only
      // within the toolbar.
      ToolbarSearch2Binding binding_toolbar = ToolbarSearch2Binding.bind(toolbar);

      // The cast to RelativeLayout happens only after all five lookups succeed; any other root
      // type raises ClassCastException.
      return new ActivityFaqSearchBinding((RelativeLayout) rootView, layoutSearchNotFound, line,
          revList, textSearchNotFound, binding_toolbar);
    }
    // Turns the failing ID into its package:id/entry name, so the message reads, for example,
    // "...ID: package:id/revList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
