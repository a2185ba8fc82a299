/*
 * Gives typed access to a list item whose root LinearLayout holds a RecyclerView and a title
 * TextView. inflate builds the view tree from the item layout and passes it to bind. bind checks
 * each required child and either returns a binding holding all of them or throws naming the first
 * ID it could not find. The root is stored twice, as rootView for getRoot and as
 * itemAdapterInvestmentFilter.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterInvestmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterInvestmentFilter;

  /**
   * Found by R.id.revListData among the root's descendants; this binding does not set up the list
   * itself.
   */
  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView title;

  private ItemAdapterInvestmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterInvestmentFilter, @NonNull RecyclerView revListData,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterInvestmentFilter = itemAdapterInvestmentFilter;
    this.revListData = revListData;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterInvestmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding, and with a null parent the root gets no parent-generated
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterInvestmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_investment_filter, parent, false);
    // Inflating with the flag false and then attaching here means the parent builds the root's
    // layout parameters from its XML attributes in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterInvestmentFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root is itself the outer layout, so it is cast rather than looked up. A root of any
      // other type throws ClassCastException before any child lookup runs.
      LinearLayout itemAdapterInvestmentFilter = (LinearLayout) rootView;

      id = R.id.revListData;
      // ViewBindings.findChildViewById searches below the root, so the root's own ID never
      // satisfies this lookup.
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterInvestmentFilterBinding((LinearLayout) rootView,
          itemAdapterInvestmentFilter, revListData, title);
    }
    // If revListData is missing, the message reads "Missing required view with ID: " followed by
    // the package-qualified resource name of R.id.revListData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
