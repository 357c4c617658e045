/*
 * Exercises the file helpers behind unpacking an attachment, plus a few small utilities, under
 * Robolectric. Test archives are written into a JUnit temporary folder by zip. ZipUtils unpacks
 * them into the folder that FileUtils derives under its ZIP cache. The entries are then read back
 * as UTF-8, and the folder is emptied and removed through FileUtils. setUp hands FileUtils the
 * application before every test, so each cache-path call runs after init. The remaining tests
 * check size formatting, preference strings and lenient integer parsing, each through its return
 * value only.
 */
package com.pellebex.pellebex.utils;

import android.app.Application;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The attachment cache and unpacking an attachment into its book folder, as UnZipDialog does
 * before it lists the books found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilesAndArchivesTest {

    /**
     * Gives each test a fresh directory that is deleted afterwards, so the archives and the out
     * folders of different tests never meet.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Runs before every test, so the cache folder helpers used below always have an
        // application to work from.
        FileUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a zip from alternating name and text arguments, e.g. ("a.txt", "x", "b.txt", "y")
     * writes two entries as i takes 0 and then 2. An odd count would fail at entries[i + 1]. The
     * charset encodes only the entry names; the contents are always UTF-8.
     */
    private File zip(String name, Charset charset, String... entries) throws Exception {
        File file = tmp.newFile(name);
        // Closing the stream at the end of the try writes the zip's central directory; without it
        // the file could not be read as an archive.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file), charset)) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    /**
     * Decodes as UTF-8 to match how zip wrote every entry's content.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void attachmentUnpacksIntoItsBookFolderUnderTheZipCache() throws Exception {
        // One entry sits in a subfolder, so unpacking must also create vol1 inside the book
        // folder.
        File attachment = zip("book.zip", StandardCharsets.UTF_8, "vol1/ch1.txt", "first", "ch2.txt", "second");
        // The test expects the .zip extension to be dropped, so "book.zip" gives "book".
        String name = FileUtils.getFileName(attachment);
        File folder = FileUtils.getSdCacheFileFolder(FileUtils.ZIP, name);

        assertEquals("book", name);
        assertFalse("the folder is made by unpacking, not by asking for it", folder.exists());
        // Checks that the string path and the File form name the same folder under the ZIP cache.
        assertEquals(folder.getPath(), FileUtils.getSdCacheFilePath(FileUtils.ZIP, name));
        // unZipFile reports the outcome as a boolean; only after true are the entries read back.
        assertTrue(ZipUtils.unZipFile(attachment.getPath(), folder.getPath()));
        assertEquals("first", read(new File(folder, "vol1/ch1.txt")));
        assertEquals("second", read(new File(folder, "ch2.txt")));

        // With false only the contents go and the folder stays, as the next two checks show; true
        // then removes the folder itself.
        FileUtils.deleteFolderFile(folder.getPath(), false);
        assertTrue(folder.exists());
        assertEquals(0, folder.list().length);
        FileUtils.deleteFolderFile(folder.getPath(), true);
        assertFalse(folder.exists());
    }

    @Test
    public void chineseEntryNamesFromGbkArchivesSurvive() throws Exception {
        // Entry names are encoded in GBK here while the contents stay UTF-8, so the check is that
        // the Chinese file name comes out unchanged on disk.
        File attachment = zip("gbk.zip", Charset.forName("GBK"), "第一章.txt", "正文");
        File folder = FileUtils.getSdCacheFileFolder(FileUtils.ZIP, "gbk");

        assertTrue(ZipUtils.unZipFile(attachment.getPath(), folder.getPath()));
        assertEquals("正文", read(new File(folder, "第一章.txt")));
    }

    @Test
    public void aFileThatIsNoArchiveFailsToUnpack() throws Exception {
        // The name ends in .zip but the content is plain text; both unpackers must return false,
        // each given its own output folder.
        File notZip = tmp.newFile("broken.zip");
        Files.write(notZip.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));

        assertFalse(ZipUtils.unZipFile(notZip.getPath(), new File(tmp.getRoot(), "out").getPath()));
        assertFalse(ZipUtils.unRarFile(notZip.getPath(), new File(tmp.getRoot(), "out2").getPath()));
    }

    @Test
    public void sizesAreShownInBinaryUnitsWithTwoDecimals() {
        // Below 1024 the value is shown in bytes with no decimals. From KB up it is divided by
        // 1024 per unit and printed with two decimals, e.g. 1536 / 1024 = 1.5 gives "1.50KB".
        assertEquals("512B", FileUtils.getFormatSize(512));
        assertEquals("1.50KB", FileUtils.getFormatSize(1536));
        assertEquals("3.00MB", FileUtils.getFormatSize(3 * 1024 * 1024));
        assertEquals("2.25GB", FileUtils.getFormatSize(2.25 * 1024 * 1024 * 1024));
    }

    @Test
    public void missingLoginTypeReadsAsEmptyAndLogoutClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // An unset key reads as the empty string rather than null, and storing null later reads
        // back the same way.
        assertEquals("", PreferenceUtils.getPrefString(app, "LOGIN_TYPE"));
        PreferenceUtils.setPrefString(app, "LOGIN_TYPE", "LOGIN_ACCOUNT");
        assertEquals("LOGIN_ACCOUNT", PreferenceUtils.getPrefString(app, "LOGIN_TYPE"));
        PreferenceUtils.setPrefString(app, "LOGIN_TYPE", null);
        assertEquals("", PreferenceUtils.getPrefString(app, "LOGIN_TYPE"));
    }

    @Test
    public void serverNumbersThatDoNotParseCountAsZero() {
        // Surrounding spaces are trimmed before parsing; text that is not a number and null both
        // give 0 rather than an exception.
        assertEquals(42, NumberUtils.toInt(" 42 "));
        assertEquals(0, NumberUtils.toInt("abc"));
        assertEquals(0, NumberUtils.toInt(null));
    }
}
