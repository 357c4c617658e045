/*
 * Shows the user's cloud bookcase as a paged list, filtered either by a day picked on two linked
 * calendars or by the text in a search box, and lets the user read, download or delete entries.
 * Both calendars and the search box write the shared fields mDate, mKeyword, isSearch and mPage,
 * then call loadData, which builds the request from those fields and refills mData for the
 * adapter. getDate fetches the days to mark for the current year and hands them to one decorator
 * shared by both calendars. An item tap opens the online reader only for allowed entries. Download
 * first looks for local copies and otherwise asks the server before starting a download. Delete
 * asks for confirmation and then reloads page 1.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.utils.UIUtil;
import android.view.MotionEvent;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetix.bubblelib.net.NetManager;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.callback.DownloadCallBack;
import com.pellebex.ewhale.dialog.DownloadDialog;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.ewhale.reader.online.FileOnLineReaderUI;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.DeleteCloudDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.dto.CheckDownloadCountDto;
import com.pellebex.pellebex.model.dto.CloudBookDateDto;
import com.pellebex.pellebex.model.dto.CloudBookcaseListDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.ui.common.activity.BooksActivity;
import com.pellebex.pellebex.ui.mine.adapter.CloudBookcaseAdapter;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.widget.materialcalendarview.BookDecorator;
import com.pellebex.pellebex.widget.materialcalendarview.FontDecorator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;

public class CloudBookcaseActivity extends BaseActivity {
    @BindView(R.id.iv_pre)
    ImageView mIvPre;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Gives year, two-digit month and two-digit day with no separators, so a month of 3 is written
     * as "03"; the calendar listeners build the same form by hand.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMdd");
    @BindView(R.id.calendar_view_small)
    MaterialCalendarView mCalendarViewSmall;
    @BindView(R.id.iv_expand)
    ImageView mIvExpand;
    @BindView(R.id.ll_big)
    LinearLayout mLlBig;
    @BindView(R.id.ll_month)
    LinearLayout mLlMonth;
    @BindView(R.id.ll_small)
    LinearLayout mLlSmall;
    @BindView(R.id.calendar_view_big)
    MaterialCalendarView mCalendarViewBig;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_line)
    View mTvLine;
    @BindView(R.id.ll_empty)
    FrameLayout mLlEmpty;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The selected day in yyyyMMdd form; loadData sends it as nowdate only while isSearch is
     * false.
     */
    private String mDate;
    /**
     * loadData and getDate overwrite this from the search box, so the box text is what the request
     * actually uses.
     */
    private String mKeyword;
    private CloudBookcaseAdapter mAdapter;
    /**
     * Backing list for the adapter and for item clicks by position; loadData clears it on page 1
     * and appends on later pages.
     */
    private List<CloudBookcaseListDto.BooklistdbBean> mData = new ArrayList<>();
    /**
     * Load-more increments it, and refresh, date picks, searches and deletes reset it to 1; a
     * failed load of a page above 1 rolls it back.
     */
    private int mPage = 1;
    /**
     * One instance is added to both calendars, so a single setDate in getDate updates the marks on
     * both after they invalidate.
     */
    private BookDecorator mBookDecorator;
    /**
     * When true, the date filter is dropped so the search spans all days; the refresh button and
     * typing set it, and a date pick clears it.
     */
    private boolean isSearch = false;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CloudBookcaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_bookcase;
    }

    @Override
    public void init(Bundle savedInstanceModel) {
        mCalendarViewSmall.setTopbarVisible(false);
        mCalendarViewBig.setTopbarVisible(false);
        mCalendarViewSmall.setSelectedDate(CalendarDay.today());
        mCalendarViewBig.setSelectedDate(CalendarDay.today());
        // LocalDate months run 1 to 12, so this label matches the one onMonthChanged builds from
        // date.getMonth() + 1.
        mTvMonth.setText(LocalDate.now().getYear() + "年" + LocalDate.now().getMonthValue() + "月");

        int w = UIUtil.getScreenWidth(mContext);
        // Seven day columns share the screen width through integer division; for example, 1080 px
        // gives 154 px tiles and the 2 px remainder is dropped.
        mCalendarViewBig.setTileWidth(w / 7);
        mCalendarViewBig.setTileHeightDp(36);

        int w2 = mCalendarViewSmall.getMeasuredWidth();
        mCalendarViewSmall.setTileWidth(w2 / 7);
        mCalendarViewSmall.setTileHeightDp(36);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // Starts on today's date, so the first loadData lists today's books.
        mDate = mFormat.format(Calendar.getInstance().getTime());

        // loadData changes mData and then calls notifyDataSetChanged on this adapter, so both must
        // keep working on the same list.
        mAdapter = new CloudBookcaseAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCalendarViewBig.state().edit().isCacheCalendarPositionEnabled(true);
        mCalendarViewSmall.state().edit().isCacheCalendarPositionEnabled(true);

        mCalendarViewBig.setShowOtherDates(7);

        mBookDecorator = new BookDecorator(mContext);

        // Each calendar gets its own FontDecorator but shares mBookDecorator.
        mCalendarViewBig.addDecorators(mBookDecorator,
                new FontDecorator(mContext));
        mCalendarViewSmall.addDecorators(mBookDecorator,
                new FontDecorator(mContext));
        mCalendarViewBig.setSelected(true);
        mCalendarViewSmall.setSelected(true);

        // Loads page 1 for today and, separately, fetches the days to mark; the two requests do
        // not depend on each other.
        loadData(mPage);
        getDate();
    }

    /**
     * Refresh switches to search mode at page 1, which ignores the date. The arrows move both
     * calendars together so they stay on the same month. Expand toggles the big panel and its
     * arrow icon.
     */
    @OnClick({R.id.iv_back, R.id.iv_pre, R.id.iv_next, R.id.iv_expand, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                isSearch = true;
                mPage = 1;
                loadData(1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pre:
                mCalendarViewBig.goToPrevious();
                mCalendarViewSmall.goToPrevious();
                break;
            case R.id.iv_next:
                mCalendarViewBig.goToNext();
                mCalendarViewSmall.goToNext();
                break;
            case R.id.iv_expand:
                if (mLlBig.getVisibility() == View.VISIBLE) {
                    mIvExpand.setImageResource(R.drawable.date_ic_arrow_right);
                    mLlBig.setVisibility(View.GONE);
                } else {
                    mIvExpand.setImageResource(R.drawable.date_ic_arrow_drop);
                    mLlBig.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the vertical range is tested. For example, with location[1] = 300 and a calendar height
     * of 400, a touch with y below 300 or above 700 hides the big panel. The event is still passed
     * on to super, so the touched view also receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mLlBig.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            mLlBig.getLocationInWindow(location);
            // Hide the big calendar when touching outside of it
            if (ev.getY() < location[1] || ev.getY() > location[1] + mCalendarViewBig.getMeasuredHeight()) {
                mLlBig.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initListener() {
        // Load-more advances mPage before the request; loadData's fail branch undoes this if that
        // page fails.
        mLayoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                loadData(mPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                loadData(mPage);

            }
        });
        // Collapses the big panel on any focus change, whether focus is gained or lost.
        mCalendarViewBig.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mIvExpand.setImageResource(R.drawable.date_ic_arrow_right);
                mLlBig.setVisibility(View.GONE);
            }
        });

        // A tap on the small calendar syncs the big one only when it shows a different day,
        // reloads page 1 in date mode and collapses the big panel.
        mCalendarViewSmall.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // LocalDate.toString gives yyyy-MM-dd (CalendarDay months count from 0). Splitting
                // on "-" and joining the three parts gives yyyyMMdd, the same form as mFormat.
                String[] datas = LocalDate.of(date.getYear(), date.getMonth() + 1, date.getDay()).toString().split("-");
                mDate = datas[0] + datas[1] + datas[2];

                QMLog.e("TAG", "选择日期" + mDate);
                if (!mCalendarViewBig.getSelectedDate().equals(date)) {
                    mCalendarViewBig.setSelectedDate(date);
                    mCalendarViewBig.setCurrentDate(date);
                }
                mPage = 1;
                isSearch = false;
                loadData(mPage);
                mIvExpand.setImageResource(R.drawable.date_ic_arrow_right);
                mLlBig.setVisibility(View.GONE);
            }
        });


        // Moving the big calendar also moves the small one and rewrites the month label.
        mCalendarViewBig.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                mCalendarViewSmall.setCurrentDate(date);
                mCalendarViewBig.setCurrentDate(date);
                mTvMonth.setText(date.getYear() + "年" + (date.getMonth() + 1) + "月");
            }
        });

        // Same flow as the small calendar: date.getDate() is a LocalDate, so toString splits into
        // year, month and day parts, which are joined as yyyyMMdd.
        mCalendarViewBig.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                String[] datas = date.getDate().toString().split("-");
                mDate = datas[0] + datas[1] + datas[2];

                QMLog.e("TAG", "选择日期" + mDate);

                if (!mCalendarViewSmall.getSelectedDate().equals(date)) {
                    mCalendarViewSmall.setSelectedDate(date);
                    mCalendarViewSmall.setCurrentDate(date);
                }
                mPage = 1;
                isSearch = false;
                loadData(mPage);
                mIvExpand.setImageResource(R.drawable.date_ic_arrow_right);
                mLlBig.setVisibility(View.GONE);
            }
        });

        // The item is read from mData by position; the datas argument is not used.
        mAdapter.setOnItemClickListener(new OnItemListener<CloudBookcaseListDto.BooklistdbBean>() {
            @Override
            public void onItem(View view, List<CloudBookcaseListDto.BooklistdbBean> datas, int position) {
                CloudBookcaseListDto.BooklistdbBean bean = mData.get(position);
                //为1才可以在线阅读
                if ("1".equals(bean.getCid())) {
                    FileOnLineReaderUI.startUI(mActivity, bean.getAid(), "0", mData.get(position).getName());
                } else {
                    showToast("该书籍不能在线阅读，请下载后阅读哦~");
                }


            }
        });

        // afterTextChanged runs on every edit, so each keystroke sends a new page-1 search. An
        // emptied box still leaves isSearch true, so the request has neither a date nor a name
        // filter.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mKeyword = s.toString();
                mPage = 1;
                isSearch = true;
                loadData(mPage);
            }
        });

        mAdapter.setOnCloudListener(new CloudBookcaseAdapter.OnCloudListener() {
            @Override
            public void onDownload(CloudBookcaseListDto.BooklistdbBean item) {
                download(item);
            }

            @Override
            public void onDelete(CloudBookcaseListDto.BooklistdbBean item) {
                showDeleteDialog(item.getId());

            }
        });

    }

    /**
     * Created on first use and then reused for later archives.
     */
    private UnZipDialog mUnZipDialog;

    private void showZipDialog(LocalBook book) {
        if (mUnZipDialog == null) {
            mUnZipDialog = new UnZipDialog(mActivity);
        }
        mUnZipDialog.show(book);
    }

    /**
     * Returns at once when pathid is empty. Otherwise the download URL is looked up in the local
     * book table: more than one match opens a chooser, one match opens the book or its unzip
     * dialog, and no match asks the server before downloading.
     */
    public void download(CloudBookcaseListDto.BooklistdbBean bean) {
        QMLog.e("adfdaf", bean.getAid());
        if (TextUtils.isEmpty(bean.getPathid())) {
            return;
        }
        // The same URL is used for the local lookup and for the later download, so a finished
        // download can be found again on the next tap.
        String url = HttpConfig.BASE_DOWNLOAD_URL + "/" + bean.getAttachurl();
        List<LocalBook> results = DbLocalBookDao.getInstance().getLocalBookByUrl(url);

        if (results.size() > 1) {
            BooksActivity.start(mContext, results);
        } else if (results.size() == 1) {
            LocalBook book = results.get(0);
            // A single local record opens the extracted book if present, otherwise the unzip
            // dialog if only an archive is recorded; with neither, nothing happens.
            if (book != null) {
                if (book.getBook() != null) {
                    FileReaderUI.openReaderUI(mActivity, book.bookPath);
                } else if (book.getZip() != null) {
                    showZipDialog(book);
                }
            }
        } else {
            Map<String, String> map = new ArrayMap<>();
            map.put("aid", bean.getAid());
            map.put("cid", "2");
            // Sends aid with a fixed cid of "2", whatever the book's own cid is.
            NetworkUtils.post(this, Common.STATISTIC_DOWNLOAD_COUNT, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String result) {
                    CheckDownloadCountDto checkDto = JsonUtil.fromJson(result, CheckDownloadCountDto.class);
                    // Any result other than a status of exactly "50000" goes on to the download,
                    // including a null or unparsable body; only "50000" shows the VIP hint.
                    if (checkDto == null || !StringUtil.checkStr(checkDto.getStatus()) || !checkDto.getStatus().equals("50000")) {
                        if (StringUtil.isEmpty(bean.getAttachurl())) {
                            showToast("下载地址有误");
                            return;
                        } else {
                            QMLog.e("SAfdf", bean.getAttachurl());
                        }

                        DownloadDialog downloadDialog = new DownloadDialog(mActivity);
                        // The saved file name is the book name, a dot and its type.
                        downloadDialog.setLoadUrl(bean.getAid(), bean.getCid(), url, bean.getName() + "." + bean.getType(), new DownloadCallBack(mActivity));
                        downloadDialog.show();
                    } else {
                        // The right button opens the VIP purchase screen; the left button does
                        // nothing.
                        new VipHintDialog.Builder(mContext).setData("为缓解服务器带宽压力，当前用户组每天可下载6本，开通vip可以免费无限下载哦,在线阅读不限制", "").setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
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

                @Override
                public void onFail(int code, String msg) {
                    ToastHelper.showToast(msg);
                }
            });
        }


    }

    /**
     * The delete request is sent only when the dialog's listener fires, not when the dialog opens.
     */
    private void showDeleteDialog(String id) {
        DeleteCloudDialog deleteCloudDialog = new DeleteCloudDialog(getSupportFragmentManager());
        deleteCloudDialog.setOnListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBook(id);
            }
        });
        deleteCloudDialog.show();


    }


    /**
     * Builds the query from the shared fields. nowdate is sent only outside search mode, page is
     * always sent, and name is sent only when the box text passes checkStr.
     */
    private void loadData(int page) {
        mKeyword = mEtSearch.getText().toString();
        Map<String, Object> param = new ArrayMap<>();
        if (!isSearch) {
            param.put("nowdate", mDate);
        }
        param.put("page", page);
        if (StringUtil.checkStr(mKeyword)) {
            param.put("name", mKeyword);

        }
        NetManager.get("v1").createApi(ApiService.class).getCloudBookcase(param).compose(applySchedulers()).subscribe(new RequestCallBack<CloudBookcaseListDto>() {
            @Override
            public void success(CloudBookcaseListDto result) {
                // Clearing only on page 1 makes refresh replace the list and load-more append to
                // it.
                if (page == 1) {
                    mData.clear();
                }
                if (result != null && result.getBooklistdb() != null && result.getBooklistdb().size() > 0) {

                    mData.addAll(result.getBooklistdb());

                }

                // The empty view and the list swap visibility on the merged size, so an empty
                // later page keeps the earlier rows on screen.
                mLlEmpty.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
                mRecyclerView.setVisibility(mData.size() > 0 ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                // Both finish calls run on every outcome, so whichever gesture started the load is
                // ended.
                mLayoutRefresh.finishLoadMore();
                mLayoutRefresh.finishRefresh();
            }

            @Override
            public void fail(int i, String msg) {
                QMLog.e("TAG", msg);
                // Rolls back only if mPage still equals the failed page. For example, if page 3
                // fails, mPage returns to 2 and the next load-more asks for 3 again; a reset to 1
                // in the meantime is left untouched.
                if (page > 1 && mPage == page) {
                    mPage--;
                }
                showToast(msg);
                mLayoutRefresh.finishLoadMore();
                mLayoutRefresh.finishRefresh();
            }
        });

    }

    /**
     * Requests the marked days for the current year only, so months browsed in other years show no
     * marks from this call.
     */
    private void getDate() {
        mKeyword = mEtSearch.getText().toString();
        Map<String, Object> param = new ArrayMap<>();
        param.put("nowyear", String.valueOf(LocalDate.now().getYear()));

        NetManager.get("v1").createApi(ApiService.class).getDate(param).compose(applySchedulers()).subscribe(new RequestCallBack<List<CloudBookDateDto>>() {
            @Override
            public void success(List<CloudBookDateDto> result) {
                QMLog.e("TAG", result);
                // The decorator receives the list, and both calendars must invalidate to redraw
                // with it.
                mBookDecorator.setDate(result);

                mCalendarViewBig.invalidateDecorators();
                mCalendarViewSmall.invalidateDecorators();
            }

            @Override
            public void fail(int i, String msg) {
                QMLog.e("TAG", msg);
                showToast(msg);
                mLayoutRefresh.finishLoadMore();
                mLayoutRefresh.finishRefresh();
            }
        });

    }

    /**
     * Sends a single id under ids[] with job del; on success it reloads page 1 in whatever mode,
     * date or search, is active.
     */
    private void deleteBook(String id) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("job", "del");
        param.put("ids[]", id);
        NetManager.get("v1").createApi(ApiService.class).addAndDeleteCloudBookcase(param).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {

                showToast("删除成功");
                mPage = 1;
                loadData(mPage);

            }

            @Override
            public void fail(int i, String msg) {
                showToast(msg);

            }
        });
    }

}
