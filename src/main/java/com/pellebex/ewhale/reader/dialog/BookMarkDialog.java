/*
 * Left-side panel listing bookmarks, reusing the catalogue dialog layout with its heading changed
 * to the bookmark label. The list is built once in the constructor with a BookMarkAdapter that
 * reports picks to the given listener. Each call to show(List) reads night mode from CacheHelper,
 * tints the panel and heading, passes the mode and the new list to the adapter and then shows the
 * dialog.
 */
package com.pellebex.ewhale.reader.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.ewhale.reader.bean.BookMark;
import com.pellebex.ewhale.reader.online.BookMarkAdapter;
import com.pellebex.ewhale.reader.online.BookMarkSelectListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.CacheHelper;

import java.util.List;

public class BookMarkDialog extends Dialog {

    private View contentView;
    private BookMarkAdapter adapter;
    private TextView tvHint;

    public BookMarkDialog(Activity activity, BookMarkSelectListener bookMarkSelectListener) {
        super(activity, R.style.reader_dialog_left);

        LayoutInflater factory = LayoutInflater.from(activity);
        contentView = factory.inflate(R.layout.dialog_reader_catalogue, null);
        tvHint = contentView.findViewById(R.id.tvHint);
        tvHint.setText("书签");

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);

        // The window feature has to be requested before setContentView, so the content is set
        // last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        onWindowAttributesChanged(params);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BookMarkAdapter(activity, bookMarkSelectListener);
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
    }

    /**
     * The inherited show() skips this refresh and would display whatever list the adapter last
     * held.
     */
    public void show(List<BookMark> bookMarkList) {
        boolean isNight = CacheHelper.getReaderNightMode();
        contentView.setSelected(isNight);
        if (isNight) {
            // Lighter grey on the night background, darker grey by day.
            tvHint.setTextColor(Color.parseColor("#999999"));
        } else {
            tvHint.setTextColor(Color.parseColor("#666666"));
        }
        if (null != adapter){
            adapter.setNightMode(isNight);
            adapter.resetNotify(bookMarkList);
        }
        super.show();
    }
}
