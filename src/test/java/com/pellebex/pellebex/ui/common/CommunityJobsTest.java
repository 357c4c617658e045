package com.pellebex.pellebex.ui.common;

import static com.pellebex.pellebex.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.common.fragment.CommunityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Community and home jobs (jobs.md section 3), reached from the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    @Test
    public void browseTheCommunity() {
        logInSeedUser();
        CommunityFragment community = mainTab(R.id.communityTab, CommunityFragment.class);
        View root = community.getView();
        RecyclerView people = root.findViewById(R.id.rvActivePeople);
        until("active people", () -> people.getAdapter().getItemCount() > 0);
        until("the tag cloud", () -> shows(root, "书封"));
        until("the board's posts", () -> shows(root, "大家最近在读什么？"));
    }
}
