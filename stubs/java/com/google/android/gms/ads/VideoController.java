package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's VideoController. The stand-in's ads carry no video.
 */
public class VideoController {
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
