/*
 * Builds styled text in a TextView from a list of Span descriptions. showSpan sorts them by index
 * and, for each one, inserts an image placeholder, inserts or appends new text, or styles a range
 * of the existing text, then sets the result. The text present before spans were first shown is
 * kept in mBaseText and reused on later calls, so each pass rebuilds from it rather than stacking
 * insertions, unless the shown text was changed in between. setSpan replaces the list and setSpans
 * adds to it, and both redraw at once.
 */
package com.pellebex.pellebex.widget.spannable;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SpanTextView extends AppCompatTextView {

    private static final String CONTENT_SYMBOL = "content";
    private static final String IMAGE_SYMBOL = "image";

    /**
     * Read in sorted order by showSpan. getSpans hands this list out directly, so a caller's edits
     * take effect on the next showSpan.
     */
    private final List<Span> mSpans = new ArrayList<>();

    /**
     * Text the spans are applied to. It is taken from getText whenever that differs from what
     * showSpan last set.
     */
    private CharSequence mBaseText;
    /**
     * The builder last passed to setText, kept to detect whether the text was changed from outside
     * since then.
     */
    private CharSequence mShownText;
    // Characters inserted at the front so far in the current showSpan pass.
    private int mFrontLength;

    public SpanTextView(Context context) {
        this(context, null);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call rebuilds the whole result from mBaseText, so calling it twice in a row gives the
     * same text instead of inserting content twice.
     */
    public void showSpan() {
        if (mSpans == null) return;

        // Starts from the text as it was before spans were shown, unless the text was changed
        // since the last call.
        CharSequence current = getText();
        // TextUtils.equals compares characters, so a result that setText copied into another
        // object still counts as unchanged.
        if (mShownText == null || !TextUtils.equals(current, mShownText)) {
            mBaseText = current;
        }
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(mBaseText);
        // Reset so that range offsets only count front insertions made in this pass.
        mFrontLength = 0;

        // Collections.sort is stable, so spans with equal index keep their list order. Front
        // insertions go in reverse order: with indexes 1 and 2 both before, span 2 is inserted at
        // 0 after span 1 and ends up in front of it.
        if (mSpans.size() > 1) {
            Collections.
                    sort(mSpans, new Comparator<Span>() {
                        @Override
                        public int compare(final Span object1, final Span object2) {
                            return object1.getIndex() - object2.getIndex();
                        }
                    });
        }

        // A non-zero resId wins over content. Content that is null or empty means the span styles
        // its start..end range of the base text instead of adding text.
        for (Span span : mSpans) {
            if (span.getResId() != 0) {
                setImageSpan(span, mStringBuilder);
            } else if (!TextUtils.isEmpty(span.getContent())) {
                setTextSpan(span, mStringBuilder);
            } else {
                // A span with a bad range only has its stack trace printed, and the remaining
                // spans are still applied.
                try {
                    setEmptyTextSpan(span, mStringBuilder);
                } catch (SpanTextViewException e) {
                    e.printStackTrace();
                }
            }
        }

        mShownText = mStringBuilder;
        setText(mStringBuilder);
    }

    /**
     * Valid ranges are 0 <= start <= end <= base length. For example, with base text of length 10
     * and "ab" already inserted in front, a range of 2..5 becomes 4..7 in the builder.
     */
    private void setEmptyTextSpan(Span span, SpannableStringBuilder mStringBuilder) throws SpanTextViewException {

        CharSequence s = mBaseText;
        // Range is checked against the text from before spans were shown, not the builder, and is
        // moved past what was inserted at the front earlier in this pass, so it styles that text.
        if (span.getStart() >= 0 && span.getStart() <= s.length() && span.getEnd() <= s.length() && span.getStart() <= span.getEnd()) {
            setTextSpan(span, mFrontLength + span.getStart(), mFrontLength + span.getEnd(), mStringBuilder);
        } else {
            throw new SpanTextViewException("设置Span参数错误,请检查参数" + span.toString());
        }
    }

    /**
     * Content goes at index 0 when before is set and is appended otherwise. For example, "Hi"
     * inserted before "text" covers 0..2, and the same content appended covers 4..6.
     */
    private void setTextSpan(Span span, SpannableStringBuilder mStringBuilder) {
        int start = mStringBuilder.length();
        int end = start;

        if (span.isBefore()) {
            start = 0;
            mStringBuilder.insert(start, span.getContent());
            end = start + span.getContent().length();
            // Recorded so that later empty-content spans in this pass shift their base-text ranges
            // past this insertion.
            mFrontLength += span.getContent().length();
        } else {
            mStringBuilder.append(span.getContent());
            end = start + span.getContent().length();
        }
        setTextSpan(span, start, end, mStringBuilder);
    }

    /**
     * Applies click handling or colour, then background, then size to start..end of the builder.
     */
    private void setTextSpan(final Span span, int start, int end, SpannableStringBuilder mStringBuilder) {
        if (span.isClickable()) {
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            setMovementMethod(LinkMovementMethod.getInstance());
            mStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (span.getOnSpanClickListener() != null) {
                        span.getOnSpanClickListener().onSpanClick(span);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(span.getTextColor());
                    ds.setUnderlineText(false);
                }

            }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // A colour of 0 counts as unset, here and for the background below.
            if (span.getTextColor() != 0) {
                mStringBuilder.setSpan(new ForegroundColorSpan(span.getTextColor()), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        if (span.getBackgroundColor() != 0) {
            mStringBuilder.setSpan(new BackgroundColorSpan(span.getBackgroundColor()), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // This scale is applied only when textSize is not set; otherwise the scale derived from
        // textSize is applied below.
        if (span.getTextSize() <= 0 && span.getTextSizeScale() > 0 && span.getTextSizeScale() != 1) {
            mStringBuilder.setSpan(new RelativeSizeSpan(span.getTextSizeScale()), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        int textSize = span.getTextSize();
        if (textSize > 0) {
            // Converts a size in pixels to a factor of the view's text size, e.g. 48 over 32 gives
            // 1.5. The result is written back into the span.
            span.setTextSizeScale(textSize / getTextSize());
        }

        if (textSize > 0 && span.getTextSizeScale() > 0 && span.getTextSizeScale() != 1) {
            mStringBuilder.setSpan(new RelativeSizeSpan(span.getTextSizeScale()), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

    }


    /**
     * Adds the placeholder IMAGE_SYMBOL text, which the ImageSpan draws over with the resource
     * drawable. Front insertions also advance mFrontLength.
     */
    private void setImageSpan(Span span, SpannableStringBuilder mStringBuilder) {
        int start = mStringBuilder.length();
        int end = start;

        ImageSpan mImageSpan = new ImageSpan(getContext(), span.resId, ImageSpan.ALIGN_CENTER);

        if (span.isBefore()) {
            start = 0;
            mStringBuilder.insert(start, IMAGE_SYMBOL);
            end = start + IMAGE_SYMBOL.length();
            mFrontLength += IMAGE_SYMBOL.length();
        } else {
            mStringBuilder.append(IMAGE_SYMBOL);
            end = start + IMAGE_SYMBOL.length();
        }

        mStringBuilder.setSpan(mImageSpan, start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Drops all current spans, including ones added by setSpans, before showing this one.
     */
    public void setSpan(Span span) {
        mSpans.clear();
        mSpans.add(span);
        showSpan();
    }

    public int getSpanCount() {
        return mSpans.size();
    }


    public List<Span> getSpans() {
        return mSpans;
    }

    /**
     * A null list is ignored. Spans already in the list stay and are applied again along with the
     * new ones.
     */
    public void setSpans(List<Span> spans) {
        if (spans == null) return;

        // Adds to the current spans and shows them all again on the text from before spans were
        // shown.
        mSpans.addAll(spans);
        showSpan();
    }

    /**
     * Chainable description of one span. Setters return this, and showSpan reads the fields
     * through the getters.
     */
    public static class Span {
        /**
         * Sort key for showSpan. Lower values are applied first.
         */
        private int index;
        private String content;
        private int resId;
        /**
         * Defaults to true, so new content and images go at the front unless this is turned off.
         */
        private boolean before = true;
        private boolean clickable = false;
        private boolean bottomLine = false;
        private int textColor;
        /**
         * Only used when textSize is not set. Values of 0 or less, and exactly 1, add no
         * RelativeSizeSpan.
         */
        private float textSizeScale;
        /**
         * Size in pixels. When it is positive, showSpan overwrites textSizeScale with it divided
         * by the view's text size.
         */
        private int textSize;
        private int backgroundColor;
        /**
         * Range in the base text, checked and used only when resId is 0 and content is empty.
         */
        private int start;
        private int end;
        private OnSpanClickListener mOnSpanClickListener;

        public Span() {
        }

        public Span(int resId) {
            this.resId = resId;
        }

        public Span(String content) {
            this.content = content;
        }

        public Span setIndex(int index) {
            this.index = index;
            return this;
        }

        public Span setContent(String content) {
            this.content = content;
            return this;
        }

        public Span setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public Span setBefore(boolean before) {
            this.before = before;
            return this;
        }

        public Span setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Span setBottomLine(boolean bottomLine) {
            this.bottomLine = bottomLine;
            return this;
        }

        public Span setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Span setTextSizeScale(float textSizeScale) {
            this.textSizeScale = textSizeScale;
            return this;
        }

        public Span setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Span setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Span setStart(int start) {
            this.start = start;
            return this;
        }

        public Span setEnd(int end) {
            this.end = end;
            return this;
        }

        public Span setOnSpanClickListener(OnSpanClickListener onSpanClickListener) {
            mOnSpanClickListener = onSpanClickListener;
            return this;
        }

        public int getIndex() {
            return index;
        }

        public String getContent() {
            return content;
        }

        public int getResId() {
            return resId;
        }

        public boolean isBefore() {
            return before;
        }

        public boolean isClickable() {
            return clickable;

        }

        public boolean isBottomLine() {
            return bottomLine;
        }

        public int getTextColor() {
            return textColor;
        }

        public float getTextSizeScale() {
            return textSizeScale;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public OnSpanClickListener getOnSpanClickListener() {
            return mOnSpanClickListener;
        }
    }

    public interface OnSpanClickListener {
        void onSpanClick(Span span);
    }

    /**
     * Thrown only by setEmptyTextSpan for an out-of-range span and caught in showSpan.
     */
    private static class SpanTextViewException extends Exception {
        public SpanTextViewException(String message) {
            super(message);
        }
    }
}
