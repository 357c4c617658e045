/*
 * Shows a popup listing the current book's saved bookmarks and moves the reader to one when it is
 * tapped. The list is not built in the constructor: each call to the one-argument showAsDropDown
 * shows the window and then reloads it from DBHelper, keyed by the book name from the page
 * creator. The other show methods leave the list unloaded. Cancel, back and a touch outside the
 * content view close it.
 */
package com.pellebex.ewhale.reader.offline.pop;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.ewhale.adapter.BaseRecyclerAdapter;
import com.pellebex.ewhale.adapter.BookMarksAdapter;
import com.pellebex.ewhale.adapter.RecyclerHolder;
import com.pellebex.ewhale.bean.BookMarks;
import com.pellebex.ewhale.reader.offline.DBHelper;
import com.pellebex.ewhale.reader.offline.OffLinePageCreator;
import com.pellebex.pellebex.R;

import java.util.List;

public class ReaderMarksPop extends PopupWindow {

    private final Activity context;
    private final OffLinePageCreator mPageFactory;
    private RecyclerView recyclerView;
    private TextView textView;
    private BookMarksAdapter mAdapter;

    /**
     * The RecyclerView gets its layout manager here; its adapter is only set once initMulu finds
     * bookmarks.
     */
    public ReaderMarksPop(Activity context, OffLinePageCreator factory, int height) {
        super(context);

        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_mulu,null);
        view.setMinimumHeight(height);
        recyclerView = view.findViewById(R.id.recyclerView);
        textView = view.findViewById(butterknife.R.id.text);
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setContentView(view);

        mPageFactory = factory;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        setFocusable(true);

        Resources resources = context.getResources();
        Drawable BgDrawable = resources.getDrawable(R.color.transparent);
        setBackgroundDrawable(BgDrawable);

        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                    return true;
                }else{
                    return false;
                }
            }
        });
        // A lift outside the view's left, top, right and bottom dismisses; all touches are
        // consumed.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = view.getTop();
                int height2 = view.getBottom();
                int width = view.getLeft();
                int width2 = view.getRight();

                int x=(int) event.getX();
                int y=(int) event.getY();

                if(event.getAction()==MotionEvent.ACTION_UP){
                    if (x<width||x>width2||y<height||y>height2){
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * A loading message is shown first, then replaced by the list when DBHelper returns a
     * non-empty list, or by an empty-state message when it returns null or nothing. A new adapter
     * is built on every call, so bookmarks added since the last opening appear.
     */
    private void initMulu() {
        recyclerView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText("加载书签中...");

        DBHelper helper = DBHelper.getInstance();
        List<BookMarks> datas = helper.getBookMarks(mPageFactory.getBook().getBookName());
        if(datas != null && datas.size() != 0){
            textView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter = new BookMarksAdapter(context,datas);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerHolder holder) {
                    // The tapped row's adapter position indexes the same list given to the
                    // adapter; its stored byte offset is narrowed to int before the page creator
                    // jumps to it, and the popup then closes.
                    BookMarks marks = datas.get(holder.getAdapterPosition());
                    mPageFactory.setPosition(marks.getMarkBytes().intValue());
                    dismiss();
                }
            });
        }else{
            textView.setText("您还未添加过书签!!");
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The window is shown first and the bookmarks are loaded afterwards, on every opening
        // through this overload.
        super.showAsDropDown(anchor);
        initMulu();
    }

}
