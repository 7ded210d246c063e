/*
 * Turns the reactions repository and two session flags into LiveData for the reactions UI. Emoji
 * reactions are published as one-off events, while the flags drive the handRaised and chatEnabled
 * states.
 */
package com.brilaro.student.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classroom.MainThreadLiveData
import app.classroom.MapValuesFlow
import app.reactions2.SendReactionUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import reaction.Reaction
import reactions.ReactionsRepository
import reactions.mapValues
import session.repositories.SessionDataRepository

class ReactionsViewModel(
    private val reactionsRepository: ReactionsRepository,
    val reactionsEventSource: SendReactionUseCase,
    private val sessionDataRepository: SessionDataRepository,
) : ViewModel() {

    private val mutableReactions = MainThreadLiveData<Reaction>()
    val reactions: MainThreadLiveData<Reaction> = mutableReactions

    private val mutableHandRaised = MutableLiveData(false)
    val handRaised: LiveData<Boolean> = mutableHandRaised

    private val mutableChatEnabled = MutableLiveData(false)
    val chatEnabled : LiveData<Boolean> = mutableChatEnabled

    init {
        viewModelScope.launch {
            reactionsRepository.reactions
                .mapValues()
                .collect(
                    MapValuesFlow(
                        FlowCollector<Collection<Reaction>> {
                            // Every reaction in each emitted collection is checked; only
                            // EmojiReaction instances are published, one event per reaction, and
                            // all other kinds are dropped.
                            for (reaction in it) {
                                if (reaction is Reaction.EmojiReaction) {
                                    mutableReactions.publish(reaction)
                                }
                            }
                        }
                    )
                )
        }

        // Each flow gets its own coroutine because collect suspends until its flow ends, so a
        // second collect in the same coroutine would not start until the first finished.
        viewModelScope.launch {
            // handRaised follows the reaction-sounds flag and chatEnabled the reaction-emojis
            // flag; both stay false until their flag first emits.
            sessionDataRepository.isReactionSoundsEnabled
                .collect { mutableHandRaised.value = it }
        }

        viewModelScope.launch {
            sessionDataRepository.isReactionEmojisEnabled
                .collect { mutableChatEnabled.value = it }
        }
    }
}
