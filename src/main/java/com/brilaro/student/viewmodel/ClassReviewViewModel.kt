package com.brilaro.student.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classroom.MainThreadLiveData
import exit.review.CoInstructorNameFlow
import exit.review.DataConstructorReference
import exit.review.InstructorNameFlow
import exit.review.ReviewRequestCollector
import exit.review.ReviewRequest
import exit.review.MeetingReviewUseCase
import exit.review.reviewLabel
import app.members.participants.ParticipantStateUseCase
import app.members.participants.ParticipantTableUseCase
import exit.review.SendClassRatingUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import review.ReviewDetail
import entities.ExitReview

/**
 * Exposes the meeting's review details, built from the instructor and co-instructor names.
 */
class ClassReviewViewModel(
        val reviewRepository: SendClassRatingUseCase,
        private val reviewDetailRepository: MeetingReviewUseCase
) : ViewModel() {
    private val mutableReview = MainThreadLiveData<ReviewDetail>()
    val review: MainThreadLiveData<ReviewDetail> = mutableReview
    /**
     * Starts at 0, so observers receive a value before any review is counted.
     */
    private val mutableReviewCount = MutableLiveData(0)
    val reviewCount: LiveData<Int> = mutableReviewCount

    init {
        viewModelScope.launch {
            reviewDetailRepository.run {
                // Each combined pair of names is mapped to a label; one listener, kept for the view
                // model's life while the names change, turns every review asked for into a request
                // with the label of that moment, and every result is published to review.
                val label = combine(
                                        InstructorNameFlow(classRepository.get()).distinctUntilChanged(),
                                        CoInstructorNameFlow(dispatcher.get()),
                                        DataConstructorReference()
                                ).map(::reviewLabel).stateIn(viewModelScope, SharingStarted.Eagerly, null)
                reviewRequestRepository.sharedFlow
                        .transform<ExitReview, ReviewRequest> { ReviewRequestCollector<ExitReview>(this, reviewDetailRepository, label.value).emit(it) }
                        .collect(mutableReview::setValue)
            }
        }
    }

    /** The stars chosen: the count the dialog lights (the star listeners set it). */
    val rating: MutableLiveData<Int> get() = mutableReviewCount

    fun increaseReviewCount() {
        mutableReviewCount.value = (mutableReviewCount.value ?: 0) + 1
    }

    /** Sends the chosen rating (SendClassRatingUseCase swallows failures); the dialog is dismissed at once, so the send outlives this view model. */
    fun postReviewToAnalytics() {
        val stars = mutableReviewCount.value ?: 0
        viewModelScope.launch(NonCancellable) { reviewRepository.review(stars) }
    }
}

// The instructor and the co-instructors, under the name the review flow reads them by.
private fun ParticipantStateUseCase.get() = listen()
private fun ParticipantTableUseCase.get() = listen().map { it.coInstructors }
