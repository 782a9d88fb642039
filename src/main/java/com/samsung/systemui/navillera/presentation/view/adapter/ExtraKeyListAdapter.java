/*
 * Feeds a RecyclerView with the extra-key items of a LayoutSettingViewModel. The item count and
 * each bound item are read from the view model's list on every call, so the adapter always
 * reflects that list as it is now. Each row is inflated from one layout and filled through data
 * binding: the item's view model is set on the row's binding.
 */
package com.samsung.systemui.navillera.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.databinding.DialogExtraKeySelectItemBinding;
import com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingExtraKeyItemViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.LayoutSettingViewModel;

public class ExtraKeyListAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutSettingViewModel mViewModel;

    public ExtraKeyListAdapter(Context context, LayoutSettingViewModel viewModel) {

        this.mContext = context;
        this.mViewModel = viewModel;
        // Stable ids are off and getItemId is not overridden here, so rows are matched by position
        // only.
        this.setHasStableIds(false);
    }

    @Override
    public int getItemCount() {

        return mViewModel.getExtraKeyItemList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ExtraKeyItemViewHolder itemvh = (ExtraKeyItemViewHolder) holder;
        // The cast needs every entry of the extra-key list to be a
        // LayoutSettingExtraKeyItemViewModel; any other type throws ClassCastException at bind
        // time.
        LayoutSettingExtraKeyItemViewModel item =
            (LayoutSettingExtraKeyItemViewModel) mViewModel.getExtraKeyItemList().get(position);
        itemvh.mBinding.setViewModel(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false resolves the row's layout params against the
        // RecyclerView, while RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_extra_key_select_item, parent,
            false);

        return new ExtraKeyItemViewHolder(itemView);
    }

    public class ExtraKeyItemViewHolder extends RecyclerView.ViewHolder {

        DialogExtraKeySelectItemBinding mBinding;

        public ExtraKeyItemViewHolder(View itemView) {
            super(itemView);

            // The binding is created once per holder, and later binds only swap the view model on
            // it.
            mBinding = (DialogExtraKeySelectItemBinding) DataBindingUtil.bind(itemView);
        }
    }
}
