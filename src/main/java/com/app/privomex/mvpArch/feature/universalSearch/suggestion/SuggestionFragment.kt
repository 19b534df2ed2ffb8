/*
 * Shows search help in two lists that share one layout: a sectioned list of trending headings and
 * their entries, parsed from cached JSON, and a flat list of auto-suggestions built from
 * SuggestCategoryModel results. Clicking a suggestion either opens the vendor screen or starts
 * UniversalSearchActivity and finishes the host. The list `suggestions` and the list
 * `suggestionModels` are filled in the same order, so a clicked row position indexes both.
 * onActivityCreated must run before setSuggestions or loadCachedData can show anything, because
 * the adapters only exist from that point and every access to them uses safe calls.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.suggestion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.LayoutVendoritemBinding
import com.app.foodmandu.feature.UniversalSearch.SuggestionModel
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.SuggestCategoryModel
import com.app.foodmandu.model.TrendingResponse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.shared.adapter.section.NewsSection
import com.app.foodmandu.mvpArch.feature.shared.adapter.suggestionAdapter.SuggestionAdapter
import com.app.foodmandu.mvpArch.feature.shared.listeners.SuggestionClickedListener
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.HorizontalDividerItemDecoration
import com.app.foodmandu.util.prefs.Prefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class SuggestionFragment : MasterFragmentNew<SuggestionView, SuggestionPresenter>(), SuggestionView, SuggestionClickedListener {


    /**
     * Set in onCreateView. Until then, every safe call through it does nothing.
     */
    @JvmField var binding : LayoutVendoritemBinding? = null
    /**
     * Built in onActivityCreated over the same suggestionModels instance, so in-place edits to
     * that list reach the adapter after a notify.
     */
    var adapter: SuggestionAdapter? = null

    private var fragmentReadyListener: OnFragmentReady? = null

    //rv item section
    var sectionedAdapter: SectionedRecyclerViewAdapter? = null
    private var parsedDataType: Type? = null
    /**
     * Cleared and refilled in place, never reassigned, because the adapter holds this exact list
     * object.
     */
    private val suggestionModels = ArrayList<SuggestionModel?>()
    /**
     * Raw results behind the rows. Click handlers read the row position from here to get the item,
     * valueType and value.
     */
    private var suggestions: List<SuggestCategoryModel> = ArrayList()
    private var vendorJson = ""
    private var itemJson = ""
    /**
     * Replaced by each parse in populateSections rather than appended to.
     */
    private var trendingResponses: MutableList<TrendingResponse> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host context does not implement OnFragmentReady. The
        // host is notified here, before any view exists.
        fragmentReadyListener = requireContext() as OnFragmentReady
        fragmentReadyListener?.onFragmentReady()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        //binding
        binding= LayoutVendoritemBinding.inflate(layoutInflater)

        // Not null here, because the binding was assigned on the line above.
        return binding!!.root

    }

    /**
     * Fragment-level handler. The rows use the anonymous listener built in onActivityCreated,
     * which follows the same steps. A non-null item takes priority over valueType, and any
     * exception, such as an index outside suggestions, is caught and its message printed.
     */
    override fun onSuggestionClicked(position: Int) {
        try {
            if (position < 0) return
            if (suggestions?.get(position)?.item != null) {
                openUniversalSearch(suggestions?.get(position)?.item, position, false, false)
                return
            }
            val valueType = suggestions?.get(position)?.valueType
            // Only "Vendor" and "Category" do anything. Other valueType values fall through
            // silently.
            if (valueType == "Vendor") {
                if (Util.isNetworkConnected(requireContext())) {
                    BaseMvpActivity.sessionExpired = true
                    val vendorIntent = Intent(requireContext(), VendorTypeCheckerActivity::class.java)
                    vendorIntent.putExtra("vendorId", suggestions?.get(position)?.value)
                    startActivity(vendorIntent)
                    activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
                } else {
                    Util.showNoInternetDialog(requireContext())
                }
            } else if (valueType == "Category") {
                if (Util.isNetworkConnected(requireContext())) {
                    // Throws if value is null, and the catch below absorbs it. Example: value
                    // "Pizza" at position 2 sets searchKeyword to "Pizza" and opens search with
                    // isCategory true and mode "AutoSuggest".
                    HostActivity.searchKeyword = suggestions.get(position)?.value!!
                    openUniversalSearch(suggestions?.get(position)?.value, position, true, false)
                } else {
                    Util.showNoInternetDialog(requireContext())
                }
            }
        } catch (e: Exception) {
            print(e.message ?: "")
        }
    }

    /**
     * When isVendor is true, shows the trending sections and hides the suggestion list; otherwise
     * it does the reverse. It returns early when the fragment is not attached. The parsing and all
     * view changes are posted to the UI thread, so callers may be on another thread.
     */
    fun loadCachedData(isVendor: Boolean){
        if (!isAdded){
            return
        }
        if (isVendor){
            try {
                vendorJson = Prefs.getString("VendorJsonData", "") ?: ""
                itemJson = Prefs.getString("ItemJsonData", "") ?: ""
                "\n                $vendorJson\n                $itemJson\n                ".trimIndent()
                // A searchMode of 0 picks the vendor cache. Any other mode picks the item cache.
                val sectionJson = if ((HostActivity.searchMode == 0)) vendorJson else itemJson
                activity?.runOnUiThread {
                    try {
                        populateSections(sectionJson)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even if reading or parsing failed, so the section list can become visible while
            // empty.
            activity?.runOnUiThread {
                binding?.rvRecyclerView?.visibility = View.VISIBLE
                binding?.rvsuggestionRecyclerView?.visibility = View.GONE
            }
        }else{
            activity?.runOnUiThread {
                binding?.rvRecyclerView?.visibility = View.GONE
                binding?.rvsuggestionRecyclerView?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * A suggestionType of -1 marks the search as "UserInput" and any other value as "AutoSuggest".
     * The click handlers here pass a position that is already checked to be 0 or more, so they
     * always send "AutoSuggest". After starting the search, the host activity is finished.
     */
    fun openUniversalSearch(value: String?, suggestionType: Int, isCategory: Boolean, loadItem: Boolean) {
        BaseMvpActivity.sessionExpired = true
        val universalSearchIntent = Intent(activity, UniversalSearchActivity::class.java)
        universalSearchIntent.putExtra("intent_suggestion_value", value)
        universalSearchIntent.putExtra("intent_interaction_mode", if (suggestionType == -1) "UserInput" else "AutoSuggest")
        universalSearchIntent.putExtra("intent_vendor_item", isCategory)
        universalSearchIntent.putExtra("intent_load_item", loadItem)
        universalSearchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        hideProgress()
        startActivity(universalSearchIntent)
        activity?.finish()
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_in)
    }

    /**
     * Expects a JSON array of TrendingResponse. Each entry becomes one NewsSection whose title is
     * the entry's heading and whose items are copied from the entry's list. Gson exceptions are
     * not caught here and reach the catch inside loadCachedData.
     */
    private fun populateSections(response: String?) {
        try {
            if (trendingResponses.size > 0) {
                trendingResponses.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        parsedDataType = object : TypeToken<List<TrendingResponse?>?>() {}.type
        trendingResponses = Gson().fromJson(response, parsedDataType)
        // Removing the old sections first means repeated loads replace the list instead of
        // stacking duplicate sections.
        sectionedAdapter?.removeAllSections()
        if (trendingResponses.isNotEmpty()) {
            for (i in trendingResponses.indices) {
                val headerTitle = trendingResponses[i].heading
                val headerSubtitle = trendingResponses[i].items.toString()

                val trendingData = trendingResponses[i].items
                val builder = SectionParameters.builder()
                builder.itemResourceId(R.layout.section_header_item)
                builder.headerResourceId(R.layout.section_footer)
                val sectionParameters = builder.build()

                sectionedAdapter?.addSection(NewsSection(sectionParameters).apply {
                    title = headerTitle
                    // Throws if an entry has no items, which stops building the remaining
                    // sections.
                    items = ArrayList<String>().apply { addAll(trendingData!!) }
                })

            }
        }
        // Runs after the loop so the list redraws once.
        sectionedAdapter?.notifyDataSetChanged()
    }
    /**
     * Each row's title is the label when it is non-null, otherwise the text, and the subtitle is
     * the header. Example: text "piz", label "Pizza" and header "Dishes" give a row titled "Pizza"
     * with subtitle "Dishes".
     */
    fun setSuggestions(response: List<SuggestCategoryModel>) {
        suggestionModels.clear()
        // Assigned before the rows are rebuilt so that row i and suggestions[i] always describe
        // the same result.
        suggestions = response
        try {
            for (i in suggestions?.indices!!) {
                // The destructuring takes positions one, three and five of the model's components
                // as text, header and label, and skips the others.
                val (text, _, header, _, label) = suggestions?.get(i)!!
                val suggestionModel = SuggestionModel()
                suggestionModel.title = if ((label != null)) label else text
                suggestionModel.subtitle = header
                suggestionModels.add(suggestionModel)
            }
            adapter?.notifyDataSetChanged()
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    override fun createPresenter(): SuggestionPresenter {
        return SuggestionPresenter()
    }

    companion object {

    }

    /**
     * The context that creates this fragment must implement this, or onCreate throws.
     */
    interface OnFragmentReady {
        fun onFragmentReady()
    }

    /**
     * Wires both lists once the view exists. setSuggestions and loadCachedData only take visible
     * effect after this has run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This listener is the one the suggestion rows call, and it reads suggestions at click
        // time, so it always uses the latest results.
        adapter = SuggestionAdapter(requireContext(),
            suggestionModels,
            object : SuggestionClickedListener {
                override fun onSuggestionClicked(position: Int) {
                    try {
                        if (position < 0) return
                        if (suggestions?.get(position)?.item != null) {
                            openUniversalSearch(
                                suggestions?.get(position)?.item,
                                position,
                                false,
                                false
                            )
                            return
                        }
                        val valueType = suggestions?.get(position)?.valueType
                        when (valueType) {
                            "Vendor" -> {
                                // Qualified with the fragment so requireContext resolves to the
                                // fragment and not to the anonymous listener.
                                if (Util.isNetworkConnected(this@SuggestionFragment.requireContext())) {
                                    BaseMvpActivity.sessionExpired = true
                                    val vendorIntent =
                                        Intent(requireContext(), VendorTypeCheckerActivity::class.java)
                                    vendorIntent.putExtra(
                                        "vendorId",
                                        suggestions?.get(position)?.value
                                    )
                                    startActivity(vendorIntent)
                                    activity?.overridePendingTransition(
                                        R.anim.slide_up,
                                        R.anim.slide_down
                                    )
                                } else {
                                    Util.showNoInternetDialog(requireContext())
                                }
                            }

                            "Category" -> {
                                if (Util.isNetworkConnected(this@SuggestionFragment.requireContext())) {
                                    HostActivity.searchKeyword = suggestions[position]?.value!!
                                    openUniversalSearch(
                                        suggestions?.get(position)?.value,
                                        position,
                                        true,
                                        false
                                    )
                                } else {
                                    Util.showNoInternetDialog(requireContext())
                                }
                            }
                        }
                    } catch (e: Exception) {
                        print(e.message ?: "")
                    }

                }

            })


        // A new sectioned adapter is created here, so sections must be populated after this call
        // to appear.
        sectionedAdapter = SectionedRecyclerViewAdapter()

        //Rv section item
        binding?.rvRecyclerView?.adapter = sectionedAdapter

        //Rv suggestion
        binding?.rvsuggestionRecyclerView?.adapter = adapter

        //rv section layout
        binding?.rvRecyclerView?.layoutManager =
            LinearLayoutManager(getActivity())

        //rv suggestion layout
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.rvsuggestionRecyclerView?.layoutManager = linearLayoutManager


        binding?.rvsuggestionRecyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration(
                activity
            )
        )
        // Hides the keyboard when a fling leaves the list scrolling on its own. It throws if the
        // fragment is no longer attached to an activity.
        binding?.rvsuggestionRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    KeyboardUtils(activity as Activity)
                        .hideKeyboard(activity!!.findViewById<View>(R.id.clrLayout))
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Logs the "Auto Suggestions" event on every resume, including returns from other screens.
        logAnalyticsEvent("Auto Suggestions")
    }

}
