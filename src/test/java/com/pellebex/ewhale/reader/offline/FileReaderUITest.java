/*
 * Tests the offline txt reader end to end under Robolectric. Each test writes a book into a
 * temporary folder and opens FileReaderUI from the intent that openReaderUI starts. It waits until
 * DBHelper holds the chapters found by the background scan, then drives the page view with
 * synthetic touches and clicks and reads back the first line of the page shown. Every helper that
 * clicks or posts work then idles the main looper, so assertions see the settled state. Reading
 * position and read mode are checked across a destroy and reopen, and other tests cover catalogue
 * and bookmark results, speech through SpeakService, the seek bar, drags, refused files, charsets,
 * local-book rows and archives.
 */
package com.pellebex.ewhale.reader.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.bean.Book;
import com.pellebex.ewhale.bean.BookMarks;
import com.pellebex.ewhale.bean.Chapter;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.dialog.MYUnZipDialog;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.ewhale.reader.comom.CatalogueUI;
import com.pellebex.ewhale.reader.config.ReaderConfig;
import com.pellebex.host.AppHost;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.service.SpeakService;
import com.pellebex.pellebex.utils.SPHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The offline reader on a txt book the test writes: chapters found in the file, pages turned,
 * reading position kept, catalogue and bookmark jumps, and the files it refuses or has to guess.
 */
@RunWith(RobolectricTestRunner.class)
public class FileReaderUITest {

    /**
     * Each test gets a fresh directory that is removed afterwards. Because folder.newFile throws
     * when a name already exists, each write within one test needs a distinct name.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Clears any stored ad switch so a value put by an earlier test does not carry over. With
        // the key absent the reader refuses up-and-down mode, as themeFontReadModeAndAutoRead
        // relies on.
        Hawk.delete("ad_switch");
        // the page footer draws the battery level from the sticky battery broadcast the start host gives, as a device does
        AppHost.device(RuntimeEnvironment.getApplication());
    }

    /** Three chapters, each long enough for several pages. */
    private static String book() {
        StringBuilder sb = new StringBuilder();
        // Each chapter is one heading line of the form the chapter scan recognises, followed by 40
        // paragraph lines. That gives three chapters and enough text for several pages each.
        for (int c = 1; c <= 3; c++) {
            sb.append("第").append(c).append("章 标题").append(c).append('\n');
            for (int p = 0; p < 40; p++) {
                sb.append("这是第").append(c).append("章的第").append(p).append("段，读书的人慢慢地往下看。\n");
            }
        }
        return sb.toString();
    }

