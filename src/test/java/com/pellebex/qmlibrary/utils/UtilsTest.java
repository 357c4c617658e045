/*
 * Robolectric tests for DateUtils and FileUtil. The date checks cover timestamps given in seconds
 * or milliseconds and the fallbacks for empty or unparsable input. The file checks cover recursive
 * folder sizing, size formatting, extension parsing, clearing a folder's contents, and reading a
 * size under a comma-decimal locale. Tests that change the default time zone or locale put it back
 * in a finally block, so later tests see the original.
 */
package com.pellebex.qmlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void dateUtilsReadSecondsOrMillisAndFallBack() {
        TimeZone zone = TimeZone.getDefault();
        // The expected strings are wall-clock times in GMT+8, so they hold only with that default
        // zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            checkDates();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private void checkDates() {
        // The same instant is read as seconds when given 10 digits and as milliseconds when given
        // 13 digits, so both lines show the same minute.
        assertEquals("2018-12-18 15:19:14", DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm_ss, "1545117554", true));
        assertEquals("2018-12-18 15:19", DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm, "1545117554000"));
        // An empty string falls back to time 0, which is 08:00 in GMT+8. Text that is not a number
        // falls back to the current time instead.
        assertEquals("1970-01-01 08:00", DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm, ""));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, DateUtils.formatTime("yyyy-MM-dd", "not a time"));
        // Expected to be midnight of that day in GMT+8, in milliseconds.
        assertEquals(1545062400000L, DateUtils.formatStringToTime("yyyy-MM-dd", "2018-12-18"));
    }

    @Test
    public void fileUtilSizesFoldersAndDeletesContents() throws Exception {
        File dir = mFolder.newFolder("books");
        File sub = new File(dir, "sub");
        assertTrue(sub.mkdir());
        write(new File(dir, "a.txt"), 1024);
        write(new File(sub, "b.zip"), 512);

        // 1024 + 512 bytes, counting the file inside the subfolder, so sizes are summed
        // recursively. 1536 / 1024 gives the 1.50K below.
        assertEquals(1536, FileUtil.getFileSizes(dir));
        assertEquals("1.50K", FileUtil.getAutoFileOrFilesSize(dir.getPath()));
        assertEquals(1.5, FileUtil.getFileOrFilesSize(dir.getPath(), FileUtil.SIZETYPE_KB), 0.0);
        assertEquals("0B", FileUtil.formatFileSize(0));
        assertEquals("2.00M", FileUtil.formatFileSize(2 * 1048576));
        assertEquals("zip", FileUtil.getExtensionName("b.zip"));
        assertEquals("noext", FileUtil.getExtensionName("noext"));

        // The false argument keeps dir itself, so only its contents, the subfolder included, are
        // expected to be deleted.
        FileUtil.deleteFolderFile(dir, false);
        assertTrue(dir.exists());
        assertEquals(0, dir.listFiles().length);
        assertFalse(sub.exists());
    }

    @Test
    public void fileUtilSizeTypeWorksOnCommaDecimalLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Under the German locale's comma decimal, 1536 bytes must still come back as 1.5 KB.
            assertEquals(1.5, FileUtil.formatFileSize(1536, FileUtil.SIZETYPE_KB), 0.0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Writes size zero bytes, so the file length is exactly size.
     */
    private static void write(File file, int size) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
    }
}
