/*
 * Single-method callback that hands the clicked View to its implementer.
 */
package com.cybetix.bubblelib.listener;

import android.view.View;

public interface OnAdapterTipsClickListener {

    void onTipsClicked(View view);
}
