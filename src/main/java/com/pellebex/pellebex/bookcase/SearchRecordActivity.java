/*
 * Search screen with an input box and a history of past keys stored in Hawk under
 * "history_search_key", newest first. Submitting from the keyboard search action, the search
 * button or a tapped history chip always goes through saveSearchKey. It moves the key to the
 * front, keeps at most 15, saves, redraws the chips and opens SearchActivity. onResume redraws
 * from storage each time, and clearing deletes the stored list after confirmation.
 */
package com.pellebex.pellebex.bookcase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.orhanobut.hawk.Hawk;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.DeleetBiaoQianDialog;
import com.pellebex.pellebex.search.SearchActivity;
import com.pellebex.pellebex.util.JsonUtil;
import com.pellebex.pellebex.util.KeyBoardUtil;
import com.pellebex.pellebex.util.LogUtil;
import com.utils.CheckUtil;
import com.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录
 */
public class SearchRecordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    /**
     * Created in initActivity and used by getHistoryKeyView to inflate each chip.
     */
    private LayoutInflater layoutInflater;

    public static void startActivity(Context mContext) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, SearchRecordActivity.class);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before onResume calls updateData, because the chips need layoutInflater.
        initActivity(savedInstanceState);
        initListener();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_record;
    }

    public void initActivity(Bundle savedInstanceState) {
        layoutInflater = LayoutInflater.from(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.simpleLog("actionId=" + actionId);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input gets a toast. Non-empty input is trimmed, and a whitespace-only
                    // entry then becomes "" and is dropped silently by saveSearchKey.
                    if (!CheckUtil.isNull(etSearch.getText())) {
                        saveSearchKey(etSearch.getText().toString().trim());
                    } else {
                        showToas("内容不能为空");
                    }
                }
                // Returning true for every action id consumes all editor actions, not only search.
                return true;
            }
        });
    }

    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateData();
    }

    public void saveSearchKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Returns null when nothing has been saved yet, so a new list is started.
        List<String> searchRecords = Hawk.get("history_search_key", null);
        if (searchRecords == null){
            searchRecords = new ArrayList<>();
        }


        // Since key is a String, remove(Object) is used, so a repeated key moves to the front
        // instead of appearing twice.
        if (searchRecords.contains(key)) {
            searchRecords.remove(key);
        }
        // Caps history at 15. With 15 stored, the oldest (index 14) is dropped before inserting,
        // so the size stays 15. A repeated key already shrank the list to 14, so nothing else is
        // dropped.
        if (searchRecords.size() == 15) {
            searchRecords.remove(14);
        }
        searchRecords.add(0, key);
        Hawk.put("history_search_key", searchRecords);
        LogUtil.e("sfada", JsonUtil.toJson(searchRecords));
        // Redraws the chips before opening SearchActivity with the same key.
        updateData();
        SearchActivity.startActivity(this, key);
    }

    private void updateData() {
        List<String> searchRecords = Hawk.get("history_search_key", null);

        // Clears the old chips first so each redraw doesn't add duplicates.
        flexboxLayout.removeAllViews();
        // Hides the whole history section when nothing is stored, for example right after
        // clearing.
        if (searchRecords == null || searchRecords.size() == 0) {
            llHistory.setVisibility(View.GONE);
        } else {
            for (String s : searchRecords) {
                flexboxLayout.addView(getHistoryKeyView(s));
            }
            llHistory.setVisibility(View.VISIBLE);
        }
    }

    private View getHistoryKeyView(String keyName) {
        View view = layoutInflater.inflate(R.layout.item_search_key, null);
        TextView text = (TextView) view.findViewById(R.id.tv_name);
        // The key is kept in the tag so the listener reads it from the clicked view. A tap hides
        // the keyboard and re-saves the key, moving it to the front.
        text.setTag(keyName);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtil.hideSoftKeyboard(mActivity);
                saveSearchKey(view.getTag().toString());
            }
        });
        text.setText(keyName);
        return view;
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The trimmed text is checked here, so whitespace-only input gets the toast.
                if (CheckUtil.isNull(etSearch.getText().toString().trim())) {
                    showToas("内容不能为空");
                } else {
                    saveSearchKey(etSearch.getText().toString().trim());
                }
                break;
            case R.id.tv_clear:
                // Nothing is deleted unless the user confirms in the dialog's callback.
                DeleetBiaoQianDialog dialog = new DeleetBiaoQianDialog(mContext, "确定清除所有搜索历史？");
                dialog.show();
                dialog.setCallback(new DeleetBiaoQianDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        // Deleting the key makes later Hawk.get calls return null, which hides the
                        // history.
                        Hawk.delete("history_search_key");
                        updateData();
                    }
                });
                break;
            default:
                break;
        }
    }
}
