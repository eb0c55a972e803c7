/*
 * Lists the lost records of one device, with swipe-to-refresh. The device id comes from the
 * hosting LostRecordActivity in onCreate, so the fragment works only inside that activity. Records
 * load when the view is created and again on every swipe. Each record arrives separately and is
 * upserted into the adapter, and the spinner stops on completion or on error.
 */
package com.elmedex.view.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.DeviceLostRecordEntity;
import com.elmedex.view.activity.LostRecordActivity;
import com.elmedex.view.adapter.LostRecordAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LostRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mListPosts;

    private LostRecordAdapter adapter;

    private DeviceRepository dataComponent;

    private String lostRecordId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataComponent = AntilossApplication.from(getActivity()).getComponent().deviceRepository();
        // The cast throws ClassCastException under any other host. The returned string is the id
        // used for every later load.
        lostRecordId = ((LostRecordActivity) getActivity()).onLoginStart();
        adapter = new LostRecordAdapter(getActivity(), dataComponent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lost_record, container, false);
        ButterKnife.bind(this, view);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.hn_orange);

        // Here isFragmentAttached only attaches the layout manager and adapter, so it must run
        // before loadRecords starts delivering.
        isFragmentAttached();

        loadRecords(lostRecordId);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Clearing first means records that a reload no longer returns do not stay in the list
            // after upserting.
            adapter.clearRecords();
        }
        loadRecords(lostRecordId);
    }

    private void isFragmentAttached() {
        mListPosts.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListPosts.setHasFixedSize(true);
        mListPosts.setAdapter(adapter);
    }

    public void loadRecords(String deviceId) {
        // Passes 20 to l, then hands each record to addRecord, any error to showError and
        // completion to stopRefreshing.
        dataComponent.loadLostRecord(deviceId)
                .l(20)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(this::addRecord, this::showError, this::stopRefreshing);
    }

    private void addRecord(DeviceLostRecordEntity record) {
        adapter.upsertRecord(record);
    }

    private void showError(Throwable throwable) {
        stopRefreshing();

        Timber.e(throwable.getMessage());
        // The error is always logged, but the Snackbar is skipped when the view is already gone.
        View view = getView();
        if (view != null) {
            Snackbar.make(view, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    private void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
