/*
 * Keeps a search history in Hawk under "history_search_key" and shows it as clickable chips in a
 * flexbox. A search from the keyboard action, the search button or a history chip goes through
 * saveSearchKey. That method moves the key to the front of the stored list, redraws the chips and
 * opens SearchActivity with it. updateData rebuilds the chips from storage on every resume, after
 * each save and after the clear dialog deletes the stored list.
 */
package com.pellebex.pellebex.ui.bookcase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.KeyBoardUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivitySearchRecordBinding;
import com.pellebex.pellebex.dialog.DeleetBiaoQianDialog;
import com.pellebex.pellebex.ui.common.activity.SearchActivity;
import com.pellebex.pellebex.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchRecordActivity extends BaseActivity<ActivitySearchRecordBinding> {

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, SearchRecordActivity.class));
        }
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clTitleBar;
    }

    private LayoutInflater layoutInflater;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The inflater is cached here because getHistoryKeyView inflates one chip for each stored
        // key.
        layoutInflater = LayoutInflater.from(this);
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                QMLog.simpleLog("actionId=" + actionId);
                // Only the search action triggers a save, but returning true consumes every other
                // action too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 搜索按钮
                    // This check uses the untrimmed text. Whitespace-only input therefore passes
                    // and reaches saveSearchKey as an empty string, which returns without saving.
                    if (!CheckUtil.isNull(mBinding.etSearch.getText())) {
                        saveSearchKey(mBinding.etSearch.getText().toString().trim());
                    } else {
                        showErrorToast("内容不能为空");
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void initListener() {
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (CheckUtil.isNull(mBinding.etSearch.getText().toString().trim())) {
                    showErrorToast("内容不能为空");
                } else {
                    saveSearchKey(mBinding.etSearch.getText().toString().trim());
                }
            }
        });
        mBinding.tvClear.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                DeleetBiaoQianDialog dialog = new DeleetBiaoQianDialog(mContext, "确定清除所有搜索历史？");
                dialog.show();
                dialog.setCallback(new DeleetBiaoQianDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        // Once the key is removed, updateData reads null and hides the history
                        // block.
                        Hawk.delete("history_search_key");
                        updateData();
                    }
                });
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_record;
    }


    @Override
    protected Class<ActivitySearchRecordBinding> getBindingClass() {
        return ActivitySearchRecordBinding.class;
    }

    public void saveSearchKey(String key) {
        // An empty key returns with no toast, so nothing is stored and SearchActivity is not
        // opened.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<String> list = Hawk.get("history_search_key", new ArrayList<String>());
        // Removing an existing copy first keeps keys unique and moves a repeated search to the
        // front. For example, searching for b in [a, b, c] gives [b, a, c].
        if (list.contains(key)) {
            list.remove(key);
        }
        // Caps the list at 15. With 15 entries, the oldest at index 14 is removed, so adding the
        // new key keeps the size at 15.
        if (list.size() == 15) {
            list.remove(14);
        }
        list.add(0, key);
        Hawk.put("history_search_key", list);
        QMLog.e("sfada", JsonUtil.toJson(list));
        updateData();
        // SearchActivity opens after the history is saved and redrawn, so coming back here shows
        // the new key first.
        SearchActivity.startActivity(this, key);
    }

    private void updateData() {
        // The null default covers a cleared store. Both null and an empty list hide the section.
        List<String> keys = Hawk.get("history_search_key", null);
        // Old chips are removed first so repeated calls do not add duplicates.
        mBinding.flexboxLayout.removeAllViews();
        if (keys == null || keys.size() == 0) {
            mBinding.llHistory.setVisibility(View.GONE);
            return;
        }
        for (String k : keys) {
            mBinding.flexboxLayout.addView(getHistoryKeyView(k));
        }
        mBinding.llHistory.setVisibility(View.VISIBLE);
    }

    private View getHistoryKeyView(String key) {
        View view = layoutInflater.inflate(R.layout.item_search_key, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        // The key is stored as the tag, so the click handler reads the exact stored string.
        tvName.setTag(key);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtil.hideSoftKeyboard(mActivity);
                // Clicking an old key moves it to the front of the history and opens
                // SearchActivity with it.
                saveSearchKey(view.getTag().toString());
            }
        });
        tvName.setText(key);
        return view;
    }

}
