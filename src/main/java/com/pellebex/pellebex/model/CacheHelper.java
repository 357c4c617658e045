/*
 * Persists app settings and one-time flags through CacheManager while still honouring values saved
 * by an older store. Each getter reads its CacheManager key and passes a legacy value as the
 * default. That value comes from Hawk or, for the two reader background settings, from
 * PreferenceUtils, often under a differently spelled key. Setters write only to CacheManager, so
 * the first value set overrides the legacy one for good, and the legacy entry is left in place.
 * Because the fallback is a method argument, the legacy read runs on every get, even when
 * CacheManager already holds the key.
 */
package com.pellebex.pellebex.model;

import com.cybetix.bubblelib.utils.AppUtils;
import com.cybetix.bubblelib.utils.cache.CacheManager;
import com.orhanobut.hawk.Hawk;
import com.pellebex.pellebex.utils.PreferenceUtils;

public class CacheHelper {

    public static void setNightMode(boolean nightMode) {
        CacheManager.putBoolean("NIGHT_MODE", nightMode);
    }

    /**
     * The legacy value lives under the lowercase "night_mode", not under the "NIGHT_MODE" key the
     * new store uses.
     */
    private static boolean getNightModeCompat() {
        return Hawk.get("night_mode", false);
    }

    /**
     * Returns a boxed Boolean, which is false when neither store has a value.
     */
    public static Boolean getNightMode() {
        return CacheManager.getBoolean("NIGHT_MODE", getNightModeCompat());
    }

    public static void setReadSpeed(int readSpeed) {
        CacheManager.putInteger("READ_SPEED", readSpeed);
    }

    /**
     * Example: with no "READ_SPEED" in CacheManager and none in Hawk, getReadSpeed falls through
     * to this default and returns 2.
     */
    public static int getReadSpeedCompat() {
        return Hawk.get("READ_SPEED", 2);
    }

    public static Integer getReadSpeed() {
        return CacheManager.getInt("READ_SPEED", getReadSpeedCompat());
    }

    public static void setSessionId(String sessionId) {
        CacheManager.putString("SESSION_ID", sessionId);
    }

    /**
     * The legacy key is "sessionId". An empty string, not null, is returned when no session id was
     * ever stored in either store.
     */
    public static String getSessionIdCompat() {
        return Hawk.get("sessionId", "");
    }

    /**
     * Falls back to the Hawk value, so a session saved only in the older store is still returned
     * until setSessionId writes a new one.
     */
    public static String getSessionId() {
        return CacheManager.getString("SESSION_ID", getSessionIdCompat());
    }

    /**
     * Kept only in Hawk, with no CacheManager copy. A null argument deletes the entry instead of
     * storing null, and any other object is written under "HISTORY_SEARCH_KEY".
     */
    public static void setHistorySearchKey(Object object) {
        if (object == null) {
            Hawk.delete("HISTORY_SEARCH_KEY");
            return;
        }
        Hawk.put("HISTORY_SEARCH_KEY", object);
    }

    /**
     * Uses the same ")" key in both CacheManager and Hawk, and returns true when neither store has
     * it.
     */
    public static boolean getFirstInWebView() {
        return CacheManager.getBoolean(")", getFirstInWebViewCompat());
    }

    private static Boolean getFirstInWebViewCompat() {
        return Hawk.get(")", true);
    }

    public static void setFirstInWebView(boolean firstInWebView) {
        CacheManager.putBoolean(")", firstInWebView);
    }

    /**
     * The key "FIRST_IN_TIEZI" is spelled the same in both stores. The result is true when neither
     * store has a value.
     */
    public static boolean getFirstInPost() {
        return CacheManager.getBoolean("FIRST_IN_TIEZI", getgetFirstInPostCompat());
    }

    private static Boolean getgetFirstInPostCompat() {
        return Hawk.get("FIRST_IN_TIEZI", true);
    }

    public static void setFirstInPost(boolean firstInTiezi) {
        CacheManager.putBoolean("FIRST_IN_TIEZI", firstInTiezi);
    }

    /**
     * Kept apart from getNightMode: it uses separate keys in both stores, with "reader_night_mode"
     * as the legacy one.
     */
    public static Boolean getReaderNightMode() {
        return CacheManager.getBoolean("READER_NIGHT_MODE", getReaderNightModeCompat());
    }

    private static Boolean getReaderNightModeCompat() {
        return Hawk.get("reader_night_mode", false);
    }

    public static void setReaderNightMode(boolean nightMode) {
        CacheManager.putBoolean("READER_NIGHT_MODE", nightMode);
    }

    public static void setFirstInApp(boolean firstInApp) {
        CacheManager.putBoolean("FIRST_IN_APP", firstInApp);
    }

    /**
     * The legacy key is the lowercase "first_in_app". A fresh install with neither value stored
     * reads true.
     */
    public static boolean getFirstInApp() {
        return CacheManager.getBoolean("FIRST_IN_APP", getFirstInAppCompat());
    }

    private static Boolean getFirstInAppCompat() {
        return Hawk.get("first_in_app", true);
    }

    /**
     * Uses the same key in CacheManager and Hawk, and defaults to true.
     */
    public static boolean getFirstInCloud() {
        return CacheManager.getBoolean("FIRST_IN_CLOUD", getFirstInCloudCompat());
    }

