/*
 * Shows one article as fixed-size pages that the reader flips through in a ViewPager. loadContent
 * fetches the article by thread and post id. initPageLayout measures the usable width and lines
 * per page and starts a PagerTask. Each onPageProcessedUpdate grows the adapter by one page and
 * swaps in the latest offset map, which getContents uses to cut each page's text out of
 * mContentString. The page buttons and the number field move the pager. The current page is saved
 * in onStop and restored once enough pages exist, and a new intent with a different post id resets
 * the pager and reloads.
 */
package com.pellebex.pellebex.tiezi;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.utils.UIUtil;
import android.utils.UiPreference;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding.view.RxView;
import com.korosmatick.androidreader.MyPagerAdapter;
import com.korosmatick.androidreader.PagerTask;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.ArticleDetailMsg;
import com.pellebex.pellebex.tiezi.bean.Article;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action1;

public class ArticleReadActivity extends BaseActivity {

    private static final String TAG = "ArticleReadActivity";

    private static final String EXTRA_TID = "EXTRA_TID";

    private static final String EXTRA_PID = "EXTRA_PID";

    private static final String EXTRA_TITLE = "EXTRA_TITLE";

    private static final String EXTRA_SUBJECT = "EXTRA_SUBJECT";

    private ViewPager mPager;
    private FragmentPagerAdapter mPagerAdapter;
    private PagerTask mPagerTask;
    /**
     * Maps a page number, as a decimal string, to "start,stop" character offsets into
     * mContentString; each tracker update replaces the whole map.
     */
    private Map<String, String> mPages = new HashMap<>();
    private Display mDisplay;
    private String mContentString = "";
    /**
     * Makes the saved-page restore happen at most once per activity instance; later page updates
     * leave the current item alone.
     */
    private boolean hasSetPage = false;
    private ProgressBar mProgressBar;
    private TextView mTitleText;
    private TextView mTotalText;
    private EditText mCurrentInput;
    private String mPid;
    private int mTid;
    private String mTitle;
    private String mSubject;

