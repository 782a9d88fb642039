/*
 * Shows the icon items of an IconSettingViewModel in a RecyclerView. Count and items are read from
 * the view model's list at each call. Each item is handed to a data-bound row built from one
 * layout.
 */
package com.samsung.systemui.navillera.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.databinding.IconListItemBinding;
import com.samsung.systemui.navillera.presentation.viewmodel.IconSettingItemViewModel;
import com.samsung.systemui.navillera.presentation.viewmodel.IconSettingViewModel;

public class IconListAdapter extends RecyclerView.Adapter {

    Context mContext;
    private LayoutInflater mInflater;
    private IconSettingViewModel mViewModel;

    public IconListAdapter(Context context, IconSettingViewModel iconSettingViewModel) {
        this.mContext = context;
        this.mViewModel = iconSettingViewModel;
        // The inflater is built once from the constructor's context and reused for every row that
        // is created.
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mViewModel.getIconItemList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconListItemViewHolder itemvh = (IconListItemViewHolder) holder;
        // Every entry of the icon list must be an IconSettingItemViewModel, or this cast throws
        // ClassCastException.
        IconSettingItemViewModel item = (IconSettingItemViewModel) mViewModel.getIconItemList().get(position);

        // Binding an item only replaces the view model on the holder's existing binding; the row
        // view is reused as is.
        itemvh.mBinding.setViewModel(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.mInflater.inflate(R.layout.icon_list_item, null);

        return new IconListItemViewHolder(view);
    }

    public class IconListItemViewHolder extends RecyclerView.ViewHolder {
        IconListItemBinding mBinding;

        public IconListItemViewHolder(View itemView) {
            super(itemView);

            // Binds the already inflated row once, so onBindViewHolder can reach the generated
            // binding without searching for views again.
            mBinding = (IconListItemBinding) DataBindingUtil.bind(itemView);
        }
    }
}