    public static boolean getFirstInCloudCompat() {
        return Hawk.get("FIRST_IN_CLOUD", true);
    }

    public static void setFirstInCloud(boolean firstInCloud) {
        CacheManager.putBoolean("FIRST_IN_CLOUD", firstInCloud);
    }

    /**
     * Uses the same key in both stores, and defaults to true.
     */
    public static boolean getFirstInAiRead() {
        return CacheManager.getBoolean("FIRST_IN_AI_READ", getFirstInAiReadCompat());
    }

    private static Boolean getFirstInAiReadCompat() {
        return Hawk.get("FIRST_IN_AI_READ", true);
    }

    public static void setFirstInAiRead(boolean firstInAiRead) {
        CacheManager.putBoolean("FIRST_IN_AI_READ", firstInAiRead);
    }

    public static void setHomeCid(String cid) {
        CacheManager.putString("HOME_CID", cid);
    }

    /**
     * The legacy key is "homeCid". An empty string stands for no stored value.
     */
    public static String getHomeCid() {
        return CacheManager.getString("HOME_CID", getHomeCidCompat());
    }

    public static String getHomeCidCompat() {
        return Hawk.get("homeCid", "");
    }

    /**
     * The counter defaults to 0. setExchangeTimes stores whatever it is given, so an increment is
     * the caller's job: get, add, then set.
     */
    public static int getExchangeTimes() {
        return CacheManager.getInt("EXCHANGE_TIMES", getExchangeTimesCompat());
    }

    private static Integer getExchangeTimesCompat() {
        return Hawk.get("exchange_times", 0);
    }

    public static void setExchangeTimes(int exchangeTimes) {
        CacheManager.putInteger("EXCHANGE_TIMES", exchangeTimes);
    }

    /**
     * setExchangeData writes the same "EXCHANGE_DATE" key. The legacy Hawk key is "exchange_time",
     * and an empty string means no date.
     */
    public static String getExchangeDate() {
        return CacheManager.getString("EXCHANGE_DATE", getExchangeDateCompat());
    }

    private static String getExchangeDateCompat() {
        return Hawk.get("exchange_time", "");
    }

    public static void setExchangeData(String date) {
        CacheManager.putString("EXCHANGE_DATE", date);
    }

    public static String getLastAnswerDate() {
        return CacheManager.getString("LAST_ANSWER_DATE", getLastAnswerDateCompat());
    }

    /**
     * The legacy key is spelled "LASE_ANSWER_DATE", unlike the "LAST_ANSWER_DATE" key of the new
     * store. Both spellings must stay as they are, or old values are no longer found.
     */
    private static String getLastAnswerDateCompat() {
        return Hawk.get("LASE_ANSWER_DATE", "");
    }

    public static void setLastAnswerDate(String lastAnswerDate) {
        CacheManager.putString("LAST_ANSWER_DATE", lastAnswerDate);
    }

    /**
     * The legacy key is the lowercase "first_in_book_stack". The result is true when neither store
     * has a value.
     */
    public static boolean getFirstInBookStack() {
        return CacheManager.getBoolean("FIRST_IN_BOOK_STACK", getFirstInBookStackCompat());
    }

    public static boolean getFirstInBookStackCompat() {
        return Hawk.get("first_in_book_stack", true);
    }

    public static void setFirstInBookStack(boolean firstInBookStack) {
        CacheManager.putBoolean("FIRST_IN_BOOK_STACK", firstInBookStack);
    }

    /**
     * The legacy key is "first_challenge". The result is true when neither store has a value.
     */
    public static boolean getFirstChallenge() {
        return CacheManager.getBoolean("FIRST_CHALLENGE", getFirstChallengeCompat());
    }

    public static boolean getFirstChallengeCompat() {
        return Hawk.get("first_challenge", true);
    }

    public static void setFirstChallenge(boolean firstChallenge) {
        CacheManager.putBoolean("FIRST_CHALLENGE", firstChallenge);
    }

    public static void setReaderBackgroundColor(String color) {
        CacheManager.putString("READER_BACKGROUND_COLOR", color);
    }


    public static String getReaderBackgroundColor() {
        // Falls back to the "bgColor" preference and then to "#FFFFFF" when that is absent too.
        // The string's format is not checked here.
        return CacheManager.getString("READER_BACKGROUND_COLOR", getReaderBackgroundColorCompat());
    }

    public static String getReaderBackgroundColorCompat() {
        // Needs AppUtils.getContext() to supply a context, because PreferenceUtils reads the
        // preference through it.
        return PreferenceUtils.getPrefString(AppUtils.getContext(), "bgColor", "#FFFFFF");
    }


    public static void setReaderBackgroundColorPosition(int position) {
        CacheManager.putInteger("READER_BACKGROUND_COLOR_POSITION", position);
    }

    public static int getReaderBackgroundColorPosition() {
        return CacheManager.getInt("READER_BACKGROUND_COLOR_POSITION", getReaderBackgroundColorPositionCompat());
    }


    public static int getReaderBackgroundColorPositionCompat() {
        // The legacy position comes from the "backgroundColor" preference and is 0 when that is
        // missing.
        return PreferenceUtils.getPrefInt(AppUtils.getContext(), "backgroundColor", 0);
    }
}
