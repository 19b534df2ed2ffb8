/*
 * Runnable whose mode picks an action on the chats list fragment: mode 0 turns the view model's
 * refreshing flag on, and any other value scrolls the chats list back to its first item.
 */
package com.synevik.library.ui.screens.chats_list;

import com.synevik.library.databinding.FragmentHcChatsBinding;

public final class ChatsListRefreshStarter implements Runnable {

    public final int mode;
    public final HcChatsListFragment fragment;

    public ChatsListRefreshStarter(HcChatsListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.fragment.getViewModel().setRefreshing(true);
                break;
            }
            default: {
                try {
                    FragmentHcChatsBinding binding = this.fragment.binding;
                    // The binding is null when the fragment has no view, and then nothing scrolls.
                    if (binding != null) {
                        binding.chatsList.scrollToPosition(0);
                    }
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
}
