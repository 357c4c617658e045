/*
 * Table-of-contents popup for the open book. The constructor fills a ChapterAdapter with the
 * chapters ChapterFactory reads from its database. If none are stored, the popup hides the list,
 * registers a load callback and has the factory parse chapters from the file, then fills the list
 * when onFinishLoad fires. getChapterNumber maps the page factory's current end byte position to a
 * chapter index, which is used to highlight the current chapter and scroll to it. Tapping a
 * chapter jumps the page factory to that chapter's start byte and closes the popup.
 */
package com.pellebex.ewhale.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellebex.ewhale.bean.Chapter;
import com.pellebex.ewhale.reader.offline.ChapterAdapter;
import com.pellebex.ewhale.reader.offline.ChapterFactory;
import com.pellebex.pellebex.R;

import java.util.ArrayList;
import java.util.List;

public class ReaderMuluPop extends PopupWindow {
    private final Activity context;
    private final ChapterFactory chapterFactor;
    private ChapterAdapter mAdapter;
    private RecyclerView recyclerView;
    private TextView textView;
    /**
     * The list that getChapterNumber searches. It is replaced when a file load finishes.
     */
    private List<Chapter> chapters;
    /**
     * True until the first dismiss. While it is true, showAsDropDown skips refreshing the
     * highlight, because initMulu has already set it.
     */
    private boolean isFirst = true;

    public ReaderMuluPop(Activity context, ChapterFactory chapterFactory, int height) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_mulu, null);
        view.setMinimumHeight(height);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        textView = (TextView) view.findViewById(R.id.text);
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.chapterFactor = chapterFactory;
        initMulu();
        //设置PopupWindow的View
        this.setContentView(view);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(height);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        Drawable dw = context.getResources().getDrawable(R.color.transparent);
        this.setBackgroundDrawable(dw);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

        //设置触摸关闭PopWindow
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int YTop = view.getTop();
                int YBottom = view.getBottom();
                int XLeft = view.getLeft();
                int XRight = view.getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (x < XLeft || x > XRight || y < YTop || y > YBottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void initMulu() {
        mAdapter = new ChapterAdapter(context);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        chapters = chapterFactor.getChapterFromDB();
        // Chapters stored in the database are shown at once. An empty result starts the slower
        // file parse instead.
        if (chapters.size() > 0) {
            mAdapter.addData(chapters);
            //当前章节
            int currentChapter = getChapterNumber(chapterFactor.getPageFactor().getCurrentEnd());
            mAdapter.setCurrentChapter(currentChapter);
            mAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(currentChapter);
        } else {
            loadChapters();
        }
        mAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ArrayList<Chapter> datas) {
                Log.i("MULU", "Click-position" + position);
                mAdapter.setCurrentChapter(position);
                mAdapter.notifyDataSetChanged();
                // Moves reading to the start byte of the tapped chapter, taken from the adapter's
                // list passed to this callback.
                chapterFactor.getPageFactor().setPosition(datas.get(position).getChapterBytePositionStart());
                dismiss();
            }
        });
    }


    /**
     * The list is emptied and hidden while the file is parsed, and the status text shows in its
     * place.
     */
    private void loadChapters() {
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);

        chapterFactor.setLoadCallback(new ChapterFactory.LoadCallback() {
            @Override
            public void onFinishLoad(List<Chapter> list) {
                textView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // This assignment must come before getChapterNumber below, which searches this
                // field rather than the list parameter.
                chapters = list;
                //当前章节
                int currentChapter = getChapterNumber(chapterFactor.getPageFactor().getCurrentEnd());
                mAdapter.setCurrentChapter(currentChapter);
                mAdapter.clearData();
                mAdapter.addData(list);
                recyclerView.scrollToPosition(currentChapter);
            }

            @Override
            public void onNotFound() {
                textView.setText("未搜索到章节！！");
            }

            @Override
            public void currentPercentage(int percent) {
                // The percent value is ignored. Every progress report shows the same fixed text.
                textView.setText("目录转码中...");
            }
        });
        // Registering the callback first is required, because the load results are only delivered
        // through it.
        chapterFactor.getChapterFromFile();
    }

    /**
     * Returns -1 when no chapter list has been set, and 0 when the list is empty, since the loop
     * never runs.
     */
    public int getChapterNumber(int position) {
        if (chapters != null) {
            int start = 0;
            int end = chapters.size() - 1;
            // The search compares chapter starts against position minus 2, not against the raw
            // position.
            position -= 2;
            // Binary search for the chapter whose start is at or before position while the next
            // chapter starts after it. Example: starts 0, 100 and 250 with position 150 give
            // middle 1, where 100 <= 150 and 250 > 150, so it returns 1. Positions before the
            // first start return 0, and positions at or after the last start return the last
            // index.
            while (start <= end) {
                int middle = start + (end - start) / 2;
                if (middle == 0) {
                    if (chapters.get(middle).getChapterBytePositionStart() >= position) {
                        return 0;
                    }
                }
                if (middle == chapters.size() - 1) {
                    if (chapters.get(chapters.size() - 1).getChapterBytePositionStart() <= position) {
                        return chapters.size() - 1;
                    }
                }
                if (chapters.get(middle).getChapterBytePositionStart() <= position && chapters.get(middle + 1).getChapterBytePositionStart() > position) {
                    return middle;
                } else if (chapters.get(middle).getChapterBytePositionStart() > position && chapters.get(middle - 1).getChapterBytePositionStart() <= position) {
                    return middle - 1;
                } else if (chapters.get(middle).getChapterBytePositionStart() <= position && chapters.get(middle + 1).getChapterBytePositionStart() <= position) {
                    start = middle + 1;
                } else if (chapters.get(middle).getChapterBytePositionStart() > position && chapters.get(middle - 1).getChapterBytePositionStart() > position) {
                    end = middle - 1;
                }
            }
            // Reached when no chapter matches the position.
            return 0;
        }
        return -1;
    }

    /**
     * Clearing isFirst lets every later showing recompute the current chapter, because the
     * position has probably moved since the popup was built.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        isFirst = false;
    }

    /**
     * The refresh runs only when the adapter already holds chapters. While a file load is still
     * running, onFinishLoad sets the highlight instead.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (!isFirst && mAdapter != null && mAdapter.getDatas() != null && mAdapter.getDatas().size() > 0) {
            //当前章节
            int currentChapter = getChapterNumber(chapterFactor.getPageFactor().getCurrentEnd());
            mAdapter.setCurrentChapter(currentChapter);
            mAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(currentChapter);
        }
    }
}
