/*
 * Lists the current account's bookmarks for one online book and opens the reader at the chosen
 * one. startActivity passes tid and title in the Intent; onCreate reads them, and loadData
 * requests the list for that tid and the account's uid through getDialog. On a valid response the
 * RecyclerView gets a BookMarkerAdapter over the returned entries; otherwise showFailureTost
 * reports the failure. Tapping an entry starts ReaderUI with the same tid and title, passes the
 * entry's number as currentPosition, and closes this screen.
 */
package com.pellebex.ewhale.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellebex.ewhale.bean.OnLineBookmarkerBean;
import com.pellebex.ewhale.callback.HttpCallBack;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.JsonUtil;

import java.util.List;

public class OnLineBookMarkerUI extends BaseUI {


    private RecyclerView recyclerView;
    private String tid;
    private String title;

    /**
     * Does nothing when context is null.
     */
    public static void startActivity(Context context, String tid,String title){
        if (context != null){
            Intent intent = new Intent(context ,OnLineBookMarkerUI.class);
            intent.putExtra("tid",tid);
            intent.putExtra("title",title);
            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_bookmarker);
        recyclerView = findViewById(R.id.list);
        tid = getIntent().getStringExtra("tid");
        title = getIntent().getStringExtra("title");
        loadData();
    }

    private void loadData(){
        getDialog(true, String.format("http://www.books.example/m/article_list.php?from=app1&a=shuqian&tid=%s&uid=%s",tid, AccountInfoManager.getInstance().getCurrentAccountUId()), new HttpCallBack() {
            @Override
            public void result(boolean b, String s) {
                // The response is parsed before b is checked so the bean can also go to
                // showFailureTost. The list appears only when b is true, parsing gave a bean, and
                // httpCheck passes.
                OnLineBookmarkerBean onLineBookmarkerBean = JsonUtil.getBean(s, OnLineBookmarkerBean.class);
                if (b && onLineBookmarkerBean !=null && onLineBookmarkerBean.httpCheck()){
                    BookMarkerAdapter bookMarkerAdapter = new BookMarkerAdapter(onLineBookmarkerBean.data);
                    // The layout manager and adapter are set only once data arrives, so a failed
                    // load leaves the list empty.
                    recyclerView.setLayoutManager(new LinearLayoutManager(OnLineBookMarkerUI.this));
                    recyclerView.setAdapter(bookMarkerAdapter);
                }else{
                    showFailureTost(s,onLineBookmarkerBean,null);
                }
            }
        });
    }

    private class BookMarkerAdapter extends RecyclerView.Adapter<MyHolder>{

        private List<OnLineBookmarkerBean.BookMarker> bookmarkers;

        public BookMarkerAdapter(List<OnLineBookmarkerBean.BookMarker> bookmarkers) {
            this.bookmarkers = bookmarkers;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(OnLineBookMarkerUI.this).inflate(R.layout.article_item_layout,parent,false));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            holder.name.setText(bookmarkers.get(position).name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OnLineBookMarkerUI.this ,ReaderUI.class);
                    intent.putExtra("tid",tid);
                    intent.putExtra("title",title);
                    // The bookmark's number arrives as a String and is parsed to an int, because
                    // ReaderUI receives it as an int extra.
                    intent.putExtra("currentPosition",Integer.parseInt(bookmarkers.get(position).number));
                    startActivity(intent);
                    // Finishing here removes the list, so pressing back in the reader skips it.
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list from the response shows as an empty list instead of failing.
            return bookmarkers == null ? 0 : bookmarkers.size();
        }
    }

    private class MyHolder extends RecyclerView.ViewHolder{

        View itemView;
        TextView name;

        public MyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            name = itemView.findViewById(R.id.name);
        }
    }
}
