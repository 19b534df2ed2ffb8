/*
 * Hosts one article fragment in a full-screen container. The screen is titled from the intent's
 * title extra, and every intent extra is passed on as the fragment's arguments.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.os.Bundle
import android.widget.FrameLayout
import com.synevik.library.R
import com.synevik.library.ui.screens.base.HCBaseActivity

/** One knowledge base article on its own screen: the intent's extras go to the article fragment. */
class HcKbArticleActivity : HCBaseActivity() {

    private val containerId = R.id.container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
        intent.getStringExtra(HcKbArticleFragment.EXTRA_TITLE)?.let { title = it }

        // After recreation the fragment manager restores the fragment itself, so adding another
        // would put a second copy in the container.
        if (savedInstanceState != null) return
        val fragment = HcKbArticleFragment().apply { arguments = intent.extras }
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }
}
