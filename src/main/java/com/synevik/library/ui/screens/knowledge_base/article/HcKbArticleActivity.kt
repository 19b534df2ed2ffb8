package com.synevik.library.ui.screens.knowledge_base.article

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.synevik.library.ui.screens.base.HCBaseActivity

/** One knowledge base article on its own screen: the intent's extras go to the article fragment. */
class HcKbArticleActivity : HCBaseActivity() {

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)
            ?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
        intent.getStringExtra(HcKbArticleFragment.EXTRA_TITLE)?.let { title = it }

        if (savedInstanceState != null) return
        val fragment = HcKbArticleFragment().apply { arguments = intent.extras }
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "hc_kb_article_container_id"
    }
}
