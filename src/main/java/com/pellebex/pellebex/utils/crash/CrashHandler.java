package com.pellebex.pellebex.utils.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.pellebex.pellebex.utils.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Uncaught-exception handler: writes the device info and the stack trace to a file in the cache
 * folder "crash", then hands the exception to the handler that was installed before it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    /**
     * A single eagerly created instance, so init and the handler share one mInfos.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * Keeps insertion order, so the log lists version info first and then the Build fields in the
     * order they were read.
     */
    private final Map<String, String> mInfos = new LinkedHashMap<>();

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // A second init keeps the handler from before the first, so the chain never calls itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Version name and code of the app plus the public fields of Build.
     */
    public void collectDeviceInfo(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                mInfos.put("versionName", pi.versionName == null ? "null" : pi.versionName);
                mInfos.put("versionCode", String.valueOf(pi.versionCode));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "collectDeviceInfo", e);
        }
        // Each field is read on its own, so a field that cannot be read is logged and skipped
        // without stopping the rest.
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                // get(null) reads the static value of the field.
                mInfos.put(field.getName(), String.valueOf(field.get(null)));
            } catch (Exception e) {
                Log.e(TAG, "collectDeviceInfo", e);
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The log is written before the previous handler runs, because the platform's default
        // handler ends the process.
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        StringBuilder sb = new StringBuilder();
        // One key=value line per entry, then the stack trace. The info is only present if
        // collectDeviceInfo ran before the crash.
        for (Map.Entry<String, String> entry : mInfos.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        printWriter.close();
        sb.append(writer);
        try {
            // Locale.US keeps the digits ASCII whatever the device language. Two crashes in the
            // same second share a file name, and the later one replaces the earlier.
            String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
            File file = new File(FileUtils.getSdCache("crash"), "crash-" + time + ".log");
            try (FileWriter out = new FileWriter(file)) {
                out.write(sb.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "saveCrashInfo", e);
        }
    }
}
