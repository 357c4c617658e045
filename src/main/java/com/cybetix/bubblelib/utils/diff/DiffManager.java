/*
 * Runs DiffUtil over two BaseDiffDto lists through BaseDiffCallback; the true argument enables
 * move detection.
 */
package com.cybetix.bubblelib.utils.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class DiffManager {

    private DiffUtil.DiffResult calc(List<BaseDiffDto> oldList, List<BaseDiffDto> newList){
        DiffUtil.Callback callback = new BaseDiffCallback(oldList,newList);
        return DiffUtil.calculateDiff(callback,true);
    }
}
