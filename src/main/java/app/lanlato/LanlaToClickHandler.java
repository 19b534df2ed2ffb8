/*
 * Routes a click on a match prediction row to the listener's first team, second team or draw
 * callback, chosen by kind, passing the row's current adapter position.
 */
package app.lanlato;

import android.view.View;

import com.app.foodmandu.feature.predictAndWin.LanlaToAdapter;
import com.app.foodmandu.model.listener.LanlaToClickListener;

public final class LanlaToClickHandler implements View.OnClickListener {
    public final int kind;
    public final LanlaToClickListener listener;
    public final LanlaToAdapter.MatchPredectionViewHolder holder;


    public LanlaToClickHandler(LanlaToClickListener listener, LanlaToAdapter.MatchPredectionViewHolder holder, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Position is read at click time so it reflects moves since binding; it is NO_POSITION
        // (-1) when the holder is not attached, and is passed on unchanged.
        int position = holder.getAbsoluteAdapterPosition();
        if (kind == 0) {
            listener.onFirstTeamClicked(position);
        } else if (kind == 1) {
            listener.onSecondTeamClicked(position);
        } else {
            // Any kind other than 0 or 1 counts as a draw selection.
            listener.onDrawSelected(position);
        }
    }
}
