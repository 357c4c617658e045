package android.utils;

/**
 * 记录当前进程，判断是否为主(UI)进程
 */
public class RuntimeCheck {

    /**
     * Stays true until init runs; a null process name also counts as UI.
     */
    private static boolean sIsUiProcess = true;

    /**
     * The UI process carries the bare package name; every other process of the app has a
     * ":name" suffix.
     */
    public static void init(String processName) {
        sIsUiProcess = processName == null || !processName.contains(":");
    }

    public static boolean isUiProcess() {
        return sIsUiProcess;
    }
}
