/*
 * Shows a dismissable list of public playback rooms, first filled from the parcelled rooms in the
 * fragment arguments and then kept in step with the view model's rooms. Each row comes from an
 * adapter delegate built from the inflater, predicate, layout-inflater and setup objects in this
 * package, with diffs computed by PlaybackRoomDiffCallback. The fragment removes itself from the
 * activity's fragment manager by tag when closed, when the backdrop is tapped, or when the room
 * list becomes empty.
 */
package app.lobby

import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.participants2.UserAvatarUseCase
import app.debugui.FragmentViewBindingDelegate
import app.ui.decoration.SpacingItemDecoration
import app.ui.util.ViewUtils
import com.brilaro.student.databinding.PublicPlaybackRoomsFragmentBinding
import com.brilaro.student.databinding.ViewPublicRoomBinding
import com.brilaro.student.screens.lobby.PublicPlaybackRoomsViewModel
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import javax.inject.Inject

class PublicPlaybackRoomsFragment : PublicPlaybackRoomsBaseFragment() {
    private val viewModel: PublicPlaybackRoomsViewModel by viewModels()

    val binding: PublicPlaybackRoomsFragmentBinding by FragmentViewBindingDelegate(
        PublicPlaybackRoomsFragmentBinding::class.java,
        this
    )

    /**
     * Read lazily on first use; the !! throws if the arguments lack a PlaybackRoomsArg under
     * EXTRA_LIST_ROOMS.
     */
    private val roomsArg: PlaybackRoomsArg by lazy { requireArguments().getParcelable<PlaybackRoomsArg>(EXTRA_LIST_ROOMS)!! }

    @Inject
    lateinit var userAvatarUseCase: UserAvatarUseCase

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // The close button and the root backdrop both dismiss, each through a throttled listener.
        ViewUtils.setThrottledClickListener(binding.close) {
            dismissPublicRooms()
        }
        ViewUtils.setThrottledClickListener(binding.root) {
            dismissPublicRooms()
        }

        // The count comes from the arguments, so the title keeps that number when the view model
        // later delivers a different list.
        binding.title.text = resources.getString(
            R.string.public_playback_rooms,
            roomsArg.rooms.size
        )

        val listAdapter =
            AsyncListDifferDelegationAdapter(
                PlaybackRoomDiffCallback(),
                adapterDelegateViewBinding<PlaybackRoomData, PlaybackRoomData, ViewPublicRoomBinding>(
                    PublicRoomBindingInflater,
                    IsRoomItemPredicate(),
                    ViewGroupInflateFunction,
                    PublicRoomDelegateInit(userAvatarUseCase, this)
                )
            )
        // Rows from the arguments fill the list before the view model's first emission arrives.
        listAdapter.setItems(roomsArg.rooms)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = listAdapter
        val margin =
            binding.recycler.resources.getDimensionPixelSize(R.dimen.classes_recycler_view_margin)
        binding.recycler.addItemDecoration(SpacingItemDecoration(margin, margin))

        // An empty update means no rooms are left, so the fragment removes itself instead of
        // showing an empty list.
        viewModel.rooms.observe(viewLifecycleOwner) { items ->
            if (items.isEmpty()) {
                dismissPublicRooms()
            } else {
                listAdapter.setItems(items)
            }
        }
    }

    /**
     * Looks itself up by TAG rather than removing this instance, so nothing happens when it was
     * added under another tag or is already removed.
     */
    fun dismissPublicRooms() {
        requireActivity().supportFragmentManager.findFragmentByTag(TAG)?.let { fragment ->
            requireActivity().supportFragmentManager.commit { remove(fragment) }
        }
    }

    companion object {
        const val TAG = "public-rooms"
        const val EXTRA_LIST_ROOMS = "arg:rooms"
    }
}
