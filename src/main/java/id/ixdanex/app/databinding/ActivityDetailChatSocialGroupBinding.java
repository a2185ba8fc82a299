/*
 * Holds typed references to the views of the activity_detail_chat_social_group layout, so callers
 * can use fields instead of repeated id lookups. A caller either inflates the layout with an
 * inflate method or passes an already inflated root to bind. Both paths end in bind, which looks
 * up each required child by its R.id, throws at the first one it cannot find, and otherwise passes
 * them all to the private constructor. Every field is final and set once. Nothing here sets text,
 * listeners or visibility; the code that holds the binding does that.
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
 * Implements the ViewBinding contract, whose only required method is getRoot. Instances can only
 * be created through inflate or bind, because the constructor is private, so every instance has
 * passed the full set of lookups in bind.
 */
public final class ActivityDetailChatSocialGroupBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, because callers reach it through getRoot. Its declared type
   * is RelativeLayout, so bind requires the layout's root element to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Declared as a RelativeLayout rather than an ImageView, so callers treat this control as a
   * container; any click handling must be attached to the layout itself.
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
   * Typed as the spyglass MentionsEditText rather than a plain EditText, so callers can use that
   * library's mention features on the message input without casting.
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
   * A CardView, unlike the other containers. Changing its element type in the XML requires
   * changing this field, the constructor parameter and the matching lookup in bind together.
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
   * Typed as a plain View, so bind accepts any element with this id and no narrower cast can fail
   * for it.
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
   * Uses the app's own FixFocusErrorNestedScrollView class, so the layout must declare that exact
   * class for this id. A standard NestedScrollView with the same id would fail the cast in bind.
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
   * Two separate RecyclerViews live in this layout. revListDetailChat and revListMention each need
   * their own adapter and layout manager set by the caller.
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
   * Last field. Its lookup is also the last check in bind, so the order of the checks follows the
   * order of these fields.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ActivityDetailChatSocialGroupBinding(@NonNull RelativeLayout rootView,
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
      @NonNull MentionsEditText inputMessage, @NonNull LinearLayout layoutAttachProduct,
      @NonNull LinearLayout layoutAttachStore, @NonNull LinearLayout layoutAttachment,
      @NonNull LinearLayout layoutAttention, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutFile, @NonNull RelativeLayout layoutImage,
      @NonNull LinearLayout layoutInfoGroup, @NonNull RelativeLayout layoutInput,
      @NonNull RelativeLayout layoutLocation, @NonNull CardView layoutReply,
      @NonNull RelativeLayout layoutSearchProduct, @NonNull RelativeLayout layoutStore,
      @NonNull LinearLayout layoutSuggestion, @NonNull View line2,
      @NonNull RelativeLayout menuOptionMessage, @NonNull TextView name,
      @NonNull TextView nameReply, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ImageView photo, @NonNull TextView productName, @NonNull ImageView productPhoto,
      @NonNull TextView productPrice, @NonNull ProgressBar progressBarLoadMore,
      @NonNull RecyclerView revListDetailChat, @NonNull RecyclerView revListMention,
      @NonNull View separatorInputMessage, @NonNull View separatorLeft,
      @NonNull TextView showAttention, @NonNull ImageView storeBadge, @NonNull TextView storeDesc,
      @NonNull LinearLayout storeInfo, @NonNull TextView storeName,
      @NonNull ImageView storePhoto, @NonNull TextView storeType, @NonNull TextView textAttention,
      @NonNull TextView textFile, @NonNull TextView textImage, @NonNull TextView textLocation,
      @NonNull RelativeLayout toolbar) {
    // Plain assignments with no copying or wrapping, so each field is the same View object that
    // lives in the inflated hierarchy. Changes made through a field appear on screen directly.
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
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to RelativeLayout, so callers such as
   * setContentView(binding.getRoot()) get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. It delegates with parent null and attachToParent
   * false, so the returned root has no parent and no layout params from one until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityDetailChatSocialGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Main inflation entry point. parent may be null only when attachToParent is false. With
   * attachToParent true and a null parent, the addView call below would be made on null.
   */
  @NonNull
  public static ActivityDetailChatSocialGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when attaching is requested. With true,
    // LayoutInflater.inflate would return the parent instead of the layout's root, and bind would
    // then search the wrong view. A non-null parent is still passed so the inflater can build
    // fitting layout params for the root.
    View root = inflater.inflate(R.layout.activity_detail_chat_social_group, parent, false);
    // Attaching happens here by hand so the local root keeps pointing at the inflated layout. The
    // view is added to the parent before the child lookups run, so if bind then throws, the root
    // stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads share this lookup path, so the rules enforced in bind apply equally
    // to freshly inflated layouts.
    return bind(root);
  }

  /**
   * Can also be used on a view inflated elsewhere, for example by a fragment or a parent layout
   * that includes this file. The view passed must be the layout's root RelativeLayout and contain
   * every required id below. Otherwise the call fails with NullPointerException for an absent id
   * or ClassCastException for a wrong type.
   */
  @NonNull
  public static ActivityDetailChatSocialGroupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, and the error message after the block can name it.
    int id;
    // A labeled block serves as a single exit for every failed lookup. Each break skips all later
    // lookups and the constructor call and falls through to the throw at the end.
    missingId: {
      // Each step sets id before the lookup it belongs to, so the value left in id after a break
      // is always the id that was not found.
      id = R.id.btnAttachment;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no descendant has the id. The method is generic, so the result is
      // cast to the declared type on assignment. An element of the wrong class fails here with
      // ClassCastException rather than at the null check.
      ImageView btnAttachment = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if btnAttachment is found but btnFile is absent, the next step sets id to
      // R.id.btnFile, its check breaks out, and the exception names btnFile. No view after it is
      // looked up at all.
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

      // The cast target here is RelativeLayout, matching the field. If the layout's element for
      // buttonGoBottom becomes an ImageView like the other buttons, this assignment fails with
      // ClassCastException, which is not caught.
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
      // A plain EditText in the XML under this id would fail the cast to MentionsEditText here, so
      // the layout has to declare the spyglass class by name.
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

      // Same id rule as the others. The CardView cast means a MaterialCardView would still pass,
      // since it extends CardView, while a plain FrameLayout would not.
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

      // No narrower cast happens for a plain View field, so this check fails only when the id is
      // truly absent from the hierarchy.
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

      id = R.id.nestedScrollView;
      // The cast to FixFocusErrorNestedScrollView happens on assignment, so the layout must
      // declare that class and not its base class for this id.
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

      // Final check. Reaching the constructor call below means every earlier lookup returned a
      // non-null view of the expected type.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after all lookups succeed. A
      // root of any other type still passes every child check above and then fails with
      // ClassCastException at this point.
      return new ActivityDetailChatSocialGroupBinding((RelativeLayout) rootView, btnAttachment,
          btnFile, btnImage, btnLocation, btnSearchProduct, btnSend, btnStore, buttonBack,
          buttonCloseAttachProduct, buttonCloseAttachStore, buttonCloseMenuoption,
          buttonCloseReply, buttonCopyMessage, buttonDeleteMessage, buttonForwardMessage,
          buttonGoBottom, buttonJoinPayment, buttonMoreOption, buttonReplyMessage,
          counterNewMessage, counterParticipant, descriptionReply, hideAttention, iconReply,
          imageReply, inputMessage, layoutAttachProduct, layoutAttachStore, layoutAttachment,
          layoutAttention, layoutBottom, layoutFile, layoutImage, layoutInfoGroup, layoutInput,
          layoutLocation, layoutReply, layoutSearchProduct, layoutStore, layoutSuggestion, line2,
          menuOptionMessage, name, nameReply, nestedScrollView, photo, productName, productPhoto,
          productPrice, progressBarLoadMore, revListDetailChat, revListMention, separatorInputMessage,
          separatorLeft, showAttention, storeBadge, storeDesc, storeInfo, storeName, storePhoto,
          storeType, textAttention, textFile, textImage, textLocation, toolbar);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "id.ixdanex.app:id/btnSend", which is clearer in a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first absent id in lookup order.
    // Resources.getResourceName throws Resources.NotFoundException for an id it cannot resolve.
    // For the R.id values used here, it resolves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
