/*
 * Maps a user-level response in which up is an int while currentLevel, nextLevel and content stay
 * strings. Because up is primitive, a missing "up" key reads as 0 and cannot be told apart from a
 * real 0. The string fields read null when missing.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLevelDto {
    @Expose
    @SerializedName("up")
    private int up;
    @Expose
    @SerializedName("currentLevel")
    private String currentLevel;
    @Expose
    @SerializedName("nextLevel")
    private String nextLevel;
    @Expose
    @SerializedName("content")
    private String content;

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
