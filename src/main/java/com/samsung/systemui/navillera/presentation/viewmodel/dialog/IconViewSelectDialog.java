/*
 * Builds the item list for an icon-selection dialog. The constructor wraps each given resource id
 * in an IconViewSelectItemViewModel, and all items share one click callback and keep the input
 * order. Data binding reads the list through getKeyItemList.
 */
package com.samsung.systemui.navillera.presentation.viewmodel.dialog;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.samsung.systemui.navillera.presentation.view.IconViewChangedCallback;

import java.util.ArrayList;
import java.util.List;

public class IconViewSelectDialog extends BaseObservable {
    Context mContext;
    List<IconViewSelectItemViewModel> mKeyItemList = new ArrayList<>();

    public IconViewSelectDialog(Context context, IconViewChangedCallback iconViewChangedCallback, String[] resourceIds) {
        this.mContext = context;
        // An empty resourceIds array leaves the list empty, and a duplicate id gives a duplicate
        // item.
        for (String resourceId : resourceIds) {
            mKeyItemList.add(new IconViewSelectItemViewModel(mContext, resourceId, iconViewChangedCallback));
        }
    }

    public IconViewSelectDialog getIconViewSelectDialog() {
        return this;
    }

    public List<IconViewSelectItemViewModel> getKeyItemList() {
        return mKeyItemList;
    }
}
