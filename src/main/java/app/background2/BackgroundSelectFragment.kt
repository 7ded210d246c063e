/*
 * Shows background choices in a two-column grid driven by a view model. Each state from the view
 * model is mapped into a list adapter with one delegate per item kind, and item clicks and menus
 * call back into the fragment. Images picked through the launcher reach the view model as file
 * paths. Item menus open through the companion's dialog builder, and removeBackgroundFragment
 * removes the fragment tagged "background" from the activity.
 */
package app.background2

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import fragments.BaseFragment
import app.debugui.FragmentViewBindingDelegate
import app.ui.decoration.SpaceItemDecoration
import app.ui.util.setThrottledClickListener
import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.CameraBackgroundBinding
import com.brilaro.student.screens.background.BackgroundSelectViewModel
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class BackgroundSelectFragment : BackgroundSelectBaseFragment() {

	private val binding: CameraBackgroundBinding by FragmentViewBindingDelegate(CameraBackgroundBinding::class.java, this)

	/**
	 * Must be assigned before setUpViews runs, because two item delegates receive it there;
	 * reading it unassigned throws UninitializedPropertyAccessException.
	 */
	lateinit var requestManager: RequestManager

	val viewModel: BackgroundSelectViewModel by viewModels()

	/**
	 * As a property initializer this registers during construction, which the Activity Result API
	 * requires to happen before the fragment is created. Gallery and camera results both pass
	 * their file path to the view model, while cancelled and failed-copy results do nothing.
	 */
	val pickerLauncher = registerForActivityResult(PickImageContract(::requireContext)) { 
        result ->
        when (result) {
            is FileSelectResult.GalleryPicker -> 
                viewModel.onFilePicked(result.filePath)
            is FileSelectResult.CameraPicker -> 
                viewModel.onFilePicked(result.filePath)
            FileSelectResult.Cancelled -> {
            }
            FileSelectResult.FailedToCopy -> {
            }
        }
    }

    override fun setUpViews(view: View) {
        // The root and the close button get the same listener type and differ only in the second
        // argument: 1 here, 0 below.
        binding.root.setThrottledClickListener(CloseClickListener(this, 1))
        // Each delegate: view binding factory, item predicate, view holder setup, layout inflater factory
        val adapter = ListDelegationAdapter<List<BackgroundItem>>(
            adapterDelegateViewBinding(viewBinding = BackgroundHeaderBinder, on = ItemTypeFilter, block = HeaderDelegateInitializer, layoutInflater = ParentViewBindingCreator), 
            adapterDelegateViewBinding(viewBinding = ViewItem, on = Asset, block = FileItemDelegate(requestManager, BackgroundClickHandler(this), BackgroundItemMenu(this)), layoutInflater = PlaceParentInflater), 
            adapterDelegateViewBinding(viewBinding = BackgroundItemInflater, on = FileItemPredicate2, block = BackgroundAdapterDelegate(requestManager, LocalFileDeleteHandler(this), FileItemMenu(this)), layoutInflater = ParentViewBinder), 
            adapterDelegateViewBinding(viewBinding = Place, on = { item: BackgroundItem, _: List<BackgroundItem>, _: Int -> item is BackgroundItem.AddItem }, block = ImageDelegateBinder(PickImageAction(this)), layoutInflater = ViewGroupInflater), 
            adapterDelegateViewBinding(viewBinding = ColorItemInflater, on = FileItemPredicate, block = ColorDelegate(ShowColorPickerDialog(this)), layoutInflater = ColorParentInflater), 
            adapterDelegateViewBinding(viewBinding = PlaceItemLayout, on = Blur, block = BlurDelegate(BlurClickAction(this)), layoutInflater = ViewParentInflater), 
            adapterDelegateViewBinding(viewBinding = BlurItemInflater, on = BackgroundItemPredicate, block = NoneDelegate(NoneClickAction(this)), layoutInflater = ParentViewInflater)
        )
        binding.close.setThrottledClickListener(CloseClickListener(this, 0))
        // A two-column grid; the lookup decides per position how wide each row is, so
        // headers are sized apart from items.
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = HeaderSpanSizeLookup(adapter)
        }
        val recycler = binding.recycler
        recycler.setLayoutManager(layoutManager)
        // The same dimension is passed as both decoration arguments.
        val margin = recycler.getResources().getDimensionPixelSize(R.dimen.classes_recycler_view_margin)
        val decoration = SpaceItemDecoration(margin, margin)
        recycler.addItemDecoration(decoration)
        recycler.setAdapter(adapter)
        val state = viewModel.state
        // Observation is tied to viewLifecycleOwner, not to the fragment, so it follows the view
        // that holds this adapter and binding. Each state goes through the wrapper to the mapper,
        // which updates the adapter.
        state.observe(viewLifecycleOwner, UiObserverWrapper(BackgroundUiMapper(adapter, this)))
    }

    fun removeBackgroundFragment() {
        // Looks the fragment up by the "background" tag; if none is attached, nothing is removed.
        val backgroundFragment = requireActivity().supportFragmentManager.findFragmentByTag("background")
        if (backgroundFragment != null) {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(backgroundFragment)
            // commit() schedules the removal rather than running it at once.
            transaction.commit()
        }
    }

    /** The menu of (title, action) rows, as the item menus open it. */
    fun showBackgroundMenu(vararg items: Pair<String, () -> Unit>) = showBackgroundMenu(this, arrayOf(*items))

    companion object {

		// Titles are copied in item order, so the index the dialog reports as which selects the
		// matching action.
		fun showBackgroundMenu(fragment: BackgroundSelectFragment, items: Array<Pair<String, () -> Unit>>) {
            val builder = AlertDialog.Builder(fragment.requireContext())
            val menuTitles = ArrayList<String>(items.size).apply { 
                items.forEach {
                    add(it.first)
                }
            }
            builder.setItems(menuTitles.toTypedArray()) { _, which ->
                items[which].second()
            }
            val dialog = builder.create()
            // Runs however the dialog closes, whether a row was chosen or it was cancelled.
            dialog.setOnDismissListener(BackgroundMenuDismissListener(fragment, 0))
            dialog.show()
        }
	}
}
