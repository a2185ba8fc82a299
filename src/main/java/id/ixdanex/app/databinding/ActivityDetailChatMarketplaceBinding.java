/*
 * Inflates or wraps the activity_detail_chat_marketplace layout and keeps typed, final references
 * to its views. Control runs from inflate to bind to the private constructor. Inflate builds the
 * view tree. Bind looks up each required ID in a fixed order, and only after every lookup succeeds
 * does the constructor store the results. A missing view stops bind at the first gap and raises a
 * NullPointerException naming that ID, so an instance never holds a null field. The toolbar entry
 * is wrapped in its own nested binding class instead of being stored as a plain view.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Implementing ViewBinding obliges getRoot; every other member is a public final field filled once
 * by the constructor and never reassigned.
 */
public final class ActivityDetailChatMarketplaceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts it to RelativeLayout, so the layout's
   * top-level element must be a RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAttachment;

  @NonNull
  public final ImageView btnCloseImage;

  @NonNull
  public final ImageView btnCloseInvoice;

  @NonNull
  public final ImageView btnCloseProduct;

  @NonNull
  public final ImageView btnCloseReply;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final LinearLayout btnImage;

  @NonNull
  public final LinearLayout btnInvoice;

  @NonNull
  public final ImageView btnNextImage;

  @NonNull
  public final LinearLayout btnProduct;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final TextView dateInvoice;

  @NonNull
  public final TextView descriptionReply;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView hideAttention;

  @NonNull
  public final ImageView iconReply;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ImageView imageProductInvoice;

  @NonNull
  public final ImageView imageReply;

  /**
   * Typed as EditText, so the element with this ID may be an EditText or any subclass; anything
   * else fails inside bind with a ClassCastException, not a missing-view error.
   */
  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final TextView labelPreviewSelectedImage;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout layoutAttention;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutInput;

  @NonNull
  public final RelativeLayout layoutInvoice;

  @NonNull
  public final RelativeLayout layoutProduct;

  /**
   * The only CardView field; the matching layout element must be a CardView or subclass for the
   * cast in bind to pass.
   */
  @NonNull
  public final CardView layoutReply;

  @NonNull
  public final RelativeLayout layoutSelectedImage;

  @NonNull
  public final RelativeLayout layoutSelectedInvoice;

  @NonNull
  public final RelativeLayout layoutSelectedProduct;

  /**
   * line, line2 and line21 are typed as plain View, so any element class satisfies their lookups;
   * only the presence of the ID is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line21;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final TextView nameProductInvoice;

  @NonNull
  public final TextView nameReply;

  /**
   * Typed as the app's own scroll view class, so the layout must use that class (or a subclass)
   * for this ID; a stock scroll view with the same ID would make bind throw ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView noInvoice;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceProduct;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView revListDetailChat;

  @NonNull
  public final RecyclerView revListMessageTemplate;

  @NonNull
  public final View separatorLeft;

  @NonNull
  public final TextView showAttention;

  @NonNull
  public final TextView statusInvoice;

  @NonNull
  public final TextView textAttention;

  @NonNull
  public final TextView textImage;

  @NonNull
  public final TextView textInvoice;

  @NonNull
  public final TextView textProduct;

  /**
   * Holds the nested binding produced from the element with R.id.toolbar, not that View itself, so
   * the toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ToolbarDetailChatIxdanexGradientBinding toolbar;

  @NonNull
  public final TextView totalPriceInvoice;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after every
   * argument has been found non-null.
   */
  private ActivityDetailChatMarketplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAttachment, @NonNull ImageView btnCloseImage,
      @NonNull ImageView btnCloseInvoice, @NonNull ImageView btnCloseProduct,
      @NonNull ImageView btnCloseReply, @NonNull ImageView btnDown,
      @NonNull LinearLayout btnImage, @NonNull LinearLayout btnInvoice,
      @NonNull ImageView btnNextImage, @NonNull LinearLayout btnProduct,
      @NonNull ImageView btnSend, @NonNull TextView dateInvoice,
      @NonNull TextView descriptionReply, @NonNull TextView discount,
      @NonNull TextView hideAttention, @NonNull ImageView iconReply, @NonNull ImageView image,
      @NonNull ImageView imageProduct, @NonNull ImageView imageProductInvoice,
      @NonNull ImageView imageReply, @NonNull EditText inputMessage,
      @NonNull TextView labelPreviewSelectedImage, @NonNull LinearLayout layoutAttachment,
      @NonNull LinearLayout layoutAttention, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutImage, @NonNull RelativeLayout layoutInput,
      @NonNull RelativeLayout layoutInvoice, @NonNull RelativeLayout layoutProduct,
      @NonNull CardView layoutReply, @NonNull RelativeLayout layoutSelectedImage,
      @NonNull RelativeLayout layoutSelectedInvoice, @NonNull RelativeLayout layoutSelectedProduct,
      @NonNull View line, @NonNull View line2, @NonNull View line21, @NonNull TextView nameProduct,
      @NonNull TextView nameProductInvoice, @NonNull TextView nameReply,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView noInvoice,
      @NonNull TextView priceNormal, @NonNull TextView priceProduct,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListDetailChat,
      @NonNull RecyclerView revListMessageTemplate, @NonNull View separatorLeft,
      @NonNull TextView showAttention, @NonNull TextView statusInvoice,
      @NonNull TextView textAttention, @NonNull TextView textImage, @NonNull TextView textInvoice,
      @NonNull TextView textProduct, @NonNull ToolbarDetailChatIxdanexGradientBinding toolbar,
      @NonNull TextView totalPriceInvoice) {
    this.rootView = rootView;
    this.btnAttachment = btnAttachment;
    this.btnCloseImage = btnCloseImage;
    this.btnCloseInvoice = btnCloseInvoice;
    this.btnCloseProduct = btnCloseProduct;
    this.btnCloseReply = btnCloseReply;
    this.btnDown = btnDown;
    this.btnImage = btnImage;
    this.btnInvoice = btnInvoice;
    this.btnNextImage = btnNextImage;
    this.btnProduct = btnProduct;
    this.btnSend = btnSend;
    this.dateInvoice = dateInvoice;
    this.descriptionReply = descriptionReply;
    this.discount = discount;
    this.hideAttention = hideAttention;
    this.iconReply = iconReply;
    this.image = image;
    this.imageProduct = imageProduct;
    this.imageProductInvoice = imageProductInvoice;
    this.imageReply = imageReply;
    this.inputMessage = inputMessage;
    this.labelPreviewSelectedImage = labelPreviewSelectedImage;
    this.layoutAttachment = layoutAttachment;
    this.layoutAttention = layoutAttention;
    this.layoutBottom = layoutBottom;
    this.layoutImage = layoutImage;
    this.layoutInput = layoutInput;
    this.layoutInvoice = layoutInvoice;
    this.layoutProduct = layoutProduct;
    this.layoutReply = layoutReply;
    this.layoutSelectedImage = layoutSelectedImage;
    this.layoutSelectedInvoice = layoutSelectedInvoice;
    this.layoutSelectedProduct = layoutSelectedProduct;
    this.line = line;
    this.line2 = line2;
    this.line21 = line21;
    this.nameProduct = nameProduct;
    this.nameProductInvoice = nameProductInvoice;
    this.nameReply = nameReply;
    this.nestedScrollView = nestedScrollView;
    this.noInvoice = noInvoice;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListDetailChat = revListDetailChat;
    this.revListMessageTemplate = revListMessageTemplate;
    this.separatorLeft = separatorLeft;
    this.showAttention = showAttention;
    this.statusInvoice = statusInvoice;
    this.textAttention = textAttention;
    this.textImage = textImage;
    this.textInvoice = textInvoice;
    this.textProduct = textProduct;
    this.toolbar = toolbar;
    this.totalPriceInvoice = totalPriceInvoice;
  }

  /**
   * Returns the same root instance on every call; the covariant RelativeLayout return type saves
   * callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailChatMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters derived from a parent and
    // is not attached anywhere; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailChatMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but passing the parent still lets LayoutInflater build
    // layout parameters for the root from that parent, while the call returns the inflated root
    // itself rather than the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_detail_chat_marketplace, parent, false);
    // When attachToParent is true the parent is dereferenced here, so a non-null parent is
    // required in that case; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a bind failure still leaves the root attached
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailChatMarketplaceBinding bind(@NonNull View rootView) {
    // Pastikan semua ID di bawah ini ada di activity_detail_chat_marketplace.xml
    int id;
    // Labeled block: every failed lookup breaks out to the code after the block, skipping the
    // return. Because id was assigned just before the lookup, it still holds the ID of the view
    // that was not found.
    missingId: {
      // The pattern repeats for each field: set id, look it up, break on null. Lookups run in
      // alphabetical order of the field names, so only the first missing ID in that order is ever
      // reported.
      id = R.id.btnAttachment;
      // findChildViewById is generic, so the declared variable type drives an implicit cast; an
      // element of the wrong class throws ClassCastException here instead of returning null.
      ImageView btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.btnCloseImage;
      ImageView btnCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseImage == null) {
        break missingId;
      }

      id = R.id.btnCloseInvoice;
      ImageView btnCloseInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseInvoice == null) {
        break missingId;
      }

      id = R.id.btnCloseProduct;
      ImageView btnCloseProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseProduct == null) {
        break missingId;
      }

      id = R.id.btnCloseReply;
      ImageView btnCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseReply == null) {
        break missingId;
      }

      id = R.id.btnDown;
      ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnImage;
      // Here the declared type, not the name, decides the check: btnImage must be a LinearLayout
      // in the layout, while btnNextImage below must be an ImageView.
      LinearLayout btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnInvoice;
      LinearLayout btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.btnNextImage;
      ImageView btnNextImage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextImage == null) {
        break missingId;
      }

      id = R.id.btnProduct;
      LinearLayout btnProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnProduct == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.dateInvoice;
      TextView dateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (dateInvoice == null) {
        break missingId;
      }

      id = R.id.descriptionReply;
      TextView descriptionReply = ViewBindings.findChildViewById(rootView, id);
      if (descriptionReply == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.imageProductInvoice;
      ImageView imageProductInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imageProductInvoice == null) {
        break missingId;
      }

      id = R.id.imageReply;
      ImageView imageReply = ViewBindings.findChildViewById(rootView, id);
      if (imageReply == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      EditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.labelPreviewSelectedImage;
      TextView labelPreviewSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (labelPreviewSelectedImage == null) {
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

      id = R.id.layoutInvoice;
      RelativeLayout layoutInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoice == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutReply;
      // The single CardView lookup; if the layout wraps the reply area in another container class,
      // this line throws rather than reporting a missing ID.
      CardView layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layoutSelectedImage;
      RelativeLayout layoutSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedImage == null) {
        break missingId;
      }

      id = R.id.layoutSelectedInvoice;
      RelativeLayout layoutSelectedInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedInvoice == null) {
        break missingId;
      }

      id = R.id.layoutSelectedProduct;
      RelativeLayout layoutSelectedProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedProduct == null) {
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

      id = R.id.line21;
      View line21 = ViewBindings.findChildViewById(rootView, id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
        break missingId;
      }

      id = R.id.nameProductInvoice;
      TextView nameProductInvoice = ViewBindings.findChildViewById(rootView, id);
      if (nameProductInvoice == null) {
        break missingId;
      }

      id = R.id.nameReply;
      TextView nameReply = ViewBindings.findChildViewById(rootView, id);
      if (nameReply == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Same implicit cast as the other lookups, here to the custom scroll view class, which is
      // why the layout element must be declared with that class.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noInvoice;
      TextView noInvoice = ViewBindings.findChildViewById(rootView, id);
      if (noInvoice == null) {
        break missingId;
      }

      id = R.id.priceNormal;
      TextView priceNormal = ViewBindings.findChildViewById(rootView, id);
      if (priceNormal == null) {
        break missingId;
      }

      id = R.id.priceProduct;
      TextView priceProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceProduct == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.revListDetailChat;
      // Both RecyclerView lookups only confirm the views exist; adapters and layout managers are
      // not set here and remain the caller's job.
      RecyclerView revListDetailChat = ViewBindings.findChildViewById(rootView, id);
      if (revListDetailChat == null) {
        break missingId;
      }

      id = R.id.revListMessageTemplate;
      RecyclerView revListMessageTemplate = ViewBindings.findChildViewById(rootView, id);
      if (revListMessageTemplate == null) {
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

      id = R.id.statusInvoice;
      TextView statusInvoice = ViewBindings.findChildViewById(rootView, id);
      if (statusInvoice == null) {
        break missingId;
      }

      id = R.id.textAttention;
      TextView textAttention = ViewBindings.findChildViewById(rootView, id);
      if (textAttention == null) {
        break missingId;
      }

      id = R.id.textImage;
      TextView textImage = ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      id = R.id.textInvoice;
      TextView textInvoice = ViewBindings.findChildViewById(rootView, id);
      if (textInvoice == null) {
        break missingId;
      }

      id = R.id.textProduct;
      TextView textProduct = ViewBindings.findChildViewById(rootView, id);
      if (textProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, so no class check happens for the toolbar element itself; its
      // contents are validated by the nested bind call that follows.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before totalPriceInvoice is checked. If that later lookup
      // fails, this nested binding is simply dropped along with the other locals.
      ToolbarDetailChatIxdanexGradientBinding binding_toolbar = ToolbarDetailChatIxdanexGradientBinding.bind(toolbar);

      // id is reassigned after the nested bind, so a break below still names totalPriceInvoice and
      // not the toolbar.
      id = R.id.totalPriceInvoice;
      TextView totalPriceInvoice = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceInvoice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The RelativeLayout cast happens here, last, so a
      // root of the wrong class surfaces as ClassCastException only after all child IDs were
      // found. Argument order must match the constructor's parameter order exactly, because many
      // neighbors share a type and a swap would still compile.
      return new ActivityDetailChatMarketplaceBinding((RelativeLayout) rootView, btnAttachment,
          btnCloseImage, btnCloseInvoice, btnCloseProduct, btnCloseReply, btnDown, btnImage,
          btnInvoice, btnNextImage, btnProduct, btnSend, dateInvoice, descriptionReply, discount,
          hideAttention, iconReply, image, imageProduct, imageProductInvoice, imageReply, inputMessage,
          labelPreviewSelectedImage, layoutAttachment, layoutAttention, layoutBottom, layoutImage,
          layoutInput, layoutInvoice, layoutProduct, layoutReply, layoutSelectedImage,
          layoutSelectedInvoice, layoutSelectedProduct, line, line2, line21, nameProduct,
          nameProductInvoice, nameReply, nestedScrollView, noInvoice, priceNormal, priceProduct,
          progressBarLoadMore, revListDetailChat, revListMessageTemplate, separatorLeft,
          showAttention, statusInvoice, textAttention, textImage, textInvoice, textProduct,
          binding_toolbar, totalPriceInvoice);
    }
    // Reached only via a break; id then holds the failing ID. For example, if btnSend is absent,
    // the first ten lookups pass, the eleventh breaks, and getResourceName yields a full name of
    // the form package:id/btnSend.
    String missingName = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the message names the
    // exact ID to add to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
