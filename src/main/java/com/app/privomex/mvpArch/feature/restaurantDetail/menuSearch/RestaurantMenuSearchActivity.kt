/*
 * Shows a full-screen menu search for one restaurant. It reads the restaurant from the intent and
 * the menu list from the shared DataResult holder, then clears that holder. It filters out
 * sub-category rows and hands the rest to a RestaurantMenuFragment in search mode. Text typed in
 * the toolbar's clearable field is passed to the fragment's onQueryTextChange after a one-second
 * delay. Back and the toolbar home button both set RESULT_OK before closing, and closing slides
 * the screen down.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.menuSearch

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityRestaurantDetailSearchBinding
import com.app.foodmandu.feature.base.BaseActivityPresenter
import com.app.foodmandu.feature.base.BaseActivityView
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragment
import com.app.foodmandu.util.DataResult
import com.app.foodmandu.util.extensions.applyWindowInsets
import com.app.foodmandu.util.extensions.hideKeyboard
import java.util.Locale

class RestaurantMenuSearchActivity :
    BaseMvpActivity<BaseActivityView, BaseActivityPresenter>(),
    BaseActivityView {
    private var binding: ActivityRestaurantDetailSearchBinding? = null
    private var restaurant: Restaurant? = null
    /**
     * Menu rows taken over from DataResult in onCreate; it stays null when the intent has no
     * extras.
     */
    private var foodMenus: ArrayList<FoodMenu?>? = null
    /**
     * Kept as a field so the delayed text callbacks can reach the fragment after onCreate returns.
     */
    private var menuFragment: RestaurantMenuFragment? = null

    override fun createPresenter(): BaseActivityPresenter = BaseActivityPresenter()

    /**
     * Hides the toolbar's image view; onResume calls this, so the view is hidden again each time
     * the screen comes back.
     */
    override fun hideCartButton() {
        binding?.toolbar?.imageView?.visibility = View.GONE
    }


    override fun finish() {
        super.finish()
        // Called after super.finish() so the closing animation replaces the default transition:
        // the screen slides down and the one underneath stays still.
        overridePendingTransition(R.anim.do_not_move, R.anim.slide_down)
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity, so the caller
        // receives RESULT_OK.
        setResult(RESULT_OK)

        Handler(Looper.getMainLooper()).postDelayed(
            {
            },
            1000,
        )

        super.onBackPressed()
        BaseMvpActivity.sessionExpired = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestaurantDetailSearchBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding!!.root)
        binding!!.root.applyWindowInsets()

        setupToolbar()

        // The toolbar title is the search label from resources, shown in upper case and bold, not
        // the restaurant's name.
        val restaurantName: String? = getString(R.string.search)

        binding?.toolbar?.textView?.visibility = View.VISIBLE
        binding?.toolbar?.textView?.text = null

        if (restaurantName != null) {
            binding?.toolbar?.textView?.text = restaurantName.uppercase(Locale.ROOT)
            binding?.toolbar?.textView?.setTypeface(null, Typeface.BOLD)
        }

        // Switches the toolbar into search layout: the edit field is shown, the other two views
        // are hidden, and the keyboard is kept hidden when the screen opens.
        if (binding?.toolbar?.clearableEditText?.visibility == View.GONE) {
            binding?.toolbar?.clearableEditText?.visibility = View.VISIBLE
            binding?.toolbar?.imageView4?.visibility = View.GONE
            binding?.toolbar?.textView?.visibility = View.GONE
            this@RestaurantMenuSearchActivity.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
            )
        }

        val bundleExtras = intent?.extras

        if (bundleExtras != null) {
            // The restaurant comes from the intent, but the menu list comes from a process-wide
            // singleton because it is handed over outside the bundle.
            restaurant = bundleExtras.getSerializable("intent_restaurant") as Restaurant?
            foodMenus = DataResult.getInstance().items
            // Clearing the singleton hands ownership of the list to this screen, so the next
            // screen starts with an empty holder.
            DataResult.getInstance().items = null
        }

        menuFragment =
            RestaurantMenuFragment().apply {
                this.restaurant = this@RestaurantMenuSearchActivity.restaurant
                this.foodMenus =
                    ArrayList<FoodMenu?>().apply {
                        (this@RestaurantMenuSearchActivity.foodMenus ?: arrayListOf()).forEach {
                            // A row is kept only when food and its type are both non-null and the
                            // type is not "subCategory" in any letter case. For example, a type of
                            // "SubCategory" is dropped, and a null type is dropped too, because
                            // null == false is false.
                            if (it?.food?.type?.equals("subCategory", ignoreCase = true) == false) {
                                add(it)
                            }
                        }
                    }
                // Together with searchMode, this tells the shared fragment to behave as a search
                // list instead of the restaurant detail list.
                this.viewType = "RES_DETAIL_TYPE_SEARCH"
                this.searchMode = true
            }
        // Display the fragment
        showFragment(menuFragment!!)

        val handler = Handler(Looper.getMainLooper())
        val delayMillis = 1000L

        binding?.toolbar?.clearableEditText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Every keystroke posts its own callback, and none is cancelled. If you type
                    // "pi" and then "z", the fragment gets "pi" and "piz" one second after each
                    // change.
                    handler.postDelayed(
                        {
                            menuFragment?.onQueryTextChange(s.toString())
                        },
                        delayMillis,
                    )
                }

                override fun afterTextChanged(s: Editable) {}
            },
        )

        binding?.toolbar?.clearableEditText?.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?,
                ): Boolean {
                    // The search key only closes the keyboard and consumes the event; filtering is
                    // already driven by the text watcher.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        hideKeyboard(this@RestaurantMenuSearchActivity)
                        return true
                    }
                    return false
                }
            },
        )

        restaurant?.let {
            // The hint is only set when the restaurant was found in the extras, using its short
            // name.
            binding?.toolbar?.clearableEditText?.hint = String.format("Search items in %s", it.getShortName())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button goes through onBackPressed so it sets the same result
                // and flag as the system back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not just the first, so the cart view stays hidden after returning
        // from other screens.
        hideCartButton()
    }

    companion object
}
