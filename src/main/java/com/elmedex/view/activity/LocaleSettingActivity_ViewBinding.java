/*
 * Connects the language screen's clickable views to LocaleSettingActivity. The constructor looks
 * up nine required views by id in source, keeps each one in a field, and gives each a
 * DebouncingOnClickListener that calls the matching public click method on target. unbind reverses
 * this: it clears every listener and view reference, and clears target last. A second unbind
 * throws, because target is already null. The constructor must complete before unbind, since
 * unbind dereferences every stored view.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class LocaleSettingActivity_ViewBinding<T extends LocaleSettingActivity> implements Unbinder {
    /**
     * The activity that receives the clicks. It becomes null in unbind, and unbind uses that null
     * to detect a repeated call.
     */
    protected T target;

    /**
     * These views are kept only so that unbind can detach their listeners; nothing else reads
     * them.
     */
    private View backView;
    private View cnView;
    private View twView;
    private View enView;
    private View jpView;
    private View koView;
    private View deView;
    private View frView;
    private View esView;

    public LocaleSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The same local is reused for every lookup. Each chained assignment stores the found view
        // into both its field and this local.
        View view;
        backView =
                view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        }
        );

        cnView =
                view = Utils.findRequiredView(source, R.id.locale_cn, "method 'onCnClick'");
        // DebouncingOnClickListener drops a rapid repeat click before it reaches doClick. This is
        // separate from the ClickThrottle check inside setLocale.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCnClick();
            }
        }
        );

        twView =
                view = Utils.findRequiredView(source, R.id.locale_tw, "method 'onHkTwClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHkTwClick();
            }
        }
        );

        enView =
                view = Utils.findRequiredView(source, R.id.locale_en, "method 'onEnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnClick();
            }
        }
        );

        jpView =
                view = Utils.findRequiredView(source, R.id.locale_jp, "method 'onJpClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onJpClick();
            }
        }
        );

        koView =
                view = Utils.findRequiredView(source, R.id.locale_ko, "method 'onKoClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKoClick();
            }
        }
        );

        deView =
                view = Utils.findRequiredView(source, R.id.locale_de, "method 'onDeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeClick();
            }
        }
        );

        frView =
                view = Utils.findRequiredView(source, R.id.locale_fr, "method 'onFrClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrClick();
            }
        }
        );

        esView =
                view = Utils.findRequiredView(source, R.id.locale_es, "method 'onEsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEsClick();
            }
        }
        );


    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this rejects a double call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each listener is removed before its field is cleared, so the view no longer holds an
        // anonymous listener that references target.
        backView.setOnClickListener(null);

        backView = null;
        cnView.setOnClickListener(null);

        cnView = null;
        twView.setOnClickListener(null);

        twView = null;
        enView.setOnClickListener(null);

        enView = null;
        jpView.setOnClickListener(null);

        jpView = null;
        koView.setOnClickListener(null);

        koView = null;
        deView.setOnClickListener(null);

        deView = null;
        frView.setOnClickListener(null);

        frView = null;
        esView.setOnClickListener(null);

        esView = null;

        // Cleared last, because this null is what the guard at the top of unbind checks.
        this.target = null;
    }
}
