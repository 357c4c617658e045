/*
 * Holds two public string values, fid and bid, filled by its constructor.
 */
package com.pellebex.ewhale.event;

public class EventTieziPost {
    public String fid;
    public String bid;

    public EventTieziPost(String fid, String bid) {
        this.fid = fid;
        this.bid = bid;
    }
}
