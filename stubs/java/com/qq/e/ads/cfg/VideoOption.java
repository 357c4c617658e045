// Stand-in for the GDT ad SDK (com.qq.e.ads.cfg.VideoOption): how video ads would play.
package com.qq.e.ads.cfg;

public class VideoOption {

    private final boolean mAutoPlayMuted;
    private final boolean mDetailPageMuted;

    private VideoOption(Builder builder) {
        mAutoPlayMuted = builder.mAutoPlayMuted;
        mDetailPageMuted = builder.mDetailPageMuted;
    }

    public static class Builder {

        private boolean mAutoPlayMuted;
        private boolean mDetailPageMuted;

        public Builder setAutoPlayMuted(boolean muted) {
            mAutoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            mDetailPageMuted = muted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
