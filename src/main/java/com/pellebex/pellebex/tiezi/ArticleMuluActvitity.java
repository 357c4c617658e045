/*
 * Shows a paged list of article titles for one thread id, where pages change only through
 * previous, next and jump-to-page controls. The first page is fetched by PageListLayout through
 * request(), and later pages are fetched by loadData(), which replaces the adapter's contents.
 * Both paths update the shared currentPage and hasNext, and the page field's hint. totalPage is
 * set only in request(), so jumps and hints rely on the total from the first load.
 */
package com.pellebex.pellebex.tiezi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.EditText;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.ArtcleListMsg;
import com.pellebex.pellebex.tiezi.adapter.ArticleMuluAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

public class ArticleMuluActvitity extends BaseActivity implements PageListLayout.OnRequestCallBack {

    private static final String EXTRA_TID = "EXTRA_TID";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";

    private int              mTid;
    private String           mTitle;
    private ArticleMuluAdapter adapter;
    private PageListLayout   mListLayout;
    private boolean hasNext;
    private int totalPage;
    private int currentPage;
    private EditText editText;

    /**
     * A null context starts nothing; the id and title extras are read back in init().
     */
    public static void startActivity(Context context, int tid, String title) {
        if (context != null) {
            Intent intent = new Intent(context, ArticleMuluActvitity.class);
            intent.putExtra(EXTRA_TID, tid);
            intent.putExtra(EXTRA_TITLE, title);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_mulu_actvitity;
    }

    @Override
    public void init(Bundle bundle) {
        Intent intent = getIntent();
        // A missing tid falls back to 0.
        mTid   = intent.getIntExtra(EXTRA_TID, 0);
        mTitle = intent.getStringExtra(EXTRA_TITLE);

        mListLayout = findViewById(R.id.list);

        // The page-control view is inflated with no parent and handed to the adapter, so the
        // controls appear inside the list.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_page, null);
        view.findViewById(R.id.tvUp).setOnClickListener(onClick);
        view.findViewById(R.id.tvNext).setOnClickListener(onClick);
        view.findViewById(R.id.btnOk).setOnClickListener(onClick);
        editText = view.findViewById(R.id.etPage);
        // With swipe and load-more off, the page buttons are the only way to change pages after
        // the first load.
        mListLayout.setSwipeEnable(false);
        mListLayout.setIsLoadMoreEnable(false);
        adapter = new ArticleMuluAdapter(this,mTid,mTitle,view);
        mListLayout.setAdapter(adapter);
        mListLayout.setOnRequestCallBack(this);
        // This first load goes through request() below, with the page id chosen by PageListLayout.
        mListLayout.loadData();
    }

    @Override
    public void initListener() {
    }

    @Override
    public String request(int id, GsonHttpConnection.OnResultListener listener) {
        // Wraps the layout's listener so the list is filled first and the paging state is recorded
        // afterwards; the id the layout asks for is used as the page number.
        return DataProvider.getArticleTitleList(this, mTid, id, new GsonHttpConnection.OnResultListener<ArtcleListMsg>() {
            @Override
            public void onSuccess(ArtcleListMsg msg) {
                listener.onSuccess(msg);
                hasNext = msg.page.hasNext();
                totalPage = msg.page.getTotalPage();
                currentPage = id;
                editText.setText("");
                // The hint reads "page/total", e.g. page 1 of 12 gives "1/12", and the field is
                // cleared for a new entry.
                editText.setHint(id+"/"+totalPage);
            }

            @Override
            public void onFail(int code, String message) {
                listener.onFail(code, message);
            }
        });
    }

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tvUp:
                    // currentPage is 0 until the first load succeeds, so this also blocks going
                    // back before anything has loaded.
                    if(currentPage <= 1){
                        showToast("当前已经是第一页了");
                        return;
                    }
                    loadData(currentPage -1);
                    break;
                case R.id.tvNext:
                    // hasNext comes from the last successful response, so it is false until one
                    // arrives.
                    if(!hasNext){
                        showToast("当前已经是最后一页了");
                        return;
                    }
                    loadData(currentPage +1);
                    break;

                case R.id.btnOk:
                    String edit = editText.getText().toString();
                    if(TextUtils.isEmpty(edit)){
                        showToast("请输入页码");
                        return;
                    }
                    // Integer.parseInt throws on any text that is not an integer, such as one too
                    // long for int; such text is treated as page 0, which is out of range.
                    int page;
                    try {
                        page = Integer.parseInt(edit);
                    } catch (NumberFormatException e) {
                        page = 0;
                    }
                    // Only pages 1 to totalPage pass; with totalPage 10, "0" and "11" are both
                    // rejected.
                    if(page<1 || page>totalPage){
                        showToast("没有该页");
                        return;
                    }
                    loadData(page);
                    break;

            }
        }
    };

    /**
     * Fetches page p directly, outside PageListLayout, behind a loading dialog; currentPage
     * changes only on success, so a failed fetch leaves the user on the page they were on.
     */
    private void loadData(int p) {
        showLoadingDialog();
        DataProvider.getArticleTitleList(this, mTid,p , new GsonHttpConnection.OnResultListener<ArtcleListMsg>() {
            @Override
            public void onSuccess(ArtcleListMsg msg) {
                currentPage = p;
                hasNext = msg.page.hasNext();
                // totalPage is not refreshed here, so the hint keeps the total from the first
                // load.
                editText.setHint(p+"/"+totalPage);
                editText.setText("");
                dismissLoadingsDialog();
                // The list is cleared before adding, so each page replaces the previous one rather
                // than appending to it.
                adapter.clear();
                adapter.addAll(msg.getList());
            }

            @Override
            public void onFail(int code, String message) {
                // On failure only the dialog closes; the list, page state and hint stay as they
                // were.
                dismissLoadingsDialog();
            }
        });
    }
}
