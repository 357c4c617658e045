// Stand-in for the Easemob/Hyphenate SDK's com.hyphenate.util.TimeInfo: the first and last
// millisecond of a span of time.
package com.hyphenate.util;

public class TimeInfo {

    private final long mStartTime;
    private final long mEndTime;

    TimeInfo(long startTime, long endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }
}
