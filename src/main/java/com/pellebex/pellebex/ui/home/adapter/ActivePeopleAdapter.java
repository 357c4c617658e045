/*
 * Recycler adapter for a list of active-people records; each row shows an avatar fetched from a
 * server path and the user's name. Taps on the avatar or the follow button are forwarded to one
 * optional listener together with the row's position. The adapter only reports taps; acting on
 * them is left to the listener. Rows inflate from item_active_people.
 */
package com.pellebex.pellebex.ui.home.adapter;

import android.utils.ImageUtil;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.ActivePeopleDto;

import java.util.List;

public class ActivePeopleAdapter extends RecyclerAdapter<ActivePeopleDto> {
    /**
     * Stays null until setListener is called; while it is null, taps on a row are ignored.
     */
    private OnItemClickListener  onItemClickListener;


    public ActivePeopleAdapter( List<ActivePeopleDto> data) {
        super(data, R.layout.item_active_people);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    public void setListener(OnItemClickListener  onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends BaseViewHolder<ActivePeopleDto> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_concern)
        Button btnConcern;
        @BindView(R.id.icon)
        SimpleDraweeView icon;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void build(ActivePeopleDto dto, int position) {
            // The URL is the server base, a slash, then the record's icon path; for example, an
            // icon value "a/b.png" gives BASE_URL + "/a/b.png".
            ImageUtil.loadImage(icon, HttpConfig.BASE_URL + "/" + dto.getIcon());
            tvName.setText(dto.getUsername());
            // The listener field is read when the tap happens, not at bind time, so a listener set
            // after the rows are bound still gets taps. The position passed on is the one the row
            // had when it was bound.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!= null){
                        onItemClickListener.onItemClickUser(position);
                    }
                }
            });
            btnConcern.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClickConcern(position);
                    }
                }
            });


        }



    }

    /**
     * Callbacks for row taps, each given the bound adapter position: the follow button for one,
     * the avatar for the other.
     */
    public interface OnItemClickListener {
        void onItemClickConcern(int pos);
        void onItemClickUser(int pos);
    }
}
