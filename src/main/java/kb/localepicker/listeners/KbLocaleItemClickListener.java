/*
 * Handles a tap on one row of the locale picker list. It moves the adapter's selected position to
 * the tapped row and redraws both rows involved, then passes the row's language tag to the
 * listener.
 */
package kb.localepicker.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.ui.models.knowledge_base.KbConfigData;
import com.synevik.library.utils.locale_picker.adapters.KbLocalePickerAdapter;

public final class KbLocaleItemClickListener implements View.OnClickListener {
    public final KbLocalePickerAdapter adapter;
    public final KbLocalePickerAdapter.Holder holder;
    public final KbLocalePickerAdapter.Listener listener;
    public final KbConfigData.Language language;

    public KbLocaleItemClickListener(KbLocalePickerAdapter kbLocalePickerAdapter, KbLocalePickerAdapter.Holder holder, KbLocalePickerAdapter.Listener listener, KbConfigData.Language language) {
        this.adapter = kbLocalePickerAdapter;
        this.holder = holder;
        this.listener = listener;
        this.language = language;
    }

    @Override
    public final void onClick(View view) {
        KbLocalePickerAdapter kbLocalePickerAdapter = this.adapter;
        // The old position is read before it is overwritten so that row can still be redrawn
        // without its selection.
        int previousPosition = kbLocalePickerAdapter.getSelectedPosition();
        RecyclerView.ViewHolder holder = this.holder;
        kbLocalePickerAdapter.setSelectedPosition(holder.getBindingAdapterPosition());
        // If the selection moves from row 2 to row 5, rows 2 and 5 are both rebound. Tapping the
        // already selected row notifies that same row twice.
        kbLocalePickerAdapter.notifyItemChanged(previousPosition);
        kbLocalePickerAdapter.notifyItemChanged(holder.getBindingAdapterPosition());
        String languageTag = this.language.getLangTag();
        // The listener is told only after the adapter state and redraw requests are done.
        this.listener.onLocaleSelected(languageTag);
    }
}
