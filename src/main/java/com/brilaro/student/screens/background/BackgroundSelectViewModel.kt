/*
 * Builds the background picker's UI state and applies the user's choices. The init coroutine
 * combines the chosen background, the chroma-key config, the user's image paths and the
 * environment's image paths into a BackgroundSelectionState. It turns each such value into a
 * BackgroundSelectUi posted to state. Selecting a file sets it on the BackgroundController, then
 * emits it on selectedFiles so the next state marks it current.
 */
package com.brilaro.student.screens.background

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chromakey.ChromaKeyConfigFlow
import app.chromakey.ChromaKeyConfigRepository
import app.chromakey.EnvironmentBackgroundImagesRepository
import app.chromakey.UserBackgroundImagesRepository
import database.DatabaseProvider
import engagement.EngagementSender
import engagement2.Engagement
import app.imaging.BackgroundController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.background3.VirtualBackground
import app.background2.BackgroundSelectUi

class BackgroundSelectViewModel(
    val backgroundImageReplacerUseCase: BackgroundController,
    val userBackgroundImagesRepository: UserBackgroundImagesRepository,
    private val environmentBackgroundImagesRepository: EnvironmentBackgroundImagesRepository,
    private val sessionProvider: DatabaseProvider,
    val uploadStore: EngagementSender,
) : ViewModel() {
    private val uiState = MutableLiveData<BackgroundSelectUi>()
    /**
     * Same MutableLiveData instance as uiState, so holders of state can also write to it.
     */
    val state = uiState
    /**
     * Has no replay or buffer, so an emit made while nothing collects is dropped.
     */
    val selectedFiles =
        MutableSharedFlow<VirtualBackground>()

    init {
        viewModelScope.launch {
            // Start with the currently active background, then follow the user's selections
            val background = selectedFiles.onStart {
                // currentMode is read once, when collection starts, so combine has a first
                // background before any selection.
                emit(backgroundImageReplacerUseCase.currentMode)
            }

            // Requires the provider's repository to be a ChromaKeyConfigRepository; any other type
            // makes this cast throw, ending the coroutine.
            val repository = sessionProvider.repository as ChromaKeyConfigRepository
            val config = ChromaKeyConfigFlow(repository.configStore.observe(), repository)

            // Argument order must match the BackgroundSelectionState constructor (current, config,
            // localFiles, envFiles); nothing is produced until all four flows have emitted.
            combine(
                background,
                config,
                userBackgroundImagesRepository.userFilesFlow,
                environmentBackgroundImagesRepository.filteredImages,
                ::BackgroundSelectionState,
            ).collectLatest { b ->
                val defaults = listOf(
                    VirtualBackground.Asset("background_1.png"),
                    VirtualBackground.Asset("background_2.png"),
                    VirtualBackground.Asset("background_3.png"),
                    VirtualBackground.Asset("background_4.png"),
                    VirtualBackground.Asset("background_5.png"),
                    VirtualBackground.Asset("background_6.png"),
                )


                val userAssets = b.localFiles.map { VirtualBackground.ImageFile(it) }
                val defaultAssets = b.envFiles.map { VirtualBackground.ImageFile(it) }

                uiState.setValue(
                    BackgroundSelectUi(
                        defaults,
                        userAssets,
                        if (b.config.allowBuiltin) defaultAssets else listOf(),
                        b.current,
                        b.config.allowUpload,
                        b.config.allowBlur,
                        b.config.allowColor,
                    )
                )
            }
        }
    }

    /** Uses the picked image file as the background (the picker's file rows and menu). */
    fun selectFile(item: VirtualBackground.ImageFile) = select(item)

    fun select(item: VirtualBackground.ImageFile) {
        viewModelScope.launch {
            // The background is applied before it is emitted, so the UI only marks as current a
            // background already set.
            backgroundImageReplacerUseCase.setBackground(item)
            selectedFiles.emit(item)
            uploadStore.dispatch(Engagement.Rest.CameraEffectRest("image"))
        }
    }

    /** An image picked from the gallery or the camera (copied to [path]): kept among the user's images and used. */
    fun onFilePicked(path: String) {
        viewModelScope.launch { app.background2.fileSelectedSuspend(this@BackgroundSelectViewModel, path) }
    }
}
