/*
 * Binds a layout with a LinearLayout root that holds two text views, an image view and a list.
 * Callers get an instance from inflate or bind. bind resolves the four ids in field order, stops
 * at the first missing one and throws with its resource name, so a returned binding always has all
 * four views. The RecyclerView is only located here; its adapter and items are set elsewhere.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogAdsCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAddBalance;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final TextView textDefault;

  /**
   * Private so that every instance passes through the null checks in bind first.
   */
  private CustomDialogAdsCreditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAddBalance, @NonNull ImageView buttonClose,
      @NonNull RecyclerView revList, @NonNull TextView textDefault) {
    this.rootView = rootView;
    this.buttonAddBalance = buttonAddBalance;
    this.buttonClose = buttonClose;
    this.revList = revList;
    this.textDefault = textDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAdsCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAdsCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to create layout params for the root; attaching happens separately
    // below, so the inflater returns the layout's root for bind to search, and a caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_ads_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAdsCreditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id always holds the one being tried, so a break carries the
    // first absent view to the throw below.
    missingId: {
      id = R.id.buttonAddBalance;
      TextView buttonAddBalance = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddBalance == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.textDefault;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      // Reached only if all four views were found; the cast requires the root to be a
      // LinearLayout.
      return new CustomDialogAdsCreditBinding((LinearLayout) rootView, buttonAddBalance,
          buttonClose, revList, textDefault);
    }
    // Example: with buttonAddBalance and buttonClose present but revList absent, id is
    // R.id.revList and the message names revList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
