// Stand-in for the video player library's fragment (not served): an empty view whose player renders nothing; a tap starts the cued video.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YouTubePlayerFragment extends Fragment {
    private final Player player = new Player();
    private YouTubePlayer.OnInitializedListener listener;
    private boolean restored;
    private View view;

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    /** Hands the player to the listener once the view exists (at once if it does already). */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored, so initialization always succeeds; the library checks the
        // key and can report failure.
        this.listener = listener;
        if (view != null) {
            deliver();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restored = savedInstanceState != null;
        view = new FrameLayout(inflater.getContext());
        view.setOnClickListener(v -> player.play());
        if (listener != null) {
            deliver();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;
    }

    private void deliver() {
        YouTubePlayer.OnInitializedListener target = listener;
        listener = null;
        target.onInitializationSuccess(player, restored);
    }

    private static final class Player implements YouTubePlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String videoId;
        private boolean playing;
        private PlayerStateChangeListener stateListener;

        @Override
        public void reset() {
            handler.removeCallbacksAndMessages(null);
            videoId = null;
            playing = false;
        }

        @Override
        public void loadVideo(String videoId) {
            load(videoId, true);
        }

        @Override
        public void cueVideo(String videoId) {
            load(videoId, false);
        }

        // Loading takes a turn of the main loop, as a real load does, so a listener set right after still hears it.
        private void load(String id, boolean start) {
            reset();
            videoId = id;
            handler.post(() -> {
                if (stateListener != null) {
                    stateListener.onLoading();
                }
                if (videoId == null || videoId.isEmpty()) {
                    if (stateListener != null) {
                        stateListener.onError();
                    }
                    return;
                }
                if (stateListener != null) {
                    stateListener.onLoaded();
                }
                if (start) {
                    play();
                }
            });
        }

        void play() {
            if (playing || videoId == null || videoId.isEmpty()) {
                return;
            }
            playing = true;
            if (stateListener != null) {
                // This stub never fires onAdStarted or onVideoEnded, because nothing plays.
                stateListener.onVideoStarted();
            }
        }

        // The stand-in draws no controls, so every style looks the same.
        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }
    }
}
