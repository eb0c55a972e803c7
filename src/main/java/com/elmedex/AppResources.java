package com.elmedex;

/**
 * The styleable arrays that the app's custom views read their XML attributes with, by index.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class ResourceStyles {

        /**
         * Each field holds R.styleable's own array, not a copy, so R.styleable's attribute indexes
         * apply to it unchanged.
         */
        public static final int[] UniverseLock = R.styleable.UniverseLock;
        public static final int[] FiveDotsBattery = R.styleable.FiveDotsBattery;
        public static final int[] RatioImageView = R.styleable.RatioImageView;
        public static final int[] RatioViewPager = R.styleable.RatioViewPager;

        private ResourceStyles() {
        }
    }
}
