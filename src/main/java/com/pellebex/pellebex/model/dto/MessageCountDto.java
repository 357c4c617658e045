package com.pellebex.pellebex.model.dto;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;

/**
 * messageNumber is a primitive int, so a missing key reads as 0.
 */
public class MessageCountDto {
    @Expose
    @SerializedName("messageNumber")
    private int messageNumber;

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }
}
