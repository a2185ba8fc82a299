/*
 * Binds the inbox-row layout to typed, final fields so callers reach its views without repeated
 * lookups. inflate builds the tree from R.layout.item_adapter_inbox, adds it to a parent if asked,
 * and hands the root to bind. bind looks up eleven child views by ID in a fixed order and stops at
 * the first one that is absent. Only a complete set of lookups reaches the private constructor,
 * and a missing view ends in a NullPointerException that names its resource.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of item_adapter_inbox that bind found. An instance exists only after every
 * lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterInboxBinding implements ViewBinding {
  /**
   * The inflated row itself, cast to LinearLayout only after every child lookup succeeds, so a
   * missing child is reported before a wrong root type would be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView countRounded;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView labelComingSoon;

  @NonNull
  public final RelativeLayout layoutCount;

  @NonNull
  public final RelativeLayout layoutCountRounded;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  private ItemAdapterInboxBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView countRounded, @NonNull TextView detail, @NonNull ImageView icon,
      @NonNull LinearLayout iconLayout, @NonNull TextView labelComingSoon,
      @NonNull RelativeLayout layoutCount, @NonNull RelativeLayout layoutCountRounded,
      @NonNull View line, @NonNull TextView name, @NonNull ImageView next) {
    this.rootView = rootView;
    this.count = count;
    this.countRounded = countRounded;
    this.detail = detail;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.labelComingSoon = labelComingSoon;
    this.layoutCount = layoutCount;
    this.layoutCountRounded = layoutCountRounded;
    this.line = line;
    this.name = name;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, so the binding and the view tree share one object
    // rather than a copy.
    return rootView;
  }

  @NonNull
  public static ItemAdapterInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's XML
    // layout_width and layout_height are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs as the view it searches and casts.
    View root = inflater.inflate(R.layout.item_adapter_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID must resolve to a view of the declared field type, because the generic result is cast
   * on assignment and a mismatch throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ItemAdapterInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A break skips the return and leaves id holding the ID that failed. For example, if count and
    // countRounded are found but detail is not, id stays R.id.detail and the message ends with
    // something like id.ixdanex.app:id/detail.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.countRounded;
      TextView countRounded = ViewBindings.findChildViewById(rootView, id);
      if (countRounded == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.labelComingSoon;
      TextView labelComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (labelComingSoon == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      RelativeLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutCountRounded;
      RelativeLayout layoutCountRounded = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountRounded == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ItemAdapterInboxBinding((LinearLayout) rootView, count, countRounded, detail, icon,
          iconLayout, labelComingSoon, layoutCount, layoutCountRounded, line, name, next);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that lacks a required view fails at bind time
    // instead of leaving a null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
