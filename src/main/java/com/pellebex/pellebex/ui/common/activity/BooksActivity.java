/*
 * Shows a list of local book records passed in by the caller and opens each one on click. start
 * packs the list into the launch intent, init reads it back into mBooks, initView sets up the
 * recycler view with BooksAdapter, and initData hands mBooks to the adapter. A click takes one of
 * four paths: an online book opens the online reader, a local file opens the offline reader, a zip
 * opens the unzip dialog, and a record with neither is deleted.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.cybetix.bubblelib.recycler.ListDividerDecoration;
import com.cybetix.bubblelib.utils.AppUtils;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.ewhale.reader.online.FileOnLineReaderUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityBooksBinding;
import com.pellebex.pellebex.model.bean.BookNote;
import com.pellebex.pellebex.model.db.BookNoteHelper;
import com.pellebex.pellebex.ui.common.adapter.BooksAdapter;

import java.util.ArrayList;
import java.util.List;

public class BooksActivity extends BaseMvpActivity<ActivityBooksBinding> {
    private static final String EXTRA_BOOKS = "EXTRA_BOOKS";

    private List<LocalBook> mBooks;
    private BooksAdapter mBooksAdapter;
    private UnZipDialog mUnZipDialog;

    /**
     * Callers must pass an ArrayList, because the list is cast to one for the intent extra; any
     * other List type fails here with a ClassCastException.
     */
    public static void start(Context context, List<LocalBook> books) {
        Intent intent = new Intent(context, BooksActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_BOOKS, (ArrayList<? extends Parcelable>) books);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityBooksBinding> getBindingClass() {
        return ActivityBooksBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Reads back the list that start packed under EXTRA_BOOKS; it is both the list the adapter
        // shows and the one the click handler removes missing books from.
        mBooks = getIntent().getParcelableArrayListExtra(EXTRA_BOOKS);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("书籍列表");
        mBooksAdapter = new BooksAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mBooksAdapter);
        mBinding.recyclerView.addItemDecoration(new ListDividerDecoration(1.0F, AppUtils.getColor(R.color.colorE1E1E1)));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        super.initData();
        mBooksAdapter.setData(mBooks, true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBooksAdapter.setOnItemClickListener(new OnItemClickListener<LocalBook>() {
            @Override
            public void onItemClicked(List<LocalBook> list, int position) {
                LocalBook book = list.get(position);
                // An empty or null pathId marks a book kept on the device; a non-empty one marks
                // an online book reached by aid and pathId.
                if (TextUtils.isEmpty(book.pathId)) {
                    if (book.getBook() != null) {
                        FileReaderUI.openReaderUI(mContext, list.get(position).bookPath);
                    } else if (book.getZip() != null) {
                        showZipDialog(book);
                    } else {
                        // Neither a readable file nor a zip was found, so the stale record is
                        // dropped from the database and from mBooks, and the whole list is redrawn
                        // so the row disappears.
                        DbLocalBookDao.getInstance().delLocalBook(book);
                        mBooks.remove(book);
                        mBooksAdapter.notifyDataSetChanged();
                        showErrorToast("文件已被移除");
                    }
                } else {
                    // A saved note for this aid and pathId lets the reader reopen at its title and
                    // page; without one the reader gets only the ids and the book name.
                    BookNote bookNote = BookNoteHelper.getBookNote(book.aid, book.pathId);
                    if (bookNote != null) {
                        FileOnLineReaderUI.startUI(mContext, bookNote.getAId(), bookNote.getPathId(), book.bookName, bookNote.getTitle(), false, bookNote.getPage());
                    } else {
                        FileOnLineReaderUI.startUI(mContext, book.aid, book.pathId, book.bookName);
                    }
                }

            }
        });
    }

    private void showZipDialog(LocalBook book) {
        // The dialog is built on first use and reused for later zip clicks.
        if (mUnZipDialog == null) {
            mUnZipDialog = new UnZipDialog(mActivity);
        }
        mUnZipDialog.show(book);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_books;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
