/*
 * A lazily created singleton that stores reader settings and bookmark positions in two private
 * SharedPreferences files, "config" and "bookmark", opened through the application instance. Each
 * setter writes one key through an editor that lives as long as the object, then calls apply. The
 * value is visible to getters at once, while the disk write happens in the background. Each getter
 * supplies its own default when the key is absent.
 */
package com.pellebex.pellebex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellebex.ewhale.bean.Book;
import com.pellebex.ewhale.reader.config.ReaderConfig;
import com.pellebex.pellebex.app.PelleBexApplication;

public class SPHelper {
    /**
     * Created by the first getInstance call, which needs PelleBexApplication.getInstance() to be
     * available already.
     */
    private static SPHelper instance;
    private SharedPreferences.Editor configEditor;
    private SharedPreferences config;

    private SharedPreferences.Editor bookmarkEditor;
    private SharedPreferences bookmark;

    private SPHelper() {
        config = PelleBexApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
        // One editor is kept per file and reused, so each apply also commits any edit still
        // pending on that editor.
        configEditor=config.edit();

        bookmark = PelleBexApplication.getInstance().getSharedPreferences("bookmark", Context.MODE_PRIVATE);
        bookmarkEditor = bookmark.edit();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static SPHelper getInstance(){
        if(instance==null){
            synchronized (SPHelper.class){
                if(instance==null){
                    instance=new SPHelper();
                }
            }
        }
        return instance;
    }


    public int getFontSize() {
        return config.getInt("font_size", ReaderConfig.MEDIUM);
    }

    public void setFontSize(int fontSize) {
        configEditor.putInt("font_size", fontSize).apply();
    }

    public int getTitleFontSize() {
        return config.getInt("title_font_size", ReaderConfig.TITLE_MEDIUM);
    }

    public void setTitleFontSize(int tfs) {
        configEditor.putInt("title_font_size", tfs).apply();
    }

    public void setNightMode(boolean dayNightFlag) {
        configEditor.putBoolean("night_mode", dayNightFlag).apply();
    }

    public boolean isNightMode() {
        return config.getBoolean("night_mode", false);
    }

    /**
     * Keys are the path plus a suffix: "/a.txt" stores "/a.txtstart" and "/a.txtend". A missing
     * position reads as 0.
     */
    public void setBookmarkStart(String path, int position) {
        bookmarkEditor.putInt(path + "start", position).apply();
    }

    public int getBookmarkStart(String path) {
        return bookmark.getInt(path + "start", 0);
    }

    public void setBookmarkEnd(String path, int position) {
        bookmarkEditor.putInt(path + "end", position).apply();
    }

    public int getBookmarkEnd(String path) {
        return bookmark.getInt(path + "end", 0);
    }


    /**
     * Removes every key in the bookmark file, so all start and end positions for every path are
     * lost.
     */
    public void clearAllBookMarkData() {
        bookmarkEditor.clear().apply();
    }

    /**
     * The key is the book's bare path in the config file. An unset encoding reads as "".
     */
    public  String getBookEncoding(Book book) {
        return config.getString(book.getPath(), "");
    }
    public  void setBookEncoding(Book book, String encoding) {
        configEditor.putString(book.getPath(), encoding).apply();
    }


    /**
     * mapKey is removed exactly as given; to drop a start position the caller must pass the path
     * with "start" appended.
     */
    public void deleteBookMark(String mapKey) {
        bookmarkEditor.remove(mapKey).apply();
    }


    public void setReadMode(int type) {
        configEditor.putInt("read_mode", type).apply();
    }

    public int getReadMode() {
        // If nothing has been saved yet, the read mode defaults to 1. Speed, line space,
        // brightness and background color also have their own fallbacks in their getters.
        return config.getInt("read_mode", 1);
    }

    public void setSpeed(int value) {
        configEditor.putInt("speak_speed", value).apply();
    }

    public int getSpeed() {
        return config.getInt("speak_speed", 5);
    }

    public void setSpeaker(boolean speaker) {
        configEditor.putBoolean("speaker", speaker).apply();
    }

    public boolean getSpeaker() {
        return config.getBoolean("speaker", false);
    }

    public void setOrientationLandscape(boolean show) {
        configEditor.putBoolean("landscape", show).apply();
    }

    public boolean getOrientationLandscape() {
        return config.getBoolean("landscape", false);
    }

    public int getLineSpace() {
        return config.getInt("lineSpace", 60);
    }

    public void setLineSpace(int space) {
        configEditor.putInt("lineSpace", space).apply();
    }

    public void setOrientationPortrait(boolean show) {
        configEditor.putBoolean("portrait", show).apply();
    }

    public boolean getOrientationPortrait() {
        return config.getBoolean("portrait", false);
    }

    public String getBgColor() {
        return config.getString("bgColor", "#FFFFFF");
    }

    public void setBgColor(String color) {
        configEditor.putString("bgColor", color).apply();
    }

    public void setBright(int brightValue) {
        configEditor.putInt("bright", brightValue).apply();
    }

    public int getBright() {
        return config.getInt("bright", 0);
    }
}
