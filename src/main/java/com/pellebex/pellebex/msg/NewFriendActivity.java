/*
 * Shows stored invitation messages as a new-friend list. On creation, InviteMessgeDao loads every
 * saved message. Each message becomes a NewFriend whose name and chat name both come from the
 * sender and whose description comes from the reason. The list is filled once and is not refreshed
 * while the screen stays open. The stored unread count is then reset to zero.
 */
package com.pellebex.pellebex.msg;

import android.activity.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.msg.adapter.NewFriendAdapter;
import com.pellebex.pellebex.msg.bean.NewFriend;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends BaseActivity {

    private RecyclerView mList;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, NewFriendActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        init();
    }

    private void init() {
        mList = (RecyclerView) findViewById(R.id.list);
        NewFriendAdapter adapter = new NewFriendAdapter();
        mList.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);

        InviteMessgeDao messgeDao = new InviteMessgeDao(this);
        List<InviteMessage> list = messgeDao.getMessagesList();
        // A null or empty result leaves the adapter empty; nothing else changes.
        if (list != null && !list.isEmpty()) {
            // Sized to the message count, since each message yields exactly one NewFriend.
            List<NewFriend> newFriends = new ArrayList<>(list.size());
            for (InviteMessage tempMsg : list) {
                NewFriend friend = new NewFriend();
                friend.setMessage(tempMsg);
                friend.setName(tempMsg.getFrom());
                friend.setDesc(tempMsg.getReason());
                friend.setHuanXinName(tempMsg.getFrom());
                newFriends.add(friend);
            }
            adapter.addAll(newFriends);
        }
        // Runs even when no messages were found, so opening the screen always zeroes the unread
        // count.
        messgeDao.saveUnreadMessageCount(0);
    }
}
