/*
 * Checks three list adapters by laying out real RecyclerViews under Robolectric, so rows are
 * created, bound and clicked as on a device. One test uses a RecyclerAdapter subclass with a fixed
 * layout and tags each row with what it was bound to. Another watches ConversationAdapter's
 * notifications as pages are given through setDataSync. The last adds, removes and inserts rows in
 * a bubblelib BaseAdapter and reads the rows back from the laid-out children.
 */
package com.pellebex.pellebex.base.adapter;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.bubblelib.base.adapter.BaseAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.dto.ConversationDto;
import com.pellebex.pellebex.ui.message.adapter.ConversationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The single-layout adapter the app's lists (VIP perks, bookmarks, directories...) build on, and the diffing one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerAdapterTest {

    /**
     * Each row records the position and item it was built with in its tag, so the test can read
     * back what build received.
     */
    static class NamesAdapter extends RecyclerAdapter<String> {
        NamesAdapter(List<String> data) {
            super(data, R.layout.item_dir);
        }

        @Override
        public BaseViewHolder holder(View view, int viewType) {
            // A fixed 40 px height means three rows take 120 px, well inside the 2000 px the list
            // is laid out with, so all of them become children.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 40));
            return new BaseViewHolder<String>(view) {
                @Override
                public void build(String data, int position) {
                    view.setTag(position + ":" + data);
                }
            };
        }
    }

    @Test
    public void rowsAreBuiltFromTheCallersListAndTapsReportListAndPosition() {
        List<String> names = new ArrayList<>(Arrays.asList("a", "b", "c"));
        NamesAdapter adapter = new NamesAdapter(names);
        final List<Object> taps = new ArrayList<>();
        adapter.setOnItemClickListener((view, data, position) -> {
            taps.add(data);
            taps.add(position);
        });
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        recyclerView.setAdapter(adapter);
        // RecyclerView creates no children until it is measured and laid out. Exact 300 x 2000 px
        // specs do that here, without an activity.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 300, 2000);

        assertEquals(3, recyclerView.getChildCount());
        assertEquals("2:c", recyclerView.getChildAt(2).getTag());
        recyclerView.getChildAt(1).performClick();
        // The listener gets the adapter's list itself, the same instance the caller passed,
        // together with the row's position.
        assertSame(names, taps.get(0));
        assertEquals(1, taps.get(1));

        // Because the adapter keeps the caller's list, an item added to it shows up in
        // getItemCount after the notify.
        names.add("d");
        adapter.notifyDataSetChanged();
        assertEquals(4, adapter.getItemCount());
    }

    /** The diffing adapter (the message lists' ConversationAdapter): a page appended is inserted after the rows shown, none removed. */
    @Test
    public void diffAdapterAppendInsertsAfterEarlierRows() {
        ConversationAdapter adapter = new ConversationAdapter(RuntimeEnvironment.getApplication(), null);
        List<String> changes = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                changes.add("+" + start + "," + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                changes.add("-" + start + "," + count);
            }
        });
        // Two calls, each with a one-row list. The recorded notifications show the second row
        // inserted at index 1 after the first, and no removal between them.
        for (String id : new String[]{"1", "2"}) {
            ConversationDto.DataBean row = new ConversationDto.DataBean();
            row.setId(id);
            adapter.setDataSync(new ArrayList<>(Arrays.asList(row)), false);
        }
        assertEquals(Arrays.asList("+0,1", "+1,1"), changes);
    }

    /** The bubblelib base adapter under the lists of the files, messages and bookstore screens: rows added one at a time or removed show as such, and a tap still names its row. */
    @Test
    public void baseAdapterShowsTheRowsAfterASingleAddOrARemove() {
        BaseAdapter<String> adapter = new BaseAdapter<String>(RuntimeEnvironment.getApplication()) {
            @Override
            protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 40));
                // The holder takes a supplier of its row view. Every holder here gets a 40 px high
                // TextView.
                return new ViewHolder<>(() -> row);
            }

            @Override
            protected void bindData(ViewHolder holder, int position, @Nullable List<Object> payloads) {
                ((TextView) holder.itemView).setText(mData.get(position));
            }
        };
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b", "c", "d")));
        final List<String> taps = new ArrayList<>();
        adapter.setOnItemClickListener((data, position) -> taps.add(data.get(position)));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Without an item animator, removals and inserts take effect in the next layout, so the
        // children read back are final.
        list.setItemAnimator(null);
        android.util.DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        list.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, screen.widthPixels, screen.heightPixels);

        final List<String> inserts = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserts.add(start + "," + count);
            }
        });
        // Adding a single item notifies one insert at index 4, the end of the four rows set above.
        adapter.setData("e");
        com.pellebex.pellebex.ui.Screens.layOut(list);
        assertEquals(Arrays.asList("4,1"), inserts);
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), shown(list));

        // Removing position 1 drops "b". A tap on child 1 then must report "c", which shows that
        // taps read the current data.
        adapter.remove(1);
        com.pellebex.pellebex.ui.Screens.layOut(list);
        assertEquals(Arrays.asList("a", "c", "d", "e"), shown(list));
        list.getChildAt(1).performClick();

        // Inserting at index 0 puts "x" in front. Child 1 is then "a", the second tap recorded.
        adapter.setData("x", 0);
        com.pellebex.pellebex.ui.Screens.layOut(list);
        assertEquals(Arrays.asList("x", "a", "c", "d", "e"), shown(list));
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("c", "a"), taps);
    }

    private static List<String> shown(RecyclerView list) {
        // Reads the text of each child in child order, which after the layouts above is the order
        // rows are shown in.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }
}
