/*
 * Backs one navigation bar preset preview: it holds the preset data, builds one IconViewModel per
 * icon through the factory, and exposes bindable selected, enabled, bgColor and data state. A long
 * click opens an edit/delete popup, and a Handler flips every icon between normal and alt images
 * every 3 seconds while the preview is visible. For reordering, an icon long-click starts a system
 * drag and takes the working order from the preset. Each icon view's drag listener records
 * positions, rebuilds that order on enter, and commits it to the preset and the config callback on
 * drop, or on drag end when checkDragEnded allows. State survives recreation through Bundle keys,
 * with the preset stored as Gson JSON.
 */
package com.samsung.systemui.navillera.presentation.viewmodel;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.samsung.systemui.navillera.BR;
import com.samsung.systemui.navillera.R;
import com.samsung.systemui.navillera.data.IconDragData;
import com.samsung.systemui.navillera.data.IconInfo;
import com.samsung.systemui.navillera.data.NavbarPresetData;
import com.samsung.systemui.navillera.presentation.view.NavbarPresetSelectedCallback;
import com.samsung.systemui.navillera.presentation.view.PresetChangedCallback;
import com.samsung.systemui.navillera.presentation.view.PresetIconDragAndDropCallback;
import com.samsung.systemui.navillera.presentation.viewmodel.factory.IconViewModelFactory;
import com.samsung.systemui.navillera.util.NavbarKeyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class PreviewViewModel extends BaseObservable implements PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {
    /**
     * False while the popup menu is open so that a click does not apply the preset; onDismiss sets
     * it back to true.
     */
    boolean mIsAppliableState = true;
    /**
     * Set by the icon long-click and cleared when the order is committed; the drag listener
     * ignores every event while it is false, so a drag commits at most once.
     */
    boolean mIsDragActivated;
    boolean mIsEditable;
    boolean mIsEnabled;
    boolean mIsIconLongClickable;
    boolean mIsPreviewVisible = true;
    boolean mIsSelected;
    boolean mIsShowAltIcon;
    /**
     * One view model per preset icon in preset order; during a drag, entry i is given entry i of
     * mDragIconInfoList.
     */
    List<IconViewModel> mIconList = new ArrayList<>();
    /**
     * Working icon order for the current drag, taken from the preset at long-click and cleared and
     * refilled in place on each drag-enter.
     */
    List<IconInfo> mDragIconInfoList;
    /**
     * Flips the alt-icon state and reposts itself every 3000 ms while the preview is visible.
     * removeCallbacks first keeps a single pending copy; for example, showing normal icons it
     * shows alt icons after 3 s and normal ones again after 6 s.
     */
    private Runnable mAltPreviewRunnable = new Runnable() {
        @Override
        public void run() {
            boolean showAltIcon = false;
            mHandler.removeCallbacks(this);
            if (mIsPreviewVisible) {
                mHandler.postDelayed(this, 3000L);
                if (!mIsShowAltIcon) {
                    showAltIcon = true;
                }
                onAltIconShowingChanged(showAltIcon);
            }
        }
    };
    Context mContext;
    NavbarPresetData mData;
    IconViewModelFactory mIconFactory;
    NavbarPresetSelectedCallback mCallback;
    PresetChangedCallback mConfigSettingCallback;
    PopupMenu mPopup;
    Handler mHandler;
    /**
     * One IconDragData per icon view that received ACTION_DRAG_STARTED, matched by icon id and
     * holding x, y and the drag result; cleared on each icon long-click.
     */
    List<IconDragData> mDragInfoList = new ArrayList<>();
    /**
     * The dragged view itself is passed as local state so onDrag can read its IconInfo tag; the
     * ClipData only carries the tag's text. Returning true consumes the long click.
     */
    PresetIconDragAndDropCallback mDragAndDropCallback = new PresetIconDragAndDropCallback() {
        @Override
        public boolean onIconLongClicked(View view) {
            String[] mimeTypes = {"text/plain"};
            ClipData.Item item = new ClipData.Item(view.getTag().toString());
            ClipData data = new ClipData(view.getTag().toString(), mimeTypes, item);
            view.startDragAndDrop(data, getDragShadowBuilder(view), view, 0);
            mDragIconInfoList = mData.getIconInfoList();
            mDragInfoList.clear();
            mIsDragActivated = true;
            return true;
        }
    };
    /**
     * Attached to each icon view through getDragListener; every such view's tag and the dragged
     * view's tag must be IconInfo, since both are cast.
     */
    View.OnDragListener mDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent event) {
            // Events that arrive before an icon long-click or after the order was committed are
            // consumed and ignored.
            if (!mIsDragActivated) {
                return true;
            }
            int action = event.getAction();
            IconInfo iconData = (IconInfo) view.getTag();
            View draggedView = (View) event.getLocalState();
            IconInfo dragInfo = (IconInfo) draggedView.getTag();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // DRAG_STARTED goes to every listening view, so this adds one record per icon
                    // view.
                    mDragInfoList.add(new IconDragData(iconData.getId(), (int) event.getX(), (int) event.getY(), event.getResult()));
                    break;
                case DragEvent.ACTION_DROP:
                    // A drop commits the working order built so far.
                    updatePresetOrder(mDragIconInfoList);
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Entering another icon moves the dragged icon to that icon's place in the
                    // working order.
                    updateDragIconInfoList(dragInfo, iconData);
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // Each view's record gets its end coordinates and result, then checkDragEnded
                    // decides whether to commit without a drop.
                    updateDragInfo(iconData.getId(), (int) event.getX(), (int) event.getY(), event.getResult());
                    checkDragEnded();
                    break;
            }
            return true;
        }
    };

    /**
     * With a saved Bundle, the preset comes from its JSON and the data argument is ignored, while
     * the boolean arguments serve only as defaults for missing keys. new Handler() binds to the
     * calling thread's Looper, so construct this on a thread that has one.
     */
    public PreviewViewModel(Context context, NavbarPresetData data, Bundle bundle, IconViewModelFactory iconFactory, NavbarPresetSelectedCallback callback, PresetChangedCallback configSettingCallback, boolean isEnabled, boolean isSelected, boolean isEditable, boolean isIconLongClickable) {
        this.mContext = context;
        this.mIconFactory = iconFactory;
        this.mCallback = callback;
        this.mConfigSettingCallback = configSettingCallback;
        if (bundle != null) {
            Gson converter = new Gson();
            String presetDataJson = bundle.getString("previewPresetData");
            this.mData = converter.fromJson(presetDataJson, NavbarPresetData.class);
            this.mIsAppliableState = bundle.getBoolean("previewIsAppliableState", true);
            this.mIsShowAltIcon = bundle.getBoolean("previewIsShowAltIcon", false);
            this.mIsPreviewVisible = bundle.getBoolean("previewIsPreviewVisible", true);
            this.mIsSelected = bundle.getBoolean("previewIsSelected", isSelected);
            this.mIsEnabled = bundle.getBoolean("previewIsEnabled", isEnabled);
            this.mIsEditable = bundle.getBoolean("previewIsEditable", isEditable);
            this.mIsIconLongClickable = bundle.getBoolean("previewIsIconLongClickable", isIconLongClickable);
        } else {
            this.mData = data;
            this.mIsSelected = isSelected;
            this.mIsEnabled = isEnabled;
            this.mIsEditable = isEditable;
            this.mIsIconLongClickable = isIconLongClickable;
        }
        this.mHandler = new Handler();
        // Tunable icons get the running count of tunable non-alt icons, and others get -1. For
        // example, N, T1, T1alt, T2 (N not tunable) gives -1, 1, 1, 2, so an alt icon shares the
        // position of the key before it.
        int keyIdx = 0;
        for (IconInfo iconData : this.mData.getIconInfoList()) {
            keyIdx = getIconPosition(keyIdx, iconData);
            this.mIconList.add(this.mIconFactory.getIconViewModel(iconData, this.mDragAndDropCallback, this.mIsShowAltIcon, this.mData, this.mIsIconLongClickable, NavbarKeyUtils.isTunnableIcon(iconData.getIconType()) ? keyIdx : -1));
        }
    }

    /**
     * Advances the count only for a tunable icon that is not an alt icon.
     */
    private int getIconPosition(int keyIdx, IconInfo iconData) {
        if (NavbarKeyUtils.isTunnableIcon(iconData.getIconType()) && !iconData.isAltIcon()) {
            return keyIdx + 1;
        }
        return keyIdx;
    }

    /**
     * Replaces only the preset reference; icon view models are not rebuilt and no change is
     * notified.
     */
    public void setPresetData(NavbarPresetData presetData) {
        this.mData = presetData;
    }

    public List<IconViewModel> getIconList() {
        return this.mIconList;
    }

    /**
     * Rebuilds every icon view model with the same position numbering as the constructor, then
     * notifies a data change.
     */
    public void setIconList(List<IconInfo> modifiedKeyInfoList) {
        int keyIdx = 0;
        this.mData.setIconList(modifiedKeyInfoList);
        this.mIconList.clear();
        for (IconInfo iconData : this.mData.getIconInfoList()) {
            keyIdx = getIconPosition(keyIdx, iconData);
            this.mIconList.add(this.mIconFactory.getIconViewModel(iconData, this.mDragAndDropCallback, this.mIsShowAltIcon, this.mData, this.mIsIconLongClickable, NavbarKeyUtils.isTunnableIcon(iconData.getIconType()) ? keyIdx : -1));
        }
        notifyPropertyChanged(BR.data);
    }

    /**
     * Puts the changed key into the preset and reloads the image of its icon view models.
     */
    public void updatePreviewIconImage(IconInfo iconInfo) {
        // Every matching entry is replaced, not just the first.
        List<IconInfo> iconInfoList = this.mData.getIconInfoList();
        for (int index = 0; index < iconInfoList.size(); index++) {
            if (NavbarKeyUtils.compareIconInfo(iconInfo, iconInfoList.get(index))) {
                iconInfoList.set(index, iconInfo);
            }
        }
        for (IconViewModel icon : this.mIconList) {
            if (NavbarKeyUtils.compareIconInfo(iconInfo, icon.getKeyInfo())) {
                icon.setIconInfo(iconInfo);
            }
        }
    }

    /**
     * Key widths are recomputed from the preset's reduce-ratio flag when the data is rebound.
     */
    public void updateReduceRatio(boolean isReduceRatio) {
        this.mData.setReduceRatio(isReduceRatio);
        notifyPropertyChanged(BR.data);
    }

    public boolean isSelected() {
        return this.mIsSelected;
    }

    public void setSelected(boolean state) {
        this.mIsSelected = state;
        notifyPropertyChanged(BR.selected);
    }

    public boolean isEnabled() {
        return this.mIsEnabled;
    }

    public void setEnabled(boolean state) {
        this.mIsEnabled = state;
        notifyPropertyChanged(BR.enabled);
    }

    public int getBgColor() {
        return this.mData.getBgColor();
    }

    /**
     * The preset and each icon view model get the color before bgColor is notified.
     */
    public void setColor(int modifiedColor) {
        this.mData.setBgColor(modifiedColor);
        for (IconViewModel icon : this.mIconList) {
            icon.setBgColor(modifiedColor);
        }
        notifyPropertyChanged(BR.bgColor);
    }

    public NavbarPresetData getData() {
        return this.mData;
    }

    public void onClicked(View view) {
        // Ignored while the long-click popup is open.
        if (this.mIsAppliableState) {
            this.mCallback.onPresetSelected(view.getContext(), this.mData);
        }
    }

    /**
     * Only editable presets show the menu. Returning false leaves the long click unconsumed.
     */
    public boolean onLongClicked(View view) {
        if (!this.mIsEditable) {
            return false;
        }
        // Dismissing an old popup fires onDismiss, which sets the appliable flag to true, so the
        // flag must be set to false after this step.
        if (this.mPopup != null) {
            this.mPopup.dismiss();
            this.mPopup = null;
        }
        this.mIsAppliableState = false;
        this.mPopup = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = this.mPopup.getMenuInflater();
        inflater.inflate(R.menu.style_context_menu, this.mPopup.getMenu());
        this.mPopup.setOnMenuItemClickListener(this);
        this.mPopup.setOnDismissListener(this);
        this.mPopup.show();
        // The currently selected preset cannot be deleted, so its delete item is disabled once the
        // menu is shown.
        if (this.mIsSelected) {
            MenuItem deleteMenu = this.mPopup.getMenu().findItem(R.id.style_delete);
            deleteMenu.setEnabled(false);
        }
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Edit and delete go to the callback; every item returns false.
        if (item.getItemId() == R.id.style_edit) {
            this.mCallback.onPresetEdit(this.mData);
            return false;
        } else if (item.getItemId() != R.id.style_delete) {
            return false;
        } else {
            this.mCallback.onPresetDelete(this.mData);
            return false;
        }
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        this.mIsAppliableState = true;
    }

    /**
     * The flag affects icon view models built later, and the loop updates the existing ones.
     */
    public void setCustomLayoutActivated(boolean state) {
        this.mIsIconLongClickable = state;
        for (IconViewModel icon : this.mIconList) {
            icon.setDrawLongClickBg(state, icon.getKeyInfo().getIconType());
            icon.setLongClickable(state);
        }
    }

    /**
     * Keys match those the constructor reads back, and the preset is stored as Gson JSON.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("previewIsAppliableState", this.mIsAppliableState);
        outState.putBoolean("previewIsShowAltIcon", this.mIsShowAltIcon);
        outState.putBoolean("previewIsPreviewVisible", this.mIsPreviewVisible);
        outState.putBoolean("previewIsSelected", this.mIsSelected);
        outState.putBoolean("previewIsEnabled", this.mIsEnabled);
        outState.putBoolean("previewIsEditable", this.mIsEditable);
        outState.putBoolean("previewIsIconLongClickable", this.mIsIconLongClickable);
        Gson converter = new Gson();
        String presetDataJson = converter.toJson(this.mData);
        outState.putString("previewPresetData", presetDataJson);
    }

    /**
     * Updates only the first record with this id; ids with no record are ignored.
     */
    private void updateDragInfo(String dragId, int relativeX, int relativeY, boolean dragResult) {
        for (IconDragData dragData : this.mDragInfoList) {
            if (dragData.getId().equals(dragId)) {
                dragData.updateData(relativeX, relativeY, dragResult);
                return;
            }
        }
    }

    /**
     * Removing the pending runnable first stops repeated calls from stacking. True schedules the
     * first flip after 3 s, and false shows normal icons at once.
     */
    public void startAltPreviewAnimation(boolean value) {
        this.mIsPreviewVisible = value;
        this.mHandler.removeCallbacks(this.mAltPreviewRunnable);
        if (this.mIsPreviewVisible) {
            this.mHandler.postDelayed(this.mAltPreviewRunnable, 3000L);
        } else {
            onAltIconShowingChanged(false);
        }
    }

    private void onAltIconShowingChanged(boolean isShowAltIcon) {
        this.mIsShowAltIcon = isShowAltIcon;
        for (IconViewModel iconViewModel : this.mIconList) {
            iconViewModel.setShowAltIcon(this.mIsShowAltIcon);
        }
    }

    // Commits the new order only when every recorded drag position is unchanged and no drop succeeded
    private void checkDragEnded() {
        if (this.mDragInfoList != null && this.mIsDragActivated) {
            IconDragData first = this.mDragInfoList.get(0);
            int dragInfoCount = this.mDragInfoList.size();
            for (int i = 0; i < dragInfoCount; i++) {
                // A single record also returns without committing. With three records all ending
                // at (120, 40) and a false result, the loop finishes and the order is committed.
                if (dragInfoCount == 1 || first.getX() != this.mDragInfoList.get(i).getX() || first.getY() != this.mDragInfoList.get(i).getY() || this.mDragInfoList.get(i).getResult()) {
                    return;
                }
            }
            updatePresetOrder(this.mDragIconInfoList);
        }
    }

    /**
     * Writes the working order into the preset, reports it through the config callback, and clears
     * the drag flag so later DROP or ENDED events do nothing.
     */
    private void updatePresetOrder(List<IconInfo> modifiedKeyInfoList) {
        if (this.mIsDragActivated) {
            this.mData.setIconList(modifiedKeyInfoList);
            this.mConfigSettingCallback.onPresetSettingChanged(this.mData);
            this.mIsDragActivated = false;
        }
    }

    public View.OnDragListener getDragListener() {
        return this.mDragListener;
    }

    /**
     * destInfo is the dragged icon and srcInfo the icon entered; nothing changes unless the
     * entered icon is tunable. The dragged icon is removed from a copy and reinserted before the
     * first icon whose position equals the entered icon's, or before a "right" icon if that comes
     * first. For example, N, A, B, C with A's view model reporting 1: dragging C onto A gives N,
     * C, A, B.
     */
    private void updateDragIconInfoList(IconInfo destInfo, IconInfo srcInfo) {
        if (NavbarKeyUtils.isTunnableIcon(srcInfo.getIconType()) && this.mDragIconInfoList != null) {
            ArrayList<IconInfo> originalIconInfoList = new ArrayList<>();
            for (IconInfo iconInfo : this.mDragIconInfoList) {
                originalIconInfoList.add(iconInfo);
            }
            int destPosition = getDragPosition(srcInfo);
            // Removes only the first icon whose id matches the dragged one.
            ListIterator<IconInfo> it = originalIconInfoList.listIterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getId().equals(destInfo.getId())) {
                    it.remove();
                    break;
                }
            }
            this.mDragIconInfoList.clear();
            boolean isDestAdded = false;
            int keyIdx = 0;
            for (IconInfo iconData : originalIconInfoList) {
                keyIdx = getIconPosition(keyIdx, iconData);
                if ((keyIdx == destPosition || "right".equals(iconData.getIconType())) && !isDestAdded) {
                    this.mDragIconInfoList.add(destInfo);
                    isDestAdded = true;
                }
                this.mDragIconInfoList.add(iconData);
            }
            // Entered the last position with no "right" icon after it: the dragged icon goes last.
            if (!isDestAdded) {
                this.mDragIconInfoList.add(destInfo);
            }
            // Pushes the new order into the icon view models by index, which relies on both lists
            // having the same size.
            int keyInfoCount = this.mIconList.size();
            int i = 0;
            while (i < keyInfoCount) {
                this.mIconList.get(i).setDragInfo(this.mDragIconInfoList.get(i));
                i++;
            }
        }
    }

    /**
     * Returns -1 when no icon view model has this id, and then no position can match.
     */
    private int getDragPosition(IconInfo info) {
        for (IconViewModel icon : this.mIconList) {
            if (info.getId().equals(icon.getKeyInfo().getId())) {
                return icon.getPosition();
            }
        }
        return -1;
    }

    /**
     * The shadow matches the view's size, and the touch point is at mid-width and 1.3 times the
     * height, below the view's bottom. For a 100×60 view that point is (50, 78). It also sets the
     * source view's background to transparent.
     */
    private View.DragShadowBuilder getDragShadowBuilder(View view) {
        return new View.DragShadowBuilder(view) {
            @Override
            public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
                int width = getView().getWidth();
                int height = getView().getHeight();
                getView().setBackground(getView().getContext().getResources().getDrawable(android.R.color.transparent, null));
                outShadowSize.set(width, height);
                outShadowTouchPoint.set(width / 2, (int) (height * 1.3f));
            }
        };
    }
}
