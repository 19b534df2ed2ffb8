/*
 * Runnable acting on a BaseFragment by mode: 0 enables the back-press callback only when
 * hasMultipleScreens() holds; any other mode passes the first child fragment's tag, or an empty
 * string, to onTitleChanged.
 */
package app.fragment

import com.synevik.library.base.BaseFragment

internal class ChildFragmentTask(
    val fragment: BaseFragment,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.backPressedCallback.isEnabled = fragment.hasMultipleScreens()
            }
            else -> {
                val fm = fragment.childFragmentManager
                if (fm.backStackEntryCount >= 1) {
                    fm.backStackEntryCount
                }
                val fragments = fm.fragments
                val fragmentTag = fragments.firstOrNull()?.tag
                fragment.onTitleChanged(fragmentTag.orEmpty())
            }
        }
    }
}
