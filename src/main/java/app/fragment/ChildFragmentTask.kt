package app.fragment

import com.synevik.library.base.BaseFragment

class ChildFragmentTask(
    val fragment: BaseFragment,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.a.isEnabled = fragment.d4()
            }
            else -> {
                val fm = fragment.childFragmentManager
                if (fm.backStackEntryCount >= 1) {
                    fm.backStackEntryCount
                }
                val fragments = fm.fragments
                val fragmentTag = fragments.firstOrNull()?.tag
                fragment.m2(fragmentTag.orEmpty())
            }
        }
    }
}
