/*
 * User search screen. Typing toggles a clear button. The keyboard's search action stores the
 * trimmed query and tells the PageListLayout to load. The list then calls back into request for
 * each page. Page 1 (or lower) goes to DataProvider.searchUser. Any later page is answered at once
 * with a local UserListMsg carrying code 20000, so no further network request is made.
 */
package com.pellebex.pellebex.msg;

import android.activity.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.ui.PageListLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.volley.GsonHttpConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.msg.adapter.SearchUserAdapter;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UserListMsg;

import rx.functions.Action1;

public class AddFriendsActivity extends BaseActivity implements PageListLayout.OnRequestCallBack {

    @BindView(R.id.search_input)
    EditText mInput;
    @BindView(R.id.list)
    PageListLayout mListView;
    @BindView(R.id.delete)
    ImageView mDelete;

    /**
     * Last non-empty trimmed query. It is read by request, so it must be set before loadData runs.
     */
    String mkey;
    SearchUserAdapter mAdapter;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, AddFriendsActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Hidden at start. afterTextChanged keeps it visible only while the input is non-empty.
        mDelete.setVisibility(View.GONE);
        RxView.clicks(mDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mInput.setText("");
            }
        });
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        mAdapter = new SearchUserAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setIsReloadWhenEmpty(true);
        mListView.setSwipeEnable(false);
        mListView.setOnRequestCallBack(this);
        // The list stays hidden until the first search with a non-blank key.
        mListView.setVisibility(View.GONE);
    }

    private void search() {
        String key = mInput.getText().toString().trim();
        // Blank or whitespace-only input is ignored, keeping the previous key and results.
        if (!TextUtils.isEmpty(key)) {
            mkey = key;
            mListView.loadData();
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        // The empty string is returned for pages after the first, since no request URL is built
        // for them.
        String url = "";
        if (page <= 1) {
            url = DataProvider.searchUser(this, mkey, listener);
        }else {
            UserListMsg msg = new UserListMsg();
            // Set on a fresh message with no user list, which the listener receives synchronously.
            msg.setCode(20000);
            listener.onSuccess(msg);
        }
        return url;
    }
}
