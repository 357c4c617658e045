/*
 * Shows a screen with two tabs, a catalogue list and a bookmark list, each held in its own
 * fragment and swapped into the content frame. Callers start it through one of three open
 * overloads, each of which stores an operate mode in the intent and starts it for a result with
 * request code 1. init reads that mode and hands off to one of three setup methods. Each setup
 * method reads its own extras, builds argument bundles for a CatalogueFragment and a
 * BookMarkFragment, adds them to mFragments in that order and shows the first. The radio group
 * listener then maps the two tab buttons to indexes 0 and 1 of that list.
 */
package com.pellebex.ewhale.reader.comom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.ewhale.bean.Chapter;
import com.pellebex.ewhale.reader.bean.BookMark;
import com.pellebex.ewhale.reader.bean.Catalogues;
import com.pellebex.ewhale.reader.offline.DBHelper;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.tiezi.bean.Article;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CatalogueUI extends BaseUI {
    /**
     * Values stored under the "operate" extra; init switches on them, and a missing extra reads as
     * 0, the first mode.
     */
    private static final int OPERATE_FILE_ONLINE = 0;
    private static final int OPERATE_FEMALE_ONLINE = 1;
    private static final int OPERATE_FILE_OFFLINE = 2;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    /**
     * Chapter index the reader was on, passed on to the catalogue fragment; it is 0 when the extra
     * is absent.
     */
    private int mCurrPosition;
    /**
     * Index 0 holds the catalogue fragment and index 1 the bookmark fragment, matching the tab
     * mapping in initListener.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<BookMark> mBookMarks = new ArrayList<>();
    private List<Catalogues> mCatalogues = new ArrayList<>();
    private List<Article> mArticles = new ArrayList<>();
    List<Chapter> mChapters;
    private String mTid;
    private String mChapterName;
    private int mOperate;

    /**
     * The lists travel as serializable extras, so the casts throw ClassCastException if a list
     * implementation does not implement Serializable.
     */
    public static void open(Activity context, List<Catalogues> catalogues, List<BookMark> books, int currPosition) {
        Intent intent = new Intent(context, CatalogueUI.class);
        Bundle bundle = new Bundle();
        intent.putExtra("operate", OPERATE_FILE_ONLINE);
        bundle.putSerializable("catalogues", (Serializable) catalogues);
        bundle.putSerializable("bookmarks", (Serializable) books);
        bundle.putInt("mCurrPosition", currPosition);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 1);
    }

    /**
     * The empty bundle adds nothing here, so tid and chapterName arrive as plain string extras.
     */
    public static void open(Activity context, String tid, String title) {
        Intent intent = new Intent(context, CatalogueUI.class);
        Bundle bundle = new Bundle();
        intent.putExtra("operate", OPERATE_FEMALE_ONLINE);
        intent.putExtra("tid", tid);
        intent.putExtra("chapterName", title);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 1);
    }

    /**
     * dealFileOffline reads only bookName and mCurrPosition from these extras and fetches the
     * chapters itself from DBHelper by book name.
     */
    public static void open(Activity context, List<Chapter> chapters, String bookName, int currPosition) {
        Intent intent = new Intent(context, CatalogueUI.class);
        Bundle bundle = new Bundle();
        intent.putExtra("operate", OPERATE_FILE_OFFLINE);
        bundle.putSerializable("chapters", (Serializable) chapters);
        bundle.putSerializable("bookName", bookName);
        bundle.putInt("mCurrPosition", currPosition);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_catalogue;
    }

    @Override
    public void initListener() {
        // Tab changes, including the programmatic check() in the setup methods, swap the frame
        // content; ids other than the two tab buttons are ignored.
        mRgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_catalogue:
                        setFragment(0);
                        break;
                    case R.id.rb_book_mark:
                        setFragment(1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing operate extra defaults to OPERATE_FILE_ONLINE.
        mOperate = getIntent().getIntExtra("operate", 0);
        // Any other value adds no fragments, so a later tab change shows nothing.
        switch (mOperate) {
            case OPERATE_FILE_ONLINE:
                dealFileOnline();
                break;
            case OPERATE_FILE_OFFLINE:
                dealFileOffline();
                break;
            case OPERATE_FEMALE_ONLINE:
                dealFemale();
                break;
        }
    }

    /**
     * Both fragments get operate "offline"; the catalogue fragment also gets the stored chapters
     * and position, the bookmark fragment only the book name.
     */
    private void dealFileOffline() {
        mCurrPosition = getIntent().getIntExtra("mCurrPosition", 0);
        String bookName = getIntent().getStringExtra("bookName");

        Bundle bundle = new Bundle();
        DBHelper dbHelper = DBHelper.getInstance();
        bundle.putSerializable("chapters", dbHelper.getChapters(bookName));
        bundle.putInt("mCurrPosition", mCurrPosition);
        bundle.putString("operate", "offline");

        Bundle bundle2 = new Bundle();
        bundle2.putString("bookName", bookName);
        bundle2.putString("operate", "offline");
        CatalogueFragment catalogueFragment = new CatalogueFragment();
        catalogueFragment.setArguments(bundle);
        mFragments.add(catalogueFragment);
        BookMarkFragment bookMarkFragment = new BookMarkFragment();
        bookMarkFragment.setArguments(bundle2);
        mFragments.add(bookMarkFragment);
        setFragment(0);
        mRgTab.check(R.id.rb_catalogue);
    }

    /**
     * Without a tid nothing is added, so the frame stays empty and neither tab shows anything.
     */
    private void dealFemale() {
        mTid = getIntent().getStringExtra("tid");
        mChapterName = getIntent().getStringExtra("chapterName");

        if (TextUtils.isEmpty(mTid)) {
            return;
        }

        getData();

    }

    /**
     * Both fragments share one bundle holding only the tid, with no operate key, and unlike the
     * other modes no tab is checked here.
     */
    private void getData() {
        Bundle bundle = new Bundle();
        bundle.putString("tid", mTid);
        CatalogueFragment catalogueFragment = new CatalogueFragment();
        catalogueFragment.setArguments(bundle);
        mFragments.add(catalogueFragment);
        BookMarkFragment bookMarkFragment = new BookMarkFragment();
        bookMarkFragment.setArguments(bundle);
        mFragments.add(bookMarkFragment);
        setFragment(0);

    }

    /**
     * Unchecked casts: the extras are taken to be the lists put in by the first open overload; a
     * missing extra yields null, which is passed on as is.
     */
    private void dealFileOnline() {
        mCatalogues = (List<Catalogues>) getIntent().getSerializableExtra("catalogues");
        mBookMarks = (List<BookMark>) getIntent().getSerializableExtra("bookmarks");
        mCurrPosition = getIntent().getIntExtra("mCurrPosition", 0);

        Bundle bundle = new Bundle();
        bundle.putString("operate", "online");
        bundle.putInt("mCurrPosition", mCurrPosition);

        bundle.putSerializable("catalogues", (Serializable) mCatalogues);
        bundle.putInt("mCurrPosition", mCurrPosition);

        // The bookmark fragment gets only the bookmark list and the mode, not the position.
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("bookmarks", (Serializable) mBookMarks);

        CatalogueFragment catalogueFragment = new CatalogueFragment();
        bundle2.putString("operate", "online");
        catalogueFragment.setArguments(bundle);
        mFragments.add(catalogueFragment);
        BookMarkFragment bookMarkFragment = new BookMarkFragment();
        bookMarkFragment.setArguments(bundle2);
        mFragments.add(bookMarkFragment);
        setFragment(0);
        mRgTab.check(R.id.rb_catalogue);
    }

    private void setFragment(int position) {
        // The position must be 0 or 1; while the list is not yet filled nothing is shown.
        if (position >= mFragments.size()) {
            return;
        }
        // replace removes the fragment currently in fl_content before adding the chosen one, so
        // only one tab's fragment is attached at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mFragments.get(position)).commit();
    }

    /**
     * Closes without setResult, so the caller receives RESULT_CANCELED for request code 1.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
