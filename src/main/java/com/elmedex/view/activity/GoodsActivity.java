/*
 * Lets the user pick travel goods from three tabs: basic, premium and user-added. The selection is
 * then handed back to the caller. The current selection arrives as a serializable list extra under
 * "data" (empty if absent), and that one list object is passed to each page adapter. onConfirm
 * returns it with RESULT_OK, while the back arrow, cancel and the system back button return
 * RESULT_CANCELED. A new custom good comes from an input dialog, is checked by name against all
 * three lists, saved to the DeviceRepository and pushed into the custom page.
 */
package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.binding.GoodsBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.TravelGoods;
import com.elmedex.model.TravelGood;
import com.elmedex.util.DialogHelper;
import com.elmedex.view.adapter.TravelGoodsSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends BaseActivity {

    public static final String extraData = "data";

    /**
     * The same list object is given to every page adapter and returned by onConfirm, so changes
     * made through those adapters are what the caller receives.
     */
    private ArrayList<TravelGood> goods;

    private GoodsBinding binding;
    private GoodsPagerAdapter goodsAdapter;
    DeviceRepository dataStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataStore = AntilossApplication.from(this).getComponent().getDeviceRepository();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods);
        ButterKnife.bind(this);

        if (getIntent().hasExtra(extraData)) {
            // Unchecked cast; a missing extra and a null value both leave goods null, which is
            // replaced below by an empty list.
            goods = (ArrayList<TravelGood>) getIntent().getSerializableExtra(extraData);
        }

        if (goods == null) {
            goods = new ArrayList<>();
        }

        // Must come after goods and dataStore are set: the pager's field initializers read
        // dataStore and its constructor passes goods to each page.
        goodsAdapter = new GoodsPagerAdapter(this);
        binding.viewPager.setAdapter(goodsAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    public void onBackClick() {
        onBackPressed();
    }

    public void onCancel() {
        // Routed through onBackPressed so cancelling reports RESULT_CANCELED.
        onBackPressed();
    }

    public void onConfirm() {
        Intent data = new Intent();
        data.putExtra(extraData, goodsAdapter.getGoods());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Overridden so that the system back button, the back arrow and cancel all report
        // RESULT_CANCELED rather than a result.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onAddGoods() {
        DialogHelper.showInputDialog(this, getResources().getString(R.string.travel_custom_good),
                getResources().getString(R.string.travel_cancel),
                getResources().getString(R.string.travel_confirm),
                getResources().getString(R.string.travel_custom_input),
                text -> {
                    addCustomGood(text);
                });
    }

    /**
     * Empty input is ignored. Otherwise the text is compared, exactly and case-sensitively, with
     * the display name of every basic, premium and saved good; a match shows a snackbar instead of
     * adding.
     */
    private void addCustomGood(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        boolean isExist = false;

        List<TravelGood> basicGoods = TravelGoods.getBasicGoods();
        for (TravelGood travelGood : basicGoods) {
            if (travelGood.getName(this).equals(text)) {
                isExist = true;
            }
        }

        List<TravelGood> premiumGoods = TravelGoods.getPremiumGoods();
        for (TravelGood travelGood : premiumGoods) {
            if (travelGood.getName(this).equals(text)) {
                isExist = true;
            }
        }

        // The saved list is loaded here only for the name check; a fresh copy is loaded below to
        // append to and save.
        List<TravelGood> customGoods = dataStore.loadSavedTravelGoods();
        for (TravelGood travelGood : customGoods) {
            if (travelGood.getName(this).equals(text)) {
                isExist = true;
            }
        }

        if (!isExist) {
            List<TravelGood> saved = dataStore.loadSavedTravelGoods();
            saved.add(new TravelGood(text));
            dataStore.saveTravelGoodsList(saved);
            // Refreshes the custom page with the saved list, so the new good shows at once.
            goodsAdapter.updateCustomGoods(saved);
        } else {
            Snackbar snackBar = Snackbar.make(binding.getRoot(),
                    getResources().getString(R.string.travel_goods_exist),
                    Snackbar.LENGTH_SHORT);
            snackBar.show();
        }
    }

    public static Intent createIntent(Context context, ArrayList<TravelGood> data) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra(extraData, data);
        return intent;
    }

    private class GoodsPagerAdapter extends PagerAdapter {

        private TravelGoodsSelectAdapter lifeAdapter;
        private TravelGoodsSelectAdapter tripAdapter;
        private TravelGoodsSelectAdapter customAdapter;
        /**
         * Titles must stay in the order the constructor adds the pages: life, trip, custom.
         */
        private String[] pageTitles = {getResources().getString(R.string.travel_category_life),
                getResources().getString(R.string.travel_category_trip),
                getResources().getString(R.string.travel_category_custom)};
        private List<RecyclerView> pageViews = new ArrayList<>();
        private List<TravelGood> lifeGoods = TravelGoods.getBasicGoods();
        private List<TravelGood> tripGoods = TravelGoods.getPremiumGoods();
        /**
         * The custom page's list is refilled in place by updateCustomGoods, so customAdapter keeps
         * working on the same object.
         */
        private List<TravelGood> customGoods = dataStore.loadSavedTravelGoods();

        /**
         * Builds all three vertical RecyclerViews up front, one per category, each with its own
         * TravelGoodsSelectAdapter over that category and the shared selection. The pages are
         * stored in pageViews and reused rather than rebuilt, and all three views share the one
         * layoutParams object.
         */
        public GoodsPagerAdapter(Context context) {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            RecyclerView view = new RecyclerView(context);
            view.setLayoutParams(layoutParams);
            lifeAdapter = new TravelGoodsSelectAdapter(context, lifeGoods, goods);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
            layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            view.setLayoutManager(layoutManager2);
            view.setHasFixedSize(true);
            view.setAdapter(lifeAdapter);
            pageViews.add(view);

            view = new RecyclerView(context);
            view.setLayoutParams(layoutParams);
            tripAdapter = new TravelGoodsSelectAdapter(context, tripGoods, goods);
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
            layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
            view.setLayoutManager(layoutManager3);
            view.setHasFixedSize(true);
            view.setAdapter(tripAdapter);
            pageViews.add(view);

            view = new RecyclerView(context);
            view.setLayoutParams(layoutParams);
            customAdapter = new TravelGoodsSelectAdapter(context, customGoods, goods);
            LinearLayoutManager layoutManager4 = new LinearLayoutManager(context);
            layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
            view.setLayoutManager(layoutManager4);
            view.setHasFixedSize(true);
            view.setAdapter(customAdapter);
            pageViews.add(view);
        }

        /**
         * The parameter goods shadows the activity's selection field here. Contents are replaced
         * rather than the reference, because customAdapter holds this list; both the inner adapter
         * and the pager are then notified.
         */
        public void updateCustomGoods(List<TravelGood> goods) {
            customGoods.clear();
            customGoods.addAll(goods);
            customAdapter.notifyDataSetChanged();
            notifyDataSetChanged();
        }

        public ArrayList<TravelGood> getGoods() {
            // Returns the activity's selection list itself, not a copy.
            return goods;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are prebuilt, so this only attaches the stored view and returns it as the key;
            // isViewFromObject then matches by identity.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but kept in pageViews, so instantiateItem can attach it again.
            container.removeView(pageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
