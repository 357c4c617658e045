/*
 * Drives the community search end to end under Robolectric, using the static helpers from Screens
 * to log in, call the server, open screens and poll until views appear. The first test depends on
 * its order: a URL saved through the server at the start is what the URL tab finds later, and the
 * keyword typed on the search-record screen is what SearchActivity then searches every tab for.
 * The second test skips the server. It binds the URL and book-list adapters directly, with a
 * PagesListener that records the pages they ask for.
 */
package com.pellebex.pellebex.ui.common;

import static com.pellebex.pellebex.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.dto.SearchBookListDto;
import com.pellebex.pellebex.model.dto.SearchUrlDto;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.bookcase.activity.SearchRecordActivity;
import com.pellebex.pellebex.ui.common.activity.SearchActivity;
import com.pellebex.pellebex.ui.common.adapter.SearchBookListAdapter;
import com.pellebex.pellebex.ui.common.adapter.SearchUrlAdapter;
import com.pellebex.pellebex.ui.common.fragment.CommunityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Searching posts, files, URLs and book lists, from the community's search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Test
    public void searchPostsFilesUrlsAndBookLists() {
        // The session is passed to the collect job so the seed user owns a saved site whose title
        // contains the keyword searched below.
        String session = logInSeedUser();
        assertOk(server("/m/app/web/collect", "sessionid", session, "job", "add", "title", "推理小说书评网", "url", "http://books.example/mystery"));
        CommunityFragment community = mainTab(R.id.communityTab, CommunityFragment.class);
        click(community.getView().findViewById(R.id.tvSearch));
        SearchRecordActivity record = open(SearchRecordActivity.class);
        // Searching before anything is typed checks the empty-input toast first.
        click(record.findViewById(R.id.tv_search));
        assertEquals("内容不能为空", toast());
        type(record.findViewById(R.id.et_search), "推理");
        click(record.findViewById(R.id.tv_search));
        // The keyword is stored in Hawk under "history_search_key" with the newest entry at index
        // 0, and the record screen shows it as a history chip in the flexbox.
        assertEquals("推理", ((List<?>) Hawk.get("history_search_key")).get(0));
        assertTrue(shows(record.findViewById(R.id.flexboxLayout), "推理"));

        SearchActivity search = open(SearchActivity.class);
        View root = search.getWindow().getDecorView();
        View post = untilListed(root, "推荐一本推理小说：雨夜来客");
        // its poster has set no avatar: the row shows the default one
        ImageView avatar = post.findViewById(R.id.iv_avatar);
        // The check compares the resource the drawable was created from, through its shadow, so it
        // passes only for R.mipmap.ic_avatar; until polls because the image can be set after the
        // row is listed.
        until("the default avatar", () -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() == R.mipmap.ic_avatar);

        // the other tabs ask non-VIP users to open VIP; what the server finds is listed behind the prompt
        TabLayout tabs = search.findViewById(R.id.tab_layout);
        // Going by what each tab lists here, index 2 is URLs, 3 is book lists and 1 is files.
        tabs.getTabAt(2).select();
        until("the VIP prompt", () -> shows(dialog().getWindow().getDecorView(), "开通vip即可获取搜索文件书单和网址"));
        // The prompt covers the list, so it is dismissed before the tab's results are checked.
        dialog().dismiss();
        untilListed(root, "推理小说书评网");
        tabs.getTabAt(3).select();
        untilListed(root, "推理入门");
        // a moment on the last tab: the pager settles there and drops the file tab's view, as on a device
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        untilListed(root, "推理入门");

        // a new keyword goes to every tab: the file tab finds the attachment by name
        type(search.findViewById(R.id.etSearch), "雨夜");
        click(search.findViewById(R.id.tv_search));
        // The file tab is selected only after the new search, so it must pick up the keyword that
        // was sent while it was not showing.
        tabs.getTabAt(1).select();
        untilListed(root, "雨夜来客.txt");
    }

    /** The URL and book-list results with their pager row on: a tap beside its buttons, then next asks for page 2. */
    @Test
    public void pagerRowAsksForTheNextPage() {
        // host() supplies an activity to build and lay out the adapters in, without going through
        // the app's own screens.
        FragmentActivity screen = host();
        List<Integer> asked = new ArrayList<>();
        PagesListener pages = new PagesListener() {
            @Override
            public void btnOk(String text, int total) {
            }

            @Override
            public void pageUp(int page) {
            }

            @Override
            public void pageNext(int page, int total) {
                // Only pageNext records anything, so asked holds one entry per next request: the
                // page the adapter reported plus one.
                asked.add(page + 1);
            }
        };
        SearchUrlDto url = new SearchUrlDto();
        url.setTitle("推理小说书评网");
        url.setUrl("http://books.example/mystery");
        url.setAttention("0");
        SearchUrlAdapter urls = new SearchUrlAdapter(screen, pages);
        urls.addItem(url);
        SearchBookListDto list = new SearchBookListDto();
        list.setCname("推理入门");
        SearchBookListAdapter lists = new SearchBookListAdapter(screen, pages);
        lists.addItem(list);
        // With the page row on and setPage(1, 3), each adapter has one data row at position 0 and
        // the pager row at position 1.
        urls.setUsePage(true);
        urls.setPage(1, 3);
        lists.setUsePage(true);
        lists.setPage(1, 3);
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{urls, lists}) {
            // Each adapter gets a fresh RecyclerView set as the content view so it is laid out,
            // and until waits for position 1 to be bound.
            RecyclerView rows = new RecyclerView(screen);
            rows.setLayoutManager(new LinearLayoutManager(screen));
            rows.setAdapter(adapter);
            screen.setContentView(rows);
            until("the pager row", () -> rows.findViewHolderForAdapterPosition(1) != null);
            View pager = rows.findViewHolderForAdapterPosition(1).itemView;
            // The tap on the row body comes first, so the test also checks that it does not stop
            // the next button from working.
            click(pager);
            click(pager.findViewById(R.id.tvNext));
        }
        // Each adapter reports page 1, and the listener adds 1 to it, giving one 2 per adapter in
        // loop order: [2, 2].
        assertEquals(Arrays.asList(2, 2), asked);
    }
}
