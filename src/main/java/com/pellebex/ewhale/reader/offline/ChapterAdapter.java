/*
 * RecyclerView adapter over its own chapter list. addData appends and refreshes, and
 * onBindViewHolder shows each name, coloring the row at currentChapter with the highlight color. A
 * row tap gives the listener the tapped position together with the adapter's own list. That list
 * is the one being displayed, so whoever receives it can see and change what is shown.
 */
package com.pellebex.ewhale.reader.offline;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.ewhale.bean.Chapter;
import com.pellebex.pellebex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地书的章节目录，当前章节用高亮色显示，点击一章把位置和整个列表交给监听
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterHolder> {

    private final LayoutInflater inflater;
    private final ArrayList<Chapter> datas = new ArrayList<>();
    /**
     * -1 matches no row position, so until it is set no chapter is highlighted.
     */
    private int currentChapter = -1;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, ArrayList<Chapter> list);
    }

    public ChapterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index; rows already on screen change color when they are next bound, for
     * example after addData's refresh.
     */
    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }

    /**
     * null is ignored but the refresh still runs. Chapters are appended, so call clearData first
     * to replace the list.
     */
    public void addData(List<Chapter> chapters) {
        if (chapters != null) {
            datas.addAll(chapters);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list without a refresh; a following addData triggers the redraw.
     */
    public void clearData() {
        datas.clear();
    }

    public ArrayList<Chapter> getDatas() {
        return datas;
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChapterHolder(inflater.inflate(R.layout.item_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChapterHolder holder, int position) {
        holder.textView.setText(datas.get(position).getChapterName());
        // With currentChapter 3, row 3 gets the highlight color and every other row the second
        // color.
        holder.textView.setTextColor(Color.parseColor(position == currentChapter ? "#FB7299" : "#888888"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it follows moves after binding; it can
                    // be RecyclerView.NO_POSITION while the row is being removed.
                    listener.onItemClick(holder.getAdapterPosition(), datas);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ChapterHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ChapterHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.chapter_item_text);
        }
    }
}
