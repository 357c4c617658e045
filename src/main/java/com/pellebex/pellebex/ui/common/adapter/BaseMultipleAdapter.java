/*
 * Adds type-based updates to a diffing adapter whose rows each report a multiple type, which also
 * serves as the view type. refresh(list, type) swaps all rows of one type for a new batch, while
 * refresh(dto) puts dto in place of every row sharing its type, or passes it to setDataSync with
 * false when none does.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;

import com.cybetix.bubblelib.base.adapter.BaseDiffAdapter;
import com.cybetix.bubblelib.base.adapter.base.MultipleDto;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultipleAdapter<T extends MultipleDto> extends BaseDiffAdapter<T> {

    public BaseMultipleAdapter(Context context, Object obj) {
        super(context, obj);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getMultipleType();
    }

    public void refresh(List<T> data, int type){
        List<T> newData = new ArrayList<>();
        List<T> oldData = new ArrayList<>(mData);
        for (T dto : mData){
            if (dto.getMultipleType() != type){
                newData.add(dto);
            }
        }
        // Rows of other types keep their order and the batch goes last: types [A, B, A] refreshed
        // for A with two new rows give [B, new1, new2].
        newData.addAll(data);
        setDataSync(newData, oldData);
    }

    public void refresh(T dto){
        List<T> data = new ArrayList<>(mData);
        boolean replaced = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMultipleType() == dto.getMultipleType()){
                data.set(i, dto);
                replaced = true;
            }
        }
        if (replaced){
            setDataSync(data, true);
        }else {
            setDataSync(dto, false);
        }
    }

}
