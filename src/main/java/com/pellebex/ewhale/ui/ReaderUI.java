/*
 * Shows one chapter at a time of the serialized text identified by `tid`, fetching chapters from
 * the server in pages of `PAGE_SIZE` and keeping a contiguous window of them in `txt`.
 * `getCatalogue` loads either the page holding `currentArticlesPosition` (a fresh load) or the
 * page just before or after the window (a prepend or append). The previous and next buttons move
 * inside the window locally and call `getCatalogue` only at its edges. A batch of native ads is
 * loaded once; after every chapter change, `changeGDT` picks one from that batch by chapter number
 * and shows it below the text.
 */
package com.pellebex.ewhale.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pellebex.ewhale.bean.Txt;
import com.pellebex.ewhale.utils.DisplayUtil;
import com.pellebex.pellebex.PelleBexApplication;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.tiezi.ArticleMuluActvitity;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.JsonUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReaderUI extends BaseUI {

    /**
     * Chapter number across the whole work, counted from 1; after every load or step it equals
     * `listStart + positionAtList`.
     */
    private int currentArticlesPosition;
    private String title;
    private String tid;
    /**
     * Chapter number of the final chapter once a response reports no next page; -1 until then, so
     * the next button is not blocked.
     */
    private int lastTxt = -1;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.arcitle_title)
    TextView arcitleTitle;
    /**
     * Chapters per server page; also the number of ads requested in `initBanner`.
     */
    private final int PAGE_SIZE = 10;
    /**
     * `listStart` and `listEnd` are the chapter numbers of the first and last entries in `txt`, so
     * the window spans `listEnd - listStart + 1` chapters.
     */
    private int listStart;
    private int listEnd;
    /**
     * Loaded chapters in reading order, replaced on a fresh load and grown at either end when
     * paging past the window.
     */
    private List<Txt.Data> txt = new ArrayList<>();
    /**
     * Index into `txt` of the chapter on screen.
     */
    private int positionAtList;
    @BindView(R.id.layoutAdvertising)
    FrameLayout layoutAdvertising;

        private NativeExpressAD nativeExpressAD;

    private NativeExpressADView nativeExpressADView;
    /**
     * Ad views delivered by the SDK, kept so `changeGDT` can rotate among them and `onDestroy` can
     * release them all.
     */
    private List<NativeExpressADView> guanggaoList;

    /**
     * Reads the work id, its title and the starting chapter from the launching intent, then starts
     * the first chapter load and the ad request independently.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_reader);
        ButterKnife.bind(this);

        tid = getIntent().getStringExtra("tid");
        title = getIntent().getStringExtra("title");
        currentArticlesPosition = getIntent().getIntExtra("currentPosition", 0);
        positionAtList = 0;
        getCatalogue(false,false);
        initBanner();
    }

    /**
     * Builds the ad loader once, sized to the full window width with a height of 70% of that
     * width, both converted to dp; for example, 1080 px wide gives 756 px high. It then requests
     * `PAGE_SIZE` ads on every call.
     */
    private void initBanner() {

        if (nativeExpressAD == null) {
                        int windowWidth = DisplayUtil.getWindowWidth(this);
                        int w = (int) (windowWidth * 0.7);
                        int windowWidth1 = DisplayUtil.px2dp(this, windowWidth);
                        int windowHeight = DisplayUtil.px2dp(this, w);
                        Log.i("GDT", "TieZiDetails------- width(px)=" + windowWidth);
                        Log.i("GDT", "TieZiDetails------- height(px)=" + w);
                        Log.i("GDT", "TieZiDetails------- width=(dp)" + windowWidth1);
                        Log.i("GDT", "TieZiDetails------- height=(dp)" + windowHeight);
                        ADSize adSize = new ADSize(windowWidth1, windowHeight);
                        nativeExpressAD = new NativeExpressAD(this, adSize, "YOUR_APP_ID", "YOUR_POS_ID", new NativeExpressAD.NativeExpressADListener() {
                            @Override
                            public void onADLoaded(List<NativeExpressADView> list) {
                                Log.i("AD_DEMO", "onADLoaded" + list);
                                // The batch may arrive before or after the first chapter;
                                // `changeGDT` is also called after each chapter load, so whichever
                                // finishes last places the ad.
                                guanggaoList = list;
                                changeGDT();
                            }
                            @Override
                            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                                Log.i("AD_DEMO", "onRenderFail()" + nativeExpressADView);
                            }
                            @Override
                            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                                Log.i("AD_DEMO", "onRenderSuccess()" + nativeExpressADView);
                            }

                            @Override
                            public void onADExposure(NativeExpressADView nativeExpressADView) {
                                Log.i("AD_DEMO", "onADExposure()" + nativeExpressADView);
                            }

                            @Override
                            public void onADClicked(NativeExpressADView nativeExpressADView) {
                                Log.i("AD_DEMO", "onADClicked()" + nativeExpressADView);
                            }

                            @Override
                            public void onADClosed(NativeExpressADView nativeExpressADView) {
                                Log.i("AD_DEMO", "onADClosed()" + nativeExpressADView);
                            }

                            @Override
                            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                                Log.i("AD_DEMO", "onADLeftApplication()" + nativeExpressADView);
                            }

                            @Override
                            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                                Log.i("AD_DEMO", "onADOpenOverlay()" + nativeExpressADView);
                            }

                            @Override
                            public void onNoAD(AdError adError) {
                                Log.i("AD_DEMO", String.format("onNoAD(%s,%s)", adError.getErrorCode(), adError.getErrorMsg()));
                            }
                        });
                    }
                    nativeExpressAD.loadAD(PAGE_SIZE);

    }

    /**
     * Picks one ad per chapter by chapter number modulo the batch size; with 10 ads, chapter 23
     * shows ad 3. Before the batch arrives or when it is empty, it does nothing.
     */
    private void changeGDT() {
        if (guanggaoList != null && guanggaoList.size()!=0) {
            int position;
            if (currentArticlesPosition < guanggaoList.size()) {
                position = currentArticlesPosition;
            } else {
                position = currentArticlesPosition%guanggaoList.size();
            }
            guangGaoChange(guanggaoList.get(position));
        }
    }

    /**
     * Replaces whatever ad is in the container with `ggView`, making the container visible first,
     * then asks the SDK to render the view.
     */
    private void guangGaoChange(NativeExpressADView ggView) {
        if (layoutAdvertising.getVisibility() != View.VISIBLE) {
            layoutAdvertising.setVisibility(View.VISIBLE);
        }

        if (layoutAdvertising.getChildCount() > 0) {
            layoutAdvertising.removeAllViews();
        }

        nativeExpressADView = ggView;
        layoutAdvertising.addView(nativeExpressADView);

        Log.i("AD_DEMO","width:" + nativeExpressADView.getMeasuredWidth());
        Log.i("AD_DEMO","heigth:" + nativeExpressADView.getMeasuredHeight());

        nativeExpressADView.render();
    }

    /**
     * Jumps to another chapter of the same work: only the chapter position is re-read, and `tid`
     * and `title` keep the values set in `onCreate`. The text stays hidden until the fresh load in
     * `getCatalogue` makes it visible again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        scrollView.scrollTo(0, 0);
        scrollView.setVisibility(View.GONE);
        currentArticlesPosition = intent.getIntExtra("currentPosition", 0);
        positionAtList = 0;
        getCatalogue(false,false);
    }

    /**
     * Releases every ad view the SDK delivered, not only the one on screen.
     */
    @Override
    protected void onDestroy() {
        if (guanggaoList != null) {
            for (NativeExpressADView ggView : guanggaoList) {
                ggView.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * With both flags false, it loads the page holding `currentArticlesPosition` and replaces the
     * window. `headerAdd` loads the page before `listStart` and steps back one chapter; `footAdd`
     * loads the page after `listEnd` and steps forward one. Only one flag is expected to be true.
     */
    private void getCatalogue(boolean headerAdd, boolean footAdd) {
        showLoadingDialog();
        // Pages are 1-based. Chapter 15 gives page 2, which holds chapters 11 to 20.
        int page = currentArticlesPosition/ PAGE_SIZE + 1;
        if (headerAdd || footAdd) {
            if (headerAdd) {
                // Called with `currentArticlesPosition == listStart`. For chapter 11 this gives
                // (11 - 1) / 10 = page 1, which holds chapters 1 to 10.
                page = (currentArticlesPosition-1)/PAGE_SIZE;
            }
        } else {
            // Multiples of the page size are the last chapter of the previous page, so chapter 20
            // maps to page 2 rather than 3.
            page = currentArticlesPosition%PAGE_SIZE == 0 ? (page-1) : page;
        }
        // The request body and the response handler both read this value, so it must be fixed
        // before the request is queued.
        final int finalPage = page;
        StringRequest sq = new StringRequest(Request.Method.POST,
                "http://www.reader.example/m/article_listapp.php?from=app&oauth=get_lianzai_list", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                dismissLoadingsDialog();
                Log.i("ReaderUI", "jsonResult:" + s);
                Txt bean = JsonUtil.getBean(s, Txt.class);
                // A bean that did not parse or that fails its HTTP check is reported. A successful
                // but empty `data` list leaves the window and the screen unchanged.
                if (null == bean || !bean.httpCheck()) {
                    showFailureToast("获取数据失败", bean);
                } else {
                    if (bean.data != null && bean.data.size()!=0) {
                        if (headerAdd || footAdd) {//向上向下翻页
                            if (headerAdd) {
                                // Prepending shifts every existing index, so the new on-screen
                                // chapter is the last entry of the inserted page. For example, the
                                // window 11–20 becomes 1–20, and position 10 sits at index 9.
                                currentArticlesPosition--;
                                positionAtList = bean.data.size() - 1;
                                txt.addAll(0,bean.data);
                                listStart -= bean.data.size();
                            } else {
                                currentArticlesPosition++;
                                // The first appended entry lands at the old size of `txt`, which
                                // is the chapter right after the old `listEnd`.
                                positionAtList = txt.size();
                                txt.addAll(bean.data);
                                listEnd += bean.data.size();
                            }
                        } else {
                            txt = bean.data;
                            // Page 2 gives `listStart` 11; with 10 chapters, `listEnd` becomes 20.
                            listStart = (finalPage -1)*PAGE_SIZE + 1;
                            listEnd = listStart + txt.size() - 1;
                            // Chapter 15 gives index 4. Chapter 20 gives -1, which the next check
                            // maps to the last entry.
                            positionAtList = currentArticlesPosition%PAGE_SIZE - 1;
                            if (positionAtList == -1) {
                                positionAtList = txt.size()-1;
                            }
                            scrollView.setVisibility(View.VISIBLE);
                        }
                        // A missing next page marks the current window end as the last chapter.
                        if (!bean.hasNext()) {
                            lastTxt = listEnd;
                        }
                        // Every successful non-empty load redraws the text and title from
                        // `positionAtList`, scrolls back to the top and rotates the ad.
                        tvContent.setText(getContent(txt.get(positionAtList).content));
                        arcitleTitle.setText(txt.get(positionAtList).subject);
                        scrollView.scrollTo(0, 0);
                        changeGDT();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissLoadingsDialog();
                Toast.makeText(ReaderUI.this,"数据获取失败",Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("tid", tid);
                // Sends the page chosen before queuing; `tid` is read when the request body is
                // built.
                map.put("page", finalPage +"");
                return map;
            }
        };
        PelleBexApplication.mQueue.add(sq);
    }

    /**
     * The `R.id` cases in the switch determine which view each click is handled as.
     */
    @OnClick({2131756079, 2131756082, 2131755250, 2131755247, 2131756000, 2131756186})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mulu:
                ArticleMuluActvitity.startActivity(this, Integer.parseInt(tid), title);
                break;
            case R.id.add_shuqian:
                addBookMarker();
                break;
            case R.id.pre_page:
                if (txt == null || txt.size()==0) {
                    break;
                }
                // Chapter 1 is treated as the start of the work regardless of what the window
                // holds.
                if (currentArticlesPosition == 1) {
                    showToas("当前章节为第一章");
                    break;
                }
                // At the window's first chapter, the step back needs the previous page; the load
                // itself decrements the position once the data arrives.
                if (currentArticlesPosition == listStart) {
                    getCatalogue(true,false);
                } else if (currentArticlesPosition > listStart) {
                    scrollView.scrollTo(0,0);
                    currentArticlesPosition--;
                    positionAtList--;
                    tvContent.setText(getContent(txt.get(positionAtList).content));
                    arcitleTitle.setText(txt.get(positionAtList).subject);
                    changeGDT();
                }
                break;
            case R.id.next_page:
                if (txt == null || txt.size()==0) {
                    break;
                }
                // Compared before `listEnd`, so once the last chapter is known no further page is
                // requested past it.
                if (currentArticlesPosition == lastTxt) {
                    showToas("当前章节是最后章节");
                    break;
                }
                // At the window's last chapter, the next page is fetched and the load advances the
                // position.
                if (currentArticlesPosition == listEnd) {
                    getCatalogue(false,true);
                } else if (currentArticlesPosition < listEnd) {
                    scrollView.scrollTo(0,0);
                    currentArticlesPosition++;
                    positionAtList++;
                    tvContent.setText(getContent(txt.get(positionAtList).content));
                    arcitleTitle.setText(txt.get(positionAtList).subject);
                }
                // Runs in both branches, so at the window edge the ad is rotated for the old
                // chapter before the load rotates it again.
                changeGDT();
                break;
            case R.id.bookmarker:
                OnLineBookMarkerUI.startActivity(this,tid,title);
                break;
            default:
                break;
        }
    }

    /**
     * Bookmarks the chapter on screen using its ids and subject plus the current account's uid,
     * passed as URL query values. The server's message, or the error text, is shown as a toast.
     */
    private void addBookMarker() {
        if (txt == null || txt.isEmpty()) {
            return;
        }
        Txt.Data data = txt.get(positionAtList);
        String url = String.format("http://www.reader.example/apps.php?q=collection&a=favor&type=postfavorsq&ajax=1&from=app&id=%s&tid=%s&number=%s&name=%s&uid=%s"
        ,data.pid,data.tid,data.number,data.subject, AccountInfoManager.getInstance().getCurrentAccountUId());
        showLoadingDialog();
        DataProvider.addBookMark(this, url, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                showToas(msg.getMessage());
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                dismissLoadingsDialog();
                showToas(errorMsg);
            }
        });
    }

    /**
     * Null or empty content becomes an empty string; otherwise each `&nbsp;` entity is turned into
     * a plain space before display.
     */
    private String getContent(String content) {
        return TextUtils.isEmpty(content) ? "" : content.replace("&nbsp;", " ");
    }
}
