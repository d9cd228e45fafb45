/*
 * Plays a video in a full-screen ExoPlayer screen. initView looks up the player and control views
 * and sets the layout margin, and initData then builds the player from intent extras, so initView
 * must run first. initData hands the player either a playlist or a single progressive source and
 * starts it playing on its own. The lifecycle methods stop the player on onStop, prepare it again
 * on onResume and release it on onDestroy, and the nested listener closes the screen when playback
 * ends.
 */
package com.rensafen.aider.modules.chats.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityMediaPlayerBinding;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 媒体播放器
 */
public class MediaPlayerActivity extends BaseActivity<ActivityMediaPlayerBinding> {

    /**
     * Set in initView from the binding; its margin is adjusted there.
     */
    public ConstraintLayout mClLayout;

    private PlayerView mPlayerView;
    private PlayerControlView mPlayerControl;

    private SimpleExoPlayer mPlayer; // 播放器
    private DefaultTrackSelector mTrackSelector; // 轨道管理

    /**
     * viewBinding
     * @return 控件束
     */
    @Override
    public ActivityMediaPlayerBinding viewBinding() {
        return ActivityMediaPlayerBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化布局
     * @param savedInstanceState
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Paints the status bar black; onResume repeats this so the colour comes back after
        // returning to the screen.
        StatusBar.setColor(this,mContext.getResources().getColor(R.color.black), StatusBar.Mode.LIGHT);

        mClLayout = mBinding.clLayout;
        mPlayerView = findViewById(R.id.player_view);
        mPlayerControl = findViewById(R.id.player_control);
        mPlayerView.requestFocus();

        // The cast only works while the root's parent in the layout is a LinearLayout; any other
        // parent throws ClassCastException. The bottom margin equals the status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mClLayout.getLayoutParams();
        layoutParams.bottomMargin = DisplayUtils.getStatusBarHeight();
        mClLayout.setLayoutParams(layoutParams);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        // Only the URL is required; the MIME type and the list may be absent, and a missing URL
        // leaves the player with no media.
        String mediaPlayUrl = getIntent().getStringExtra("MediaPlayerUrl");
        String mimeType     = getIntent().getStringExtra("MediaPlayerMimeType");
        List<String> urls   = getIntent().getStringArrayListExtra("MediaPlayerList");

        mTrackSelector = new DefaultTrackSelector(mContext);
        mPlayer = new SimpleExoPlayer.Builder(mContext).setTrackSelector(mTrackSelector).build();
        mPlayerView.setPlayer(mPlayer);
        mPlayer.addListener(new PlayerEventListener());

        // 批量播放
        if (!TextUtils.isEmpty(mediaPlayUrl) && urls != null && !urls.isEmpty()) {
            // The playlist branch needs both a current URL and a non-empty list, and it ignores
            // the MIME type extra because each type comes from the URL's extension.
            List<MediaItem> mediaItems = new ArrayList<>();
            // Start index of the playlist. If a URL appears twice, the last match wins, e.g. [a,
            // b, a] with current a gives 2; if there is no match it stays 0.
            int min = 0;
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                Uri uri = Uri.parse(url);
                mediaItems.add(new MediaItem.Builder().setUri(uri).setMimeType(getMimeType(url)).build());
                if (url.equals(mediaPlayUrl)) {
                    min = i;
                }
            }
            // C.TIME_UNSET starts the chosen item at its default position.
            mPlayer.setMediaItems(mediaItems,min, C.TIME_UNSET);

        // 单独播放
        } else if (!TextUtils.isEmpty(mediaPlayUrl)) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "rensafen"));
            Uri mp4VideoUri =Uri.parse(mediaPlayUrl);
                // A MIME type passed in the extras wins; otherwise it is derived from the
                // extension.
                mimeType = TextUtils.isEmpty(mimeType) ? getMimeType(mediaPlayUrl) : mimeType;
            MediaItem mediaItem = new MediaItem.Builder().setUri(mp4VideoUri).setMimeType(mimeType).build();
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            mPlayer.setMediaSource(videoSource);
        }

        // Set before prepare so playback begins as soon as enough is buffered.
        mPlayer.setPlayWhenReady(true);
        mPlayer.prepare();
    }

    /**
     * Activity onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBar.setColor(this,mContext.getResources().getColor(R.color.black), StatusBar.Mode.LIGHT);
        mPlayerView.onResume();
        // onStop's stop() leaves the player idle, so coming back to the screen must prepare it
        // again.
        if (mPlayer.getPlaybackState() == Player.STATE_IDLE) {
            mPlayer.prepare();
        }
    }

    /**
     * Activity onPause
     */
    @Override
    public void onPause() {
        super.onPause();
        mPlayerView.onPause();
    }

    /**
     * Activity onStop
     */
    @Override
    public void onStop() {
        super.onStop();
        mPlayer.stop();
    }

    /**
     * Activity onDestroy
     */
    @Override
    public void onDestroy() {
        // Frees the player's decoders and threads before the base class tears the activity down.
        mPlayer.release();
        super.onDestroy();
    }

    /**
     * 点击事件
     * @param view
     */
    public void onClick(View view) {
        if (view.getId() == R.id.ibtn_back) {
            // Stops playback before leaving so audio does not go on during the exit.
            mPlayer.stop();
            onBackPressed();
        }
    }

    /**
     * 解析播放媒体类型
     * @param mediaPlayUrl 播放地址
     * @return 媒体类型
     */
    private String getMimeType(String mediaPlayUrl) {
        File mediaFile   = new File(mediaPlayUrl);
        String  fileName = mediaFile.getName();
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);
        if (fileName.equalsIgnoreCase("mpd")) {
            return "application/dash+xml";
        } else if (fileName.equalsIgnoreCase("m3u8")) {
            return "application/x-mpegURL";
        } else if (fileName.equalsIgnoreCase("mp4")) {
            return "video/mp4";
        } else if (fileName.equalsIgnoreCase("3gpp")) {
            return "video/3gpp";
        } else {
            // Unhandled filename extension.
            return "video/x-unknown";
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    /**
     *  播放器事件监听
     */
    public class PlayerEventListener implements Player.EventListener {

        /**
         * Private, so only the activity creates it, in initData.
         */
        private PlayerEventListener() {}

        @Override
        public void onPlaybackStateChanged(int state) {
            // In a playlist, STATE_ENDED comes only after the last item finishes, and then the
            // screen closes.
            if (state == Player.STATE_ENDED) {
                onBackPressed();
            }
        }
    }

}
