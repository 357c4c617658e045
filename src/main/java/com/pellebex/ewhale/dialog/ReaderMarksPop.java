/*
 * Popup listing the saved bookmarks of the book open in the page factory. The list is rebuilt from
 * DBHelper each time showAsDropDown runs, looked up by the book's name. When there are no
 * bookmarks, a message takes the list's place. Tapping an entry moves the page factory to that
 * bookmark's stored byte position and closes the popup. The cancel button, the back key and a
 * touch released outside the view also close it.
 */
package com.pellebex.ewhale.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellebex.ewhale.adapter.BaseRecyclerAdapter;
import com.pellebex.ewhale.adapter.BookMarksAdapter;
import com.pellebex.ewhale.adapter.RecyclerHolder;
import com.pellebex.ewhale.bean.BookMarks;
import com.pellebex.ewhale.reader.offline.DBHelper;
import com.pellebex.ewhale.reader.factory.PageFactory;
import com.pellebex.pellebex.R;

import java.util.List;

public class ReaderMarksPop extends PopupWindow {
    private final Activity context;
    private final PageFactory mPageFactory;
    private RecyclerView recyclerView;
    /**
     * Replaced with a new instance on each showing, so it only ever holds the bookmarks read at
     * that opening.
     */
    private BookMarksAdapter mAdapter;
    private TextView textView;

    public ReaderMarksPop(Activity context, PageFactory pageFactory, int height) {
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
        // Set once here. The adapter is attached later, in initMulu, because the data is only read
        // when the popup is shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置PopupWindow的View
        this.setContentView(view);
        mPageFactory = pageFactory;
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

    /**
     * Starts with the list hidden and a loading message shown. The message stays visible only if
     * no bookmarks are found, in which case its text is replaced.
     */
    private void initMulu() {
        recyclerView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText("加载书签中...");
        // The book's name is the lookup key, so books sharing a name share the same bookmark list.
        final List<BookMarks> datas = DBHelper.getInstance().getBookMarks(mPageFactory.getBook().getBookName());
        // A null result and an empty result are treated alike: the message text changes and the
        // list stays hidden.
        if (datas == null || datas.size() == 0) {
            textView.setText("您还未添加过书签!!");
        } else {
            textView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Built from the freshly read list, so bookmarks added since the previous opening
            // appear.
            mAdapter = new BookMarksAdapter(context, datas);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerHolder recyclerHolder) {
                    // The holder's adapter position indexes datas, the same list passed to the
                    // adapter, so the tapped row and the bookmark match. For example, tapping the
                    // third row reads datas.get(2).
                    BookMarks bookMarks = datas.get(recyclerHolder.getAdapterPosition());
                    mPageFactory.setPosition(bookMarks.getMarkBytes());
                    dismiss();
                }
            });
        }
    }

    /**
     * Loading happens after the window is shown, and again on every showing, rather than once in
     * the constructor.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        initMulu();
    }
}
