/*
 * Holds direct references to the views of the item_adapter_faq layout so callers find each one
 * only once. inflate builds the view tree from that layout and passes it to bind, which looks up
 * every required child by id, casts the root to RelativeLayout and calls the private constructor.
 * bind also accepts a tree inflated elsewhere. All fields are final, so an instance keeps the same
 * views for its whole life.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemAdapterFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HtmlTextView description;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  /**
   * Refers to the same object as rootView, since bind fills both from the cast root.
   */
  @NonNull
  public final RelativeLayout itemAdapterChooseCategory;

  @NonNull
  public final RelativeLayout layoutDescription;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  private ItemAdapterFaqBinding(@NonNull RelativeLayout rootView,
      @NonNull HtmlTextView description, @NonNull ImageView imgDown, @NonNull ImageView imgUp,
      @NonNull RelativeLayout itemAdapterChooseCategory, @NonNull RelativeLayout layoutDescription,
      @NonNull RelativeLayout layoutMain, @NonNull View line, @NonNull TextView name) {
    this.rootView = rootView;
    this.description = description;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.itemAdapterChooseCategory = itemAdapterChooseCategory;
    this.layoutDescription = layoutDescription;
    this.layoutMain = layoutMain;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent to build the root's
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it make layout params for that
    // parent, while attaching is left to the step below. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_adapter_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFaqBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and reaching the throw
    // below, so the first missing view in this order is the one reported. For example, if
    // description and imgDown are found but imgUp is not, id is R.id.imgUp at the break.
    missingId: {
      id = R.id.description;
      HtmlTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgUp;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup, so a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      RelativeLayout itemAdapterChooseCategory = (RelativeLayout) rootView;

      id = R.id.layoutDescription;
      RelativeLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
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

      return new ItemAdapterFaqBinding((RelativeLayout) rootView, description, imgDown, imgUp,
          itemAdapterChooseCategory, layoutDescription, layoutMain, line, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
