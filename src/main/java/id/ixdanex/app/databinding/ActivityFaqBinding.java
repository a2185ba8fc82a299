/*
 * Gives typed access to fourteen views of R.layout.activity_faq, among them a tab strip, a view
 * pager, a search field and an included toolbar wrapped in its own binding. inflate builds the
 * tree from that layout and passes its root to bind, or bind can be called on an existing root.
 * bind resolves each ID in declaration order inside a labeled block. It returns a complete
 * instance, or throws naming the first ID it could not find. All references are final and set once
 * by the private constructor.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import id.ixdanex.app.R;
import id.ixdanex.app.util.CustomViewPager;

public final class ActivityFaqBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts it to RelativeLayout only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnIxdanexCS;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView labelFAQ;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutIxdanexCS;

  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * line1, line2 and line3 are held as plain View, so any widget type satisfies their lookups;
   * bind checks only that they are present.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final EditText search;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Included toolbar held as its binding object; its inner views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Typed as the app's own pager class; the lookup casts to it, so R.id.viewPager must be that
   * class or a subclass.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private ActivityFaqBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnIxdanexCS,
      @NonNull ImageView buttonSearch, @NonNull TextView label3, @NonNull TextView labelFAQ,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutIxdanexCS,
      @NonNull RelativeLayout layoutSearch, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull EditText search, @NonNull TabLayout tabLayout,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.btnIxdanexCS = btnIxdanexCS;
    this.buttonSearch = buttonSearch;
    this.label3 = label3;
    this.labelFAQ = labelFAQ;
    this.layout = layout;
    this.layoutIxdanexCS = layoutIxdanexCS;
    this.layoutSearch = layoutSearch;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.search = search;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params on the layout's root are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still set. For example, if the first four
    // lookups succeed but R.id.layout is absent, id holds R.id.layout at the throw and the message
    // ends in id/layout.
    missingId: {
      id = R.id.btnIxdanexCS;
      TextView btnIxdanexCS = ViewBindings.findChildViewById(rootView, id);
      if (btnIxdanexCS == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.labelFAQ;
      TextView labelFAQ = ViewBindings.findChildViewById(rootView, id);
      if (labelFAQ == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutIxdanexCS;
      LinearLayout layoutIxdanexCS = ViewBindings.findChildViewById(rootView, id);
      if (layoutIxdanexCS == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from Material Components; a view of another type at this ID raises
      // ClassCastException here, not the missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped right after it is found and before viewPager is checked, so any error from the
      // nested bind comes first.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      return new ActivityFaqBinding((RelativeLayout) rootView, btnIxdanexCS, buttonSearch, label3,
          labelFAQ, layout, layoutIxdanexCS, layoutSearch, line1, line2, line3, search, tabLayout,
          binding_toolbar, viewPager);
    }
    // The qualified resource name, of the form package:id/entry, makes the message point at the
    // layout ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
