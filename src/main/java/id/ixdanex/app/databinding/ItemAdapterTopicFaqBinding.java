/*
 * Binds the item_adapter_topic_faq layout, whose LinearLayout root holds one required title
 * TextView. inflate builds the view tree and hands it to bind, which checks for the title and
 * throws, naming its id, when it is absent.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTopicFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterTopicFaq;

  @NonNull
  public final TextView title;

  private ItemAdapterTopicFaqBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterTopicFaq, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterTopicFaq = itemAdapterTopicFaq;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTopicFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTopicFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_topic_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTopicFaqBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // With title the only lookup, the block exits only when title is missing, so the reported name
    // is always that of R.id.title.
    missingId: {
      LinearLayout itemAdapterTopicFaq = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTopicFaqBinding((LinearLayout) rootView, itemAdapterTopicFaq, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
