/*
 * Shows the palette as a grid of color buttons and turns a tap into a selection. Each row binds
 * one ColorItemViewModel taken from the list that ColorSettingViewModel exposes. On bind, the item
 * is tinted with its own color and marked selected when its position equals the tracked selection.
 * A tap asks ColorSettingViewModel to flag the chosen item and apply its color, then records the
 * position so later rebinds keep the same item selected.
 */
package com.samsung.systemui.navillera.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.databinding.BgcolorListItemBinding;
import com.samsung.systemui.navillera.presentation.viewmodel.ColorItemViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.ColorSettingViewModel;

import java.util.List;

public class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ColorSettingViewModel mViewModel;
    List<ColorItemViewModel> mViewModelList;
    LayoutInflater mInflater;
    Context mContext;
    RecyclerView mView;
    /**
     * Static, so one value is shared by every adapter instance; each constructor call overwrites
     * it from the view model.
     */
    private static int sSelectedPos = 0;

    public ColorListAdapter(RecyclerView view, ColorSettingViewModel viewModel) {
        mView = view;
        mContext = view.getContext();
        mViewModel = viewModel;
        // This is the view model's own list, not a copy, so selection flags set through the view
        // model are the ones bound here.
        mViewModelList = viewModel.getColorSet();
        sSelectedPos = mViewModel.getSelectedColorPosition();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mViewModelList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bgcolor_list_item, parent, false);
        v.setOnClickListener(mItemClickListener);
        return new ColorItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorItemViewHolder viewHolder = (ColorItemViewHolder)holder;
        ColorItemViewModel viewModel = mViewModelList.get(position);
        viewHolder.mBinding.setViewModel(viewModel);
        mViewModelList.get(position).setTint(mViewModelList.get(position).getColor());
        // Rebinding a recycled row resets its flag from sSelectedPos, so scrolling cannot leave
        // two rows marked.
        if(sSelectedPos == position) {
            mViewModelList.get(position).setSelected(true);
        }else {
            mViewModelList.get(position).setSelected(false);
        }
    }

    private class ColorItemViewHolder extends RecyclerView.ViewHolder {
        BgcolorListItemBinding mBinding;

        ColorItemViewHolder(View v) {
            super(v);
            mBinding = DataBindingUtil.bind(v);
        }
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Layout position of the tapped row; for a view not yet laid out it is
            // RecyclerView.NO_POSITION (-1), so setColorSelected matches no item, applies no
            // color, and sSelectedPos becomes -1.
            final int pos = mView.getChildLayoutPosition(view);
            mViewModel.setColorSelected(pos);
            sSelectedPos = pos;
        }
    };

}
