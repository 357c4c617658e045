/*
 * Supplies DiffUtil with two BaseDiffDto lists. Items count as the same entry when their
 * getDiffItemId strings are equal, and as unchanged when their getDiffContent strings are equal
 * too. Both lists are held by reference, so they must not change while a diff runs.
 */
package com.cybetix.bubblelib.utils.diff;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class BaseDiffCallback<T extends BaseDiffDto> extends DiffUtil.Callback {

    private List<T> mOldData;
    private List<T> mData;

    public BaseDiffCallback(List<T> oldData, List<T> newData) {
        this.mOldData = oldData;
        this.mData = newData;
    }

    @Override
    public int getOldListSize() {
        return mOldData.size();
    }

    @Override
    public int getNewListSize() {
        return mData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // TextUtils.equals counts two null ids as equal.
        return TextUtils.equals(mData.get(newItemPosition).getDiffItemId(), mOldData.get(oldItemPosition).getDiffItemId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return TextUtils.equals(mData.get(newItemPosition).getDiffContent(), mOldData.get(oldItemPosition).getDiffContent());
    }
}
