/*
 * Binds the views of the activity_detail_chat_social_rev layout to typed, final fields, so callers
 * reach each widget through a field instead of looking it up by id. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or call bind on a root
 * view they already have. bind resolves every id in a fixed order and builds an instance only when
 * each one is found. Otherwise it throws NullPointerException naming the first id that was absent.
 * The toolbar entry is wrapped in a nested binding rather than stored as a view, and no field
 * changes after the private constructor sets it.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Implements ViewBinding, so getRoot is the method generic callers of the interface use. The
 * constructor is private, so bind is the only way to create an instance.
 */
public final class ActivityDetailChatSocialRevBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is kept private and handed out through getRoot, which narrows
   * the interface's View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field from here on is final and set once by the constructor. For instances built
   * by bind none is null, because bind constructs only after each lookup returned a view. Each
   * field's declared type is the class bind cast the found view to.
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
  public final ImageView buttonCloseAttachDemand;

  @NonNull
  public final ImageView buttonCloseAttachProduct;

  @NonNull
  public final ImageView buttonCloseAttachStore;

  @NonNull
  public final ImageView buttonCloseReply;

  @NonNull
  public final RelativeLayout buttonGoBottom;

  @NonNull
  public final LinearLayout buttonJoinPayment;

  @NonNull
  public final TextView counterNewMessage;

  @NonNull
  public final TextView demandName;

  @NonNull
  public final ImageView demandPhoto;

  @NonNull
  public final TextView demandPrice;

  @NonNull
  public final TextView descriptionReply;

  @NonNull
  public final TextView hideAttention;

  @NonNull
  public final ImageView iconReply;

  @NonNull
  public final ImageView imageReply;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final LinearLayout layoutAttachDemand;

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
  public final CardView layoutConnecting;

  @NonNull
  public final TextView layoutDemandBuyer;

  @NonNull
  public final RelativeLayout layoutFile;

  @NonNull
  public final RelativeLayout layoutImage;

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

  /**
   * line, line2 and line3 are typed as plain View, so callers get only View methods on them unless
   * they cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView nameReply;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView revListDetailChat;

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
   * This field is not a View. It holds the nested binding that bind builds from the view with id
   * toolbar, so the toolbar's own widgets are reached through this object.
   */
  @NonNull
  public final ToolbarDetailChatSocialPrimaryBinding toolbar;

  /**
   * Takes every view positionally, in the same order as bind's lookups. Many parameters share a
   * type, so swapping two TextView or LinearLayout arguments would still compile yet attach each
   * field to the other widget. Keep bind's call and this list in step.
   */
  private ActivityDetailChatSocialRevBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAttachment, @NonNull LinearLayout btnFile,
      @NonNull LinearLayout btnImage, @NonNull LinearLayout btnLocation,
      @NonNull LinearLayout btnSearchProduct, @NonNull ImageView btnSend,
      @NonNull LinearLayout btnStore, @NonNull ImageView buttonCloseAttachDemand,
      @NonNull ImageView buttonCloseAttachProduct, @NonNull ImageView buttonCloseAttachStore,
      @NonNull ImageView buttonCloseReply, @NonNull RelativeLayout buttonGoBottom,
      @NonNull LinearLayout buttonJoinPayment, @NonNull TextView counterNewMessage,
      @NonNull TextView demandName, @NonNull ImageView demandPhoto, @NonNull TextView demandPrice,
      @NonNull TextView descriptionReply, @NonNull TextView hideAttention,
      @NonNull ImageView iconReply, @NonNull ImageView imageReply, @NonNull EditText inputMessage,
      @NonNull LinearLayout layoutAttachDemand, @NonNull LinearLayout layoutAttachProduct,
      @NonNull LinearLayout layoutAttachStore, @NonNull LinearLayout layoutAttachment,
      @NonNull LinearLayout layoutAttention, @NonNull RelativeLayout layoutBottom,
      @NonNull CardView layoutConnecting, @NonNull TextView layoutDemandBuyer,
      @NonNull RelativeLayout layoutFile, @NonNull RelativeLayout layoutImage,
      @NonNull RelativeLayout layoutInput, @NonNull RelativeLayout layoutLocation,
      @NonNull CardView layoutReply, @NonNull RelativeLayout layoutSearchProduct,
      @NonNull RelativeLayout layoutStore, @NonNull View line, @NonNull View line2,
      @NonNull View line3, @NonNull TextView nameReply, @NonNull TextView productName,
      @NonNull ImageView productPhoto, @NonNull TextView productPrice,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListDetailChat,
      @NonNull View separatorInputMessage, @NonNull View separatorLeft,
      @NonNull TextView showAttention, @NonNull ImageView storeBadge,
      @NonNull TextView storeDesc, @NonNull LinearLayout storeInfo, @NonNull TextView storeName,
      @NonNull ImageView storePhoto, @NonNull TextView storeType, @NonNull TextView textAttention,
      @NonNull TextView textFile, @NonNull TextView textImage, @NonNull TextView textLocation,
      @NonNull ToolbarDetailChatSocialPrimaryBinding toolbar) {
    // The constructor does no null checks, so the non-null guarantee on these fields rests
    // entirely on bind, its only caller.
    this.rootView = rootView;
    this.btnAttachment = btnAttachment;
    this.btnFile = btnFile;
    this.btnImage = btnImage;
    this.btnLocation = btnLocation;
    this.btnSearchProduct = btnSearchProduct;
    this.btnSend = btnSend;
    this.btnStore = btnStore;
    this.buttonCloseAttachDemand = buttonCloseAttachDemand;
    this.buttonCloseAttachProduct = buttonCloseAttachProduct;
    this.buttonCloseAttachStore = buttonCloseAttachStore;
    this.buttonCloseReply = buttonCloseReply;
    this.buttonGoBottom = buttonGoBottom;
    this.buttonJoinPayment = buttonJoinPayment;
    this.counterNewMessage = counterNewMessage;
    this.demandName = demandName;
    this.demandPhoto = demandPhoto;
    this.demandPrice = demandPrice;
    this.descriptionReply = descriptionReply;
    this.hideAttention = hideAttention;
    this.iconReply = iconReply;
    this.imageReply = imageReply;
    this.inputMessage = inputMessage;
    this.layoutAttachDemand = layoutAttachDemand;
    this.layoutAttachProduct = layoutAttachProduct;
    this.layoutAttachStore = layoutAttachStore;
    this.layoutAttachment = layoutAttachment;
    this.layoutAttention = layoutAttention;
    this.layoutBottom = layoutBottom;
    this.layoutConnecting = layoutConnecting;
    this.layoutDemandBuyer = layoutDemandBuyer;
    this.layoutFile = layoutFile;
    this.layoutImage = layoutImage;
    this.layoutInput = layoutInput;
    this.layoutLocation = layoutLocation;
    this.layoutReply = layoutReply;
    this.layoutSearchProduct = layoutSearchProduct;
    this.layoutStore = layoutStore;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.nameReply = nameReply;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.productPrice = productPrice;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListDetailChat = revListDetailChat;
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
   * Returns the same RelativeLayout on every call: the view inflate created, or the one given to
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a layout not yet placed in any parent. It delegates with parent null and
   * attachToParent false, so the returned root has no parent and gets no layout params generated
   * from one.
   */
  @NonNull
  public static ActivityDetailChatSocialRevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false. With true and a null parent, addView is called on null and throws NullPointerException
   * before bind runs.
   */
  @NonNull
  public static ActivityDetailChatSocialRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false as the inflater's attach flag. The inflater can then use
    // parent to build layout params for the root, while attaching stays under this method's own
    // flag. This keeps the returned view equal to the layout root, which bind needs as its
    // RelativeLayout. With attach set to true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_detail_chat_social_rev, parent, false);
    // The root is attached before binding, so if bind later throws, the root stays added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // This is the same bind that callers use directly. A layout missing a required view fails here
    // with the exception built at the end of bind.
    return bind(root);
  }

  /**
   * Binds an already inflated hierarchy. rootView must itself be a RelativeLayout, because it is
   * cast when the instance is constructed. Any other class throws ClassCastException, but only
   * after every lookup has passed.
   */
  @NonNull
  public static ActivityDetailChatSocialRevBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Labeled block: a break skips all remaining lookups and the return. So even when several
    // views are absent, the exception names just one of them.
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view just searched
      // for; moving an assignment after its lookup would report the previous view's id. Example:
      // with btnAttachment and btnFile present but btnImage absent, the third check breaks while
      // id equals R.id.btnImage.
      id = R.id.btnAttachment;
      // findChildViewById is generic in its return type, so this assignment casts the found view
      // to ImageView. A view that has this id but another class throws ClassCastException here
      // rather than producing null.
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

      id = R.id.buttonCloseAttachDemand;
      ImageView buttonCloseAttachDemand = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseAttachDemand == null) {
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

      id = R.id.buttonCloseReply;
      ImageView buttonCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseReply == null) {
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

      id = R.id.counterNewMessage;
      TextView counterNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (counterNewMessage == null) {
        break missingId;
      }

      id = R.id.demandName;
      TextView demandName = ViewBindings.findChildViewById(rootView, id);
      if (demandName == null) {
        break missingId;
      }

      id = R.id.demandPhoto;
      ImageView demandPhoto = ViewBindings.findChildViewById(rootView, id);
      if (demandPhoto == null) {
        break missingId;
      }

      id = R.id.demandPrice;
      TextView demandPrice = ViewBindings.findChildViewById(rootView, id);
      if (demandPrice == null) {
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

      // Like every other entry, the message input is required. A layout variant lacking this id
      // cannot be bound at all and fails with its id in the message.
      id = R.id.inputMessage;
      EditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.layoutAttachDemand;
      LinearLayout layoutAttachDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachDemand == null) {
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

      id = R.id.layoutDemandBuyer;
      TextView layoutDemandBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandBuyer == null) {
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

      // These three are looked up as plain View, so any widget class with these ids passes. Only
      // their absence fails.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.nameReply;
      TextView nameReply = ViewBindings.findChildViewById(rootView, id);
      if (nameReply == null) {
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

      // The cast here targets androidx RecyclerView, so a view with this id of an unrelated class
      // fails the cast instead of the null check.
      id = R.id.revListDetailChat;
      RecyclerView revListDetailChat = ViewBindings.findChildViewById(rootView, id);
      if (revListDetailChat == null) {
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

      // Unlike every other entry, the toolbar is looked up as a plain View. It can then be handed
      // to the nested binding below instead of being cast to a widget type.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Builds the nested binding from the toolbar view. Nothing here catches an exception it
      // throws, so any such exception leaves this bind as well, and no instance is created.
      ToolbarDetailChatSocialPrimaryBinding binding_toolbar = ToolbarDetailChatSocialPrimaryBinding.bind(toolbar);

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // RelativeLayout happens here, after the lookups. The argument order must match the
      // constructor's parameter list position by position.
      return new ActivityDetailChatSocialRevBinding((RelativeLayout) rootView, btnAttachment,
          btnFile, btnImage, btnLocation, btnSearchProduct, btnSend, btnStore,
          buttonCloseAttachDemand, buttonCloseAttachProduct, buttonCloseAttachStore,
          buttonCloseReply, buttonGoBottom, buttonJoinPayment, counterNewMessage, demandName,
          demandPhoto, demandPrice, descriptionReply, hideAttention, iconReply, imageReply,
          inputMessage, layoutAttachDemand, layoutAttachProduct, layoutAttachStore,
          layoutAttachment, layoutAttention, layoutBottom, layoutConnecting, layoutDemandBuyer,
          layoutFile, layoutImage, layoutInput, layoutLocation, layoutReply, layoutSearchProduct,
          layoutStore, line, line2, line3, nameReply, productName, productPhoto, productPrice,
          progressBarLoadMore, revListDetailChat, separatorInputMessage, separatorLeft,
          showAttention, storeBadge, storeDesc, storeInfo, storeName, storePhoto, storeType,
          textAttention, textFile, textImage, textLocation, binding_toolbar);
    }
    // Reached only through a break, because the block always returns otherwise. id always comes
    // from R.id, so getResourceName resolves it to the form "package:type/entry". For example, a
    // missing send button yields "Missing required view with ID: id.ixdanex.app:id/btnSend".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to the caller, and through inflate when bind was called from there.
    // No partially filled binding object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
