/*
 * Builds a typed holder for the views of the activity_detail_chat_social layout, so callers can
 * reach each view through a field instead of looking it up by ID. The inflate overloads create the
 * view tree from that layout, attach it to a parent if asked, and then hand the root to bind. bind
 * looks up every required child by ID in a fixed order and binds the included toolbar through its
 * own binding class. It then passes everything to a private constructor, so the result is fully
 * wired or is never built. If any lookup comes back empty, bind stops and throws an exception that
 * names the resource ID it could not find. Every field is final, so a binding keeps the same view
 * references for its whole life.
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
import id.ixdanex.app.util.LockableScrollView;

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads end
 * in bind. So every public field below has passed a null check before the object exists.
 */
public final class ActivityDetailChatSocialBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to RelativeLayout. The root element of the layout must
   * therefore be a RelativeLayout, or bind fails with a ClassCastException when it constructs the
   * holder.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names match the layout IDs one to one (btnAttachment is looked up as
   * R.id.btnAttachment). Renaming an ID in the layout means renaming the matching field,
   * constructor parameter and bind lookup together.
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
  public final ImageView buttonJoinPayment;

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

  /**
   * Declared as a TextView whatever its name suggests, so the element with this ID in the layout
   * must be a TextView or a subclass of it.
   */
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
   * The three line fields are typed as plain View. Any view class placed under these IDs is
   * accepted, with no cast that could fail.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView nameReply;

  /**
   * Typed as the app's LockableScrollView, not a framework scroll view. The layout element must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LockableScrollView nestedScrollView;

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
   * Holds a nested binding rather than a View. Code reaches views inside the included toolbar
   * through this object's own fields, not through findViewById on the root.
   */
  @NonNull
  public final ToolbarDetailChatSocialPrimaryBinding toolbar;

  /**
   * Takes every reference in the same order as the field declarations. Many neighbouring
   * parameters share a type (runs of TextView, ImageView and LinearLayout), so swapping two
   * arguments in bind would still compile but would wire the wrong views to the fields.
   */
  private ActivityDetailChatSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAttachment, @NonNull LinearLayout btnFile,
      @NonNull LinearLayout btnImage, @NonNull LinearLayout btnLocation,
      @NonNull LinearLayout btnSearchProduct, @NonNull ImageView btnSend,
      @NonNull LinearLayout btnStore, @NonNull ImageView buttonCloseAttachDemand,
      @NonNull ImageView buttonCloseAttachProduct, @NonNull ImageView buttonCloseAttachStore,
      @NonNull ImageView buttonCloseReply, @NonNull RelativeLayout buttonGoBottom,
      @NonNull ImageView buttonJoinPayment, @NonNull TextView counterNewMessage,
      @NonNull TextView demandName, @NonNull ImageView demandPhoto, @NonNull TextView demandPrice,
      @NonNull TextView descriptionReply, @NonNull TextView hideAttention,
      @NonNull ImageView iconReply, @NonNull ImageView imageReply, @NonNull EditText inputMessage,
      @NonNull LinearLayout layoutAttachDemand, @NonNull LinearLayout layoutAttachProduct,
      @NonNull LinearLayout layoutAttachStore, @NonNull LinearLayout layoutAttachment,
      @NonNull LinearLayout layoutAttention, @NonNull RelativeLayout layoutBottom,
      @NonNull TextView layoutDemandBuyer, @NonNull RelativeLayout layoutFile,
      @NonNull RelativeLayout layoutImage, @NonNull RelativeLayout layoutInput,
      @NonNull RelativeLayout layoutLocation, @NonNull CardView layoutReply,
      @NonNull RelativeLayout layoutSearchProduct, @NonNull RelativeLayout layoutStore,
      @NonNull View line, @NonNull View line2, @NonNull View line3, @NonNull TextView nameReply,
      @NonNull LockableScrollView nestedScrollView, @NonNull TextView productName,
      @NonNull ImageView productPhoto, @NonNull TextView productPrice,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListDetailChat,
      @NonNull View separatorInputMessage, @NonNull View separatorLeft,
      @NonNull TextView showAttention, @NonNull ImageView storeBadge, @NonNull TextView storeDesc,
      @NonNull LinearLayout storeInfo, @NonNull TextView storeName, @NonNull ImageView storePhoto,
      @NonNull TextView storeType, @NonNull TextView textAttention, @NonNull TextView textFile,
      @NonNull TextView textImage, @NonNull TextView textLocation,
      @NonNull ToolbarDetailChatSocialPrimaryBinding toolbar) {
    // Plain assignment with no checks, because bind has already rejected every null before calling
    // here.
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
    this.nestedScrollView = nestedScrollView;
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
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods on the top-level view without casting it themselves.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. Because there is no parent to
   * build layout params from, the layout_ attributes on the root element are not applied to the
   * returned view.
   */
  @NonNull
  public static ActivityDetailChatSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   * With attachToParent false, parent is only used to generate layout params for the root.
   */
  @NonNull
  public static ActivityDetailChatSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag. With it, LayoutInflater returns the layout's own
    // root rather than the parent, which bind needs so its lookups and the RelativeLayout cast
    // apply to this layout and not to the container.
    View root = inflater.inflate(R.layout.activity_detail_chat_social, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the caller's choice is still honoured while
      // root stays the layout's top-level view.
      parent.addView(root);
    }
    // All ID lookups and the null checks happen in bind, so inflating and binding an existing view
    // follow the same rules.
    return bind(root);
  }

  /**
   * rootView should be the top of an inflated activity_detail_chat_social tree, because every
   * lookup below searches for an ID under it. It must also be a RelativeLayout for the final cast
   * to succeed. A view from another layout fails at the first ID that is absent.
   */
  @NonNull
  public static ActivityDetailChatSocialBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten just before each lookup. After a break,
    // it still holds the ID of the view that was not found, which the error message below reports.
    int id;
    // A labeled block used as a single exit for failures. Each break missingId jumps straight to
    // the code after the block, while the success path ends in a return inside the block, so the
    // throw is reached only when a lookup returned null.
    missingId: {
      // Lookups run in field order and stop at the first null, so only one missing ID is ever
      // reported. For example, if both btnFile and btnSend are absent, id holds R.id.btnFile when
      // the block exits, and btnSend is never checked.
      id = R.id.btnAttachment;
      // findChildViewById is generic, so the declared type of each local decides the cast. An
      // element of the wrong class under this ID fails with ClassCastException here, not with the
      // missing-view exception.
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
      ImageView buttonJoinPayment = ViewBindings.findChildViewById(rootView, id);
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

      // inputMessage is the only EditText in this binding. Giving this ID to any other view type
      // in the layout breaks the cast at this assignment.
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

      // layoutReply is the only CardView in this binding, so the layout element for this ID must
      // be a CardView or a subclass.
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

      // The local's type is LockableScrollView, so the cast at this assignment depends on the
      // layout using that class under this ID.
      id = R.id.nestedScrollView;
      LockableScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      // revListDetailChat must be a RecyclerView; a plain list view under the same ID would fail
      // the cast here.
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

      // Looked up as a plain View because it is not used directly. It only serves as the root
      // handed to the toolbar's own binding class on the next step.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view has passed its null check. How the toolbar's children are
      // found and checked is up to that class's bind, with the toolbar view as its root.
      ToolbarDetailChatSocialPrimaryBinding binding_toolbar = ToolbarDetailChatSocialPrimaryBinding.bind(toolbar);

      // The RelativeLayout cast happens only after every lookup has succeeded. A layout whose root
      // has the wrong type but all its IDs present therefore fails here with ClassCastException
      // rather than with a missing-view message.
      return new ActivityDetailChatSocialBinding((RelativeLayout) rootView, btnAttachment, btnFile,
          btnImage, btnLocation, btnSearchProduct, btnSend, btnStore, buttonCloseAttachDemand,
          buttonCloseAttachProduct, buttonCloseAttachStore, buttonCloseReply, buttonGoBottom,
          buttonJoinPayment, counterNewMessage, demandName, demandPhoto, demandPrice,
          descriptionReply, hideAttention, iconReply, imageReply, inputMessage,
          layoutAttachDemand, layoutAttachProduct, layoutAttachStore, layoutAttachment,
          layoutAttention, layoutBottom, layoutDemandBuyer, layoutFile, layoutImage, layoutInput,
          layoutLocation, layoutReply, layoutSearchProduct, layoutStore, line, line2, line3,
          nameReply, nestedScrollView, productName, productPhoto, productPrice,
          progressBarLoadMore, revListDetailChat, separatorInputMessage, separatorLeft,
          showAttention, storeBadge, storeDesc, storeInfo, storeName, storePhoto, storeType,
          textAttention, textFile, textImage, textLocation, binding_toolbar);
    }
    // Reached only through a break, so id names the first view not found. getResourceName turns
    // the number into a readable name in package:type/entry form, so the message shows which
    // layout ID is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended to a fixed prefix. No partial
    // binding is returned, so callers either get every view or catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
