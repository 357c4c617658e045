/*
 * Carries one int parsed from messageNumber. When the key is absent Gson leaves it at 0, so a
 * missing value and a zero count look alike.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
