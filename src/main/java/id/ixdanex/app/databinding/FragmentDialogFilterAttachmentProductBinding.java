/*
 * Maps the fragment_dialog_filter_attachment_product layout onto 35 public final view fields:
 * fourteen TextViews, two EditTexts, eight LinearLayouts, one RelativeLayout, seven RecyclerViews
 * and three plain Views. Both inflate overloads create the tree and forward its root to bind. bind
 * checks the child IDs one at a time in field order and builds the binding only if every one is
 * present; the first gap throws instead. The class holds references and nothing more: it sets no
 * text, listeners or adapters, so all behaviour is wired up by whoever uses the fields.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class FragmentDialogFilterAttachmentProductBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as the LinearLayout that bind cast the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final TextView buttonSeeAllCategory;

  @NonNull
  public final TextView buttonSeeAllLocation;

  @NonNull
  public final TextView buttonSeeAllShipping;

  /**
   * Typed as a plain View, so bind accepts whatever view class the layout declares under this ID;
   * a caller that needs a subtype must cast it.
   */
  @NonNull
  public final View indicator;

  /**
   * This class never reads or parses the text typed here, nor relates it to inputPriceMin.
   */
  @NonNull
  public final EditText inputPriceMax;

  @NonNull
  public final EditText inputPriceMin;

  @NonNull
  public final TextView labelRpMax;

  @NonNull
  public final TextView labelRpMin;

  /**
   * The only RelativeLayout held here. If the layout switched this ID to another container class,
   * bind would fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutOffer;

  @NonNull
  public final LinearLayout layoutOthers;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout layoutShipping;

  @NonNull
  public final LinearLayout layoutTypeStore;

  /**
   * A plain View like indicator and line14, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View line13;

  @NonNull
  public final View line14;

  @NonNull
  public final LinearLayout rangePriceLayout;

  /**
   * First of seven RecyclerViews. This class only locates them and attaches no adapter or layout
   * manager, so each stays empty until the caller sets both.
   */
  @NonNull
  public final RecyclerView revListCategory;

  @NonNull
  public final RecyclerView revListLocation;

  @NonNull
  public final RecyclerView revListOffer;

  @NonNull
  public final RecyclerView revListOthers;

  @NonNull
  public final RecyclerView revListRating;

  @NonNull
  public final RecyclerView revListShipping;

  @NonNull
  public final RecyclerView revListTypeStore;

  /**
   * Start of the last seven TextViews. bind looks them up last, so a missing textCategory is
   * reported only after the 28 IDs before it were all found.
   */
  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textOffer;

  @NonNull
  public final TextView textOthers;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView textShipping;

  @NonNull
  public final TextView textTypeStore;

  /**
   * Takes the root plus 35 views in field order. It is private, so the only way in is bind, which
   * passes each view only after its null check.
   */
  private FragmentDialogFilterAttachmentProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDone, @NonNull TextView buttonReset,
      @NonNull TextView buttonSeeAllCategory, @NonNull TextView buttonSeeAllLocation,
      @NonNull TextView buttonSeeAllShipping, @NonNull View indicator,
      @NonNull EditText inputPriceMax, @NonNull EditText inputPriceMin,
      @NonNull TextView labelRpMax, @NonNull TextView labelRpMin,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutCategory,
      @NonNull LinearLayout layoutOffer, @NonNull LinearLayout layoutOthers,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutRating,
      @NonNull LinearLayout layoutShipping, @NonNull LinearLayout layoutTypeStore,
      @NonNull View line13, @NonNull View line14, @NonNull LinearLayout rangePriceLayout,
      @NonNull RecyclerView revListCategory, @NonNull RecyclerView revListLocation,
      @NonNull RecyclerView revListOffer, @NonNull RecyclerView revListOthers,
      @NonNull RecyclerView revListRating, @NonNull RecyclerView revListShipping,
      @NonNull RecyclerView revListTypeStore, @NonNull TextView textCategory,
      @NonNull TextView textOffer, @NonNull TextView textOthers, @NonNull TextView textPrice,
      @NonNull TextView textRating, @NonNull TextView textShipping,
      @NonNull TextView textTypeStore) {
    // Plain reference assignments: no view is copied, checked again or modified, so each field is
    // the exact object bind found.
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonReset = buttonReset;
    this.buttonSeeAllCategory = buttonSeeAllCategory;
    this.buttonSeeAllLocation = buttonSeeAllLocation;
    this.buttonSeeAllShipping = buttonSeeAllShipping;
    this.indicator = indicator;
    this.inputPriceMax = inputPriceMax;
    this.inputPriceMin = inputPriceMin;
    this.labelRpMax = labelRpMax;
    this.labelRpMin = labelRpMin;
    this.layoutBottom = layoutBottom;
    this.layoutCategory = layoutCategory;
    this.layoutOffer = layoutOffer;
    this.layoutOthers = layoutOthers;
    this.layoutPrice = layoutPrice;
    this.layoutRating = layoutRating;
    this.layoutShipping = layoutShipping;
    this.layoutTypeStore = layoutTypeStore;
    this.line13 = line13;
    this.line14 = line14;
    this.rangePriceLayout = rangePriceLayout;
    this.revListCategory = revListCategory;
    this.revListLocation = revListLocation;
    this.revListOffer = revListOffer;
    this.revListOthers = revListOthers;
    this.revListRating = revListRating;
    this.revListShipping = revListShipping;
    this.revListTypeStore = revListTypeStore;
    this.textCategory = textCategory;
    this.textOffer = textOffer;
    this.textOthers = textOthers;
    this.textPrice = textPrice;
    this.textRating = textRating;
    this.textShipping = textShipping;
    this.textTypeStore = textTypeStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, so after inflate(inflater, parent, true) it
    // is already a child of parent.
    return rootView;
  }

  @NonNull
  public static FragmentDialogFilterAttachmentProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's own layout params from the XML are
    // dropped, having no container to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFilterAttachmentProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent rather than the layout root that bind needs. parent here only supplies layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_filter_attachment_product, parent, false);
    if (attachToParent) {
      // addView appends the root after parent's existing children, using the layout params
      // produced during inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFilterAttachmentProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order is named. The block's only normal exit is the return at its end.
      id = R.id.buttonDone;
      // findChildViewById is generic, and the result is cast to TextView on assignment. A view of
      // another class under this ID throws ClassCastException instead of taking the break.
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllCategory;
      TextView buttonSeeAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllCategory == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllLocation;
      TextView buttonSeeAllLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllLocation == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllShipping;
      TextView buttonSeeAllShipping = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllShipping == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Assigning to View adds no cast, so this step can fail only on a missing ID, never on a
      // wrong class.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.inputPriceMax;
      // Max is checked before Min, so if both inputs are missing the message names inputPriceMax.
      EditText inputPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceMax == null) {
        break missingId;
      }

      id = R.id.inputPriceMin;
      EditText inputPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceMin == null) {
        break missingId;
      }

      id = R.id.labelRpMax;
      TextView labelRpMax = ViewBindings.findChildViewById(rootView, id);
      if (labelRpMax == null) {
        break missingId;
      }

      id = R.id.labelRpMin;
      TextView labelRpMin = ViewBindings.findChildViewById(rootView, id);
      if (labelRpMin == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      // The same cast on assignment applies: this ID must resolve to a RelativeLayout, not just
      // any layout.
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutOffer;
      LinearLayout layoutOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffer == null) {
        break missingId;
      }

      id = R.id.layoutOthers;
      LinearLayout layoutOthers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOthers == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layoutShipping;
      LinearLayout layoutShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipping == null) {
        break missingId;
      }

      id = R.id.layoutTypeStore;
      LinearLayout layoutTypeStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeStore == null) {
        break missingId;
      }

      id = R.id.line13;
      // line13 and line14 are plain Views too, so like indicator these steps can fail only on a
      // missing ID.
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line14;
      View line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.rangePriceLayout;
      LinearLayout rangePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangePriceLayout == null) {
        break missingId;
      }

      // Reaching here means the 21 IDs above were all found; the seven RecyclerView lookups come
      // next.
      id = R.id.revListCategory;
      RecyclerView revListCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListCategory == null) {
        break missingId;
      }

      id = R.id.revListLocation;
      RecyclerView revListLocation = ViewBindings.findChildViewById(rootView, id);
      if (revListLocation == null) {
        break missingId;
      }

      id = R.id.revListOffer;
      RecyclerView revListOffer = ViewBindings.findChildViewById(rootView, id);
      if (revListOffer == null) {
        break missingId;
      }

      id = R.id.revListOthers;
      RecyclerView revListOthers = ViewBindings.findChildViewById(rootView, id);
      if (revListOthers == null) {
        break missingId;
      }

      id = R.id.revListRating;
      RecyclerView revListRating = ViewBindings.findChildViewById(rootView, id);
      if (revListRating == null) {
        break missingId;
      }

      id = R.id.revListShipping;
      RecyclerView revListShipping = ViewBindings.findChildViewById(rootView, id);
      if (revListShipping == null) {
        break missingId;
      }

      id = R.id.revListTypeStore;
      RecyclerView revListTypeStore = ViewBindings.findChildViewById(rootView, id);
      if (revListTypeStore == null) {
        break missingId;
      }

      id = R.id.textCategory;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.textOffer;
      TextView textOffer = ViewBindings.findChildViewById(rootView, id);
      if (textOffer == null) {
        break missingId;
      }

      id = R.id.textOthers;
      TextView textOthers = ViewBindings.findChildViewById(rootView, id);
      if (textOthers == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textRating;
      TextView textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.textShipping;
      TextView textShipping = ViewBindings.findChildViewById(rootView, id);
      if (textShipping == null) {
        break missingId;
      }

      // Last check. If textTypeStore alone is absent, all 34 other lookups succeed first and the
      // error names textTypeStore.
      id = R.id.textTypeStore;
      TextView textTypeStore = ViewBindings.findChildViewById(rootView, id);
      if (textTypeStore == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Arguments must follow the
      // constructor's order; many share the type TextView or LinearLayout, so a swapped pair would
      // still compile yet fill the wrong fields.
      return new FragmentDialogFilterAttachmentProductBinding((LinearLayout) rootView, buttonDone,
          buttonReset, buttonSeeAllCategory, buttonSeeAllLocation, buttonSeeAllShipping, indicator,
          inputPriceMax, inputPriceMin, labelRpMax, labelRpMin, layoutBottom, layoutCategory,
          layoutOffer, layoutOthers, layoutPrice, layoutRating, layoutShipping, layoutTypeStore,
          line13, line14, rangePriceLayout, revListCategory, revListLocation, revListOffer,
          revListOthers, revListRating, revListShipping, revListTypeStore, textCategory, textOffer,
          textOthers, textPrice, textRating, textShipping, textTypeStore);
    }
    // Runs only after a break. getResourceName turns the numeric ID left in id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
