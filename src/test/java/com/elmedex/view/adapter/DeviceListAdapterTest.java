/*
 * Checks that a device-list row made and bound by DeviceListAdapter shows its device's name and
 * connection state, and that it follows a later change to its view model's deviceName. The row's
 * TextViews are collected once, depth first, so index 0 is the name and index 1 the state. After
 * each bind or change the main looper is idled, because the stub ViewDataBinding's requestRebind
 * posts the rebind there.
 */
package com.elmedex.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmedex.binding.ItemDeviceBinding;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.view.fragment.DeviceListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A row of the device list (item_device) bound to its DeviceItemViewModel. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListAdapterTest {

    @Test
    public void deviceRowShowsItsViewModelAndFollowsItsChanges() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceListFragment fragment = new DeviceListFragment();
        // commitNow attaches the fragment before the adapter is given it; with no container it has
        // no view of its own.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();

        DeviceEntity device = new DeviceEntity();
        device.setAddress("00:11:22:33:44:55");
        device.setName("Blue bag");
        device.setModelName("T1");
        device.setListName("Tag One");
        device.setResourceUrl("");
        device.setConnectionState(Device.ConnectionState.CONNECTED);
        DeviceListAdapter adapter = new DeviceListAdapter(fragment, new ArrayList<>(Collections.singletonList(device)));

        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // The parent supplies context and layout params for inflation; the row is not added to it.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        shadowOf(Looper.getMainLooper()).idle();

        List<TextView> texts = texts(row.itemView, new ArrayList<>());
        assertEquals("Blue bag", texts.get(0).getText().toString());
        assertEquals("Connected", texts.get(1).getText().toString());

        // getBinding finds the binding through the root's tag, which setRootTag set when the row
        // was bound.
        ItemDeviceBinding binding = DataBindingUtil.getBinding(row.itemView);
        binding.getViewModel().deviceName.set("Green bag");
        shadowOf(Looper.getMainLooper()).idle();

        // The list was collected before the change, so this checks the same TextView instance: the
        // row was updated in place, not recreated.
        assertEquals("Green bag", texts.get(0).getText().toString());
    }

    /**
     * Pre-order walk that fills and returns found. TextView subclasses such as Button count as
     * texts, and a TextView's own subtree is not searched. Views that are neither a TextView nor a
     * ViewGroup are skipped.
     */
    private static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
