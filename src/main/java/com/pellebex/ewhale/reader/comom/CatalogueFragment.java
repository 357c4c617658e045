/*
 * Shows a book's table of contents and returns the chosen chapter to the host activity. The
 * "operate" argument picks the mode: "offline" lists Chapter objects through a ChapterAdapter,
 * "online" lists Catalogues through a CataloguesAdapter. getData stores the arguments, initView
 * builds the matching list, and a tap sets RESULT_OK and finishes the activity. In offline mode a
 * CHAPTER_FINISH event reloads the chapters from DBHelper.
 */
package com.pellebex.ewhale.reader.comom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.cybetix.bubblelib.event.Event;
import com.pellebex.ewhale.bean.Chapter;
import com.pellebex.ewhale.reader.bean.Catalogues;
import com.pellebex.ewhale.reader.offline.ChapterAdapter;
import com.pellebex.ewhale.reader.offline.DBHelper;
import com.pellebex.ewhale.reader.online.CataloguesAdapter;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.tiezi.bean.Article;

import java.util.ArrayList;
import java.util.List;

public class CatalogueFragment extends BaseFragment {

    private static final String TAG = CatalogueFragment.class.getSimpleName();

    private View mRootView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private CataloguesAdapter mCataloguesAdapter;
    private String mTid;
    private String mOperate;
    private List<Catalogues> mData = new ArrayList<>();
    private List<Catalogues> mCatalogues;
    List<Chapter> mChapters;
    private List<Article> mArticles = new ArrayList<>();
    private int mCurrPosition;
    private boolean mFemale;
    private ChapterAdapter mChapterAdapter;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    Unbinder unbinder;

    @Override
    protected boolean bindEventHere() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tip follows only the online mCatalogues list, showing whenever it is null or empty.
        if (mCatalogues != null && mCatalogues.size() > 0) {
            mTvTip.setVisibility(View.GONE);
        } else {
            mTvTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getData(Bundle arguments) {
        super.getData(arguments);
        mTid = arguments.getString("tid", "");
        mOperate = arguments.getString("operate", "");
        // Defaults to 0. Offline mode treats it as 1-based and online as 0-based: a value of 5
        // highlights and scrolls to row 4 offline but row 5 online.
        mCurrPosition = arguments.getInt("mCurrPosition", 0);
        mChapters = (List<Chapter>) arguments.getSerializable("chapters");
        // Either list may be null when its argument is absent; dealOffline returns early on null
        // chapters.
        mCatalogues = (List<Catalogues>) arguments.getSerializable("catalogues");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Any operate other than "offline" or "online" builds no adapter and leaves the list
        // empty.
        switch (mOperate) {
            case "offline": {
                dealOffline();
                break;
            }
            case "online": {
                dealOnline();
                break;
            }
            default:
                break;
        }
        // mFemale is set true for any non-empty tid and is not reset here.
        if (!TextUtils.isEmpty(mTid)) {
            mFemale = true;
        }
    }

    /**
     * 本地的目录
     */
    private void dealOffline() {
        if (mChapters == null) {
            return;
        }
        mChapterAdapter = new ChapterAdapter(getContext());
        mChapterAdapter.setCurrentChapter(mCurrPosition - 1);
        mRecyclerView.setAdapter(mChapterAdapter);
        mChapterAdapter.addData(mChapters);
        // The tip is hidden as soon as a non-null chapter list exists, even an empty one;
        // CHAPTER_FINISH can later set new tip text.
        mTvTip.setVisibility(View.GONE);
        mRecyclerView.scrollToPosition(mCurrPosition - 1);
        // Called here because the click listener needs mChapterAdapter, which exists only from
        // this point.
        initListener();
    }

    /**
     * 在线的目录
     */
    private void dealOnline() {
        // The adapter is given mCatalogues directly, which may be null when no catalogue argument
        // was passed.
        mCataloguesAdapter = new CataloguesAdapter(getContext(), mCatalogues, new CataloguesAdapter.CatalogueListener() {
            @Override
            public void onSelect(Catalogues catalogue, int position) {
                //重置列表展示
                mCataloguesAdapter.setPosition(mCurrPosition);
                mCataloguesAdapter.notifyDataSetChanged();
                //选择跳转到相应的位置
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("catalogue", catalogue);
                // The result carries the tapped row as "index" and the Catalogues entry under
                // "catalogue".
                intent.putExtra("index", position);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        //重置列表展示
        mCataloguesAdapter.setPosition(mCurrPosition);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mCataloguesAdapter);
        mRecyclerView.scrollToPosition(mCurrPosition);
        if (mCatalogues != null && mCatalogues.size() > 0) {
            mTvTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // mChapterAdapter exists only after dealOffline ran with chapters, so online mode
        // registers no click handler here.
        if (mChapterAdapter != null) {
            mChapterAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, ArrayList<Chapter> list) {
                    mChapterAdapter.setCurrentChapter(mCurrPosition);
                    mChapterAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    // Offline returns only the tapped row as "position"; the list argument goes
                    // unused.
                    intent.putExtra("position", position);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onEventComing(Event event) {
        QMLog.e(TAG, "onEvent");
        switch (event.getKey()) {
            case "CHAPTER_FINISH": {
                QMLog.e(TAG, "CHAPTER_FINISH");
                // Only the offline catalogue has a chapter adapter; the online and chapter-post
                // catalogues do not list a local book's chapters.
                if (mChapterAdapter == null) {
                    break;
                }
                // The event data must be a String identifying the book for DBHelper.getChapters;
                // the fresh list replaces mChapters before it is handed to addData.
                mChapters = DBHelper.getInstance().getChapters((String) event.getData());
                // Logging size before the null check throws if the query returns null.
                QMLog.e(TAG, "CHAPTER_FINISH   " + mChapters.size());
                mChapterAdapter.addData(mChapters);
                if (mChapters != null && mChapters.size() > 0) {
                    mTvTip.setVisibility(View.GONE);
                } else {
                    // An empty result replaces the tip text and shows it.
                    mTvTip.setText("该书籍没有目录");
                    mTvTip.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_catalogue;
    }
}
