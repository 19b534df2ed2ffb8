/*
 * Toggles a pre-chat consent checkbox: unless the label holds a text selection, it flips the
 * holder's checked flag, swaps the icon, reports the new state to the form listener, and tints
 * icon and label once checked. The checked state is read from and written to the holder, not kept
 * in this listener.
 */
package app.chat.prechatform;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.app.foodmandu.R;
import com.synevik.library.databinding.LayoutHcPreChatCheckboxBinding;
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.PreChatFormAdapter;
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.GdprCheckBoxHolder;
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem;

public final class GdprCheckBoxClickListener implements View.OnClickListener {
   public final GdprCheckBoxHolder holder;
   public final PreChatFormAdapter.Listener listener;
   public final PreChatItem item;
   /**
    * Color int applied through an SRC_IN filter, so the icon keeps its shape but takes this color.
    */
   public final int color;
    public final LayoutHcPreChatCheckboxBinding binding;

   public GdprCheckBoxClickListener(LayoutHcPreChatCheckboxBinding binding, GdprCheckBoxHolder holder,
           PreChatFormAdapter.Listener listener, PreChatItem item, int color) {
       this.binding = binding;
       this.holder = holder;
       this.listener = listener;
       this.item = item;
       this.color = color;
   }

   @Override
   public final void onClick(View it) {
      // Only toggle when no text is selected in the label.
      if ((this.binding.labelText.getSelectionStart() != -1 ||
              this.binding.labelText.getSelectionEnd() != -1) ) {
          // Returning here leaves state, icon and listener untouched, so clicking while the label
          // holds a selection changes nothing.
          return;
      }
       GdprCheckBoxHolder checkBoxHolder = this.holder;
      boolean wasChecked = checkBoxHolder.isChecked;
      LayoutHcPreChatCheckboxBinding checkboxBinding = checkBoxHolder.binding;
      boolean isChecked = !wasChecked;
       checkBoxHolder.isChecked = isChecked;

      int resid;
      // The icon follows the new state: a box that was unchecked shows ic_hc_checked, one that was
      // checked shows ic_hc_not_checked.
      if (!wasChecked) {
         resid = R.drawable.ic_hc_checked;
      } else {
         resid = R.drawable.ic_hc_not_checked;
      }

      checkboxBinding.checkIcon.setImageResource(resid);
       PreChatFormAdapter.Listener itemListener = this.listener;
      PreChatItem preChatItem = this.item;
       // The listener gets the flipped value, e.g. true when a previously unchecked box is
       // clicked.
       itemListener.onGdprCheckedChanged(preChatItem, checkBoxHolder.isChecked);
      // The tint is set only on this branch; nothing here changes the filter or text color when
      // the box becomes unchecked.
      if (checkBoxHolder.isChecked) {
         ImageView checkIcon = checkboxBinding.checkIcon;
         PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
         PorterDuffColorFilter filter = new PorterDuffColorFilter(this.color, mode);
         checkIcon.setColorFilter(filter);
         checkboxBinding.labelText.setTextColor(this.color);
      }
   }
}
