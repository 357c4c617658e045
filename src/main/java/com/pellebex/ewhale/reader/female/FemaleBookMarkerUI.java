/*
 * Shows the bookmarks for a given tid and opens the reader at the one the user picks. A caller
 * starts the screen through startActivity with a tid and title, and init reads them back from the
 * intent before calling loadData. loadData builds a request from that tid and the current
 * account's uid, then parses the reply into a FemaleBookmarkerBean. A bad reply only shows a
 * failure toast; a good one fills the RecyclerView through a BookMarkerAdapter. Tapping a row
 * launches FemaleReaderUI with the same tid and title plus that row's pid, then finishes this
 * screen.
 */
package com.pellebex.ewhale.reader.female;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.ewhale.bean.BookMark;
import com.pellebex.ewhale.bean.FemaleBookmarkerBean;
import com.pellebex.ewhale.callback.HttpCallBack;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.utils.JsonUtil;

import java.util.List;

public class FemaleBookMarkerUI extends BaseUI {
    private RecyclerView recyclerView;
    private String tid;
    private String title;

    /**
     * When context is null, nothing is started. tid and title travel as extras under the same keys
     * that init reads.
     */
    public static void startActivity(Context context, String tid, String title) {
        if (context != null) {
            Intent intent = new Intent(context, FemaleBookMarkerUI.class);
            intent.putExtra("tid", tid);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.list);
        // These extras must be read before loadData, because the request URL and every row click
        // use tid and title.
        tid = getIntent().getStringExtra("tid");
        title = getIntent().getStringExtra("title");

        loadData();
    }

    private void loadData() {
        // Common.GET_BOOKMARKER is filled in order: first tid, then the current account uid. The
        // true flag, the URL and the callback all go to getDialog.
        getDialog(true, String.format(Common.GET_BOOKMARKER, tid, AccountInfoManager.getInstance().getCurrentAccountUId()), new HttpCallBack() {
            @Override
            public void result(boolean success, String data) {
                // Parsing runs before the success check, so the bean can be handed to
                // showFailureToast even when it is null.
                FemaleBookmarkerBean bookmarkerBean = JsonUtil.getBean(data, FemaleBookmarkerBean.class);
                // A failed request, an unparsable body or a bean whose httpCheck fails all leave
                // the list unset and only show the toast.
                if (!success || bookmarkerBean == null || !bookmarkerBean.httpCheck()) {
                    showFailureToast(data, bookmarkerBean, null);
                    return;
                }
                // The layout manager and adapter are attached only after a good reply. A null data
                // list still works, because getItemCount then reports zero.
                BookMarkerAdapter adapter = new BookMarkerAdapter(bookmarkerBean.data);
                recyclerView.setLayoutManager(new LinearLayoutManager(FemaleBookMarkerUI.this));
                recyclerView.setAdapter(adapter);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_bookmarker;
    }

    @Override
    public void initListener() {

    }
    /**
     * Keeps the list it is given as is, with no copy, and shows each BookMark's name in an
     * article_item_layout row.
     */
    private class BookMarkerAdapter extends RecyclerView.Adapter<MyHolder>{

        private List<BookMark> bookmarkers;

        public BookMarkerAdapter(List<BookMark> bookmarkers) {
            this.bookmarkers = bookmarkers;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(FemaleBookMarkerUI.this).inflate(R.layout.article_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            holder.name.setText(bookmarkers.get(position).name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pid is read at click time using the position captured at bind. finish
                    // removes this list, so going back from the reader skips it.
                    Intent intent = new Intent(FemaleBookMarkerUI.this, FemaleReaderUI.class);
                    intent.putExtra("tid", tid);
                    intent.putExtra("title", title);
                    intent.putExtra("pid", bookmarkers.get(position).pid);
                    startActivity(intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return bookmarkers == null ? 0 : bookmarkers.size();
        }
    }
    /**
     * Keeps the row view and its name TextView so that binding does not search the layout again.
     */
    private class MyHolder extends RecyclerView.ViewHolder{

        TextView name;
        View itemView;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            name = itemView.findViewById(R.id.name);
        }
    }
}
