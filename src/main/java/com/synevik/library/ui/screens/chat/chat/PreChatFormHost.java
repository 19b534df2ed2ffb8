package com.synevik.library.ui.screens.chat.chat;

import androidx.fragment.app.Fragment;

import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.HcPreChatFragment;

/**
 * The chat screen as the host of its pre-chat form: HcPreChatFragment, added to the chat screen's child fragments,
 * hands the filled form to its parent fragment as its Listener (an SDK-internal type, which a public Kotlin class
 * cannot name among its supertypes).
 */
public abstract class PreChatFormHost extends Fragment implements HcPreChatFragment.Listener {
}
