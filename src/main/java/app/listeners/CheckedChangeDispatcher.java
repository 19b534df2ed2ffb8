package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.app.foodmandu.databinding.FragmentDeleteAccountImportantNoteBinding;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterBrandListViewHolder;
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;
import com.jakewharton.rxbinding.view.RxView;

import brandfilter.ErrorCallback;

import app.home.RxCallbackAdapter;

/**
 * {@link android.widget.CompoundButton.OnCheckedChangeListener} whose behaviour depends on {@code kind}.
 *
 * kind 0 -> toggles the continue button of a DeleteAccountImportantNoteFragment
 * kind 1 -> forwards the change to the listeners of a Chip
 * otherwise -> subscribes to the button's RxView events for a StoreFilterBrandListViewHolder
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                DeleteAccountImportantNoteFragment deleteAccountImportantNoteFragment = (DeleteAccountImportantNoteFragment) target;
                View continueButton;
                if (isChecked) {
                    FragmentDeleteAccountImportantNoteBinding fragmentDeleteAccountImportantNoteBinding = deleteAccountImportantNoteFragment.binding;
                    if (!(fragmentDeleteAccountImportantNoteBinding == null || (continueButton = fragmentDeleteAccountImportantNoteBinding.continueButton) == null)) {
                        continueButton.setBackground(deleteAccountImportantNoteFragment.requireContext().getDrawable(2131230882));
                    }
                    FragmentDeleteAccountImportantNoteBinding fragmentDeleteAccountImportantNoteBinding2 = deleteAccountImportantNoteFragment.binding;
                    if (!(fragmentDeleteAccountImportantNoteBinding2 == null || (continueButton = fragmentDeleteAccountImportantNoteBinding2.continueButton) == null)) {
                        continueButton.setEnabled(true);
                        return;
                    }
                    return;
                }
                FragmentDeleteAccountImportantNoteBinding fragmentDeleteAccountImportantNoteBinding3 = deleteAccountImportantNoteFragment.binding;
                if (!(fragmentDeleteAccountImportantNoteBinding3 == null || (continueButton = fragmentDeleteAccountImportantNoteBinding3.continueButton) == null)) {
                    continueButton.setBackground(deleteAccountImportantNoteFragment.requireContext().getDrawable(2131230881));
                }
                FragmentDeleteAccountImportantNoteBinding fragmentDeleteAccountImportantNoteBinding4 = deleteAccountImportantNoteFragment.binding;
                if (!(fragmentDeleteAccountImportantNoteBinding4 == null || (continueButton = fragmentDeleteAccountImportantNoteBinding4.continueButton) == null)) {
                    continueButton.setEnabled(false);
                    return;
                }
                return;
            }
            case 1: {
                Chip chip = (Chip) target;
                MaterialCheckable.OnCheckedChangeListener internalListener = chip.j;
                if (internalListener != null) {
                    internalListener.onCheckedChanged(chip, isChecked);
                }
                CompoundButton.OnCheckedChangeListener checkedChangeListener = chip.i;
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            }
            default: {
                StoreFilterBrandListViewHolder storeFilterBrandListViewHolder = (StoreFilterBrandListViewHolder) target;
                RxView.a(compoundButton).subscribe(new RxCallbackAdapter(new ErrorCallback(storeFilterBrandListViewHolder, 20), 20));
                return;
            }
        }
    }
}
