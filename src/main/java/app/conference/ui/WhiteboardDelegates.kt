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
 * Creates one controller per holder and shares it between the attach, bind and detach actions.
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
    // The controller keeps this holder's binding, so it must not be reused for another holder.
    val controller = VideoHolderController(
        videoSourceRepository,
        eglContextHolder,
        itemViewBinderBuilder.binding,
        sharingDelegate
    )
    if (Logger2.level <= 2) {
        val caller = Logger2.target()
        val msg = Logger2.format(caller.method, "onViewAttachedToWindow")
        if (msg != null) {
            Logger2.v(caller.tag, msg)
        }
    }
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
 * Shows and configures the whiteboard when data is present; otherwise hides it and stops any load
 * in progress.
 */
fun bindWhiteboard(
    whiteboardView: View?,
    whiteboard: WhiteboardData?,
    webView: TouchableWebView,
    backgroundImage: ImageView?,
    binding: WhiteboardControlsBinding,
    zoomControls: WhiteaboardZoomControlsBinding?,
): Unit {
    val unit: Unit?
    val controlsRoot: View = binding.root
    if (whiteboard != null) {
        webView.setVisibility(View.VISIBLE)
        controlsRoot.setVisibility(View.VISIBLE)
        // Touches on the web view are blocked whenever a separate whiteboard view exists.
        webView.setBlockTouches(whiteboardView != null)
        val value = whiteboard.content
        // The background image is shown only when the content carries a bitmap, and hidden
        // otherwise.
        backgroundImage?.setVisibility(if (value.background != null) 0 else 8)
        backgroundImage?.setImageBitmap(value.background)
        // With a background, the web view is pinned on all four sides to the background image so
        // strokes line up with it.
        if (value.background != null) {
            whiteboardView?.setVisibility(View.GONE)
            // Constrain the web view to the background image
            val aVar = webView.getLayoutParams() as ConstraintLayout.LayoutParams
            aVar.i = R.id.whiteboardBackground
            aVar.l = R.id.whiteboardBackground
            aVar.t = R.id.whiteboardBackground
            aVar.v = R.id.whiteboardBackground
            // -1 clears the other two constraint anchors so only the background ones apply.
            aVar.u = -1
            aVar.k = -1
            webView.setLayoutParams(aVar)
        } else {
            whiteboardView?.setVisibility(View.VISIBLE)
        }
        val bitmap: Bitmap? = value.background
        // The dimensions stay null when there is no background.
        val valueOf = bitmap?.getWidth()
        val valueOf2 = bitmap?.getHeight()
        // The control bindings must be set before the zoom listeners below, which read them back
        // from the web view.
        webView.controlsBinding = binding
        webView.zoomControlsBinding = zoomControls
        val zoomControlsContainer = zoomControls
        if (zoomControlsContainer != null) {
            val zoomIn: TextView? = zoomControlsContainer.zoomIn
            if (zoomIn != null) {
                ViewUtils.setClickListener(
                    zoomIn,
                    NavigationClickListener(webView, 7)
                )
            }
        }
        val zoomControlsContainer2 = webView.zoomControlsBinding
        if (zoomControlsContainer2 != null) {
            val zoomOut: ImageView? = zoomControlsContainer2.zoomOut
            if (zoomOut != null) {
                ViewUtils.setClickListener(
                    zoomOut,
                    OpenLinkZoomClick(webView, 3)
                )
            }
        }
        val zoomControlsContainer3 = webView.zoomControlsBinding
        if (zoomControlsContainer3 != null) {
            val drawingHide: ImageView? = zoomControlsContainer3.drawingHide
            if (drawingHide != null) {
                ViewUtils.setClickListener(
                    drawingHide,
                    PlaybackClickHandler(webView, 2)
                )
            }
        }
        // Reloads only when the whiteboard id changes; rebinding the same board keeps its page and
        // listeners.
        if (webView.whiteboard?.id != value.id) {
            // The blank page clears the old board before the background size is set and the board
            // page is loaded.
            webView.loadUrl("about:blank")
            webView.backgroundWidth = valueOf
            webView.backgroundHeight = valueOf2
            webView.loadUrl("file:///android_asset/whiteboard.html")
            // The board and its settings are stored after loadUrl is called but before the page
            // can finish loading, so they are in place when it does.
            webView.whiteboard = value
            webView.boardSettings = TouchableWebView.BoardSettings(value.settings)
            val frameLayout: FrameLayout = binding.modeUndo
            ViewUtils.setClickListener(
                frameLayout,
                FragmentClickListener(webView, 5)
            )
            val frameLayout2: FrameLayout = binding.modeDrawing
            ViewUtils.setClickListener(
                frameLayout2, OpenLinkDrawing(1, webView, binding)
            )
            val frameLayout3: FrameLayout = binding.modeSelection
            ViewUtils.setClickListener(
                frameLayout3,
                MixedActionClickListener(webView, 5)
            )
            val frameLayout4: FrameLayout = binding.modePan
            ViewUtils.setClickListener(
                frameLayout4,
                NavClickListener(webView, 5)
            )
            val frameLayout5: FrameLayout = binding.modeHighlight
            ViewUtils.setClickListener(
                frameLayout5,
                ChatMessageListener(webView, 4)
            )
            val frameLayout6: FrameLayout = binding.modeFigure
            ViewUtils.setClickListener(
                frameLayout6,
                ReactionFigureClick(4, webView, binding)
            )
            val frameLayout7: FrameLayout = binding.modeText
            ViewUtils.setClickListener(
                frameLayout7, TargetClickListener(webView, 1)
            )
            val frameLayout8: FrameLayout = binding.modeDelete
            ViewUtils.setClickListener(
                frameLayout8,
                ClickDispatcherDelete(webView, 7)
            )
            val frameLayout9: FrameLayout = binding.modeNote
            ViewUtils.setClickListener(
                frameLayout9,
                NoteClickHandler(webView, 4)
            )
            // An empty JSON array resets the selection for the new board.
            webView.onObjectsSelected("[]")
        }
        // An early return keeps the hide branch below for null whiteboard data only.
        return
    } else {
        unit = null
    }
    // Cancels the pending load job and stops loading so a hidden board does not keep running.
    if (unit == null) {
        backgroundImage?.setVisibility(View.GONE)
        backgroundImage?.setImageBitmap(null)
        webView.setVisibility(View.GONE)
        whiteboardView?.setVisibility(View.VISIBLE)
        controlsRoot.setVisibility(View.GONE)
        val job = webView.loadJob
        job?.cancel()
        webView.loadJob = null
        webView.stopLoading()
    }

}

/**
 * Each factory below pairs an inflater, a type filter and a holder binder into one adapter
 * delegate.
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
    return adapterDelegateViewBinding<Any, Any, ViewScreenTablematesBinding>(
        TablematesBindingInflater,
        typeFilter,
        TablematesLayoutInflater,
        binder,
    )
}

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
 * Whiteboard items here get file download and single tap handling only.
 */
fun createFileDownloadDelegate(
    onFileDownload: Function2<String, String, Unit>,
    onSingleTap: Function0<Unit>,
): AdapterDelegate<List<Any>> {
    val binder = WhiteboardBinder2(onFileDownload, onSingleTap)
    val typeFilter = FileDownloadTypeFilter()

    return adapterDelegateViewBinding<Any, Any, FragmentWhiteboardBinding>(
        WhiteboardBinder,
        typeFilter,
        FileDownloadLayoutInflater,
        binder,
    )
}
