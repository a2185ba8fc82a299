/*
 * Gives typed access to the seven child views of the activity_voice_example layout, namely two
 * buttons, a check box, three text views and a seek bar. Each inflate overload builds the tree and
 * hands its root to bind. bind looks up every view by id before constructing the binding. The
 * first id it cannot find stops it with an exception that names that id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityVoiceExampleBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button echoTestButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button joinLeaveButton;

  @NonNull
  public final CheckBox muteCheckBox;

  @NonNull
  public final TextView networkLabel;

  @NonNull
  public final TextView networkStatus;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Private, so only bind creates instances, and only after all seven lookups succeed.
   */
  private ActivityVoiceExampleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button echoTestButton, @NonNull TextView infoText, @NonNull Button joinLeaveButton,
      @NonNull CheckBox muteCheckBox, @NonNull TextView networkLabel,
      @NonNull TextView networkStatus, @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.echoTestButton = echoTestButton;
    this.infoText = infoText;
    this.joinLeaveButton = joinLeaveButton;
    this.muteCheckBox = muteCheckBox;
    this.networkLabel = networkLabel;
    this.networkStatus = networkStatus;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; attaching, when
    // asked, happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceExampleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this labelled block with id naming the missing view; success
    // returns from inside and never reaches the throw.
    missingId: {
      id = R.id.echoTestButton;
      Button echoTestButton = ViewBindings.findChildViewById(rootView, id);
      if (echoTestButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.joinLeaveButton;
      Button joinLeaveButton = ViewBindings.findChildViewById(rootView, id);
      if (joinLeaveButton == null) {
        break missingId;
      }

      id = R.id.muteCheckBox;
      // A view with this id that is not a CheckBox raises ClassCastException here rather than the
      // missing-view error.
      CheckBox muteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (muteCheckBox == null) {
        break missingId;
      }

      id = R.id.networkLabel;
      TextView networkLabel = ViewBindings.findChildViewById(rootView, id);
      if (networkLabel == null) {
        break missingId;
      }

      id = R.id.networkStatus;
      TextView networkStatus = ViewBindings.findChildViewById(rootView, id);
      if (networkStatus == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityVoiceExampleBinding((RelativeLayout) rootView, echoTestButton, infoText,
          joinLeaveButton, muteCheckBox, networkLabel, networkStatus, volumeSeekBar);
    }
    // For example, if only volumeSeekBar is absent, the first six lookups pass, id holds
    // R.id.volumeSeekBar, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
