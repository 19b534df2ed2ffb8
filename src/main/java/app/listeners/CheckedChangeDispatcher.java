/*
 * Reacts to a compound button's checked state in one of two ways, chosen by the kind given with
 * the target at construction. With kind 0 the target must be a DeleteAccountImportantNoteFragment:
 * checking gives its continue button the enabled drawable and enables it, and unchecking gives it
 * the disabled drawable and disables it. Any other kind casts the target to
 * StoreFilterBrandListViewHolder and, on each checked change, subscribes to RxView click events of
 * the same button.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.app.foodmandu.R;
import com.app.foodmandu.databinding.FragmentDeleteAccountImportantNoteBinding;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterBrandListViewHolder;
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.functions.ErrorCallback;

import app.home.RxCallbackAdapter;

/**
 * {@link android.widget.CompoundButton.OnCheckedChangeListener} whose behaviour depends on {@code kind}.
 *
 * kind 0 -> toggles the continue button of a DeleteAccountImportantNoteFragment
 * otherwise -> subscribes to the button's RxView events for a StoreFilterBrandListViewHolder
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Typed as Object so one class serves both kinds; its runtime type must match kind, or the
     * cast in onCheckedChanged throws ClassCastException.
     */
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
                    // The binding is read again before each step, and both it and continueButton
                    // are null-checked, so a fragment with no binding or button is skipped rather
                    // than failing.
                    FragmentDeleteAccountImportantNoteBinding fragmentDeleteAccountImportantNoteBinding = deleteAccountImportantNoteFragment.getBinding();
                    if (!(fragmentDeleteAccountImportantNoteBinding == null || (continueButton = fragmentDeleteAccountImportantNoteBinding.continueButton) == null)) {
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached to a context.
                        continueButton.setBackground(deleteAccountImportantNoteFragment.requireContext().getDrawable(R.drawable.bg_continue_button_enabled));
                    }
                    FragmentDeleteAccountImportantNoteBinding fragmentDeleteAccountImportantNoteBinding2 = deleteAccountImportantNoteFragment.getBinding();
                    if (!(fragmentDeleteAccountImportantNoteBinding2 == null || (continueButton = fragmentDeleteAccountImportantNoteBinding2.continueButton) == null)) {
                        continueButton.setEnabled(true);
                        return;
                    }
                    return;
                }
                // Mirrors the checked path: the disabled drawable is set first, then
                // setEnabled(false), so look and clickability change together.
                FragmentDeleteAccountImportantNoteBinding fragmentDeleteAccountImportantNoteBinding3 = deleteAccountImportantNoteFragment.getBinding();
                if (!(fragmentDeleteAccountImportantNoteBinding3 == null || (continueButton = fragmentDeleteAccountImportantNoteBinding3.continueButton) == null)) {
                    continueButton.setBackground(deleteAccountImportantNoteFragment.requireContext().getDrawable(R.drawable.bg_continue_button_disabled));
                }
                FragmentDeleteAccountImportantNoteBinding fragmentDeleteAccountImportantNoteBinding4 = deleteAccountImportantNoteFragment.getBinding();
                if (!(fragmentDeleteAccountImportantNoteBinding4 == null || (continueButton = fragmentDeleteAccountImportantNoteBinding4.continueButton) == null)) {
                    continueButton.setEnabled(false);
                    return;
                }
                return;
            }
            default: {
                StoreFilterBrandListViewHolder storeFilterBrandListViewHolder = (StoreFilterBrandListViewHolder) target;
                // Each checked change creates a new subscription. The holder is wrapped in an
                // ErrorCallback and an RxCallbackAdapter, both built with 20, and the returned
                // subscription is not stored here.
                RxView.clicks(compoundButton).subscribe(new RxCallbackAdapter(new ErrorCallback(storeFilterBrandListViewHolder, 20), 20));
                return;
            }
        }
    }
}
