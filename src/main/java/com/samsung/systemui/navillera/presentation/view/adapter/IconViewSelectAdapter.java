/*
 * Lists the key items of an IconViewSelectDialog in a RecyclerView. Each row is a data-bound
 * layout whose view model is the IconViewSelectItemViewModel at that position. The count and the
 * items come straight from the dialog's list on each call.
 */
package com.samsung.systemui.navillera.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.databinding.DialogIconViewSelectItemBinding;
import com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectDialog;
import com.samsung.systemui.navillera.presentation.viewmodel.dialog.IconViewSelectItemViewModel;

public class IconViewSelectAdapter extends RecyclerView.Adapter {

    Context mContext;
    IconViewSelectDialog mViewModel;

    public IconViewSelectAdapter(Context context, IconViewSelectDialog viewModel) {

        this.mContext = context;
        this.mViewModel = viewModel;
        // Stable ids are off, so RecyclerView matches rows by position and does not depend on the
        // getItemId override below for identity.
        this.setHasStableIds(false);
    }

    @Override
    public int getItemCount() {

        return mViewModel.getKeyItemList().size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the hash of the item's resource id, so items with equal resource ids get
        // equal row ids. A null resource id throws NullPointerException here.
        return ((IconViewSelectItemViewModel) mViewModel.getKeyItemList().get(position)).getResourceId().hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        IconViewItemViewHolder itemvh = (IconViewItemViewHolder) holder;
        // Every entry of the dialog's key list must be an IconViewSelectItemViewModel, or this
        // cast fails.
        IconViewSelectItemViewModel item = (IconViewSelectItemViewModel) mViewModel.getKeyItemList().get(position);
        itemvh.mBinding.setViewModel(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates against the parent without attaching, leaving attachment to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.dialog_icon_view_select_item, parent, false);

        return new IconViewItemViewHolder(itemView);
    }

    public class IconViewItemViewHolder extends RecyclerView.ViewHolder {

        DialogIconViewSelectItemBinding mBinding;

        public IconViewItemViewHolder(View itemView) {
            super(itemView);

            mBinding = (DialogIconViewSelectItemBinding) DataBindingUtil.bind(itemView);
        }
    }
}
