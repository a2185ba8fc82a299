/*
 * Turns the view tree of the activity_new_group_detail layout into one object with a typed, final
 * reference to each view that has a known id, so callers do not repeat lookups. Control enters
 * through inflate, which builds the tree and hands its root to bind, or goes straight to bind when
 * a tree already exists. bind looks up every id in a fixed order. It then either passes all the
 * views to the private constructor or, at the first id it cannot find, throws with that id's
 * resource name. The object holds view references only and keeps no other state.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Instances do not change. Every field is final and is assigned once in the private constructor,
 * and only bind calls that constructor. Since bind rejects every null lookup first, no field of a
 * built instance is ever null.
 */
public final class ActivityNewGroupDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to RelativeLayout,
   * so a layout whose top view is of another class fails at that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled from the view whose R.id name matches the field name. The declared
   * type is the type bind asks findChildViewById for, so changing a view's class in the layout
   * means changing the field, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final TextView adminCounter;

  @NonNull
  public final TextView anotherParticipantCounter;

  /**
   * Fields named button here are RelativeLayout, ImageView or TextView, not Button. This class
   * only holds them and sets no listeners or text of its own.
   */
  @NonNull
  public final RelativeLayout buttonAddParticipants;

  @NonNull
  public final RelativeLayout buttonAdmin;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonEditDescription;

  @NonNull
  public final TextView buttonEditName;

  @NonNull
  public final ImageView buttonEditPhoto;

  @NonNull
  public final TextView buttonExitGroup;

  @NonNull
  public final RelativeLayout buttonGroupCategory;

  @NonNull
  public final RelativeLayout buttonGroupType;

  @NonNull
  public final RelativeLayout buttonGroupTypeParticipant;

  @NonNull
  public final RelativeLayout buttonInvite;

  @NonNull
  public final RelativeLayout buttonInviteLink;

  @NonNull
  public final ImageView buttonMoreOption;

  @NonNull
  public final RelativeLayout buttonRequest;

  @NonNull
  public final TextView buttonSearchParticipant;

  @NonNull
  public final TextView counterParticipant;

  /**
   * The view under the emptyPhoto id must be a FrameLayout or a subclass of it, because bind looks
   * it up with that type.
   */
  @NonNull
  public final FrameLayout emptyPhoto;

  @NonNull
  public final TextView groupCategory;

  @NonNull
  public final TextView groupCategoryAdmin;

  @NonNull
  public final TextView groupCreated;

  @NonNull
  public final TextView groupType;

  @NonNull
  public final TextView groupTypeParticipant;

  @NonNull
  public final ImageView iconAddParticipant;

  @NonNull
  public final ImageView iconAdmin;

  @NonNull
  public final ImageView iconArrowExit;

  @NonNull
  public final ImageView iconCategory;

  @NonNull
  public final ImageView iconCategoryGroup;

  @NonNull
  public final ImageView iconGroup;

  @NonNull
  public final ImageView iconGroupParticipant;

  @NonNull
  public final ImageView iconLink;

  @NonNull
  public final ImageView iconLink2;

  @NonNull
  public final ImageView iconRequest;

  /**
   * The six iconRight fields differ only by their numeric suffix, and each maps to its own id.
   * Adding or removing one means editing the field list, the constructor and bind in step.
   */
  @NonNull
  public final ImageView iconRight0;

  @NonNull
  public final ImageView iconRight1;

  @NonNull
  public final ImageView iconRight2;

  @NonNull
  public final ImageView iconRight3;

  @NonNull
  public final ImageView iconRight4;

  @NonNull
  public final ImageView iconRight5;

  @NonNull
  public final LinearLayout layoutAdminControl;

  @NonNull
  public final LinearLayout layoutAnotherParticipant;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutCounterParticipant;

  @NonNull
  public final RelativeLayout layoutGroupCategory;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutInviteLink;

  @NonNull
  public final LinearLayout layoutParticipant;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView requestCounter;

  /**
   * Only the RecyclerView reference is bound. This class sets no adapter or layout manager, so
   * whoever uses the binding must supply them before any rows appear.
   */
  @NonNull
  public final RecyclerView revListParticipantExist;

  /**
   * Typed as plain View, so any view class the layout gives this id passes the lookup's type
   * expectation.
   */
  @NonNull
  public final View separatorGroupCategory;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so bind is the only way to build an instance. Arguments come in the same order as the
   * field declarations. Because many parameters share a type, swapping two of them compiles
   * without error and would bind the wrong views to those fields.
   */
  private ActivityNewGroupDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adminCounter, @NonNull TextView anotherParticipantCounter,
      @NonNull RelativeLayout buttonAddParticipants, @NonNull RelativeLayout buttonAdmin,
      @NonNull ImageView buttonBack, @NonNull TextView buttonEditDescription,
      @NonNull TextView buttonEditName, @NonNull ImageView buttonEditPhoto,
      @NonNull TextView buttonExitGroup, @NonNull RelativeLayout buttonGroupCategory,
      @NonNull RelativeLayout buttonGroupType, @NonNull RelativeLayout buttonGroupTypeParticipant,
      @NonNull RelativeLayout buttonInvite, @NonNull RelativeLayout buttonInviteLink,
      @NonNull ImageView buttonMoreOption, @NonNull RelativeLayout buttonRequest,
      @NonNull TextView buttonSearchParticipant, @NonNull TextView counterParticipant,
      @NonNull FrameLayout emptyPhoto, @NonNull TextView groupCategory,
      @NonNull TextView groupCategoryAdmin, @NonNull TextView groupCreated,
      @NonNull TextView groupType, @NonNull TextView groupTypeParticipant,
      @NonNull ImageView iconAddParticipant, @NonNull ImageView iconAdmin,
      @NonNull ImageView iconArrowExit, @NonNull ImageView iconCategory,
      @NonNull ImageView iconCategoryGroup, @NonNull ImageView iconGroup,
      @NonNull ImageView iconGroupParticipant, @NonNull ImageView iconLink,
      @NonNull ImageView iconLink2, @NonNull ImageView iconRequest, @NonNull ImageView iconRight0,
      @NonNull ImageView iconRight1, @NonNull ImageView iconRight2, @NonNull ImageView iconRight3,
      @NonNull ImageView iconRight4, @NonNull ImageView iconRight5,
      @NonNull LinearLayout layoutAdminControl, @NonNull LinearLayout layoutAnotherParticipant,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutCounterParticipant,
      @NonNull RelativeLayout layoutGroupCategory, @NonNull RelativeLayout layoutInfo,
      @NonNull LinearLayout layoutInviteLink, @NonNull LinearLayout layoutParticipant,
      @NonNull RelativeLayout layoutPhoto, @NonNull RelativeLayout layoutTitle,
      @NonNull ImageView photo, @NonNull TextView requestCounter,
      @NonNull RecyclerView revListParticipantExist, @NonNull View separatorGroupCategory,
      @NonNull RelativeLayout toolbar) {
    // Plain assignments only. The constructor does no lookup or check of its own and relies on
    // bind having already refused every null.
    this.rootView = rootView;
    this.adminCounter = adminCounter;
    this.anotherParticipantCounter = anotherParticipantCounter;
    this.buttonAddParticipants = buttonAddParticipants;
    this.buttonAdmin = buttonAdmin;
    this.buttonBack = buttonBack;
    this.buttonEditDescription = buttonEditDescription;
    this.buttonEditName = buttonEditName;
    this.buttonEditPhoto = buttonEditPhoto;
    this.buttonExitGroup = buttonExitGroup;
    this.buttonGroupCategory = buttonGroupCategory;
    this.buttonGroupType = buttonGroupType;
    this.buttonGroupTypeParticipant = buttonGroupTypeParticipant;
    this.buttonInvite = buttonInvite;
    this.buttonInviteLink = buttonInviteLink;
    this.buttonMoreOption = buttonMoreOption;
    this.buttonRequest = buttonRequest;
    this.buttonSearchParticipant = buttonSearchParticipant;
    this.counterParticipant = counterParticipant;
    this.emptyPhoto = emptyPhoto;
    this.groupCategory = groupCategory;
    this.groupCategoryAdmin = groupCategoryAdmin;
    this.groupCreated = groupCreated;
    this.groupType = groupType;
    this.groupTypeParticipant = groupTypeParticipant;
    this.iconAddParticipant = iconAddParticipant;
    this.iconAdmin = iconAdmin;
    this.iconArrowExit = iconArrowExit;
    this.iconCategory = iconCategory;
    this.iconCategoryGroup = iconCategoryGroup;
    this.iconGroup = iconGroup;
    this.iconGroupParticipant = iconGroupParticipant;
    this.iconLink = iconLink;
    this.iconLink2 = iconLink2;
    this.iconRequest = iconRequest;
    this.iconRight0 = iconRight0;
    this.iconRight1 = iconRight1;
    this.iconRight2 = iconRight2;
    this.iconRight3 = iconRight3;
    this.iconRight4 = iconRight4;
    this.iconRight5 = iconRight5;
    this.layoutAdminControl = layoutAdminControl;
    this.layoutAnotherParticipant = layoutAnotherParticipant;
    this.layoutBottom = layoutBottom;
    this.layoutCounterParticipant = layoutCounterParticipant;
    this.layoutGroupCategory = layoutGroupCategory;
    this.layoutInfo = layoutInfo;
    this.layoutInviteLink = layoutInviteLink;
    this.layoutParticipant = layoutParticipant;
    this.layoutPhoto = layoutPhoto;
    this.layoutTitle = layoutTitle;
    this.photo = photo;
    this.requestCounter = requestCounter;
    this.revListParticipantExist = revListParticipantExist;
    this.separatorGroupCategory = separatorGroupCategory;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that bind received, narrowed to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for callers with no parent. It delegates with a null parent and no attachment, so layout
   * attributes on the root that need a parent's LayoutParams are not applied.
   */
  @NonNull
  public static ActivityNewGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the inflated root itself.
    // With true it would return the parent instead, and bind would then search from and cast the
    // wrong view. A non-null parent is still used to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_new_group_detail, parent, false);
    // Attachment is done by hand after inflation. A true flag with a null parent makes the next
    // call throw a NullPointerException, so a parent is required whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root, never the parent, so the lookups and the
    // RelativeLayout cast apply to the layout's own top view.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, including one built by inflate above. The labeled
   * block lets each failed lookup jump to the error path with one break instead of nesting one if
   * statement per view.
   */
  @NonNull
  public static ActivityNewGroupDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the lookup that
    // failed. The error path below reads it.
    int id;
    // Falling off the end of this block is impossible on success, because its last statement
    // returns. Code after the block therefore runs only after a break.
    missingId: {
      // Each step sets id first and then searches the descendants of rootView for it.
      // findChildViewById returns null when nothing matches. Its generic result is cast to the
      // local's declared type, so a view of the wrong class throws ClassCastException rather than
      // taking the break.
      id = R.id.adminCounter;
      TextView adminCounter = ViewBindings.findChildViewById(rootView, id);
      if (adminCounter == null) {
        break missingId;
      }

      id = R.id.anotherParticipantCounter;
      TextView anotherParticipantCounter = ViewBindings.findChildViewById(rootView, id);
      if (anotherParticipantCounter == null) {
        break missingId;
      }

      id = R.id.buttonAddParticipants;
      RelativeLayout buttonAddParticipants = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddParticipants == null) {
        break missingId;
      }

      id = R.id.buttonAdmin;
      RelativeLayout buttonAdmin = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdmin == null) {
        break missingId;
      }

      // Lookups run in the same order as the field declarations. If several views are missing,
      // only the first in this order is reported, because the break skips every later check. With
      // both buttonBack and toolbar absent, for example, the exception names buttonBack.
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonEditDescription;
      TextView buttonEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditDescription == null) {
        break missingId;
      }

      id = R.id.buttonEditName;
      TextView buttonEditName = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditName == null) {
        break missingId;
      }

      id = R.id.buttonEditPhoto;
      ImageView buttonEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditPhoto == null) {
        break missingId;
      }

      id = R.id.buttonExitGroup;
      TextView buttonExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonExitGroup == null) {
        break missingId;
      }

      id = R.id.buttonGroupCategory;
      RelativeLayout buttonGroupCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupCategory == null) {
        break missingId;
      }

      id = R.id.buttonGroupType;
      RelativeLayout buttonGroupType = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupType == null) {
        break missingId;
      }

      id = R.id.buttonGroupTypeParticipant;
      RelativeLayout buttonGroupTypeParticipant = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupTypeParticipant == null) {
        break missingId;
      }

      id = R.id.buttonInvite;
      RelativeLayout buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.buttonInviteLink;
      RelativeLayout buttonInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonInviteLink == null) {
        break missingId;
      }

      id = R.id.buttonMoreOption;
      ImageView buttonMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOption == null) {
        break missingId;
      }

      id = R.id.buttonRequest;
      RelativeLayout buttonRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequest == null) {
        break missingId;
      }

      id = R.id.buttonSearchParticipant;
      TextView buttonSearchParticipant = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchParticipant == null) {
        break missingId;
      }

      id = R.id.counterParticipant;
      TextView counterParticipant = ViewBindings.findChildViewById(rootView, id);
      if (counterParticipant == null) {
        break missingId;
      }

      id = R.id.emptyPhoto;
      FrameLayout emptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (emptyPhoto == null) {
        break missingId;
      }

      id = R.id.groupCategory;
      TextView groupCategory = ViewBindings.findChildViewById(rootView, id);
      if (groupCategory == null) {
        break missingId;
      }

      id = R.id.groupCategoryAdmin;
      TextView groupCategoryAdmin = ViewBindings.findChildViewById(rootView, id);
      if (groupCategoryAdmin == null) {
        break missingId;
      }

      id = R.id.groupCreated;
      TextView groupCreated = ViewBindings.findChildViewById(rootView, id);
      if (groupCreated == null) {
        break missingId;
      }

      id = R.id.groupType;
      TextView groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.groupTypeParticipant;
      TextView groupTypeParticipant = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeParticipant == null) {
        break missingId;
      }

      id = R.id.iconAddParticipant;
      ImageView iconAddParticipant = ViewBindings.findChildViewById(rootView, id);
      if (iconAddParticipant == null) {
        break missingId;
      }

      id = R.id.iconAdmin;
      ImageView iconAdmin = ViewBindings.findChildViewById(rootView, id);
      if (iconAdmin == null) {
        break missingId;
      }

      id = R.id.iconArrowExit;
      ImageView iconArrowExit = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowExit == null) {
        break missingId;
      }

      id = R.id.iconCategory;
      ImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconCategory == null) {
        break missingId;
      }

      id = R.id.iconCategoryGroup;
      ImageView iconCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconCategoryGroup == null) {
        break missingId;
      }

      id = R.id.iconGroup;
      ImageView iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.iconGroupParticipant;
      ImageView iconGroupParticipant = ViewBindings.findChildViewById(rootView, id);
      if (iconGroupParticipant == null) {
        break missingId;
      }

      id = R.id.iconLink;
      ImageView iconLink = ViewBindings.findChildViewById(rootView, id);
      if (iconLink == null) {
        break missingId;
      }

      id = R.id.iconLink2;
      ImageView iconLink2 = ViewBindings.findChildViewById(rootView, id);
      if (iconLink2 == null) {
        break missingId;
      }

      id = R.id.iconRequest;
      ImageView iconRequest = ViewBindings.findChildViewById(rootView, id);
      if (iconRequest == null) {
        break missingId;
      }

      id = R.id.iconRight0;
      ImageView iconRight0 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight0 == null) {
        break missingId;
      }

      id = R.id.iconRight1;
      ImageView iconRight1 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight1 == null) {
        break missingId;
      }

      id = R.id.iconRight2;
      ImageView iconRight2 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight2 == null) {
        break missingId;
      }

      id = R.id.iconRight3;
      ImageView iconRight3 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight3 == null) {
        break missingId;
      }

      id = R.id.iconRight4;
      ImageView iconRight4 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight4 == null) {
        break missingId;
      }

      id = R.id.iconRight5;
      ImageView iconRight5 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight5 == null) {
        break missingId;
      }

      // Containers are fetched like leaf views. Finding a container does not check its children,
      // because each child id is searched separately from rootView.
      id = R.id.layoutAdminControl;
      LinearLayout layoutAdminControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdminControl == null) {
        break missingId;
      }

      id = R.id.layoutAnotherParticipant;
      LinearLayout layoutAnotherParticipant = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnotherParticipant == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCounterParticipant;
      RelativeLayout layoutCounterParticipant = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounterParticipant == null) {
        break missingId;
      }

      id = R.id.layoutGroupCategory;
      RelativeLayout layoutGroupCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupCategory == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutInviteLink;
      LinearLayout layoutInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteLink == null) {
        break missingId;
      }

      id = R.id.layoutParticipant;
      LinearLayout layoutParticipant = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipant == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.requestCounter;
      TextView requestCounter = ViewBindings.findChildViewById(rootView, id);
      if (requestCounter == null) {
        break missingId;
      }

      // The RecyclerView is matched only by id and type. Its item views do not belong to this
      // layout and are not bound here.
      id = R.id.revListParticipantExist;
      RecyclerView revListParticipantExist = ViewBindings.findChildViewById(rootView, id);
      if (revListParticipantExist == null) {
        break missingId;
      }

      id = R.id.separatorGroupCategory;
      View separatorGroupCategory = ViewBindings.findChildViewById(rootView, id);
      if (separatorGroupCategory == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every local holds a non-null view.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast of rootView to RelativeLayout happens here,
      // after all lookups, so a root of another class fails with ClassCastException only once
      // every child id has been found.
      return new ActivityNewGroupDetailBinding((RelativeLayout) rootView, adminCounter,
          anotherParticipantCounter, buttonAddParticipants, buttonAdmin, buttonBack,
          buttonEditDescription, buttonEditName, buttonEditPhoto, buttonExitGroup,
          buttonGroupCategory, buttonGroupType, buttonGroupTypeParticipant, buttonInvite,
          buttonInviteLink, buttonMoreOption, buttonRequest, buttonSearchParticipant,
          counterParticipant, emptyPhoto, groupCategory, groupCategoryAdmin, groupCreated, groupType,
          groupTypeParticipant, iconAddParticipant, iconAdmin, iconArrowExit, iconCategory,
          iconCategoryGroup, iconGroup, iconGroupParticipant, iconLink, iconLink2, iconRequest,
          iconRight0, iconRight1, iconRight2, iconRight3, iconRight4, iconRight5,
          layoutAdminControl, layoutAnotherParticipant, layoutBottom, layoutCounterParticipant,
          layoutGroupCategory, layoutInfo, layoutInviteLink, layoutParticipant, layoutPhoto,
          layoutTitle, photo, requestCounter, revListParticipantExist, separatorGroupCategory,
          toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, for example one ending in id/buttonBack, which reads better in a
    // crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout that lacks a required view
    // fails here at bind time rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