    private File write(String name, String text, String charset) throws Exception {
        // The text is encoded with the named charset, so the GBK and ASCII tests hand the reader
        // bytes in that encoding rather than UTF-8.
        File file = folder.newFile(name);
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write(text.getBytes(Charset.forName(charset)));
        }
        return file;
    }

    private ActivityController<FileReaderUI> open(File file) throws Exception {
        return open(file, true);
    }

    /** Opens the reader the way the app does, through openReaderUI, and waits for the chapter scan (if the book has chapters). */
    private ActivityController<FileReaderUI> open(File file, boolean chapters) throws Exception {
        // A plain caller activity lets its shadow capture the started intent instead of launching
        // it. The assertion below checks that openReaderUI targets FileReaderUI.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FileReaderUI.openReaderUI(caller, file.getPath());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(FileReaderUI.class.getName(), intent.getComponent().getClassName());
        // The reader is built from that exact intent, so it gets the same path extra the app would
        // pass.
        ActivityController<FileReaderUI> controller = Robolectric.buildActivity(FileReaderUI.class, intent).setup();
        // Books without chapter headings pass false, otherwise the wait would spin its full
        // time-out for nothing.
        if (chapters) waitForChapters(file.getName());
        return controller;
    }

    private void waitForChapters(String bookName) throws InterruptedException {
        // The scan runs off the main thread, so this polls up to 1000 times at 20 ms (about 20 s)
        // until DBHelper has rows for the book. The loop ends quietly on time-out, and the
        // caller's own assertions then catch a missing scan.
        for (int i = 0; i < 1000 && DBHelper.getInstance().getChapters(bookName).isEmpty(); i++) {
            Thread.sleep(20);
        }
        // Runs what the scan posted back to the main thread, such as laying out the first page,
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First line of text on the page now shown. */
    private static String firstLine(FileReaderUI ui) {
        // Reads getNextPage's content lines, which these tests compare as the page on screen.
        // Lines are trimmed and blank ones skipped, and an empty string comes back when every line
        // is blank.
        List<String> content = ui.mPageView.getNextPage().content;
        for (String line : content) {
            if (line.trim().length() > 0) return line.trim();
        }
        return "";
    }

    /** Clicks go through Butter Knife's debouncing listener, which re-arms on the main looper. */
    private static void click(FileReaderUI ui, int id) {
        ui.findViewById(id).performClick();
        // Idling lets the posted re-arm run, so a second click in the same test is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the right or left edge of the page, which turns it. */
    private static void tap(PageView view, boolean right) {
        // Taps 5 px inside the chosen edge at half height; for example, a 1080 px wide page gives
        // x = 1075. Down and up at the same point 10 ms apart count as a tap, not a drag. No idle
        // follows, and the assertions after a tap read the turned page straight away.
        float x = right ? view.getPageWidth() - 5 : 5;
        float y = view.getPageHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void readsALocalBookChapterByChapterAndKeepsThePosition() throws Exception {
        String text = book();
        File file = write("novel.txt", text, "UTF-8");
        ActivityController<FileReaderUI> controller = open(file);
        FileReaderUI ui = controller.get();

        List<Chapter> chapters = DBHelper.getInstance().getChapters("novel.txt");
        assertEquals(3, chapters.size());
        assertEquals("第2章 标题2", chapters.get(1).getChapterName());
        // For each chapter, the expected start is the UTF-8 byte length of the text before its
        // heading. Chinese characters take 3 bytes each, so this differs from the char index;
        // chapter 1 starts at 0.
        byte[] bytes = text.getBytes("UTF-8");
        for (Chapter chapter : chapters) {
            int expected = new String(bytes, "UTF-8").indexOf(chapter.getChapterName());
            assertEquals(chapter.getChapterName(), text.substring(0, expected).getBytes("UTF-8").length,
                    chapter.getChapterBytePositionStart());
        }
        assertEquals("第1章 标题1", firstLine(ui));

        // Two taps forward and one back must land on the second page again, not the first or
        // third.
        tap(ui.mPageView, true);
        String second = firstLine(ui);
        assertNotEquals("第1章 标题1", second);
        tap(ui.mPageView, true);
        String third = firstLine(ui);
        tap(ui.mPageView, false);
        assertEquals(second, firstLine(ui));

        // The full lifecycle is run so the reader stores its position. On reopen it must show the
        // page that was current at close, which is the second one after the step back.
        controller.pause().stop().destroy();
        FileReaderUI again = open(file).get();
        assertEquals(second, firstLine(again));
        // Confirms the second and third pages differ, so the position check above cannot pass by
        // chance.
        assertNotEquals(second, third);
    }

    /** Opens CatalogueUI as the reader asked, picks a row in the given tab and returns its result. */
    private static Intent pickInCatalogue(Intent request, int tab, int row) {
        CatalogueUI catalogue = Robolectric.buildActivity(CatalogueUI.class, request).setup().get();
        ((RadioGroup) catalogue.findViewById(R.id.rg_tab)).check(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = catalogue.findViewById(R.id.fl_content).findViewById(R.id.recycler_view);
        // Scrolling and laying out make sure the row has a view holder; without a layout,
        // findViewHolderForAdapterPosition would find none for an off-screen row.
        list.scrollToPosition(row);
        com.pellebex.pellebex.ui.Screens.layOut(list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(catalogue.isFinishing());
        return shadowOf(catalogue).getResultIntent();
    }

    @Test
    public void catalogueAndBookmarksJumpInTheBook() throws Exception {
        File file = write("marks.txt", book(), "UTF-8");
        FileReaderUI ui = open(file).get();

        // catalogue: the chapters of this book are listed and the chosen one is shown
        click(ui, R.id.btn_catalogue);
        Intent request = shadowOf(ui).getNextStartedActivity();
        assertEquals(CatalogueUI.class.getName(), request.getComponent().getClassName());
        // Row 2 of the catalogue tab is the third chapter. Its result intent is fed back as the
        // reader's activity result.
        Intent picked = pickInCatalogue(request, R.id.rb_catalogue, 2);
        shadowOf(ui).receiveResult(request, Activity.RESULT_OK, picked);
        assertEquals("第3章 标题3", firstLine(ui));

        // bookmark: named in the pop-up, saved at the page shown
        tap(ui.mPageView, true);
        String marked = firstLine(ui);
        click(ui, R.id.iv_add_marks);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText name = pop.getContentView().findViewById(R.id.editText);
        name.setText("书签一");
        // Done on the keyboard saves the named mark at the page shown and dismisses the pop-up.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(pop.isShowing());
        List<BookMarks> marks = DBHelper.getInstance().getBookMarks("marks.txt");
        assertEquals(1, marks.size());
        assertEquals("书签一", marks.get(0).getMarkName());

        // listed in the catalogue's bookmark tab; picking it goes back to the marked page
        click(ui, R.id.btn_catalogue);
        request = shadowOf(ui).getNextStartedActivity();
        // Jumps to chapter 1 first, so the later bookmark jump has to move the reader. Both picks
        // reuse the request from this one catalogue click.
        shadowOf(ui).receiveResult(request, Activity.RESULT_OK, pickInCatalogue(request, R.id.rb_catalogue, 0));
        assertEquals("第1章 标题1", firstLine(ui));
        shadowOf(ui).receiveResult(request, Activity.RESULT_OK, pickInCatalogue(request, R.id.rb_book_mark, 0));
        assertEquals(marked, firstLine(ui));

        // deleting the book drops its chapters and bookmarks
        DBHelper.getInstance().deleteBook(new Book("marks.txt", file.getPath()));
        assertTrue(DBHelper.getInstance().getBookMarks("marks.txt").isEmpty());
        assertTrue(DBHelper.getInstance().getChapters("marks.txt").isEmpty());
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void clickIn(PopupWindow pop, int id) {
        pop.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void themeFontReadModeAndAutoRead() throws Exception {
        File file = write("settings.txt", book(), "UTF-8");
        ActivityController<FileReaderUI> controller = open(file);
        FileReaderUI ui = controller.get();

        // the theme panel's larger font is the one the pages are laid out with, and is kept
        click(ui, R.id.btn_reader_theme);
        PopupWindow theme = latestPopup();
        // Two presses move the stored font size to FONT_SIZE_ARRAY[3]. The third background button
        // maps to COLOR[2], since the colour array is zero-based.
        clickIn(theme, R.id.iv_add_font_size);
        clickIn(theme, R.id.iv_add_font_size);
        assertEquals(ReaderConfig.FONT_SIZE_ARRAY[3], SPHelper.getInstance().getFontSize());
        clickIn(theme, R.id.background3);
        assertEquals(ReaderConfig.COLOR[2], CacheHelper.getReaderBackgroundColor());

        // up-and-down reading is for VIP users: refused while ads are on
        click(ui, R.id.btn_reader_setting);
        // With ads on the tap is refused and the page view stays horizontal.
        clickIn(latestPopup(), R.id.ll_up_and_down);
        assertEquals(PageView.MODE_HORIZONTAL, ui.mPageView.getReadMode());
        // The reader is torn down before the switch changes, so the next open reads the new value.
        controller.pause().stop().destroy();

        // with ads switched off the reader treats the user as VIP; the mode is kept
        Hawk.put("ad_switch", false);
        controller = open(file);
        ui = controller.get();
        click(ui, R.id.btn_reader_setting);
        clickIn(latestPopup(), R.id.ll_up_and_down);
        assertEquals(PageView.MODE_VERTICAL, ui.mPageView.getReadMode());
        controller.pause().stop().destroy();
        // A third open with no further taps shows that the vertical mode was saved, not just
        // applied.
        ui = open(file).get();
        assertEquals(PageView.MODE_VERTICAL, ui.mPageView.getReadMode());

        // auto-read starts by turning to the next page
        String first = firstLine(ui);
        // Auto-read turns at once on start, so the first line changes without waiting on a timer.
        click(ui, R.id.btn_auto_read);
        assertTrue(ui.mPageView.isAutoRead());
        assertNotEquals(first, firstLine(ui));
    }

    @Test
    public void listensToTheBookPageByPage() throws Exception {
        // the system binds the reader to the running SpeakService
        SpeakService service = Robolectric.setupService(SpeakService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, SpeakService.class), service.onBind(null));
        // The listener the reader installs on the engine is only reachable through this private
        // field. Clearing it first lets the poll below see when the reader's own listener arrives.
        Field listenerField = SpeechSynthesizer.class.getDeclaredField("mListener");
        listenerField.setAccessible(true);
        SpeechSynthesizer tts = SpeechSynthesizer.getInstance();
        tts.setSpeechSynthesizerListener(null);
        Hawk.put("ad_switch", false);
        FileReaderUI ui = open(write("listen.txt", book(), "UTF-8")).get();
        String first = firstLine(ui);
        // Runs of spaces are stripped from the page text, so it can be compared with the text
        // handed to the engine.
        String page = String.join("", ui.mPageView.getNextPage().content).replaceAll(" +", "");

        ui.findViewById(R.id.btn_listener_book).performClick();
        // Starting to listen posts exactly one notification from the service.
        assertEquals(1, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        // the engine is set up off the main thread; what the stand-in is given is recorded on its way
        for (int i = 0; i < 1000 && listenerField.get(tts) == null; i++) Thread.sleep(20);
        SpeechSynthesizerListener reader = (SpeechSynthesizerListener) listenerField.get(tts);
        List<String> spoken = Collections.synchronizedList(new ArrayList<>());
        // The proxy records the bytes of each onSynthesizeDataArrived call as UTF-8 text. It
        // forwards every call to the reader's listener, so reading and page turning go on as
        // before.
        tts.setSpeechSynthesizerListener((SpeechSynthesizerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SpeechSynthesizerListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSynthesizeDataArrived")) spoken.add(new String((byte[]) args[1], "UTF-8"));
                    return method.invoke(reader, args);
                }));
        // the page shown is read out, then the page turns by itself
        for (int i = 0; i < 1000 && first.equals(firstLine(ui)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals(first, firstLine(ui));
        // the engine goes on adding while the list is read: a copy taken under its lock
        assertTrue(String.join("", spoken.toArray(new String[0])).startsWith(page));

        latestPopup().getContentView().findViewById(R.id.btn_exit_speak).performClick();
        // Exiting from the speech pop-up removes the notification again.
        assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void progressDraggedToTheStartShowsTheFirstPage() throws Exception {
        FileReaderUI ui = open(write("progress.txt", book(), "UTF-8")).get();
        tap(ui.mPageView, true);
        assertNotEquals("第1章 标题1", firstLine(ui));

        SeekBar progress = ui.findViewById(R.id.seekbar_catalogue);
        progress.setProgress(0);
        // setProgress alone does not jump. The reader acts in onStopTrackingTouch, so it is called
        // directly, as a finished drag would call it.
        shadowOf(progress).getOnSeekBarChangeListener().onStopTrackingTouch(progress);
        assertEquals("第1章 标题1", firstLine(ui));
    }

    @Test
    public void aDragTurnedBackKeepsThePage() throws Exception {
        FileReaderUI ui = open(write("drag.txt", book(), "UTF-8")).get();
        tap(ui.mPageView, true);
        String second = firstLine(ui);
        // The reader is back on the first page before the drag.
        tap(ui.mPageView, false);

        // a leftward drag that comes back before the release does not turn the page
        PageView view = ui.mPageView;
        float y = view.getPageHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at 300, left to 200, back right to 250, up at 250. The net move is still 50 px
        // leftwards, but the last movement went right, so the page must not turn. The right tap
        // then shows the second page, which proves the reader stayed on the first.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 250, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        tap(ui.mPageView, true);
        assertEquals(second, firstLine(ui));
    }

    @Test
    public void refusesMissingAndEmptyFiles() throws Exception {
        File missing = new File(folder.getRoot(), "gone.txt");
        // The reader is built directly with a path extra because openReaderUI is not needed to
        // reach the file checks. It must finish itself and toast the reason.
        FileReaderUI ui = Robolectric.buildActivity(FileReaderUI.class,
                new Intent(context, FileReaderUI.class).putExtra("path", missing.getPath())).setup().get();
        assertTrue(ui.isFinishing());
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());

        // A zero-byte file is refused with its own toast, separate from the missing-file case.
        File empty = write("empty.txt", "", "UTF-8");
        ui = Robolectric.buildActivity(FileReaderUI.class,
                new Intent(context, FileReaderUI.class).putExtra("path", empty.getPath())).setup().get();
        assertTrue(ui.isFinishing());
        assertEquals("书籍内容为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detectsTheCharsetAndFallsBackWhenItCannot() throws Exception {
        // GBK text is recognised and shown decoded
        File gbk = write("gbk.txt", book(), "GBK");
        // The GBK book must decode to the same heading, and the chapter scan must find all three
        // chapters in it.
        FileReaderUI ui = open(gbk).get();
        assertEquals("第1章 标题1", firstLine(ui));
        assertEquals(3, DBHelper.getInstance().getChapters("gbk.txt").size());

        // plain ASCII gives no verdict: it is read as UTF-8
        StringBuilder ascii = new StringBuilder();
        for (int i = 0; i < 200; i++) ascii.append("line ").append(i).append(" of a plain text book\n");
        // The ASCII book has no chapter headings, so open is told not to wait for chapters.
        ui = open(write("plain.txt", ascii.toString(), "US-ASCII"), false).get();
        assertEquals("line 0 of a plain text book", firstLine(ui));
    }

    /** A local book saved while the thread holds the database in a transaction is stored, and one saved again replaces its row. */
    @Test
    public void localBooksSavedInsideATransactionAreKept() {
        DbLocalBookDao dao = DbLocalBookDao.getInstance();
        LocalBook book = new LocalBook();
        book.bookUrl = "http://host/attachment/kept.zip";
        book.bookPath = "/books/kept.txt";
        book.bookName = "kept";
        // After this first save, book.localId is read as the part's parentId, so the part row
        // points at the saved book.
        dao.saveLocalBookDeleteOldFile(book);
        LocalBook part = new LocalBook();
        part.bookUrl = book.bookUrl;
        part.bookPath = "/books/part2.txt";
        part.parentId = book.localId;

        // The transaction is opened on the same helper's writable database, so both saves below
        // run inside it. They are committed only by setTransactionSuccessful followed by
        // endTransaction.
        SQLiteDatabase db = DBOpenHelper.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            book.bookName = "kept again";
            dao.saveLocalBookDeleteOldFile(book);
            dao.saveLocalBook(part);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Two rows must share the URL. The first carries the new name, so saving again replaced
        // the row rather than adding one, and the second is the part.
        List<LocalBook> rows = dao.getLocalBookByUrl(book.bookUrl);
        assertEquals(2, rows.size());
        assertEquals("kept again", rows.get(0).bookName);
        assertEquals("/books/part2.txt", rows.get(1).bookPath);
    }

    /** An attached archive is unpacked while its dialog shows the progress; then the book inside is saved and opened. */
    @Test
    public void anArchiveIsUnpackedWhileItsDialogShowsAndItsBookOpens() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Two passes, one for each dialog class, with the same expectations. Each pass builds a
        // zip holding one txt entry, and its URL is derived from the zip's name so the rows stay
        // apart.
        for (int i = 0; i < 2; i++) {
            File zip = folder.newFile("attached" + i + ".zip");
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                out.putNextEntry(new ZipEntry("story" + i + ".txt"));
                out.write(book().getBytes("UTF-8"));
            }
            LocalBook book = new LocalBook();
            book.bookUrl = "http://host/attachment/" + zip.getName();
            book.bookZip = zip.getPath();
            Dialog dialog;
            if (i == 0) {
                MYUnZipDialog unzip = new MYUnZipDialog(caller);
                unzip.show(book);
                dialog = unzip;
            } else {
                UnZipDialog unzip = new UnZipDialog(caller);
                unzip.show(book);
                dialog = unzip;
            }
            // The dialog is still showing when show returns, so the unpacking runs asynchronously.
            assertTrue("the dialog shows while the archive is unpacked", dialog.isShowing());
            // Polls up to 500 times at 20 ms (about 10 s), idling the main looper, until the
            // dialog closes itself.
            for (int t = 0; t < 500 && dialog.isShowing(); t++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(dialog.isShowing());
            // The reader started from the caller gets the path of the unpacked txt, and the
            // local-book row saved under the archive's URL holds that same path.
            String path = shadowOf(caller).getNextStartedActivity().getStringExtra("path");
            assertEquals("story" + i + ".txt", new File(path).getName());
            assertEquals(path, DbLocalBookDao.getInstance().getLocalBookByUrl(book.bookUrl).get(0).bookPath);
        }
    }
}
