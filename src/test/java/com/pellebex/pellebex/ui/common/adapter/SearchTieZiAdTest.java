/*
 * Checks that the native ad row in the post search results stays empty when no ad is supplied. The
 * test logs in and starts SearchActivity with a query from a plain caller activity. It polls until
 * the post fragment's list shows the matching post, then scrolls to the ad row and reads its ad
 * container.
 */
package com.pellebex.pellebex.ui.common.adapter;

import static com.pellebex.pellebex.ui.Screens.layOut;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.login;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.texts;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.common.activity.SearchActivity;
import com.pellebex.pellebex.ui.common.fragment.SearchTieZiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The native ad row of the post search results: the ad service has none, so the row stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTieZiAdTest {

    @Test
    public void theAdRowOfTheResultsStaysEmpty() {
        login();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.startActivity(caller, "雨夜来客");
        // The search screen is built from the intent that startActivity queued on the caller, so
        // it receives the query exactly as the app passes it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // A one-element array lets the polling lambda hand the found list back to the test body.
        RecyclerView[] results = new RecyclerView[1];
        waitFor("the post results", () -> {
            for (Fragment f : search.getSupportFragmentManager().getFragments()) {
                // The fragment's view may still be null while the fragment is being attached, so
                // the check is simply repeated on the next poll.
                if (f instanceof SearchTieZiFragment && f.getView() != null) {
                    results[0] = f.getView().findViewById(R.id.recyclerView);
                    layOut(results[0]);
                    return texts(results[0]).contains("推荐一本推理小说：雨夜来客");
                }
            }
            return false;
        });

        // the ad row sits before the pager row, at the end of the list
        int adRow = results[0].getAdapter().getItemCount() - 2;
        // A RecyclerView only binds holders for positions it has laid out, so the test scrolls and
        // lays out again until the holder for that position exists.
        waitFor("the ad row", () -> {
            results[0].stopScroll();
            results[0].scrollToPosition(adRow);
            layOut(results[0]);
            return results[0].findViewHolderForAdapterPosition(adRow) != null;
        });
        ViewGroup ad = results[0].findViewHolderForAdapterPosition(adRow).itemView.findViewById(R.id.flGdt);
        // An empty container means no ad view was added to the row.
        assertEquals(0, ad.getChildCount());
    }
}
