/*
 * Builds the AdapterDelegates for the conference screen's item types and sets up each video
 * holder. Each create function pairs a binding inflater, an item filter, a LayoutInflater source
 * and a binder, and passes them to adapterDelegateViewBinding in that order. The item type
 * parameter is Any, so the explicit filter alone decides which items a delegate claims. Each
 * binder runs once per created holder; the bind actions it registers run on every bind.
 */
package app.conference.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import clicks.ClickDispatcherDelete
import app.chat.ui.FragmentClickListener
import clicks.NoteClickHandler
import clicks.OpenLinkDrawing
import clicks.OpenLinkZoomClick
import clip.repository.VideoClipRepository
import com.brilaro.student.databinding.FragmentLivePdfBinding
import com.brilaro.student.databinding.FragmentPlaybackBinding
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.brilaro.student.databinding.FragmentWhiteboardBinding
import com.brilaro.student.databinding.ViewScreenTablematesBinding
import com.brilaro.student.databinding.WhiteaboardZoomControlsBinding
import com.brilaro.student.databinding.WhiteboardControlsBinding
import com.brilaro.student.screens.playback.PlaybackParentLayoutResolver
import com.brilaro.student.views.TouchableWebView
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import media.sink.EglContextHolder
import app.ui.util.ViewUtils
import app.conference.ui.MixedActionClickListener
import app.listeners.NavClickListener
import app.log.Logger2
import app.background.NavigationClickListener
import panels.ReactionFigureClick
import app.playback.ui.PlaybackClickHandler
import repositories.VideoClipRepositoryImpl
import app.media.VideoSourceRepositoryImpl
import app.lobby.TargetClickListener
import app.conference.ui.LivePdfSharingDelegate
import app.media.VideoSourceRepository
import app.whiteboard.WhiteboardData

/**
 * Wires one video holder. A single VideoHolderController is shared by the attach, bind and detach
 * callbacks, so all three act on the same controller state.
 */
fun bindVideoItem(
    itemViewBinderBuilder: AdapterDelegateViewBindingViewHolder<*, FragmentVideoFragmentBinding>,
    singleTapListener: Function0<Unit>,
    doubleTapListener: Function0<Unit>,
    singleTapOnDrawingListener: Function0<Unit>,
    videoSourceRepository: VideoSourceRepository,
    eglContextHolder: EglContextHolder,
    sharingDelegate: LivePdfSharingDelegate,
    watchLiveClick: Function1<Any?, Unit>,
    watchLocalClick: Function1<Any?, Unit>,
): Unit {
    val controller = VideoHolderController(
        videoSourceRepository,
        eglContextHolder,
        itemViewBinderBuilder.binding,
        sharingDelegate
    )
    // The trace is sent during setup, only when Logger2.level is 2 or less and format returns
    // non-null.
    if (Logger2.level <= 2) {
        val caller = Logger2.target()
        val msg = Logger2.format(caller.method, "onViewAttachedToWindow")
        if (msg != null) {
            Logger2.v(caller.tag, msg)
        }
    }
    // The attach and detach callbacks get only the controller. The bind action also gets the tap
    // and watch callbacks and the holder itself.
    itemViewBinderBuilder.onViewAttachedToWindow(VideoAttachAction(controller))
    itemViewBinderBuilder.bind(
        VideoBindAction(
            controller,
            singleTapListener,
            doubleTapListener,
            singleTapOnDrawingListener,
            itemViewBinderBuilder,
            watchLiveClick,
            watchLocalClick
        )
    )
    itemViewBinderBuilder.onViewDetachedFromWindow(VideoDetachAction(controller))
}

/**
 * Delegate for tablemates gallery items. Its binder, TablematesBinder3, builds one tile grid per
 * holder.
 */
fun createTablematesDelegate(
    eglContextHolder: EglContextHolder,
    videoSourceRepository: VideoSourceRepository,
    layoutResolver: PlaybackParentLayoutResolver,
    onSelected: Function1<Int, Unit>,
): AdapterDelegate<List<Any>> {
    val binder = TablematesBinder3(
        eglContextHolder,
        videoSourceRepository,
        layoutResolver,
        onSelected,
    )
    val typeFilter = TablematesTypeFilter()
    // The library fixes the argument order: binding factory, item filter, inflater source, then
    // the per-holder block.
    return adapterDelegateViewBinding<Any, Any, ViewScreenTablematesBinding>(
        TablematesBindingInflater,
        typeFilter,
        TablematesLayoutInflater,
        binder,
    )
}

