/*
 * Shows a restaurant's rating screen. onCreate sets up a full-screen window, the list and a bounce
 * animation, then asks DormeNixPresenter to fetch ratings for the restaurant id in the launching
 * intent. The presenter answers through showDormeNix, which fills the summary texts, picks a
 * Lottie animation from the overall score and appends user ratings to the list given to
 * DormeNixAdapter.
 */
package com.app.foodmandu.mvpArch.feature.dormeNix

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityDormeNixBinding
import com.app.foodmandu.databinding.ToolbarOrderDetailBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.response.vedorRating.UserRating
import com.app.foodmandu.model.response.vedorRating.DormeNixResponse
import com.app.foodmandu.mvpArch.feature.shared.adapter.dormeNix.DormeNixAdapter
import com.app.foodmandu.util.extensions.applyWindowInsets
import com.app.foodmandu.util.extensions.setClickListener
import app.dormenix.DecelerateQuadInterpolator

class DormeNixActivity : BaseMvpActivity<DormeNixView, DormeNixPresenter>(), DormeNixView {
    private var binding: ActivityDormeNixBinding? = null
    private var adapter: DormeNixAdapter? = null
    private val userRatings = ArrayList<UserRating>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this and the fullscreen flag
        // come ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE) // Hide title for full screen
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityDormeNixBinding.inflate(layoutInflater)
        setContentView(binding!!.rootLayout)
        binding?.rootLayout?.applyWindowInsets()
        ToolbarOrderDetailBinding.inflate(layoutInflater)
        val bundle = intent.extras
        setUpRecyclerView()
        binding?.backButton.setClickListener { onBackPressed() }
        bounceAnimation()
        // Without this extra no fetch is made and the list stays empty.
        if (bundle != null && bundle.containsKey(SELECTED_RESTAURANT_ID)) {
            val orderId = bundle.getString(SELECTED_RESTAURANT_ID)

            presenter.fetchDormeNix(this, orderId)
        }
    }

    private fun setUpRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.layoutManager = linearLayoutManager
        // The adapter is built with userRatings, which showDormeNix later appends to before
        // calling notifyDataSetChanged.
        adapter = DormeNixAdapter(this, userRatings)
        binding?.recyclerView?.adapter = adapter
    }

    override fun showDormeNix(dormeNixResponse: DormeNixResponse?) {
        binding?.dormeNixText?.text = dormeNixResponse?.dormeNix.toString()
        binding?.foodRatingText?.text = String.format("(" + dormeNixResponse?.foodRating + ")")
        binding?.packageRatingText?.text = String.format("(" + dormeNixResponse?.packageRating + ")")

        // Branches are checked in order, so a score of 3.5 fails the first two and gets
        // lottie_star_two, while 5.0 or more falls to else. A null score leaves the animation
        // unchanged.
        dormeNixResponse?.dormeNix?.let {
            when {
                it < 2.0 -> binding?.animationView?.setAnimation(R.raw.lottie_star_one)
                it < 3.0 -> binding?.animationView?.setAnimation(R.raw.lottie_star_one)
                it < 4.0 -> binding?.animationView?.setAnimation(R.raw.lottie_star_two)
                it < 5.0 -> binding?.animationView?.setAnimation(R.raw.rating_animation)
                else -> binding?.animationView?.setAnimation(R.raw.rating_animation)
            }
        }

        binding?.message1Text?.text = dormeNixResponse?.message1
        binding?.message2Text?.text = dormeNixResponse?.message2

        // Entries are appended, so a second response adds to earlier ones rather than replacing
        // them.
        dormeNixResponse?.userRating?.let { userRatings.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    override fun createPresenter(): DormeNixPresenter {
        return DormeNixPresenter()
    }

    companion object {
        /**
         * Intent extra key under which callers pass the restaurant id read in onCreate.
         */
        const val SELECTED_RESTAURANT_ID = "selected_restaurant_id"
    }

    private fun bounceAnimation() {
        val rule = binding?.animationView ?: return

        val interpolator = DecelerateQuadInterpolator()

        // Moves the view 25 px down and back up. With repeatCount 3 it makes four 800 ms passes
        // after a 200 ms delay.
        val animator = ObjectAnimator.ofFloat(rule, "translationY", 0f, 25f, 0f)
        animator.interpolator = interpolator
        animator.startDelay = 200
        animator.duration = 800
        animator.repeatCount = 3
        animator.start()
    }
}
