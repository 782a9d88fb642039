/*
 * Receives icon long-click events; the returned boolean reports whether the callback handled the
 * click.
 */
package com.samsung.systemui.navillera.presentation.view;

import android.view.View;

public interface PresetIconDragAndDropCallback {
    boolean onIconLongClicked(View view);
}
