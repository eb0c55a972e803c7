/*
 * Keeps its own list of DeviceLostRecord objects and binds each row to a LostRecordViewModel built
 * from the activity, the repository and that record. upsertRecord notifies only the affected
 * position, while clearRecords refreshes the whole list.
 */
package com.elmedex.view.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.binding.LostRecordItemBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.DeviceLostRecord;
import com.elmedex.viewModel.LostRecordViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class LostRecordAdapter extends RecyclerView.Adapter<LostRecordAdapter.LostRecordViewHolder> {

    private Activity activity;
    private List<DeviceLostRecord> records;
    private DeviceRepository repository;

    /**
     * The repository argument is stored in the repository field and handed to bound view models.
     */
    public LostRecordAdapter(Activity activity, DeviceRepository repository) {
        this.activity = activity;
        this.repository = repository;
        // Starts empty, so nothing is bound until records arrive through upsertRecord.
        this.records = new ArrayList<>();
    }

    @Override
    public LostRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(LostRecordViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public LostRecordViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LostRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_lost_record, parent, false);
        return new LostRecordViewHolder(binding);
    }

    public void bindItem(LostRecordViewHolder holder, int position) {
        holder.binding.setViewModel(new LostRecordViewModel(activity, repository, records.get(position)));
    }

    public void clearRecords() {
        records.clear();
        // Uses a whole-list refresh because every position is removed at once.
        notifyDataSetChanged();
    }

    // Replaces the record with the same id, or appends it
    public void upsertRecord(DeviceLostRecord record) {
        // index follows the iterator's position. It is used for notifyItemChanged on a match, and
        // when no id matches it ends equal to the old size, which is where the appended record
        // lands.
        int index = 0;
        ListIterator<DeviceLostRecord> itr = records.listIterator();
        while (itr.hasNext()) {
            // Example: with ids [3, 7], upserting id 7 replaces the element at index 1 and
            // notifies a change at 1. Upserting id 9 finds no match, appends it and notifies an
            // insert at 2. Only the first matching record is replaced.
            if (itr.next().getId() == record.getId()) {
                itr.set(record);
                notifyItemChanged(index);
                return;
            }

            index++;
        }

        records.add(record);
        notifyItemInserted(index);
    }

    static class LostRecordViewHolder extends RecyclerView.ViewHolder {

        private LostRecordItemBinding binding;

        LostRecordViewHolder(LostRecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
