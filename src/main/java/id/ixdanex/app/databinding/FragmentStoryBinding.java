package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import id.ixdanex.app.R;

/**
 * Holds the views of fragment_story that bind found. An instance exists only after every lookup
 * succeeds, so none of these fields is ever null.
 */
public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView introScreen;

  @NonNull
  public final PlayerView simpleExoPlayer;

  @NonNull
  public final TextView textIndex;

  private FragmentStoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView introScreen,
      @NonNull PlayerView simpleExoPlayer, @NonNull TextView textIndex) {
    this.rootView = rootView;
    this.introScreen = introScreen;
    this.simpleExoPlayer = simpleExoPlayer;
    this.textIndex = textIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.introScreen;
      ImageView introScreen = ViewBindings.findChildViewById(rootView, id);
      if (introScreen == null) {
        break missingId;
      }

      id = R.id.simpleExoPlayer;
      PlayerView simpleExoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (simpleExoPlayer == null) {
        break missingId;
      }

      id = R.id.textIndex;
      TextView textIndex = ViewBindings.findChildViewById(rootView, id);
      if (textIndex == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentStoryBinding((RelativeLayout) rootView, introScreen, simpleExoPlayer,
          textIndex);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
