/*
 * Holds typed references to the views of the activity_detail_chat_social_group_rev layout, so
 * callers reach each view through a field instead of repeated id lookups. Control enters through
 * inflate, which builds the view tree from the layout resource, or directly through bind when the
 * tree already exists; inflate always ends by calling bind. bind looks up each required id beneath
 * the root in a fixed order, and either hands every found view to the private constructor or
 * throws as soon as one is absent. The resulting object only stores final references for whoever
 * holds it; it keeps no other state and updates nothing on its own.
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

public final class ActivityDetailChatSocialGroupRevBinding implements ViewBinding {
  /**
   * The root is kept private and returned through getRoot. bind casts its argument to
   * RelativeLayout, so the layout's top-level view must be a RelativeLayout or a subclass, or bind
   * fails with a ClassCastException after every lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. The NonNull marks hold
   * because bind returns an instance only after every lookup found its view, so callers need no
   * null checks on any field.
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
  public final ImageView buttonCloseAttachDemandShipping;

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

  @NonNull
  public final RelativeLayout buttonGoBottom;

  @NonNull
  public final LinearLayout buttonJoinPayment;

  @NonNull
  public final ImageView buttonMoreOption;

  @NonNull
  public final ImageView buttonReplyMessage;

  @NonNull
  public final TextView counterNewMessage;

  @NonNull
  public final TextView counterParticipant;

  @NonNull
  public final TextView demandShippingLocation;

  @NonNull
  public final TextView demandShippingName;

  @NonNull
  public final ImageView demandShippingPhoto;

  @NonNull
  public final TextView descriptionReply;

  @NonNull
  public final TextView hideAttention;

  @NonNull
  public final ImageView iconMaps;

  @NonNull
  public final ImageView iconReply;

  @NonNull
  public final ImageView imageReply;

  /**
   * Typed as MentionsEditText from the spyglass library. The lookup in bind assigns the found view
   * to this type, so the view with this id must be a MentionsEditText or a subclass, or bind
   * throws a ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final MentionsEditText inputMessage;

  @NonNull
  public final LinearLayout layoutAttachDemandShipping;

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
   * This is the androidx.cardview CardView class. A different card widget carrying this id would
   * not satisfy the typed assignment in bind. The same holds for layoutReply.
   */
  @NonNull
  public final CardView layoutConnecting;

  @NonNull
  public final RelativeLayout layoutDemandShippingLocation;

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
   * Declared as plain View, so a widget of any class with this id satisfies the lookup. Callers
   * can use only View methods on it without casting. The same applies to separatorInputMessage and
   * separatorLeft.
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
   * The binding holds the RecyclerView only and sets no layout manager or adapter. A RecyclerView
   * taken from here therefore shows no items until the caller configures both; the same is true of
   * revListMention.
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
   * This field is a RelativeLayout, not a Toolbar widget, so it cannot be passed where a platform
   * or androidx Toolbar is expected.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate.
   * Parameters follow the same order as the fields and as the argument list in bind. Adding or
   * removing a view means changing the field, this parameter, its assignment, the lookup and the
   * constructor call together. Swapping two parameters of the same type would still compile but
   * wire the wrong view to a field.
   */
  private ActivityDetailChatSocialGroupRevBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAttachment, @NonNull LinearLayout btnFile,
      @NonNull LinearLayout btnImage, @NonNull LinearLayout btnLocation,
      @NonNull LinearLayout btnSearchProduct, @NonNull ImageView btnSend,
      @NonNull LinearLayout btnStore, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonCloseAttachDemandShipping,
      @NonNull ImageView buttonCloseAttachProduct, @NonNull ImageView buttonCloseAttachStore,
      @NonNull ImageView buttonCloseMenuoption, @NonNull ImageView buttonCloseReply,
      @NonNull ImageView buttonCopyMessage, @NonNull ImageView buttonDeleteMessage,
      @NonNull ImageView buttonForwardMessage, @NonNull RelativeLayout buttonGoBottom,
      @NonNull LinearLayout buttonJoinPayment, @NonNull ImageView buttonMoreOption,
      @NonNull ImageView buttonReplyMessage, @NonNull TextView counterNewMessage,
      @NonNull TextView counterParticipant, @NonNull TextView demandShippingLocation,
      @NonNull TextView demandShippingName, @NonNull ImageView demandShippingPhoto,
      @NonNull TextView descriptionReply, @NonNull TextView hideAttention,
      @NonNull ImageView iconMaps, @NonNull ImageView iconReply, @NonNull ImageView imageReply,
      @NonNull MentionsEditText inputMessage, @NonNull LinearLayout layoutAttachDemandShipping,
      @NonNull LinearLayout layoutAttachProduct, @NonNull LinearLayout layoutAttachStore,
      @NonNull LinearLayout layoutAttachment, @NonNull LinearLayout layoutAttention,
      @NonNull RelativeLayout layoutBottom, @NonNull CardView layoutConnecting,
      @NonNull RelativeLayout layoutDemandShippingLocation, @NonNull RelativeLayout layoutFile,
      @NonNull RelativeLayout layoutImage, @NonNull LinearLayout layoutInfoGroup,
      @NonNull RelativeLayout layoutInput, @NonNull RelativeLayout layoutLocation,
      @NonNull CardView layoutReply, @NonNull RelativeLayout layoutSearchProduct,
      @NonNull RelativeLayout layoutStore, @NonNull LinearLayout layoutSuggestion,
      @NonNull View line2, @NonNull RelativeLayout menuOptionMessage, @NonNull TextView name,
      @NonNull TextView nameReply, @NonNull ImageView photo, @NonNull TextView productName,
      @NonNull ImageView productPhoto, @NonNull TextView productPrice,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListDetailChat,
      @NonNull RecyclerView revListMention, @NonNull View separatorInputMessage,
      @NonNull View separatorLeft, @NonNull TextView showAttention, @NonNull ImageView storeBadge,
      @NonNull TextView storeDesc, @NonNull LinearLayout storeInfo, @NonNull TextView storeName,
      @NonNull ImageView storePhoto, @NonNull TextView storeType, @NonNull TextView textAttention,
      @NonNull TextView textFile, @NonNull TextView textImage, @NonNull TextView textLocation,
      @NonNull RelativeLayout toolbar) {
    // Stores the exact view passed to bind, so getRoot returns that same object rather than a copy
    // or a re-inflated tree.
    this.rootView = rootView;
    this.btnAttachment = btnAttachment;
    this.btnFile = btnFile;
    this.btnImage = btnImage;
    this.btnLocation = btnLocation;
    this.btnSearchProduct = btnSearchProduct;
    this.btnSend = btnSend;
    this.btnStore = btnStore;
    this.buttonBack = buttonBack;
    this.buttonCloseAttachDemandShipping = buttonCloseAttachDemandShipping;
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
    this.demandShippingLocation = demandShippingLocation;
    this.demandShippingName = demandShippingName;
    this.demandShippingPhoto = demandShippingPhoto;
    this.descriptionReply = descriptionReply;
    this.hideAttention = hideAttention;
    this.iconMaps = iconMaps;
    this.iconReply = iconReply;
    this.imageReply = imageReply;
    this.inputMessage = inputMessage;
    this.layoutAttachDemandShipping = layoutAttachDemandShipping;
    this.layoutAttachProduct = layoutAttachProduct;
    this.layoutAttachStore = layoutAttachStore;
    this.layoutAttachment = layoutAttachment;
    this.layoutAttention = layoutAttention;
    this.layoutBottom = layoutBottom;
    this.layoutConnecting = layoutConnecting;
    this.layoutDemandShippingLocation = layoutDemandShippingLocation;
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
   * Implements ViewBinding.getRoot, whose declared return type is View. Java allows the narrower
   * RelativeLayout return here, so users of this class get the concrete type without a cast, while
   * code written against ViewBinding still sees a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater has no container to
   * build layout params from the root element's layout_ attributes, so the returned root carries
   * none until it is added to some container.
   */
  @NonNull
  public static ActivityDetailChatSocialGroupRevBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent never reaches
    // addView in the overload below.
    return inflate(inflater, null, false);
  }

  /**
   * Same inflation, but the optional parent is used to build layout params. When attachToParent is
   * true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityDetailChatSocialGroupRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater.inflate
    // returns the parent instead of the new root, and bind would then search the wrong tree and
    // cast the parent to RelativeLayout. Passing the parent still lets the inflater build the
    // root's layout params for that parent's type.
    View root = inflater.inflate(R.layout.activity_detail_chat_social_group_rev, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view.
      // addView appends it after the parent's existing children and uses the layout params
      // generated during inflation.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails inside inflate with the
    // same NullPointerException that bind throws. When attachToParent was true, the root has
    // already been added to parent by the time that exception is thrown.
    return bind(root);
  }

  /**
   * Works on a tree that already exists, such as one inflated elsewhere. rootView must be a
   * ViewGroup containing the ids below. ViewBindings.findChildViewById searches only the children
   * of rootView, so rootView's own id is never matched.
   */
  @NonNull
  public static ActivityDetailChatSocialGroupRevBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Labeled block: any failed lookup jumps with break to the statement after the block, skipping
    // the constructor call. The only normal exit is the return, so reaching the code after the
    // block always means a view was missing. Java keeps labels and variables in separate
    // namespaces, so this label and the later String named missingId do not clash.
    missingId: {
      // Lookups run in this fixed order and stop at the first absence, so exactly one id is
      // reported. For example, if both btnFile and toolbar are absent, btnFile is checked second
      // and the break happens there. The message then names btnFile, and toolbar is never looked
      // up.
      id = R.id.btnAttachment;
      // findChildViewById has a generic return type, so this assignment carries an implicit cast.
      // A view with this id but of another class throws ClassCastException here instead of
      // breaking out of the block, and the same rule applies to every lookup below.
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

      id = R.id.buttonCloseAttachDemandShipping;
      ImageView buttonCloseAttachDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseAttachDemandShipping == null) {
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
      LinearLayout buttonJoinPayment = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.demandShippingLocation;
      TextView demandShippingLocation = ViewBindings.findChildViewById(rootView, id);
      if (demandShippingLocation == null) {
        break missingId;
      }

      id = R.id.demandShippingName;
      TextView demandShippingName = ViewBindings.findChildViewById(rootView, id);
      if (demandShippingName == null) {
        break missingId;
      }

      id = R.id.demandShippingPhoto;
      ImageView demandShippingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (demandShippingPhoto == null) {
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

      id = R.id.iconMaps;
      ImageView iconMaps = ViewBindings.findChildViewById(rootView, id);
      if (iconMaps == null) {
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
      // The presence check does not consider visibility. A view that the layout marks GONE or
      // INVISIBLE still counts as found and is bound like any other.
      MentionsEditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.layoutAttachDemandShipping;
      LinearLayout layoutAttachDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachDemandShipping == null) {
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
      // If the same id appears more than once under the root, the search returns the match from
      // the first child subtree that contains it, in child order. Only that view is bound, and any
      // later duplicates are ignored.
      CardView layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layoutDemandShippingLocation;
      RelativeLayout layoutDemandShippingLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandShippingLocation == null) {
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
      // With a plain View type, this lookup can fail only because the id is absent, never because
      // of a class mismatch.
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
      // A RecyclerView must be the androidx class or a subclass to pass this typed assignment.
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

      id = R.id.toolbar;
      // This is the last lookup. Reaching the return below means each preceding check passed, so
      // every local handed to the constructor is non-null.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed. A root of another type with
      // every id present therefore surfaces as a ClassCastException here. Arguments must stay in
      // exactly the constructor's parameter order.
      return new ActivityDetailChatSocialGroupRevBinding((RelativeLayout) rootView, btnAttachment,
          btnFile, btnImage, btnLocation, btnSearchProduct, btnSend, btnStore, buttonBack,
          buttonCloseAttachDemandShipping, buttonCloseAttachProduct, buttonCloseAttachStore,
          buttonCloseMenuoption, buttonCloseReply, buttonCopyMessage, buttonDeleteMessage,
          buttonForwardMessage, buttonGoBottom, buttonJoinPayment, buttonMoreOption,
          buttonReplyMessage, counterNewMessage, counterParticipant, demandShippingLocation,
          demandShippingName, demandShippingPhoto, descriptionReply, hideAttention, iconMaps,
          iconReply, imageReply, inputMessage, layoutAttachDemandShipping, layoutAttachProduct,
          layoutAttachStore, layoutAttachment, layoutAttention, layoutBottom, layoutConnecting,
          layoutDemandShippingLocation, layoutFile, layoutImage, layoutInfoGroup, layoutInput,
          layoutLocation, layoutReply, layoutSearchProduct, layoutStore, layoutSuggestion, line2,
          menuOptionMessage, name, nameReply, photo, productName, productPhoto, productPrice,
          progressBarLoadMore, revListDetailChat, revListMention, separatorInputMessage,
          separatorLeft, showAttention, storeBadge, storeDesc, storeInfo, storeName, storePhoto,
          storeType, textAttention, textFile, textImage, textLocation, toolbar);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup. getResourceName returns a string of the form package:type/entry, so a missing
    // btnFile gives a name ending in ":id/btnFile".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate or bind are not
    // forced to catch it. A layout without a required id stops at the first call to bind instead
    // of producing a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
