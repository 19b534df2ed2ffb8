/*
 * Runnable that ends a chats list refresh by clearing the view model's refreshing flag and then
 * halting any scroll in progress, using the binding passed at construction rather than the
 * fragment's current one.
 */
package com.synevik.library.ui.screens.chats_list;

import com.synevik.library.databinding.FragmentHcChatsBinding;

public final class ChatsListRefreshStopper implements Runnable {

    public final int mode;
    public final HcChatsListFragment fragment;
    public final FragmentHcChatsBinding binding;

    public ChatsListRefreshStopper(HcChatsListFragment fragment, FragmentHcChatsBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void run() {
        // Both branches run the same steps, so the mode value does not change the outcome.
        switch (this.mode) {
            case 0: {
                try {
                    // Both calls share one try, so if this call throws, stopScroll is skipped.
                    this.fragment.getViewModel().setRefreshing(false);
                    this.binding.chatsList.stopScroll();
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                try {
                    this.fragment.getViewModel().setRefreshing(false);
                    this.binding.chatsList.stopScroll();
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
}
