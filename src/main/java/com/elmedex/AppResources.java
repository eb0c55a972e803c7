package com.elmedex;

/**
 * The styleable attribute arrays of the app's custom views.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class ResourceStyles {
        public static final int[] UniverseLock = R.styleable.UniverseLock;
        public static final int[] FiveDotsBattery = R.styleable.FiveDotsBattery;
        public static final int[] RatioImageView = R.styleable.RatioImageView;
        public static final int[] RatioViewPager = R.styleable.RatioViewPager;

        private ResourceStyles() {
        }
    }
}
