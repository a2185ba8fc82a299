// Stand-in for AndExoPlayer's AndExoPlayerView (com.potyvideo:andexoplayer, not served): a video
// view over ExoPlayer (served). setSource prepares the given URL; the app drives playback through
// getPlayer. Two toggles sit in the top corner, with the ids exo_enter_fullscreen and
// exo_exit_fullscreen (declared by the app's resources); the app shows one and handles its click,
// and by itself a toggle only swaps which of the two is shown. The player is released when the view
// leaves the window.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

public class AndExoPlayerView extends FrameLayout {
    private final ExoPlayer player;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new ExoPlayer.Builder(context).build();
        PlayerView video = new PlayerView(context);
        video.setPlayer(player);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        final ImageView enter = toggle(context, "exo_enter_fullscreen", android.R.drawable.ic_menu_zoom);
        final ImageView exit = toggle(context, "exo_exit_fullscreen", android.R.drawable.ic_menu_close_clear_cancel);
        exit.setVisibility(GONE);
        enter.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                enter.setVisibility(GONE);
                exit.setVisibility(VISIBLE);
            }
        });
        exit.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                exit.setVisibility(GONE);
                enter.setVisibility(VISIBLE);
            }
        });
        LinearLayout corner = new LinearLayout(context);
        corner.addView(enter);
        corner.addView(exit);
        addView(corner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private ImageView toggle(Context context, String idName, int icon) {
        ImageView view = new ImageView(context);
        int id = getResources().getIdentifier(idName, "id", context.getPackageName());
        view.setId(id != 0 ? id : View.generateViewId());
        view.setImageResource(icon);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setSource(String source) {
        player.setMediaItem(MediaItem.fromUri(source == null ? "" : source));
        player.prepare();
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    @Override
    protected void onDetachedFromWindow() {
        player.release();
        super.onDetachedFromWindow();
    }
}