    public static void startActivity(Context context, int tid, String pid, String title, String subject) {
        // A null context starts nothing. The thread id travels as an int extra and the other
        // values as strings.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ArticleReadActivity.class);
        intent.putExtra(EXTRA_TID, tid);
        intent.putExtra(EXTRA_PID, pid);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SUBJECT, subject);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);

        Intent intent = getIntent();
        mTid = intent.getIntExtra(EXTRA_TID, 0);
        mPid = intent.getStringExtra(EXTRA_PID);
        mTitleText = findViewById(R.id.arcitle_title);
        mTitle = intent.getStringExtra(EXTRA_TITLE);
        mSubject = intent.getStringExtra(EXTRA_SUBJECT);
        mTitleText.setText(mSubject);
        mTotalText = findViewById(R.id.page_text);
        mCurrentInput = findViewById(R.id.page_input);
        // Both indicators show 1 until pagination reports back; selection 1 puts the cursor after
        // the digit.
        mCurrentInput.setText("1");
        mCurrentInput.setSelection(1);
        mTotalText.setText("1");
        // Each control is wired through an RxView click stream. The contents button opens the
        // article list for this thread with its id and title.
        RxView.clicks(findViewById(R.id.mulu)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ArticleMuluActvitity.startActivity(ArticleReadActivity.this, mTid, mTitle);
            }
        });
        RxView.clicks(findViewById(R.id.pre_page)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                previous();
            }
        });
        RxView.clicks(findViewById(R.id.next_page)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                next();
            }
        });
        RxView.clicks(findViewById(R.id.sure_btn)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                setPage();
            }
        });
        RxView.clicks(findViewById(R.id.add_shuqian)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addShuQian();
            }
        });
    }

    private void addShuQian() {
        showToast(R.string.add_shuqian_success);
    }

    @Override
    public void initListener() {
    }

    private void initPageLayout(String str) {


        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        // The page layout is inflated against the content view so it gets proper layout params,
        // but it is not attached. It only supplies the TextView paint and the view that the
        // pagination measures with.
        ViewGroup textviewPage =
            (ViewGroup) getLayoutInflater().inflate(R.layout.fragment,
                    (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content),
                    false);
        TextView mText = (TextView) textviewPage.findViewById(R.id.mText);
        mPager = (ViewPager) findViewById(R.id.pager);

        mContentString = str;

        // mDisplay must be set before getScreenWidth and getMaxLineCount run, because both read
        // it.
        this.mDisplay = getWindowManager().getDefaultDisplay();
        ViewAndPaint mViewAndPaint = new ViewAndPaint(mText.getPaint(), textviewPage,
                getScreenWidth(), getMaxLineCount(mText), mContentString);

        // Any running pagination is stopped first, so an old task cannot keep feeding offsets for
        // text that has been replaced.
        if (mPagerTask != null)
            mPagerTask.setStop(true); // stop current task

        mPagerTask = new PagerTask(this);
        mPagerTask.execute(mViewAndPaint);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading starts after onCreate has completed, so the views looked up in init already
        // exist when results arrive.
        loadContent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // remember the current page for this article
        if (mPager != null) {
            // Uses the same key expression that onPageProcessedUpdate reads back to restore the
            // page.
            UiPreference.putInt(new StringBuilder(mTid).append(mPid).toString(), mPager.getCurrentItem());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String pid = intent.getStringExtra(EXTRA_PID);
            // Empty or unchanged post ids are ignored, so delivering the same article again keeps
            // the current pages.
            if (!TextUtils.isEmpty(pid) && !TextUtils.equals(pid, mPid)) {
                mPid = pid;
                mTitle = intent.getStringExtra(EXTRA_TITLE);
                mSubject = intent.getStringExtra(EXTRA_SUBJECT);
                mTitleText.setText(mTitle);
                // Clearing the adapter makes the next onPageProcessedUpdate build a fresh one that
                // starts at a single page.
                mPagerAdapter = null;
                mCurrentInput.setText("1");
                mCurrentInput.setSelection(1);
                mTotalText.setText("1");
                loadContent();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPagerTask != null)
            mPagerTask.setStop(true); // stop current task

    }

    private void loadContent() {
        showLoading();
        DataProvider.getArticleTitleDetail(this, mTid, mPid, new GsonHttpConnection.OnResultListener<ArticleDetailMsg>() {
            @Override
            public void onSuccess(ArticleDetailMsg msg) {
                // A null message shows the empty state and a failure shows the error message. On
                // success the article text is paginated and the data state is shown.
                if (msg != null) {
                    Article article = msg.getArticle();
                    initPageLayout(article.getContent());
                    showData();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                showError(errorMessage);
            }
        });
    }

    private int getScreenWidth() {

        // get horizontal margin in pixels
        Resources r = getResources();
        // Text width is the display width minus both side margins. For example, 1080 px with a 48
        // px margin gives 1080 - 96 = 984.
        float activityHorizontalMargin =
                2 * r.getDimension(R.dimen.activity_horizontal_margin);

        int width = mDisplay.getWidth();

        return (int) (width - activityHorizontalMargin);
    }

    private int getMaxLineCount(TextView mText) {

        Display d = this.mDisplay;
        int height = d.getHeight();
        TextPaint paint = mText.getPaint();

        // The usable height excludes the status bar, the header, a 112 dp allowance and the bottom
        // bar.
        int nHeightScreen = height - UIUtil.getStatusHeight(this)
                - getResources().getDimensionPixelOffset(R.dimen.head_height)
                - UIUtil.dip2px(this, 112) - UIUtil.getBottomStatusHeight(this);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // fm.top is negative, so the divisor is the font height plus 5.3 dp of spacing. For
        // example, 1500 px usable height with a 50 px font height plus 16 px gives 1500 / 66 = 22
        // lines, and one line is held back, leaving 21.
        return (int) (nHeightScreen / Math.abs(fm.top - fm.bottom - UIUtil.dip2px(this, 5.3f))) - 1;
    }

    private void initViewPager() {
        // The adapter starts with a single page, and later updates raise its count one page at a
        // time.
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), 1);
        mPager.setAdapter(mPagerAdapter);

        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageIndicator(position);
            }
        });


    }

    public void onPageProcessedUpdate(ProgressTracker tracker) {

        // Each update replaces the offset map and either creates the adapter on the first call or
        // adds one page to it.
        mPages = tracker.pages;

        if (mPagerAdapter == null) {
            initViewPager();
        } else {
            ((MyPagerAdapter)mPagerAdapter).incrementPageCount();
        }

        if (!hasSetPage) {
            int page = UiPreference.getInt(new StringBuilder(mTid).append(mPid).toString(), 0);
            // The saved page is applied only when the adapter already has more pages than the
            // saved index. A saved page 5 therefore waits until six pages exist, and the progress
            // bar stays visible until then.
            if (mPagerAdapter.getCount() > page) {
                hideProgress();
                mPager.setCurrentItem(page);
                hasSetPage = true;
            }
        }

        addPageIndicator(tracker.totalPages);
    }

    private void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void addPageIndicator(int total) {
        // Negative totals clamp to zero, and the number shown is one more, so totalPages 4
        // displays "/5".
        int totalFrom0 = total < 0 ? 0 : total;
        mTotalText.setText(String.format(Locale.US, "/%d", totalFrom0 + 1));
    }

    private void next() {
        // The pager and adapter are null until the first page update, so presses before pagination
        // starts do nothing.
        if (mPager == null || mPagerAdapter == null)
            return;
        // no next page
        int currentPage = mPager.getCurrentItem();
        if (currentPage >= mPagerAdapter.getCount())
            return;

        mPager.setCurrentItem(currentPage + 1, false);
    }

    private void previous() {
        if (mPager == null || mPagerAdapter == null)
            return;
        // no previous page
        int currentPage = mPager.getCurrentItem();
        // Item 0 is the first page, so there is nothing before it.
        if (currentPage <= 0)
            return;

        mPager.setCurrentItem(currentPage - 1, false);
    }

    private void setPage() {

        // get requested page number
        int requestedPage = 1;

        EditText pageNumberEditText = mCurrentInput;

        try {
            // Text that is not a number falls back to page 1.
            requestedPage = Integer.parseInt(pageNumberEditText.getText().toString());
        } catch (NumberFormatException e) {
            // do nothing - requestedPage = 1
        }

        // set the requested page number
        if (mPager != null && mPagerAdapter != null
                && requestedPage >= 1 && requestedPage <= mPagerAdapter.getCount())
            mPager.setCurrentItem(requestedPage - 1, false);
    }

    protected void showPageIndicator(int pageNumber) {
        // apply to input(page number)
        mCurrentInput.setText("");
        // Pager positions start at 0 and the field shows them plus one.
        mCurrentInput.append(String.valueOf(pageNumber + 1));
    }

    /**
     * get page text from the offsets computed by {@link PagerTask}
     */
    public String getContents(int currentPage) {



        String page = String.valueOf(currentPage);
        // A page with no computed offsets yet has no entry and yields an empty string.
        String startStops = mPages.get(page);

        if (startStops != null) {

            String[] startStop = startStops.split(",");
            int start = Integer.valueOf(startStop[0]);
            int stop = Integer.valueOf(startStop[1]);

            // The offsets index the full article text, and surrounding whitespace is trimmed. For
            // example, "120,480" returns characters 120 through 479.
            return mContentString.substring(start, stop).trim();

        } else {
            return "";
        }
    }

    /**
     * holder for record of page count and start/stop positions
     **/
    public static class ProgressTracker {
        /**
         * Read by addPageIndicator, which clamps negative values and displays the total plus one.
         */
        public int totalPages;
        public Map<String, String> pages = new HashMap<>();

        public void addPage(int page, int start, int stop) {
            String key = String.valueOf(page);
            // Offsets are stored as text in the format getContents splits on the comma: addPage(3,
            // 120, 480) stores "3" -> "120,480". A repeated page number overwrites the earlier
            // entry.
            String value = String.valueOf(start) + ',' + String.valueOf(stop);
            pages.put(key, value);
        }
    }

    /**
     * holder for view and paint
     **/
    public static class ViewAndPaint {
        /**
         * maxLineCount and screenWidth come from getMaxLineCount and getScreenWidth, which were
         * measured with the same paint stored here.
         */
        public int maxLineCount;
        public TextPaint paint;
        public String contentString;
        public int screenWidth;
        public ViewGroup textviewPage;

        public ViewAndPaint(TextPaint paint, ViewGroup textView, int screenWidth,
                            int maxLineCount, String str) {

            this.paint = paint;
            this.textviewPage = textView;
            this.maxLineCount = maxLineCount;
            this.contentString = str;
            this.screenWidth = screenWidth;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_read;
    }
}
