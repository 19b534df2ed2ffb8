/*
 * Builds the screen around a frame created in code that fills the space under the app bar, then
 * adds the map fragment to that frame once. The fragment receives the extras this activity was
 * started with, and the toolbar's back arrow acts like the system back key.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityCustomLocationBinding

/**
 * The map picker opened from the preferred-location list: hosts [DirectionMapFragment], which
 * lets the user drop a pin or search a place and confirms the address under it.
 */
class CustomLocationActivity : AppCompatActivity() {

    var binding: ActivityCustomLocationBinding? = null
    private val containerId = R.id.container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomLocationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.appBar?.titleText?.text = getString(R.string.choose_location)
        binding?.appBar?.toolbar?.setNavigationOnClickListener { onBackPressed() }
        // The frame has no layout file, so it takes the id R.id.container, and the fragment
        // transaction below targets that id.
        val container = FrameLayout(this).apply { id = containerId }
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.BELOW, R.id.appBar)
        binding!!.rootLayout.addView(container, params)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second map fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, DirectionMapFragment().apply { arguments = intent.extras }, "DirectionMapFragment")
                .commit()
        }
    }
}
