/*
 * Exercises the app's three local stores under Robolectric: the static BookNoteHelper API, keyed
 * by a book id and a path id; ORMLite DAOs from SqliteOpenHelper for drafts and collected links;
 * and the DbManager singleton, which opens a named greenDAO file. The ORMLite helper is kept in a
 * field so that tearDown closes it even when an assertion fails. The upgrade test writes a
 * version-1 file by hand before the helper first opens it.
 */
package com.pellebex.pellebex.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.pellebex.pellebex.fb.bean.FbDraft;
import com.pellebex.pellebex.model.bean.BookNote;
import com.pellebex.pellebex.model.bean.WebCollectionItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * The app's local stores: reading progress (book_note.db), drafts and collected links
 * (pellebex.db through ORMLite) and the greenDAO database DbManager opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDatabaseTest {

    /**
     * Set only by the ORMLite tests and left null in the others, which is why tearDown checks it
     * before closing.
     */
    private SqliteOpenHelper mOrmHelper;

    @After
    public void tearDown() {
        if (mOrmHelper != null) {
            // Runs after every test that opened a helper, including one whose assertions failed
            // partway through.
            mOrmHelper.close();
        }
    }

    @Test
    public void readingProgressIsKeptPerBookAndPathAndDeleted() {
        // init runs before the first save, because every later step reaches the helper only
        // through its static methods.
        BookNoteHelper.init(RuntimeEnvironment.getApplication());
        BookNote note = new BookNote();
        note.setAId("77");
        note.setPathId("2");
        note.setTitle("第三章");
        note.setPage(12);
        BookNoteHelper.saveBookNote(note);

        // Saving the same book and path again must replace the row, not add one. The read below
        // expects page 15, and the delete expects exactly one row to go.
        note.setPage(15);
        BookNoteHelper.saveBookNote(note);

        BookNote read = BookNoteHelper.getBookNote("77", "2");
        assertNotNull(read);
        assertEquals(15, read.getPage());
        assertEquals("第三章", read.getTitle());
        // This is the same book with path id 3, and no row is found, so a row is found by the book
        // id and path id together.
        assertNull(BookNoteHelper.getBookNote("77", "3"));

        // The delete is expected to report 1, the single row left after the two saves of book 77,
        // path 2.
        assertEquals(1, BookNoteHelper.deleteBookNote(read));
        assertNull(BookNoteHelper.getBookNote("77", "2"));
    }

    /**
     * Path ids 1 and 2 of book 78 must become two rows. Saving path 2 must neither overwrite path
     * 1's row nor be blocked by it.
     */
    @Test
    public void readingProgressOfAnotherFileOfTheSameBookIsSaved() {
        BookNoteHelper.init(RuntimeEnvironment.getApplication());
        BookNote first = new BookNote();
        first.setAId("78");
        first.setPathId("1");
        first.setTitle("第一章");
        first.setPage(3);
        BookNoteHelper.saveBookNote(first);

        BookNote second = new BookNote();
        second.setAId("78");
        second.setPathId("2");
        second.setTitle("第二章");
        second.setPage(7);
        BookNoteHelper.saveBookNote(second);

        BookNote read = BookNoteHelper.getBookNote("78", "2");
        assertNotNull(read);
        assertEquals(7, read.getPage());
    }

    @Test
    public void draftsAndCollectedLinksAreStoredAndListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        mOrmHelper = new SqliteOpenHelper(context);
        Dao<FbDraft, Integer> drafts = mOrmHelper.getDao(FbDraft.class);
        FbDraft post = new FbDraft();
        post.setType(1);
        post.setFid(593);
        post.setTitle("标题");
        post.setContent("正文");
        post.setTime(1_600_000_000_000L);
        // post has not been stored yet, so this adds a row. Its id is read back below through the
        // type query.
        drafts.createOrUpdate(post);
        FbDraft status = new FbDraft();
        status.setType(2);
        status.setContent("心情");
        // A type-2 draft with no title or forum id. The type filter below must leave it out.
        drafts.createOrUpdate(status);

        // Matches the column named type against 1, so only post is returned and the size is 1.
        List<FbDraft> posts = drafts.queryForEq("type", 1);
        assertEquals(1, posts.size());
        FbDraft stored = drafts.queryForId(posts.get(0).getId());
        assertEquals("标题", stored.getTitle());
        assertEquals(593, stored.getFid());
        assertEquals(1_600_000_000_000L, stored.getTime());
        // toTiezi turns the stored milliseconds into a seconds string: 1_600_000_000_000 / 1000
        // gives "1600000000".
        assertEquals("1600000000", FbDraft.toTiezi(stored).getTime());

        Dao<WebCollectionItem, Integer> links = mOrmHelper.getDao(WebCollectionItem.class);
        WebCollectionItem link = new WebCollectionItem();
        link.setTitle("page");
        link.setUrl("http://127.0.0.1/page");
        links.create(link);
        assertEquals("http://127.0.0.1/page", links.queryForAll().get(0).getUrl());
    }

    /**
     * The helper must bring a version-1 link table up to date. Without a url column, the create
     * below could not store the link's url, and the read-back would fail.
     */
    @Test
    public void anOlderDatabaseGetsTheNewColumnsOnUpgrade() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // what the earlier version left: database version 1, its link table without the url column
        File path = context.getDatabasePath("pellebex.db");
        // The databases directory may not exist yet, because nothing has opened a database in this
        // test before this point.
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE `tb_web_collection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` VARCHAR)");
        // A version lower than the helper's own makes the helper's first open take the upgrade
        // path instead of creating the tables.
        old.setVersion(1);
        old.close();

        mOrmHelper = new SqliteOpenHelper(context);
        Dao<WebCollectionItem, Integer> links = mOrmHelper.getDao(WebCollectionItem.class);
        WebCollectionItem link = new WebCollectionItem();
        link.setTitle("page");
        link.setUrl("http://127.0.0.1/page");
        links.create(link);
        assertEquals("http://127.0.0.1/page", links.queryForAll().get(0).getUrl());
    }

    @Test
    public void greenDaoDatabaseOpensWithASession() {
        Context context = RuntimeEnvironment.getApplication();
        DbManager manager = DbManager.getInstance();
        // The assertions below only hold after init, which must create the named file under the
        // app's databases directory.
        manager.init(context, "local-test.db");

        assertNotNull(manager.getDaoSession());
        assertTrue(manager.getDaoMaster().getDatabase().getRawDatabase() != null);
        assertTrue(context.getDatabasePath("local-test.db").exists());
    }
}
