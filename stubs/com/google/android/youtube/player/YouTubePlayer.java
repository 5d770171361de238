// Stand-in for the video player library's player (not served): a renderer that plays nothing and reports its listener events.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Gets the player once its view is ready. */
    interface OnInitializedListener {
        void onInitializationSuccess(YouTubePlayer player, boolean wasRestored);
    }

    /** The player's state changes, in the order the player goes through them. */
    interface PlayerStateChangeListener {
        void onLoading();

        /**
         * Unlike the library, onLoaded gets no video id and onError gets no ErrorReason.
         */
        void onLoaded();

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError();
    }

    enum PlayerStyle {
        DEFAULT
    }

    /** Clears the video the player holds. */
    void reset();

    /** Loads the video and starts it. */
    void loadVideo(String videoId);

    /** Loads the video and waits for the user to start it. */
    void cueVideo(String videoId);

    void setPlayerStyle(PlayerStyle style);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);
}
