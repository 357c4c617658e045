/*
 * Keeps one shared list of topics for the whole process, built lazily from resource arrays the
 * first time a Context is supplied. update and the callback form of getTopicList then request
 * thread info for every topic and store each reply's type list on its own topic, so getTypeList
 * can later merge them. Each request runs on its own and its reply only touches its own topic.
 */
package com.pellebex.pellebex.topic;

import android.content.Context;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.topic.bean.ThreadInfo;
import com.pellebex.pellebex.topic.bean.Topic;
import com.pellebex.pellebex.topic.bean.TopicType;
import com.pellebex.pellebex.topic.msg.ThreadInfoMsg;
import com.pellebex.pellebex.ui.common.fragment.CommunityFragment;

import java.util.ArrayList;
import java.util.List;

public class ThreadInfoManager {

    private static ThreadInfoManager ourInstance = new ThreadInfoManager();
    private List<Topic> mTopics;

    public static ThreadInfoManager getInstance() {
        return ourInstance;
    }

    private ThreadInfoManager() {
    }


    public void update(Context context) {
        if (mTopics == null) {
            init(context);
        }
        for (Topic topic : mTopics) {
            updateTopicType(topic);
        }
    }

    /**
     * Reads ids, names and icons by the same index, so the id and icon arrays must be at least as
     * long as the names array; with commonIndex 0 every name becomes a topic.
     */
    private void init(Context context) {
        int[] icons = CommunityFragment.CATEGORY_ICONS;
        int commonIndex = 0;
        int[] fids = context.getResources().getIntArray(R.array.home_category_id);
        String[] names = context.getResources().getStringArray(R.array.home_category);
        mTopics = new ArrayList<>(names.length - commonIndex);
        for (int i = commonIndex; i < names.length; i++) {
                Topic topic = new Topic();
                topic.setId(fids[i]);
                topic.setName(names[i]);
                topic.setIcon(icons[i]);
                mTopics.add(topic);

        }
    }

    private void updateTopicType(Topic topic) {
        updateTopicType(topic, null);
    }

    /**
     * On success the topic's types are replaced only when info is present, but the callback still
     * gets info even if it is null; on failure the callback gets null and the topic keeps its old
     * types.
     */
    private void updateTopicType(Topic topic, OnResultCallback callback) {
        DataProvider.getThreadInfo(null, topic.getId(), new GsonHttpConnection.OnResultListener<ThreadInfoMsg>() {
            @Override
            public void onSuccess(ThreadInfoMsg json) {
                ThreadInfo info = json.getThreadInfo();
                if (null != info) {
                    topic.setTypeList(info.getTypeList());
                }
                if (callback != null) {
                    callback.onResult(info);
                }
            }

            @Override
            public void onFail(int error, String message) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    public List<Topic> getTopicList(Context context) {
        if (mTopics == null) {
            init(context);
        }
        return mTopics;
    }

    /**
     * Returns null before init but an empty list when no topic has types yet; lists are joined in
     * topic order without removing repeats.
     */
    public List<TopicType> getTypeList() {
        if (mTopics == null) {
            return null;
        }
        List<TopicType> types = new ArrayList<>();
        for (Topic topic : mTopics) {
            List<TopicType> typeList = topic.getTypeList();
            if (typeList != null && !typeList.isEmpty()) {
                types.addAll(typeList);
            }
        }
        return types;
    }


    /**
     * The callback runs once per topic, not once overall: with 5 topics it is called 5 times, with
     * null for each failed request.
     */
    public void getTopicList(Context context, OnResultCallback callback) {
        if (mTopics == null) {
            init(context);
        }
        for (Topic topic : mTopics) {
            updateTopicType(topic, callback);
        }
    }

    public boolean isInit() {
        return mTopics != null;
    }

    public interface OnResultCallback {
        void onResult(ThreadInfo info);
    }


}
