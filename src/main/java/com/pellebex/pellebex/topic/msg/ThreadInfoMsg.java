/*
 * Maps a response's "data" JSON field into a ThreadInfo through Gson, with @Expose marking it for
 * serialisation when Gson is built to honour that annotation.
 */
package com.pellebex.pellebex.topic.msg;

import android.volley.msg.Msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.topic.bean.ThreadInfo;

public class ThreadInfoMsg extends Msg {

    @Expose
    @SerializedName("data")
    private ThreadInfo threadInfo;

    public ThreadInfo getThreadInfo() {
        return threadInfo;
    }

    public void setThreadInfo(ThreadInfo threadInfo) {
        this.threadInfo = threadInfo;
    }
}
