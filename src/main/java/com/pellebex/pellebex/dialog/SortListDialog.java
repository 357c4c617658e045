/*
 * A popup list of sort options whose selection only takes effect for VIP accounts. The constructor
 * inflates the layout, binds the list view, attaches an adapter built over mData and sizes the
 * window to the full screen width and 150 dp tall. setData refills mData, which is the list the
 * click handler reads and marks. On a tap, a VIP account gets the tapped row marked as the only
 * selected one and the listener called with its position. Any other account gets a VIP prompt
 * built, whose right button opens the purchase screen.
 */
package com.pellebex.pellebex.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.adapter.SortAdapter;
import com.pellebex.pellebex.model.bean.SortBean;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;

import java.util.ArrayList;
import java.util.List;

public class SortListDialog extends PopupWindow {
    private Context mContext;
    /**
     * This instance is handed to the adapter at construction, and setData only clears and refills
     * it, never reassigning the field.
     */
    private List<SortBean> mData = new ArrayList<>();
    private SortAdapter mAdapter;
    private OnSortSelectListener mListener;
    @BindView(R.id.listView)
    ListView mListView;

    public SortListDialog(Context context) {
        super(context);
        mContext = context;
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_sort_list, null);
        setContentView(root);
        // Binding has to come before the adapter line below, since mListView is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, root);
        mAdapter = new SortAdapter(mContext, mData);
        mListView.setAdapter(mAdapter);

        // A non-null background together with outside-touchable and focusable lets a tap outside
        // the popup close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setWidth(UIUtil.getScreenWidth(context));
        setHeight(UIUtil.dip2px(context, 150));
        setOutsideTouchable(true);
        setFocusable(true);
        mAdapter.notifyDataSetChanged();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the VIP check, so it is dismissed whether or not the
                // selection is applied.
                dismiss();
                if (AccountInfoManager.getInstance().isVip()) {
                    // Clearing every flag first keeps at most one bean selected; position indexes
                    // mData directly, so it relies on the rows shown matching mData order.
                    for (SortBean bean : mData) {
                        bean.setSelect(false);
                    }
                    mData.get(position).setSelect(true);
                    if (mListener != null) {
                        mListener.onSelected(position);
                    }
                } else {
                    // On this branch no selection flag changes and the listener is not called.
                    new VipHintDialog.Builder(mContext)
                            .setData("\u5f00\u901avip\uff0c\u5373\u53ef\u4f7f\u7528\u7b5b\u9009\u529f\u80fd", "")
                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onRightClicked() {
                                    BuyVipActivity.startActivity(mContext);
                                }

                                @Override
                                public void onLeftClicked() {

                                }
                            }).create();
                }
            }
        });
    }

    /**
     * A null list is ignored and the current entries stay; any other list, empty included,
     * replaces all entries.
     */
    public void setData(List<SortBean> list) {
        if (list != null) {
            mData.clear();
            mData.addAll(list);
        }
    }

    public void setOnSortSelectListener(OnSortSelectListener listener) {
        mListener = listener;
    }

    public interface OnSortSelectListener {
        void onSelected(int position);
    }
}
