package app.ui;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.O0;
import androidx.appcompat.widget.R0_2;
import androidx.picker.eyeDropper.SeslEyeDropperActivity;
import androidx.picker.features.composable.ActionableComposableViewHolder;
import androidx.picker3.widget.SeslColorPicker;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.model.view.ViewPagerAppBarView;
import com.google.android.material.chip.SeslExpandableContainer;
import com.samsung.systemui.navillera.presentation.view.MainSettingActivity;
import com.samsung.systemui.navillera.provider.IconThemeProviderImpl;

import appbar.TabSelectionListener;
import checks.NullChecks;
import colorpicker.ColorPickerHost;
import eyedropper.DialogHolder;
import pickerstate.TargetHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Forwards a click to the target selected by {@code kind}.
 */
public final class DispatchClickListener implements View.OnClickListener {
	/**
	 * Picks the cast for target: 0 to 8 have their own branches and any other value falls to the
	 * default branch. A kind that does not match the target's class fails with ClassCastException
	 * on click, not at construction.
	 */
	public final int kind;
	public final Object target;

	public DispatchClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0: {

				SeslExpandableContainer expandableContainer = (SeslExpandableContainer) target;
				// The flag is flipped before a() runs and before the runnable is posted, so both
				// see the new value; post runs the runnable only after this click handler returns.
				boolean newExpanded = !expandableContainer.h;
				expandableContainer.h = newExpanded;
				expandableContainer.a();
				expandableContainer.post(new DispatchRunnable(expandableContainer, 1));
				break;
			}
			case 1: {
				ArrayList itemList;
				R0_2 tabRow = (R0_2) target;
				int index;
				O0 selectionListener = tabRow.e;
				if (selectionListener != null) {
					itemList = tabRow.d;
					NullChecks.checkParameterNotNull(itemList, "<this>");
					// indexOf returns -1 when the clicked view is not in the list, and that index
					// is passed on unchanged.
					index = itemList.indexOf(v);
					TabSelectionListener tabListener = (TabSelectionListener) selectionListener;
					ViewPager2 safeViewPager;
					ViewPagerAppBarView viewPagerAppBarView = (ViewPagerAppBarView) tabListener.target;
					safeViewPager = viewPagerAppBarView.getViewpager();
					if (safeViewPager != null) {
						safeViewPager.c(index);
					}
				}
				break;
			}
			case 2: {
				SeslColorPicker color = (SeslColorPicker) target;
				androidx.picker3.widget.l_2 pickerListener = color.k;
				if (pickerListener != null) {
					ColorPickerHost host = (ColorPickerHost) pickerListener;
					final Dialog dialog;
					dialog = host.dialog;
					// Throws NullPointerException here when the host has no dialog, before any of
					// the static state below is changed.
					dialog.getClass();
					SeslEyeDropperActivity.j = new DialogHolder(dialog);
					TargetHolder.target = new WeakReference<>(null);
					Bundle bundle = ActivityOptions.makeCustomAnimation(dialog.getContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
					Context context;
					Intent intent = new Intent(host.context, SeslEyeDropperActivity.class);
					// Starting an activity from a context that is not an activity requires a new
					// task, so the flag is added only when no host activity is set.
					if (host.hostActivity == null) {
						// FLAG_ACTIVITY_NEW_TASK
						intent.addFlags(268435456);
					}
					context = host.context;
					context.startActivity(intent, bundle);
				}
				// Focus is cleared whether or not a listener launched the eye dropper.
				View view2 = color.M;
				if (view2 != null) {
					view2.clearFocus();
				}
				break;
			}
			case 3: {
				com.google.android.material.datepicker.w_2 w = (com.google.android.material.datepicker.w_2) target;
				w.P0.setEnabled(w.H().h());
				w.N0.toggle();
				// Alternates between 0 and 1; any value other than 1 becomes 1.
				w.C0 = w.C0 == 1 ? 0 : 1;
				w.L(w.N0);
				w.K();
				break;
			}
			case 4: {
				com.google.android.material.textfield.c_2 c = (com.google.android.material.textfield.c_2) target;
				if (c.i != null) {
					Editable editable;
					editable = c.i.getText();
					if (editable != null) {
						editable.clear();
					}
					// Runs even when getText() returned null.
					c.q();
				}
				break;
			}
			case 5: {
				((com.google.android.material.textfield.i_2) target).u();
				break;
			}
			case 6: {
				com.google.android.material.textfield.u_2 textInputLayout = (com.google.android.material.textfield.u_2) target;
				TextView editText = textInputLayout.f;
				if (editText != null) {
					// The cursor end is read first because switching the transformation method can
					// move it. A value of -1 means there is no selection, and it is not restored.
					int selectionEnd = editText.getSelectionEnd();
					if (textInputLayout.f != null
							&& textInputLayout.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
						textInputLayout.f.setTransformationMethod(null);
					} else {
						textInputLayout.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					if (selectionEnd >= 0) {
						textInputLayout.f.setSelection(selectionEnd);
					}
					textInputLayout.q();
				}
				break;
			}
			case 7: {
				MainSettingActivity.onSettingItemClick((MainSettingActivity) target, v);
				break;
			}
			case 8: {
				IconThemeProviderImpl.onThemeIconClick((IconThemeProviderImpl) target, v);
				break;
			}

			default:
				ActionableComposableViewHolder.a((ActionableComposableViewHolder) target, v);
				break;
		}
	}
}
