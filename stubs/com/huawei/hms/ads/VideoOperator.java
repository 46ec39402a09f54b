// Stand-in for the Huawei ads kit: a native ad's video; the stand-in ads have none.
package com.huawei.hms.ads;

public class VideoOperator {
    private VideoLifecycleListener lifecycleListener;

    public boolean hasVideo() {
        return false;
    }

    /**
     * This stub never calls the listener, while the real operator reports video start, play and
     * end to it.
     */
    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        lifecycleListener = listener;
    }

    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }
}
