/*
 * Lists Task items, one inflated task_item_layout row each. Each holder fills the icon, title and
 * description, then shows either a completion note or an action button. The done branch and the
 * pending branch each set both the status text and the button visibility, so a recycled row never
 * keeps the previous task's state.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.Task;

public class TaskAdapter extends BaseAdapter<Task, TaskAdapter.ViewHolder> {
    public TaskAdapter(Context context) {
        super(context);
    }

    @Override
    public TaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item layout's root size attributes are not applied to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_item_layout,null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<Task>{

        @BindView(R.id.icon)
        SimpleDraweeView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.go_btn)
        Button button;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Task data) {
            Context context = itemView.getContext();
            ImageUtil.loadImage(icon,data.getIcon());
            title.setText(data.getTitle());
            desc.setText(data.getDesc());
            if (data.isDone()){
                // has_done_str is a format string that receives the task's jifen value.
                status.setText(context.getString(R.string.has_done_str,data.getJifen()));
                button.setVisibility(View.GONE);
            }
            else {
                status.setText("");
                button.setVisibility(View.VISIBLE);
                // Type 1 picks colorFD566A; every other type, including 0, gets colorF19BB4.
                int color = data.getType()==1? ContextCompat.getColor(context,R.color.colorFD566A): ContextCompat.getColor(context,R.color.colorF19BB4);
                button.setBackgroundColor(color);
            }
        }
    }
}
