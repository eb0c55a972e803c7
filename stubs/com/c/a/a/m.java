/*
 * Stand-in for ShowcaseView 5.4.3 (com.github.amlcurran.showcaseview.ShowcaseView) under its
 * obfuscated name `com.c.a.a.m`: holds the real view; `m.a_2` holds the real ShowcaseView.Builder.
 * The members carry the names the app calls.
 */
package com.c.a.a;

import android.app.Activity;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;

public class m {

    private final ShowcaseView view;

    m(ShowcaseView view) {
        this.view = view;
    }

    /** hide(). */
    public void b() {
        view.hide();
    }

    /** ShowcaseView.Builder. */
    public static class a_2 {

        private final ShowcaseView.Builder builder;

        public a_2(Activity activity) {
            builder = new ShowcaseView.Builder(activity);
        }

        /** setTarget(target). */
        public a_2 a(Target target) {
            builder.setTarget(target);
            return this;
        }

        /** setContentTitle(title). */
        public a_2 a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentText(text). */
        public a_2 b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** hideOnTouchOutside(). */
        public a_2 f() {
            builder.hideOnTouchOutside();
            return this;
        }

        /** blockAllTouches(). */
        public a_2 g() {
            builder.blockAllTouches();
            return this;
        }

        /** singleShot(shotId). */
        public a_2 a(long shotId) {
            builder.singleShot(shotId);
            return this;
        }

        /** setStyle(theme). */
        public a_2 c(int theme) {
            builder.setStyle(theme);
            return this;
        }

        /** build(). */
        public m a() {
            return new m(builder.build());
        }
    }
}
