/*
 * Shows a list of PreviewViewModel entries that the adapter holds itself, with one data-bound row
 * per entry. setPreviewList swaps the whole list and redraws every row. Row ids come from each
 * preview's data id, so RecyclerView can follow entries across changes.
 */
package com.samsung.systemui.navillera.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.databinding.LayoutPreviewListItemBinding;
import com.samsung.systemui.navillera.presentation.viewmodel.PreviewViewModel;

import java.util.List;

public class PresetListAdapter extends RecyclerView.Adapter {

    List<PreviewViewModel> mPreviewList;

    public PresetListAdapter(List<PreviewViewModel> previewList) {

        this.mPreviewList = previewList;
        // With stable ids on, RecyclerView uses getItemId to keep views tied to entries, so each
        // entry's id must be unique and must not change.
        this.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {

        return mPreviewList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the preview data's id; two entries with equal data ids get the
        // same row id.
        return mPreviewList.get(position).getData().getId().hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PresetItemViewHolder itemvh = (PresetItemViewHolder) holder;
        PreviewViewModel item = mPreviewList.get(position);
        itemvh.mBinding.setViewModel(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_preview_list_item, parent, false);

        return new PresetItemViewHolder(itemView);
    }

    public void setPreviewList(List<PreviewViewModel> list) {

        // The list reference is stored as given, so later edits to that list object are read by
        // getItemCount and onBindViewHolder.
        this.mPreviewList = list;
        // Nothing says which entries changed, so every row is invalidated and rebound.
        notifyDataSetChanged();
    }

    public static class PresetItemViewHolder extends RecyclerView.ViewHolder {

        LayoutPreviewListItemBinding mBinding;

        public PresetItemViewHolder(View itemView) {
            super(itemView);

            mBinding = (LayoutPreviewListItemBinding) DataBindingUtil.bind(itemView);
        }
    }
}
