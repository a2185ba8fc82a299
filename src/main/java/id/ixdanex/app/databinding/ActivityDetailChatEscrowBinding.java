/*
 * Binds the views of the activity_detail_chat_escrow layout to typed final fields, so callers can
 * reach them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind; both paths end in bind. bind
 * searches the root for each required id in a fixed order and stops at the first absent one,
 * throwing with that id's resource name. Otherwise it hands every found view to the private
 * constructor. getRoot returns the root so it can be shown or added to a hierarchy, and no field
 * changes after construction.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linkedin.android.spyglass.ui.MentionsEditText;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * All fields are final and set once in the private constructor, and bind makes the only call to
 * it, so every instance comes from a complete, successful lookup of the layout.
 */
public final class ActivityDetailChatEscrowBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to RelativeLayout only after all child lookups succeed; a
   * layout whose root is another class passes every lookup and then fails with ClassCastException
   * at construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first id searched in bind. The lookups run in the same order as these fields, so
   * when several views are absent the error names the earliest one in this list.
   */
  @NonNull
  public final ImageView btnAttachment;

  @NonNull
  public final LinearLayout btnFile;

  @NonNull
  public final LinearLayout btnImage;

  @NonNull
  public final LinearLayout btnLocation;

  @NonNull
  public final LinearLayout btnSearchProduct;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final LinearLayout btnStore;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final LinearLayout buttonChatCs;

  @NonNull
  public final ImageView buttonCloseAttachProduct;

  @NonNull
  public final ImageView buttonCloseAttachStore;

  @NonNull
  public final ImageView buttonCloseMenuoption;

  @NonNull
  public final ImageView buttonCloseReply;

  @NonNull
  public final ImageView buttonCopyMessage;

  @NonNull
  public final ImageView buttonDeleteMessage;

  @NonNull
  public final ImageView buttonForwardMessage;

  /**
   * The field type follows the class the layout declares for this id, here a RelativeLayout;
   * changing one without the other makes the typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout buttonGoBottom;

  @NonNull
  public final ImageView buttonMoreOption;

  @NonNull
  public final ImageView buttonReplyMessage;

  @NonNull
  public final TextView counterNewMessage;

  @NonNull
  public final TextView counterParticipant;

  @NonNull
  public final TextView descriptionReply;

  @NonNull
  public final TextView hideAttention;

  @NonNull
  public final ImageView iconReply;

  @NonNull
  public final ImageView imageReply;

  /**
   * Typed as the spyglass MentionsEditText, so the layout must declare that class or a subclass
   * for this id; a plain EditText there would make bind throw ClassCastException.
   */
  @NonNull
  public final MentionsEditText inputMessage;

  @NonNull
  public final LinearLayout layoutAttachProduct;

  @NonNull
  public final LinearLayout layoutAttachStore;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout layoutAttention;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * CardView comes from the androidx cardview library, and the layout must use that class or a
   * subclass for this id for the typed lookup to pass.
   */
  @NonNull
  public final CardView layoutConnecting;

  @NonNull
  public final RelativeLayout layoutFile;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout layoutInfoGroup;

  @NonNull
  public final RelativeLayout layoutInput;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final CardView layoutReply;

  @NonNull
  public final RelativeLayout layoutSearchProduct;

  @NonNull
  public final RelativeLayout layoutStore;

  @NonNull
  public final LinearLayout layoutSuggestion;

  /**
   * Declared as a plain View, so any widget class under this id satisfies the lookup; bind only
   * checks that the id is present.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout menuOptionMessage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameReply;

  /**
   * Typed as the project's own scroll view class from the util package; bind requires exactly that
   * class or a subclass under this id.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  /**
   * bind only locates the two RecyclerView fields; no adapter or layout manager is set here, so
   * the caller must supply both before the lists show anything.
   */
  @NonNull
  public final RecyclerView revListDetailChat;

  @NonNull
  public final RecyclerView revListMention;

  @NonNull
  public final View separatorInputMessage;

  @NonNull
  public final View separatorLeft;

  @NonNull
  public final TextView showAttention;

  @NonNull
  public final ImageView storeBadge;

  @NonNull
  public final TextView storeDesc;

  @NonNull
  public final LinearLayout storeInfo;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storePhoto;

  @NonNull
  public final TextView storeType;

  @NonNull
  public final TextView textAttention;

  @NonNull
  public final TextView textFile;

  @NonNull
  public final TextView textImage;

  @NonNull
  public final TextView textLocation;

  /**
   * This is the last id searched, so reaching its check in bind means every earlier view was
   * found.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Takes one argument per field, in field order, and bind passes them by position. Adding a view
   * therefore means adding a field, a parameter, an assignment and a lookup in matching places.
   * Two neighbouring parameters of the same type swapped here would still compile but bind the
   * wrong views.
   */
  private ActivityDetailChatEscrowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAttachment, @NonNull LinearLayout btnFile,
      @NonNull LinearLayout btnImage, @NonNull LinearLayout btnLocation,
      @NonNull LinearLayout btnSearchProduct, @NonNull ImageView btnSend,
      @NonNull LinearLayout btnStore, @NonNull ImageView buttonBack,
      @NonNull LinearLayout buttonChatCs, @NonNull ImageView buttonCloseAttachProduct,
      @NonNull ImageView buttonCloseAttachStore, @NonNull ImageView buttonCloseMenuoption,
      @NonNull ImageView buttonCloseReply, @NonNull ImageView buttonCopyMessage,
      @NonNull ImageView buttonDeleteMessage, @NonNull ImageView buttonForwardMessage,
      @NonNull RelativeLayout buttonGoBottom, @NonNull ImageView buttonMoreOption,
      @NonNull ImageView buttonReplyMessage, @NonNull TextView counterNewMessage,
      @NonNull TextView counterParticipant, @NonNull TextView descriptionReply,
      @NonNull TextView hideAttention, @NonNull ImageView iconReply, @NonNull ImageView imageReply,
      @NonNull MentionsEditText inputMessage, @NonNull LinearLayout layoutAttachProduct,
      @NonNull LinearLayout layoutAttachStore, @NonNull LinearLayout layoutAttachment,
      @NonNull LinearLayout layoutAttention, @NonNull RelativeLayout layoutBottom,
      @NonNull CardView layoutConnecting, @NonNull RelativeLayout layoutFile,
      @NonNull RelativeLayout layoutImage, @NonNull LinearLayout layoutInfoGroup,
      @NonNull RelativeLayout layoutInput, @NonNull RelativeLayout layoutLocation,
      @NonNull CardView layoutReply, @NonNull RelativeLayout layoutSearchProduct,
      @NonNull RelativeLayout layoutStore, @NonNull LinearLayout layoutSuggestion,
      @NonNull View line2, @NonNull RelativeLayout menuOptionMessage, @NonNull TextView name,
      @NonNull TextView nameReply, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ImageView photo, @NonNull TextView productName, @NonNull ImageView productPhoto,
      @NonNull TextView productPrice, @NonNull ProgressBar progressBarLoadMore,
      @NonNull RecyclerView revListDetailChat, @NonNull RecyclerView revListMention,
      @NonNull View separatorInputMessage, @NonNull View separatorLeft,
      @NonNull TextView showAttention, @NonNull ImageView storeBadge, @NonNull TextView storeDesc,
      @NonNull LinearLayout storeInfo, @NonNull TextView storeName, @NonNull ImageView storePhoto,
      @NonNull TextView storeType, @NonNull TextView textAttention, @NonNull TextView textFile,
      @NonNull TextView textImage, @NonNull TextView textLocation, @NonNull RelativeLayout toolbar) {
    // These are plain reference copies with no checks; the non-null guarantee rests on bind having
    // tested each view before this call.
    this.rootView = rootView;
    this.btnAttachment = btnAttachment;
    this.btnFile = btnFile;
    this.btnImage = btnImage;
    this.btnLocation = btnLocation;
    this.btnSearchProduct = btnSearchProduct;
    this.btnSend = btnSend;
    this.btnStore = btnStore;
    this.buttonBack = buttonBack;
    this.buttonChatCs = buttonChatCs;
    this.buttonCloseAttachProduct = buttonCloseAttachProduct;
    this.buttonCloseAttachStore = buttonCloseAttachStore;
    this.buttonCloseMenuoption = buttonCloseMenuoption;
    this.buttonCloseReply = buttonCloseReply;
    this.buttonCopyMessage = buttonCopyMessage;
    this.buttonDeleteMessage = buttonDeleteMessage;
    this.buttonForwardMessage = buttonForwardMessage;
    this.buttonGoBottom = buttonGoBottom;
    this.buttonMoreOption = buttonMoreOption;
    this.buttonReplyMessage = buttonReplyMessage;
    this.counterNewMessage = counterNewMessage;
    this.counterParticipant = counterParticipant;
    this.descriptionReply = descriptionReply;
    this.hideAttention = hideAttention;
    this.iconReply = iconReply;
    this.imageReply = imageReply;
    this.inputMessage = inputMessage;
    this.layoutAttachProduct = layoutAttachProduct;
    this.layoutAttachStore = layoutAttachStore;
    this.layoutAttachment = layoutAttachment;
    this.layoutAttention = layoutAttention;
    this.layoutBottom = layoutBottom;
    this.layoutConnecting = layoutConnecting;
    this.layoutFile = layoutFile;
    this.layoutImage = layoutImage;
    this.layoutInfoGroup = layoutInfoGroup;
    this.layoutInput = layoutInput;
    this.layoutLocation = layoutLocation;
    this.layoutReply = layoutReply;
    this.layoutSearchProduct = layoutSearchProduct;
    this.layoutStore = layoutStore;
    this.layoutSuggestion = layoutSuggestion;
    this.line2 = line2;
    this.menuOptionMessage = menuOptionMessage;
    this.name = name;
    this.nameReply = nameReply;
    this.nestedScrollView = nestedScrollView;
    this.photo = photo;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.productPrice = productPrice;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListDetailChat = revListDetailChat;
    this.revListMention = revListMention;
    this.separatorInputMessage = separatorInputMessage;
    this.separatorLeft = separatorLeft;
    this.showAttention = showAttention;
    this.storeBadge = storeBadge;
    this.storeDesc = storeDesc;
    this.storeInfo = storeInfo;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.storeType = storeType;
    this.textAttention = textAttention;
    this.textFile = textFile;
    this.textImage = textImage;
    this.textLocation = textLocation;
    // Every final field needs exactly one assignment on this path, so dropping one is a compile
    // error; that keeps the field list and this block in step.
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the stored root with its concrete RelativeLayout type, so
   * callers can use it without a cast, for example as the argument to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root with no parent, such as an activity's content view; it delegates
   * with a null parent and no attaching.
   */
  @NonNull
  public static ActivityDetailChatEscrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so layout_
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only while attachToParent is false,
   * because attaching calls addView on it.
   */
  @NonNull
  public static ActivityDetailChatEscrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // the parent. The parent is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.activity_detail_chat_escrow, parent, false);
    // Attaching is done after inflation so that root still refers to the inflated view that bind
    // expects. For example, inflate(inflater, container, true) adds root to container and still
    // returns a binding over root, not over container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere, as long as it contains every id
   * searched below; it never inflates anything itself.
   */
  @NonNull
  public static ActivityDetailChatEscrowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with the id to report.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return and landing at the
    // throw; the return at its end is the only way out with a result. The label and the String
    // variable after the block share a name without conflict, since labels have their own
    // namespace in Java.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so these ids
      // must sit on children; a root that carries one of them would not count.
      id = R.id.btnAttachment;
      // The result type comes from the local variable. If the layout puts a different class under
      // this id, the implicit cast throws ClassCastException here instead of returning null.
      ImageView btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      // For example, if btnAttachment is found but btnFile is absent, id now holds R.id.btnFile
      // and the break fires. No later ids are searched, and the exception names btnFile.
      id = R.id.btnFile;
      LinearLayout btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btnImage;
      LinearLayout btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      LinearLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnSearchProduct;
      LinearLayout btnSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchProduct == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnStore;
      LinearLayout btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonChatCs;
      LinearLayout buttonChatCs = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatCs == null) {
        break missingId;
      }

      id = R.id.buttonCloseAttachProduct;
      ImageView buttonCloseAttachProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseAttachProduct == null) {
        break missingId;
      }

      id = R.id.buttonCloseAttachStore;
      ImageView buttonCloseAttachStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseAttachStore == null) {
        break missingId;
      }

      id = R.id.buttonCloseMenuoption;
      ImageView buttonCloseMenuoption = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseMenuoption == null) {
        break missingId;
      }

      id = R.id.buttonCloseReply;
      ImageView buttonCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseReply == null) {
        break missingId;
      }

      id = R.id.buttonCopyMessage;
      ImageView buttonCopyMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyMessage == null) {
        break missingId;
      }

      id = R.id.buttonDeleteMessage;
      ImageView buttonDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteMessage == null) {
        break missingId;
      }

      id = R.id.buttonForwardMessage;
      ImageView buttonForwardMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonForwardMessage == null) {
        break missingId;
      }

      id = R.id.buttonGoBottom;
      RelativeLayout buttonGoBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoBottom == null) {
        break missingId;
      }

      id = R.id.buttonMoreOption;
      ImageView buttonMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOption == null) {
        break missingId;
      }

      id = R.id.buttonReplyMessage;
      ImageView buttonReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonReplyMessage == null) {
        break missingId;
      }

      id = R.id.counterNewMessage;
      TextView counterNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (counterNewMessage == null) {
        break missingId;
      }

      id = R.id.counterParticipant;
      TextView counterParticipant = ViewBindings.findChildViewById(rootView, id);
      if (counterParticipant == null) {
        break missingId;
      }

      id = R.id.descriptionReply;
      TextView descriptionReply = ViewBindings.findChildViewById(rootView, id);
      if (descriptionReply == null) {
        break missingId;
      }

      id = R.id.hideAttention;
      TextView hideAttention = ViewBindings.findChildViewById(rootView, id);
      if (hideAttention == null) {
        break missingId;
      }

      id = R.id.iconReply;
      ImageView iconReply = ViewBindings.findChildViewById(rootView, id);
      if (iconReply == null) {
        break missingId;
      }

      id = R.id.imageReply;
      ImageView imageReply = ViewBindings.findChildViewById(rootView, id);
      if (imageReply == null) {
        break missingId;
      }

      // The same typed-lookup rule applies: the view the layout declares under this id must be a
      // MentionsEditText or a subclass of it.
      id = R.id.inputMessage;
      MentionsEditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.layoutAttachProduct;
      LinearLayout layoutAttachProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachProduct == null) {
        break missingId;
      }

      id = R.id.layoutAttachStore;
      LinearLayout layoutAttachStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachStore == null) {
        break missingId;
      }

      id = R.id.layoutAttachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layoutAttention;
      LinearLayout layoutAttention = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttention == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutConnecting;
      CardView layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      RelativeLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutInfoGroup;
      LinearLayout layoutInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoGroup == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      RelativeLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutReply;
      CardView layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layoutSearchProduct;
      RelativeLayout layoutSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchProduct == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      RelativeLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layoutSuggestion;
      LinearLayout layoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion == null) {
        break missingId;
      }

      // A plain View lookup accepts any class, so this check only proves that the id exists among
      // the descendants.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.menuOptionMessage;
      RelativeLayout menuOptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionMessage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameReply;
      TextView nameReply = ViewBindings.findChildViewById(rootView, id);
      if (nameReply == null) {
        break missingId;
      }

      // Requires the util scroll view class; a stock androidx NestedScrollView under this id would
      // fail the cast here, since it is not an instance of that class.
      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPhoto;
      ImageView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      // Both list ids are required whatever their visibility: findViewById also returns hidden
      // views, so only presence in the tree matters.
      id = R.id.revListDetailChat;
      RecyclerView revListDetailChat = ViewBindings.findChildViewById(rootView, id);
      if (revListDetailChat == null) {
        break missingId;
      }

      id = R.id.revListMention;
      RecyclerView revListMention = ViewBindings.findChildViewById(rootView, id);
      if (revListMention == null) {
        break missingId;
      }

      id = R.id.separatorInputMessage;
      View separatorInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (separatorInputMessage == null) {
        break missingId;
      }

      id = R.id.separatorLeft;
      View separatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (separatorLeft == null) {
        break missingId;
      }

      id = R.id.showAttention;
      TextView showAttention = ViewBindings.findChildViewById(rootView, id);
      if (showAttention == null) {
        break missingId;
      }

      id = R.id.storeBadge;
      ImageView storeBadge = ViewBindings.findChildViewById(rootView, id);
      if (storeBadge == null) {
        break missingId;
      }

      id = R.id.storeDesc;
      TextView storeDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeDesc == null) {
        break missingId;
      }

      id = R.id.storeInfo;
      LinearLayout storeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeInfo == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storePhoto;
      ImageView storePhoto = ViewBindings.findChildViewById(rootView, id);
      if (storePhoto == null) {
        break missingId;
      }

      id = R.id.storeType;
      TextView storeType = ViewBindings.findChildViewById(rootView, id);
      if (storeType == null) {
        break missingId;
      }

      id = R.id.textAttention;
      TextView textAttention = ViewBindings.findChildViewById(rootView, id);
      if (textAttention == null) {
        break missingId;
      }

      id = R.id.textFile;
      TextView textFile = ViewBindings.findChildViewById(rootView, id);
      if (textFile == null) {
        break missingId;
      }

      id = R.id.textImage;
      TextView textImage = ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      // This is the last check; passing it means all required views were found and the constructor
      // call below runs.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup. The arguments follow the constructor's
      // parameter order, so this list must stay aligned with it.
      return new ActivityDetailChatEscrowBinding((RelativeLayout) rootView, btnAttachment, btnFile,
          btnImage, btnLocation, btnSearchProduct, btnSend, btnStore, buttonBack, buttonChatCs,
          buttonCloseAttachProduct, buttonCloseAttachStore, buttonCloseMenuoption, buttonCloseReply,
          buttonCopyMessage, buttonDeleteMessage, buttonForwardMessage, buttonGoBottom,
          buttonMoreOption, buttonReplyMessage, counterNewMessage, counterParticipant,
          descriptionReply, hideAttention, iconReply, imageReply, inputMessage,
          layoutAttachProduct, layoutAttachStore, layoutAttachment, layoutAttention, layoutBottom,
          layoutConnecting, layoutFile, layoutImage, layoutInfoGroup, layoutInput, layoutLocation,
          layoutReply, layoutSearchProduct, layoutStore, layoutSuggestion, line2, menuOptionMessage,
          name, nameReply, nestedScrollView, photo, productName, productPhoto, productPrice,
          progressBarLoadMore, revListDetailChat, revListMention, separatorInputMessage,
          separatorLeft, showAttention, storeBadge, storeDesc, storeInfo, storeName, storePhoto,
          storeType, textAttention, textFile, textImage, textLocation, toolbar);
    }
    // Reached only through a break, with id still holding the id whose lookup failed.
    // getResourceName turns it into a readable name ending in id/btnFile in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view at bind time, before any caller can read a
    // null field. Its message carries the resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
