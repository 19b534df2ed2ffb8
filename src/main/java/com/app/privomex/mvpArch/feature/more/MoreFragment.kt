/*
 * Hosts the More screen: onCreateView inflates a view binding, and onViewCreated, which runs after
 * it, puts the MoreScreen composable into the binding's compose view.
 */
package com.app.foodmandu.mvpArch.feature.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.foodmandu.databinding.FragmentMoreBinding

class MoreFragment : Fragment() {

    private var binding: FragmentMoreBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent; the returned root becomes
        // this fragment's view.
        binding = FragmentMoreBinding.inflate(layoutInflater)

        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding was set in onCreateView, so the safe calls only matter if that step did not
        // run.
        binding?.composeView?.setContent {
            MoreScreen()
        }
    }
}
