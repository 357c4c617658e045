/*
 * Checks several of the app's widgets under Robolectric, each built in code with the application
 * context. PageListLayout is given a request callback that only records the page number and keeps
 * the result listener. Each test therefore answers every request by hand, with a PageMsg page or a
 * failure, and then inspects the adapter. DividerGridItemDecoration offsets are read from a
 * laid-out three-column grid. MarqueeView, SpanTextView and SubRecyclerView are driven through
 * their public calls and through touch events dispatched to a parent.
 */
package com.pellebex.pellebex.widget;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.volley.msg.ListMsg;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.bubblelib.recycler.SubRecyclerView;
import com.google.gson.JsonParser;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.spannable.SpanTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own widget logic: paging of PageListLayout, the grid gaps, the notice ticker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Minimal string adapter whose holders show each item in a plain TextView; the paging tests
     * compare its getAll() with the expected items.
     */
    static class TextAdapter extends BaseAdapter<String, BaseAdapter.ViewHolder> {
        TextAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseAdapter.ViewHolder<String>(new TextView(parent.getContext())) {
                @Override
                public void update(BaseAdapter adapter, int position, String data) {
                    ((TextView) itemView).setText(data);
                }
            };
        }
    }

    /** A page of the list answer as the server sends it: items and page info. */
    static class PageMsg extends ListMsg<String> {
        /**
         * Keeps the items in this subclass's own field, served and replaced through the getList
         * and setList overrides below.
         */
        private List<String> list;

        PageMsg(int page, int pageSize, int total, String... items) {
            list = new ArrayList<>(Arrays.asList(items));
            // Page info is built as JSON with every number written as a string, e.g. page 2,
            // pagesize 2, total 5 gives {"page":"2","pagesize":"2","total":"5"}. parase runs only
            // after pageElement is assigned.
            pageElement = JsonParser.parseString("{\"page\":\"" + page + "\",\"pagesize\":\"" + pageSize + "\",\"total\":\"" + total + "\"}");
            parase();
        }

        @Override
        public List<String> getList() {
            return list;
        }

        @Override
        public void setList(List<String> result) {
            list = result;
        }

        @Override
        public boolean isEmpty() {
            return list == null || list.isEmpty();
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void pageListLayoutAsksForTheNextPageUntilThePagesRunOut() {
        PageListLayout layout = new PageListLayout(context);
        TextAdapter adapter = new TextAdapter(context);
        layout.setAdapter(adapter);
        final List<Integer> pages = new ArrayList<>();
        final List<GsonHttpConnection.OnResultListener> listeners = new ArrayList<>();
        // Nothing is sent: the page is recorded and the listener kept, so listeners.get(n) later
        // answers the nth request.
        layout.setOnRequestCallBack(new android.ui.PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                pages.add(page);
                listeners.add(listener);
                return "";
            }
        });

        // loadData asks for page 1, and each onLoadMoreItems after a success asks for the next
        // page. With pagesize 2 and total 5 the pages hold 2, 2 and 1 items, and the adapter
        // gathers all five in order.
        layout.loadData();
        listeners.get(0).onSuccess(new PageMsg(1, 2, 5, "a", "b"));
        layout.onLoadMoreItems();
        listeners.get(1).onSuccess(new PageMsg(2, 2, 5, "c", "d"));
        layout.onLoadMoreItems();
        listeners.get(2).onSuccess(new PageMsg(3, 2, 5, "e"));

        assertEquals(Arrays.asList(1, 2, 3), pages);
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), adapter.getAll());

        // A refresh starts again at page 1 and replaces the list.
        layout.refreshData();
        // The fourth request is for page 1 again, and its items replace the five rather than being
        // appended.
        listeners.get(3).onSuccess(new PageMsg(1, 2, 5, "x", "y"));
        assertEquals(Integer.valueOf(1), pages.get(3));
        assertEquals(Arrays.asList("x", "y"), adapter.getAll());
        assertFalse(layout.isEmpty());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aFailedFirstPageEmptiesTheList() {
        PageListLayout layout = new PageListLayout(context);
        TextAdapter adapter = new TextAdapter(context);
        layout.setAdapter(adapter);
        final List<GsonHttpConnection.OnResultListener> listeners = new ArrayList<>();
        layout.setOnRequestCallBack((page, listener) -> {
            listeners.add(listener);
            return "";
        });

        // Page 1 succeeds first, and the refresh that follows fails with 500; the layout ends up
        // empty instead of keeping "a" and "b".
        layout.loadData();
        listeners.get(0).onSuccess(new PageMsg(1, 2, 5, "a", "b"));
        layout.refreshData();
        listeners.get(1).onFail(500, "");

        assertTrue(layout.isEmpty());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aRefreshLostToTheNetworkGoesOnFromTheLastPage() {
        PageListLayout layout = new PageListLayout(context);
        TextAdapter adapter = new TextAdapter(context);
        layout.setAdapter(adapter);
        final List<Integer> pages = new ArrayList<>();
        final List<GsonHttpConnection.OnResultListener> listeners = new ArrayList<>();
        layout.setOnRequestCallBack((page, listener) -> {
            pages.add(page);
            listeners.add(listener);
            return "";
        });

        // Two pages of a total of 6 are loaded when a refresh is sent. Its failure with -9999
        // leaves the four items in place, and the next load-more asks for page 3, not page 2. That
        // gives the requests 1, 2, 1, 3 and appends "e" and "f".
        layout.loadData();
        listeners.get(0).onSuccess(new PageMsg(1, 2, 6, "a", "b"));
        layout.onLoadMoreItems();
        listeners.get(1).onSuccess(new PageMsg(2, 2, 6, "c", "d"));
        layout.refreshData();
        listeners.get(2).onFail(-9999, "");
        layout.onLoadMoreItems();
        listeners.get(3).onSuccess(new PageMsg(3, 2, 6, "e", "f"));

        assertEquals(Arrays.asList(1, 2, 1, 3), pages);
        assertEquals(Arrays.asList("a", "b", "c", "d", "e", "f"), adapter.getAll());
    }

    /**
     * Lays out a 3-column grid 300 px wide and 600 tall, with items 50 px high, so getChildAt
     * finds bound views. The decoration is added before layout, so it takes part in placing them.
     */
    private RecyclerView grid(DividerGridItemDecoration decoration, int items) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 300, 600);
        return recyclerView;
    }

    /**
     * Asks the decoration directly for one child's offsets, passing a fresh State, rather than
     * reading them back from the laid-out views.
     */
    private static Rect offsets(DividerGridItemDecoration decoration, RecyclerView recyclerView, int child) {
        Rect rect = new Rect();
        decoration.getItemOffsets(rect, recyclerView.getChildAt(child), recyclerView, new RecyclerView.State());
        return rect;
    }

    @Test
    public void gridGapsAreSplitSoEveryColumnKeepsTheSameWidth() {
        // Spacing 12 across three columns gives each column 8 px of horizontal gap in total: 0/8
        // for the first, 4/4 for the middle, 8/0 for the last. Item 3 starts the second row and
        // gets the 12 on top that the first row lacks.
        DividerGridItemDecoration inner = new DividerGridItemDecoration(context);
        inner.setSpacing(12);
        RecyclerView recyclerView = grid(inner, 6);

        assertEquals(new Rect(0, 0, 8, 0), offsets(inner, recyclerView, 0));
        assertEquals(new Rect(4, 0, 4, 0), offsets(inner, recyclerView, 1));
        assertEquals(new Rect(8, 0, 0, 0), offsets(inner, recyclerView, 2));
        assertEquals(new Rect(0, 12, 8, 0), offsets(inner, recyclerView, 3));

        // With the edge flag the outer sides are padded too. The first column gets 17 on the left,
        // the spacing 12 with the margin 5, and 4 on the right; the middle gets 8 and 8; the last
        // gets 4 and 17. The top is 12 on the first row and 0 on the second, and the bottom is 12
        // on both.
        DividerGridItemDecoration edged = new DividerGridItemDecoration(context, 12, true);
        edged.setHorizontalMargin(5);
        recyclerView = grid(edged, 6);

        assertEquals(new Rect(17, 12, 4, 12), offsets(edged, recyclerView, 0));
        assertEquals(new Rect(8, 12, 8, 12), offsets(edged, recyclerView, 1));
        assertEquals(new Rect(4, 0, 17, 12), offsets(edged, recyclerView, 5));
    }

    @Test
    public void noticeTickerShowsEachNoticeAndReportsTheTappedOne() {
        // Two notices give one child each and start flipping. A click on child 1 reports position
        // 1 with that TextView's text. Restarting with a single notice replaces the children and
        // leaves the ticker not flipping.
        MarqueeView marqueeView = new MarqueeView(context);
        final List<String> taps = new ArrayList<>();
        marqueeView.startWithList(Arrays.asList("first notice", "second notice"));
        marqueeView.setOnItemClickListener((position, textView) -> taps.add(position + ":" + textView.getText()));

        assertEquals(2, marqueeView.getChildCount());
        assertTrue(marqueeView.isFlipping());
        marqueeView.getChildAt(1).performClick();
        assertEquals(Arrays.asList("1:second notice"), taps);

        marqueeView.startWithList(Arrays.asList("only one"));
        assertEquals(1, marqueeView.getChildCount());
        assertFalse(marqueeView.isFlipping());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void spanTextViewShowsItsSpansOnceWhenShownAgain() {
        // Spans given without an index each go in front of the text, so the later "#" ends up
        // ahead of the image span's "image". The check on RelativeSizeSpan is that showSpan,
        // called after setSpans, leaves exactly one size span.
        SpanTextView view = new SpanTextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
        view.setText("Topic");
        view.setSpans(Arrays.asList(new SpanTextView.Span().setResId(R.drawable.bg_hot_topic_tag),
                new SpanTextView.Span("#").setTextSize(30)));
        view.showSpan();

        assertEquals("#imageTopic", view.getText().toString());
        Spanned text = (Spanned) view.getText();
        assertEquals(1, text.getSpans(0, text.length(), RelativeSizeSpan.class).length);
    }

    @Test
    public void spanTextViewStylesTheRangeOfItsTextAfterAnInsertInFront() {
        // Span 0 inserts "new " at index 0. Span 1 names characters 6 to 11 of "hello world", i.e.
        // "world". After the 4-character insert the colour still lands on "world", now at 10 to
        // 15.
        SpanTextView view = new SpanTextView(context);
        view.setText("hello world");
        view.setSpans(Arrays.asList(new SpanTextView.Span("new ").setIndex(0),
                new SpanTextView.Span().setIndex(1).setStart(6).setEnd(11).setTextColor(0xffff0000)));

        Spanned text = (Spanned) view.getText();
        assertEquals("new hello world", text.toString());
        ForegroundColorSpan colour = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("world", text.subSequence(text.getSpanStart(colour), text.getSpanEnd(colour)).toString());
    }

    /** A sideways list inside a swiping parent keeps a drag while it can still scroll that way, and hands it over at its edge. */
    @Test
    public void subRecyclerViewKeepsTheDragItCanScrollAndHandsItOverAtItsEdge() {
        // Records every requestDisallowInterceptTouchEvent value; the last one says who keeps the
        // drag, with true meaning the list keeps it from the parent.
        final List<Boolean> disallowed = new ArrayList<>();
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed.add(disallow);
                super.requestDisallowInterceptTouchEvent(disallow);
            }
        };
        SubRecyclerView list = new SubRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // Twenty items 200 px wide make 4000 px of content, so there is room to scroll
                // past one screen width.
                view.setLayoutParams(new RecyclerView.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        parent.addView(list);
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        // Measured and laid out at the full screen size, so the list has real bounds and lays out
        // its items before any touch is sent.
        parent.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, screen.widthPixels, screen.heightPixels);

        // at the start a drag to the right (towards the start) is the parent's
        drag(parent, 5);
        assertEquals(Boolean.FALSE, disallowed.get(disallowed.size() - 1));
        // in the middle the list keeps a drag either way
        list.scrollBy(screen.widthPixels, 0);
        drag(parent, 5);
        assertEquals(Boolean.TRUE, disallowed.get(disallowed.size() - 1));
        drag(parent, -5);
        assertEquals(Boolean.TRUE, disallowed.get(disallowed.size() - 1));
    }

    /** A finger put down in the middle and moved sideways by dx, less than the touch slop. */
    private static void drag(View view, float dx) {
        // Both events share one down time, and the move follows 10 ms later; a positive dx moves
        // the finger right.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
    }
}
