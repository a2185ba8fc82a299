/*
 * Inflates one screen layout and keeps a typed, final reference to the root and to each of its
 * sixty-five identified child views, so callers reach widgets through fields instead of repeated
 * lookups. Both inflate overloads end in bind, and bind can also be used alone on a view tree
 * inflated elsewhere. bind resolves every id in a fixed order and passes all the views to the
 * private constructor, so an instance exists only when every lookup has succeeded. If any view is
 * absent, no instance is built and a NullPointerException names the first missing id. The instance
 * holds no other state, and getRoot returns the root that bind received.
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

import id.ixdanex.app.R;

/**
 * Final and with a private constructor, so the static inflate and bind methods are the only way to
 * get an instance; implementing ViewBinding lets generic code treat it as anything that exposes a
 * root view.
 */
public final class ActivityDetailChatSocialGroupPreviewBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the view it receives to that type, so a root of any
   * other class fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final, set once in the constructor and never null, because bind
   * refuses to build an instance if any lookup returns null; callers can use these fields without
   * null checks.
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
   * A RelativeLayout rather than an ImageView, so click handling or visibility changes for this
   * control act on the whole container.
   */
  @NonNull
  public final RelativeLayout buttonGoBottom;

  @NonNull
  public final ImageView buttonJoinPayment;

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
   * Declared as TextView, so getText and setText work through this field directly, but methods
   * that exist only on a subclass placed in the layout need an explicit cast.
   */
  @NonNull
  public final TextView inputMessage;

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

  /**
   * Typed CardView, so card properties such as corner radius and elevation can be set through this
   * field without a cast.
   */
  @NonNull
  public final CardView layoutReply;

  @NonNull
  public final RelativeLayout layoutSearchProduct;

  @NonNull
  public final RelativeLayout layoutStore;

  @NonNull
  public final LinearLayout layoutSuggestion;

  /**
   * line2 and the two separator fields are plain View, so only base View operations such as
   * visibility changes apply to them without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout menuOptionMessage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameReply;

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
   * This class only finds the two RecyclerView fields; it sets neither an adapter nor a layout
   * manager on them.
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
   * A RelativeLayout, so this field cannot be passed to an API that requires a Toolbar.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, and called only from bind, after every argument has passed its null check. Many
   * parameters share a type, so a swapped pair in the call at the end of bind would still compile
   * and silently tie a field to the wrong view; keep this parameter list and that call in the same
   * order.
   */
  private ActivityDetailChatSocialGroupPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAttachment, @NonNull LinearLayout btnFile,
      @NonNull LinearLayout btnImage, @NonNull LinearLayout btnLocation,
      @NonNull LinearLayout btnSearchProduct, @NonNull ImageView btnSend,
      @NonNull LinearLayout btnStore, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonCloseAttachProduct, @NonNull ImageView buttonCloseAttachStore,
      @NonNull ImageView buttonCloseMenuoption, @NonNull ImageView buttonCloseReply,
      @NonNull ImageView buttonCopyMessage, @NonNull ImageView buttonDeleteMessage,
      @NonNull ImageView buttonForwardMessage, @NonNull RelativeLayout buttonGoBottom,
      @NonNull ImageView buttonJoinPayment, @NonNull ImageView buttonMoreOption,
      @NonNull ImageView buttonReplyMessage, @NonNull TextView counterNewMessage,
      @NonNull TextView counterParticipant, @NonNull TextView descriptionReply,
      @NonNull TextView hideAttention, @NonNull ImageView iconReply, @NonNull ImageView imageReply,
      @NonNull TextView inputMessage, @NonNull LinearLayout layoutAttachProduct,
      @NonNull LinearLayout layoutAttachStore, @NonNull LinearLayout layoutAttachment,
      @NonNull LinearLayout layoutAttention, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutFile, @NonNull RelativeLayout layoutImage,
      @NonNull LinearLayout layoutInfoGroup, @NonNull RelativeLayout layoutInput,
      @NonNull RelativeLayout layoutLocation, @NonNull CardView layoutReply,
      @NonNull RelativeLayout layoutSearchProduct, @NonNull RelativeLayout layoutStore,
      @NonNull LinearLayout layoutSuggestion, @NonNull View line2,
      @NonNull RelativeLayout menuOptionMessage, @NonNull TextView name,
      @NonNull TextView nameReply, @NonNull ImageView photo, @NonNull TextView productName,
      @NonNull ImageView productPhoto, @NonNull TextView productPrice,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListDetailChat,
      @NonNull RecyclerView revListMention, @NonNull View separatorInputMessage,
      @NonNull View separatorLeft, @NonNull TextView showAttention, @NonNull ImageView storeBadge,
      @NonNull TextView storeDesc, @NonNull LinearLayout storeInfo, @NonNull TextView storeName,
      @NonNull ImageView storePhoto, @NonNull TextView storeType, @NonNull TextView textAttention,
      @NonNull TextView textFile, @NonNull TextView textImage, @NonNull TextView textLocation,
      @NonNull RelativeLayout toolbar) {
    // Only assignments: no view is altered, measured or given a listener here, so building a
    // binding has no visible effect on the tree.
    this.rootView = rootView;
    this.btnAttachment = btnAttachment;
    this.btnFile = btnFile;
    this.btnImage = btnImage;
    this.btnLocation = btnLocation;
    this.btnSearchProduct = btnSearchProduct;
    this.btnSend = btnSend;
    this.btnStore = btnStore;
    this.buttonBack = buttonBack;
    this.buttonCloseAttachProduct = buttonCloseAttachProduct;
    this.buttonCloseAttachStore = buttonCloseAttachStore;
    this.buttonCloseMenuoption = buttonCloseMenuoption;
    this.buttonCloseReply = buttonCloseReply;
    this.buttonCopyMessage = buttonCopyMessage;
    this.buttonDeleteMessage = buttonDeleteMessage;
    this.buttonForwardMessage = buttonForwardMessage;
    this.buttonGoBottom = buttonGoBottom;
    this.buttonJoinPayment = buttonJoinPayment;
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
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object on every call; it is the view passed to bind, never a parent that
   * the root may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout parameters for the root from the layout's
   * layout_ attributes; whatever container later receives the view supplies its own.
   */
  @NonNull
  public static ActivityDetailChatSocialGroupPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater build layout parameters that suit that parent even when the root is
   * not attached. attachToParent set to true needs a non-null parent, since parent.addView would
   * otherwise throw NullPointerException. The binding's root is always the inflated layout root,
   * whatever the flag.
   */
  @NonNull
  public static ActivityDetailChatSocialGroupPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns the layout's own root rather than the parent;
    // attachment is done by hand below, and bind therefore gets the same kind of root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_detail_chat_social_group_preview, parent, false);
    if (attachToParent) {
      // Added with the layout parameters the inflater built from parent, so the layout's sizing
      // attributes take effect inside that parent.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails, the tree has already been added to
    // parent and stays there while the exception propagates.
    return bind(root);
  }

  /**
   * Looks up each id under rootView in field order and stops at the first miss. Each result goes
   * to a typed local, so a view with the right id but a different class fails with
   * ClassCastException at that assignment rather than counting as missing. Because every check
   * runs before the constructor, a partly bound instance can never be observed.
   */
  @NonNull
  public static ActivityDetailChatSocialGroupPreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error path can name it.
    int id;
    // Any break in this block skips the return and reaches the error path below; control cannot
    // reach the block's end any other way, because the block finishes with a return.
    missingId: {
      // Example: if btnAttachment is found but btnFile is not, id has just been set to
      // R.id.btnFile when the break happens, so the error names btnFile and no later ids are
      // checked.
      id = R.id.btnAttachment;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // the root's own id never matches; if rootView is not a ViewGroup, every lookup returns null
      // and btnAttachment is reported as the missing view.
      ImageView btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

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

      id = R.id.buttonJoinPayment;
      ImageView buttonJoinPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinPayment == null) {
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

      id = R.id.inputMessage;
      TextView inputMessage = ViewBindings.findChildViewById(rootView, id);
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

      // The last lookup; once it passes, all sixty-five views are known to be present with their
      // declared types.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type: a root of another ViewGroup class can
      // pass every lookup above and still throw ClassCastException here. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityDetailChatSocialGroupPreviewBinding((RelativeLayout) rootView,
          btnAttachment, btnFile, btnImage, btnLocation, btnSearchProduct, btnSend, btnStore,
          buttonBack, buttonCloseAttachProduct, buttonCloseAttachStore, buttonCloseMenuoption,
          buttonCloseReply, buttonCopyMessage, buttonDeleteMessage, buttonForwardMessage,
          buttonGoBottom, buttonJoinPayment, buttonMoreOption, buttonReplyMessage,
          counterNewMessage, counterParticipant, descriptionReply, hideAttention, iconReply,
          imageReply, inputMessage, layoutAttachProduct, layoutAttachStore, layoutAttachment,
          layoutAttention, layoutBottom, layoutFile, layoutImage, layoutInfoGroup, layoutInput,
          layoutLocation, layoutReply, layoutSearchProduct, layoutStore, layoutSuggestion, line2,
          menuOptionMessage, name, nameReply, photo, productName, productPhoto, productPrice,
          progressBarLoadMore, revListDetailChat, revListMention, separatorInputMessage,
          separatorLeft, showAttention, storeBadge, storeDesc, storeInfo, storeName, storePhoto,
          storeType, textAttention, textFile, textImage, textLocation, toolbar);
    }
    // This is reached only through a break. getResourceName returns the full "package:type/entry"
    // form, for example "id.ixdanex.app:id/btnSend" if the send button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return of bind and of both
    // inflate overloads; it is unchecked, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
