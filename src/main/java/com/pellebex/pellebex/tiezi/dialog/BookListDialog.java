/*
 * Lists the given BookType items vertically inside a dialog; tapping a row passes that row's item
 * to the listener and closes the dialog. The items are handed to the adapter once, during
 * construction.
 */
package com.pellebex.pellebex.tiezi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.utils.UIUtil;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.tiezi.bean.BookType;

import java.util.List;

public class BookListDialog extends Dialog {
    private Context mContext;
    private List<BookType> mList;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    public BookListDialog(Context context, List<BookType> bookTypes, OnItemClickListener onItemClickListener) {
        super(context);
        // The list and listener are stored before init, because init reads mList to fill the
        // adapter.
        this.mList = bookTypes;
        this.mOnItemClickListener = onItemClickListener;
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        setContentView(R.layout.book_list_dialog_layout);
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (UIUtil.getScreenWidth(mContext)*0.97f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        SimpleAdapter adapter = new SimpleAdapter(mContext);
        adapter.addAll(mList);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if(mOnItemClickListener!=null){
                    // The item is fetched from the adapter by the tapped position and cast to
                    // BookType; the dialog closes even when there is no listener.
                    mOnItemClickListener.onItemClick((BookType)adapter.getItem(position));
                }
                dismiss();
            }
        });
        mRecyclerView = findViewById(R.id.list);
        mRecyclerView.setAdapter(adapter);
        // A LinearLayoutManager lays the rows out top to bottom, one row per BookType.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public interface OnItemClickListener{
        void onItemClick(BookType bookType);
    }
}
