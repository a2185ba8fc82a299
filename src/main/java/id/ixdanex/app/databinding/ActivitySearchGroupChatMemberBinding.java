/*
 * Binds the views of the activity_search_group_chat_member layout to typed final fields, including
 * a participant list, a counter, a search field and a custom nested scroll view. inflate creates
 * the view tree, and bind finds each required child by id, in the same order as the fields. The
 * private constructor stores the children together with the root. bind either returns a binding
 * whose fields all point into one tree, or throws for the first child it could not find.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivitySearchGroupChatMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The btn prefix is used here while buttonCancel uses button; both are plain field names taken
   * from the layout ids.
   */
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  /**
   * Declared as a TextView, so the cancel control is a text view rather than a Button class.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView counterParticipant;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutCounterParticipant;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * Typed as the app's own FixFocusErrorNestedScrollView, so the layout must declare that class
   * for this id, not a plain scroll view.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListParticipant;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivitySearchGroupChatMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnSearch, @NonNull TextView buttonCancel,
      @NonNull TextView counterParticipant, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutCounterParticipant, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutSearch, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListParticipant,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.buttonCancel = buttonCancel;
    this.counterParticipant = counterParticipant;
    this.inputSearch = inputSearch;
    this.layoutCounterParticipant = layoutCounterParticipant;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListParticipant = revListParticipant;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGroupChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGroupChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_search_group_chat_member, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGroupChatMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still naming that view. If btnClear and btnSearch
    // resolve but buttonCancel does not, the message names buttonCancel and the remaining ids are
    // never searched.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.counterParticipant;
      TextView counterParticipant = ViewBindings.findChildViewById(rootView, id);
      if (counterParticipant == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutCounterParticipant;
      LinearLayout layoutCounterParticipant = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounterParticipant == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The lookup result is cast to the custom scroll view type, so any other view class under
      // this id throws ClassCastException.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListParticipant;
      RecyclerView revListParticipant = ViewBindings.findChildViewById(rootView, id);
      if (revListParticipant == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout.
      return new ActivitySearchGroupChatMemberBinding((RelativeLayout) rootView, btnClear, btnSearch,
          buttonCancel, counterParticipant, inputSearch, layoutCounterParticipant,
          layoutDataNotFound, layoutSearch, nestedScrollView, progressBar, revListParticipant,
          swipeRefresh, textNotFound, title, toolbar);
    }
    // getResourceName maps the failed id to its resource name, which ends up in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
