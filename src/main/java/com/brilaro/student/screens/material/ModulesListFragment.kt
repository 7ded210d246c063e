/*
 * Shows the playback modules in a RecyclerView fed by ModulesListViewModel. onViewCreated builds a
 * ModuleAdapter from a diff callback and a typed delegate that matches, inflates, creates view
 * holders and supplies ids. It then attaches the adapter with a vertical linear layout and
 * observes the view model's state through ModulesListStateConsumer, which reaches back into this
 * fragment's binding. A throttled click on the root view removes the fragment.
 */
package com.brilaro.student.screens.material

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.FragmentModulesListBinding
import com.brilaro.students.R
import delegates.TypedAdapterDelegate
import moduleslist.BaseFragment
import moduleslist.ModuleAdapter
import moduleslist.ModuleClickLambda
import moduleslist.ModuleDiffCallback
import moduleslist.ModuleItemIdProvider
import moduleslist.ModuleItemMatcher
import moduleslist.ModuleOpenLambda
import moduleslist.ModuleViewHolderFactory
import app.material.modules.PacedMaterialBindingInflater
import app.debugui.FragmentViewBindingDelegate
import app.ui.util.setThrottledClickListener

class ModulesListFragment : BaseFragment(R.layout.fragment_modules_list) {
    private val bindingDelegate =
        FragmentViewBindingDelegate(FragmentModulesListBinding::class.java, this)

    val viewModel: ModulesListViewModel by viewModels()

    /**
     * Must be assigned before onViewCreated, since the view holder factory reads it there;
     * otherwise the lateinit access throws.
     */
    lateinit var requestManager: RequestManager

    val binding: FragmentModulesListBinding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listAdapter = ModuleAdapter(ModuleDiffCallback(),
            TypedAdapterDelegate(ModuleItemMatcher,
                PacedMaterialBindingInflater,
                ModuleViewHolderFactory(requestManager, ModuleOpenLambda(this),
                    ModuleClickLambda(this)),
                ModuleItemIdProvider))

        val root = binding.root
        root.setThrottledClickListener { restartFragment() }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ModulesListStateConsumer(this, listAdapter))
    }

    fun restartFragment() {
        // Removes only this fragment from its parent manager; commit runs the transaction
        // asynchronously.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