/**
 * Delegate for instructor PDF items. EventTypeFilter accepts only UiState.UiInstructorPDF, and the
 * binder gets the sharing delegate and the enabledSharing function.
 */
fun createSharingDelegate(
    sharingDelegate: LivePdfSharingDelegate,
    enabledSharing: Function0<Boolean>,
): AdapterDelegate<List<Any>> {
    val binder = LivePdfSharingBinder(sharingDelegate, enabledSharing)
    val typeFilter = EventTypeFilter()
    return adapterDelegateViewBinding<Any, Any, FragmentLivePdfBinding>(
        LivePdfSharingInflater,
        typeFilter,
        LivePdfLayoutInflater,
        binder,
    )
}

/**
 * Delegate for whiteboard items with the video and layout dependencies. It uses the same
 * FragmentWhiteboardBinding and WhiteboardBindingInflater as createFileDownloadDelegate.
 */
fun createWhiteboardDelegate(
    videoSourceRepository: VideoSourceRepository,
    eglContextHolder: EglContextHolder,
    layoutResolver: PlaybackParentLayoutResolver,
): AdapterDelegate<List<Any>> {
    val binder = WhiteboardItemBinder(videoSourceRepository, eglContextHolder, layoutResolver)
    val typeFilter = WhiteboardTypeFilter()
    return adapterDelegateViewBinding<Any, Any, FragmentWhiteboardBinding>(
        WhiteboardBindingInflater,
        typeFilter,
        WhiteboardLayoutInflater,
        binder,
    )
}

/**
 * Delegate for video items. The binder receives the source repository, eglContextHolder, sharing
 * delegate and both watch callbacks.
 */
fun createVideoDelegate(
    videoSourceRepository: VideoSourceRepository,
    eglContextHolder: EglContextHolder,
    sharingDelegate: LivePdfSharingDelegate,
    listenerRegistry: ListenerRegistry,
    watchLiveClick: Function1<Any?, Unit>,
    watchLocalClick: Function1<Any?, Unit>,
): AdapterDelegate<List<Any>> {
    val binder = VideoFragmentBinder(
        videoSourceRepository,
        eglContextHolder,
        sharingDelegate,
        watchLiveClick,
        watchLocalClick,
    )
    val typeFilter = VideoItemTypeFilter()
    return adapterDelegateViewBinding<Any, Any, FragmentVideoFragmentBinding>(
        VideoFragmentBindingInflater,
        typeFilter,
        VideoFragmentLayoutInflater,
        binder,
    )
}

/**
 * Delegate for recorded clip playback items, built on FragmentPlaybackBinding with both clip
 * repositories and the source repository.
 */
fun createPlaybackDelegate(
    clipRepositoryImpl: VideoClipRepositoryImpl,
    clipRepository: VideoClipRepository,
    sourceRepositoryImpl: VideoSourceRepositoryImpl,
): AdapterDelegate<List<Any>> {
    val binder = VideoClipDelegateSetup(clipRepositoryImpl, clipRepository, sourceRepositoryImpl)
    val typeFilter = VideoClipTypeFilter()
    return adapterDelegateViewBinding<Any, Any, FragmentPlaybackBinding>(
        VideoClipInflater,
        typeFilter,
        VideoClipLayoutInflater,
        binder,
    )
}

/**
 * Delegate for file-download whiteboard items. It reuses WhiteboardBindingInflater but has its own
 * filter, layout inflater source and binder, so two delegates inflate the same binding type.
 */
fun createFileDownloadDelegate(
    onFileDownload: Function2<String, String, Unit>,
    onSingleTap: Function0<Unit>,
): AdapterDelegate<List<Any>> {
    val binder = WhiteboardBinder2(onFileDownload, onSingleTap)
    val typeFilter = FileDownloadTypeFilter()

    return adapterDelegateViewBinding<Any, Any, FragmentWhiteboardBinding>(
        WhiteboardBindingInflater,
        typeFilter,
        FileDownloadLayoutInflater,
        binder,
    )
}
