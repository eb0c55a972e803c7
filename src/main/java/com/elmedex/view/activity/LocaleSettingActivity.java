/*
 * Lets the user choose the app language. onCreate reads the stored locale string from
 * AppPreferences and marks the matching row with blue text and the ic_locale_selected drawable at
 * its right end. Each language row's click method passes a LocaleHelper.Language to setLocale.
 * setLocale stores the choice, sends the kill-device-list broadcast and then opens
 * DeviceListActivity through openDeviceList. The click methods are public because
 * LocaleSettingActivity_ViewBinding calls them from its row listeners.
 */
package com.elmedex.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.binding.LocaleSettingBinding;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.util.LocaleHelper;
import com.elmedex.view.utils.ClickThrottle;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 更改默认语言
 */

public class LocaleSettingActivity extends BaseActivity {
    /**
     * Preference store for the chosen locale. It is assigned in onCreate, read there to mark the
     * current row, and written by setLocale.
     */
    private AppPreferences localeStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gives typed access to the language rows. ButterKnife.bind on the next line
        // attaches the row click handlers through LocaleSettingActivity_ViewBinding.
        LocaleSettingBinding binding =  DataBindingUtil.setContentView(this, R.layout.activity_locale_setting);
        ButterKnife.bind(this);
        localeStore = AntilossApplication.from(this).getComponent().appPreferences();
        // The stored string is compared with enum constant names. For example, a stored "tw"
        // equals Language.tw.name() and marks localeTw. A value that matches no constant leaves
        // every row unmarked.
        String rgLocale = localeStore.getRgLocale();
        if(rgLocale.equals(LocaleHelper.Language.cn.name())) {
            binding.localeCn.setTextColor(getResources().getColor(R.color.text_button_blue));
            binding.localeCn.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_locale_selected,0);
        }else if(rgLocale.equals(LocaleHelper.Language.tw.name())) {
            binding.localeTw.setTextColor(getResources().getColor(R.color.text_button_blue));
            binding.localeTw.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_locale_selected,0);
        }else if(rgLocale.equals(LocaleHelper.Language.en.name())) {
            binding.localeEn.setTextColor(getResources().getColor(R.color.text_button_blue));
            binding.localeEn.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_locale_selected,0);
        }else if(rgLocale.equals(LocaleHelper.Language.ko.name())) {
            binding.localeKo.setTextColor(getResources().getColor(R.color.text_button_blue));
            binding.localeKo.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_locale_selected,0);
        }else if(rgLocale.equals(LocaleHelper.Language.ja.name())) {
            binding.localeJp.setTextColor(getResources().getColor(R.color.text_button_blue));
            binding.localeJp.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_locale_selected,0);
        }else if(rgLocale.equals(LocaleHelper.Language.es.name())) {
            binding.localeEs.setTextColor(getResources().getColor(R.color.text_button_blue));
            binding.localeEs.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_locale_selected,0);
        }else if(rgLocale.equals(LocaleHelper.Language.de.name())) {
            binding.localeDe.setTextColor(getResources().getColor(R.color.text_button_blue));
            binding.localeDe.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_locale_selected,0);
        }else if(rgLocale.equals(LocaleHelper.Language.fr.name())) {
            binding.localeFr.setTextColor(getResources().getColor(R.color.text_button_blue));
            binding.localeFr.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_locale_selected,0);
        }
    }

    public void onBackClick(){
        onBackPressed();
    }

    public void onCnClick(){
        setLocale(LocaleHelper.Language.cn);
    }

    /**
     * The HK/TW row maps to Language.tw, the same constant that onCreate checks to mark localeTw.
     */
    public void onHkTwClick(){
        setLocale(LocaleHelper.Language.tw);
    }

    public void onEnClick(){
        setLocale(LocaleHelper.Language.en);
    }

    public void onJpClick(){
        setLocale(LocaleHelper.Language.ja);
    }

    public void onKoClick(){
        setLocale(LocaleHelper.Language.ko);
    }

    public void onDeClick(){
        setLocale(LocaleHelper.Language.de);
    }

    public void onFrClick(){
        setLocale(LocaleHelper.Language.fr);}

    public void onEsClick(){
        setLocale(LocaleHelper.Language.es);
    }

    /**
     * The whole sequence is skipped when ClickThrottle.isClickAllowed returns false, so a quick
     * second tap neither stores nor broadcasts again.
     */
    private void setLocale(LocaleHelper.Language language) {
        if (ClickThrottle.isClickAllowed()) {
            localeStore.setRgLocale(language);
            // Sent only after the new locale is stored. The action string names the device list
            // screen, which the next step starts.
            sendBroadcast(new Intent("com.elmedex.antiloss.BroadcastReceiver.ACTION_KILL_DEVICELISTACTIVITY"));
            // The chain receives true and 200 milliseconds. openDeviceList is passed as the first
            // handler and Timber::e, which logs at error level, as the second.
            rx.g_2.b(true).e(200, TimeUnit.MILLISECONDS).b(this::openDeviceList, Timber::e);
        }
    }

    /**
     * The Boolean from the chain is ignored; the parameter exists only so the method fits the
     * handler passed in setLocale.
     */
    private void openDeviceList(Boolean aBoolean) {
        startActivity(DeviceListActivity.createIntent(this));
    }
}
