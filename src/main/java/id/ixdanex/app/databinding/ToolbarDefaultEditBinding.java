/*
 * Binds the toolbar_default_edit layout, whose required children are an ImageView back button and
 * two TextViews, buttonEdit and title. inflate creates the tree and passes it to bind. bind finds
 * the three children in order and constructs the holder only if none is missing; otherwise it
 * throws and names the first absent id. The root RelativeLayout is exposed through getRoot and
 * through the field named toolbarDefaultAdd.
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

public final class ToolbarDefaultEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * Declared as a TextView, so the layout's view with this id must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final TextView title;

  /**
   * Holds the root itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout toolbarDefaultAdd;

  private ToolbarDefaultEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonEdit, @NonNull TextView title,
      @NonNull RelativeLayout toolbarDefaultAdd) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonEdit = buttonEdit;
    this.title = title;
    this.toolbarDefaultAdd = toolbarDefaultAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done manually, so bind gets the inflated root even when attachToParent is true;
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_default_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup; if buttonBack is found and buttonEdit is not, the break leaves
    // id as R.id.buttonEdit and title is never looked up.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a non-RelativeLayout root fails here.
      RelativeLayout toolbarDefaultAdd = (RelativeLayout) rootView;

      return new ToolbarDefaultEditBinding((RelativeLayout) rootView, buttonBack, buttonEdit, title,
          toolbarDefaultAdd);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
