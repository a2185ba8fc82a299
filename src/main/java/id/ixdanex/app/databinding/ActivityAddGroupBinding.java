/*
 * Keeps typed, final references to the views of the activity_add_group layout, so callers use
 * fields instead of searching by id. A binding is made either by an inflate method, which builds
 * the hierarchy and then passes it to bind, or by calling bind directly on a hierarchy that
 * already exists. bind finds all fourteen child views in a fixed order and either returns a
 * binding with every field set or throws, so a returned instance has no null field. The root
 * itself must be a RelativeLayout, which getRoot hands back.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAddGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonAddPhoto;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView counterParticipant;

  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final RelativeLayout layoutAddInfo;

  @NonNull
  public final LinearLayout layoutCounterParticipant;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final FrameLayout layoutPhoto;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RecyclerView revListParticipantAdded;

  @NonNull
  public final View separatorInfo;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private ActivityAddGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonAddPhoto, @NonNull ImageView buttonBack,
      @NonNull TextView buttonNext, @NonNull TextView counterParticipant,
      @NonNull EditText inputDescription, @NonNull EditText inputName,
      @NonNull RelativeLayout layoutAddInfo, @NonNull LinearLayout layoutCounterParticipant,
      @NonNull LinearLayout layoutDescription, @NonNull FrameLayout layoutPhoto,
      @NonNull ImageView photo, @NonNull RecyclerView revListParticipantAdded,
      @NonNull View separatorInfo, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonAddPhoto = buttonAddPhoto;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.counterParticipant = counterParticipant;
    this.inputDescription = inputDescription;
    this.inputName = inputName;
    this.layoutAddInfo = layoutAddInfo;
    this.layoutCounterParticipant = layoutCounterParticipant;
    this.layoutDescription = layoutDescription;
    this.layoutPhoto = layoutPhoto;
    this.photo = photo;
    this.revListParticipantAdded = revListParticipantAdded;
    this.separatorInfo = separatorInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no layout parameters for the root; they are set
    // only when the caller later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs; a non-null parent still supplies layout parameters for
    // that root.
    View root = inflater.inflate(R.layout.activity_add_group, parent, false);
    // Attaching is done by hand after inflation, and addView is called on parent directly, so
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a break leaves the block, id still
      // names the view that was not found.
      id = R.id.buttonAddPhoto;
      // findChildViewById is generic, so assigning to an ImageView casts the result; a view with
      // this id of another class fails here with ClassCastException rather than with the
      // missing-view error.
      ImageView buttonAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhoto == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.counterParticipant;
      TextView counterParticipant = ViewBindings.findChildViewById(rootView, id);
      if (counterParticipant == null) {
        break missingId;
      }

      id = R.id.inputDescription;
      EditText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.layoutAddInfo;
      RelativeLayout layoutAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddInfo == null) {
        break missingId;
      }

      id = R.id.layoutCounterParticipant;
      LinearLayout layoutCounterParticipant = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounterParticipant == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      FrameLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.revListParticipantAdded;
      RecyclerView revListParticipantAdded = ViewBindings.findChildViewById(rootView, id);
      if (revListParticipantAdded == null) {
        break missingId;
      }

      id = R.id.separatorInfo;
      View separatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (separatorInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityAddGroupBinding((RelativeLayout) rootView, buttonAddPhoto, buttonBack,
          buttonNext, counterParticipant, inputDescription, inputName, layoutAddInfo,
          layoutCounterParticipant, layoutDescription, layoutPhoto, photo, revListParticipantAdded,
          separatorInfo, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:id/name
    // string; for example, if buttonNext is the first view absent, id holds R.id.buttonNext and
    // the message ends in :id/buttonNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
