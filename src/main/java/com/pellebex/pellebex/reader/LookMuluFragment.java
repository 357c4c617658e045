/*
 * Shows the open book's table of contents as a list. initView runs a ShowTOCAction and then loads
 * the top-level entries of the reader model's TOC tree into a MuluAdapter; an empty tree raises a
 * short toast and leaves the list empty.
 */
package com.pellebex.pellebex.reader;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.reader.adapter.MuluAdapter;

import org.geometerplus.android.fbreader.ShowTOCAction;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class LookMuluFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    @Override
    protected void initView(Bundle savedInstanceState) {
        FBReaderApp fbreader = (FBReaderApp) FBReaderApp.Instance();
        if(!fbreader.Model.TOCTree.hasChildren()) {
            Toast.makeText(getContext(), "本书暂无目录!", Toast.LENGTH_SHORT).show();
        }
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.list);
        // The cast requires the hosting context to be a CoreReadActivity; any other host throws
        // ClassCastException.
        fbreader.runAction("toc", new ShowTOCAction((CoreReadActivity) getContext(), fbreader));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MuluAdapter adapter = new MuluAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        adapter.addAll(fbreader.Model.TOCTree.subTrees());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reader_mulu_layout;
    }

    @Override
    protected void initListener() {

    }
}
