/*
 * Lists the bookmarks of the book open in the reader and reopens the book at a tapped bookmark.
 * The bookmark collection is bound to its service in onStart and unbound in onStop. Once it is
 * bound, an Initializer on a background thread loads every bookmark and hands the list to the
 * adapter on the UI thread. myBook is written in initView on the UI thread and read by the
 * Initializer on the background thread, and it is volatile for that reason.
 */
package com.pellebex.pellebex.reader;

import android.app.Activity;
import android.os.Bundle;
import android.ui.adapter.BaseAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.reader.adapter.ShuQianAdapter;
import com.pellebex.pellebex.utils.thread.BackgroundThread;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.android.util.UIUtil;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class LookShuQianFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView mList;
    private volatile Book myBook;
    private final BookCollectionShadow myCollection = new BookCollectionShadow();
    private ShuQianAdapter mShuQianAdapter;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        myBook = ((FBReaderApp) FBReaderApp.Instance()).Model.Book;
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mShuQianAdapter = new ShuQianAdapter(mContext);
        mList.setAdapter(mShuQianAdapter);
        mShuQianAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // The adapter is asked for the item at position instead of using the passed item,
                // so the cast to Bookmark depends on the adapter's contents.
                gotoBookmark((Bookmark) mShuQianAdapter.getItem(position));
            }
        });
    }

    private void gotoBookmark(Bookmark bookmark) {
        // The access mark is saved back before navigating, so the collection records that this
        // bookmark was used.
        bookmark.markAsAccessed();
        myCollection.saveBookmark(bookmark);
        // The book is looked up by the bookmark's book id; if the collection has no such book, an
        // error message is shown instead of opening it.
        final Book book = myCollection.getBookById(bookmark.getBookId());
        if (book != null) {
            CoreReadActivity.openBookActivity(getContext(), book, bookmark);
        } else {
            UIUtil.showErrorMessage(getContext(), "cannotOpenBook");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        myCollection.bindToService(getContext(), new Runnable() {
            public void run() {
                // Loading starts only from the bind callback, after the service connection exists.
                BackgroundThread.post(new Initializer());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with bindToService in onStart; each later start binds again and reloads the list.
        myCollection.unbind();
    }

    private class Initializer implements Runnable {
        @Override
        public void run() {
            // With no book in the model nothing is loaded and the list keeps its current contents.
            if (myBook != null) {
                List<Bookmark> result = new ArrayList<Bookmark>();
                BookmarkQuery query = new BookmarkQuery(myBook, 20);
                // Load the bookmarks page by page until an empty page is returned
                while (true) {
                    final List<Bookmark> next = myCollection.bookmarks(query);
                    if (next.isEmpty()) {
                        break;
                    }
                    result.addAll(next);
                    // Each query.next() asks for the following page, so result gathers every
                    // bookmark of the book in page order.
                    query = query.next();
                }
                final List<Bookmark> result2 = result;
                final Activity activity = getActivity();
                // The fragment may be detached by the time loading ends; then getActivity returns
                // null and the results are dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Clearing first keeps a reload after a later onStart from duplicating
                        // entries.
                        mShuQianAdapter.clear();
                        mShuQianAdapter.addAll(result2);
                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Shares the contents layout with LookMuluFragment; both use its list view.
        return R.layout.reader_mulu_layout;
    }

    @Override
    protected void initListener() {

    }
}
