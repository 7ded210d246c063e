/*
 * Holds the dashboard's state and joins rooms. On creation it reads the saved link, seeds the room
 * field from it, then combines the link, the guest flag, the typed room name and a class list
 * reloaded on each user or guest change into JoinState values, which JoinStateMapper turns into
 * the DashboardUi the screen observes. A second coroutine copies the session connection state into
 * LiveData. connectToRoom resolves a name or link, saves it and asks navigation for the lobby,
 * sending failures to the error stream.
 */
package com.brilaro.student.screens.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.classroom.MainThreadLiveData
import app.dashboard.listeners.DashboardUi
import app.log.Logger2
import api.rsp.ClassListEntry
import app.playback2.Connection
import auth.UserDataRepository
import session.connect.ParseClassUrlUseCase
import session.connect.RoomConnectionFlowUseCase
import session.connect.connect
import app.session.state.SessionState
import session.connect.UserSettingsUrlUseCase
import session.repositories.SessionConnectionState
import navigation.NavigationRepository
import app.auth.RemoteClassesListUseCase
import app.dashboard.listeners.BooleanFlagComparator
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class DashboardViewModel(
  val remoteClassesListUseCase: RemoteClassesListUseCase,
  private val userData: UserDataRepository,
  private val currentMeetingRepository: SessionConnectionState,
  val navigationRepository: NavigationRepository,
  val settingsStore: RoomConnectionFlowUseCase,
  private val urlSettingsProvider: UserSettingsUrlUseCase,
  private val joinRoomUseCase: ParseClassUrlUseCase
) : ViewModel() {

  val errorEvents = MainThreadLiveData<Throwable>()
  /**
   * Same object as errorEvents, so observing either sees the same failures.
   */
  val errors = errorEvents
  val roomInput = MutableLiveData("")

  /**
   * Written only by JoinStateMapper and the initial EmptyState; state, uiState and pages all read
   * from it.
   */
  val classListState = MutableLiveData<DashboardUi>()

  val uiState = classListState

  val roomInputData = roomInput

  /**
   * Fed by the second init coroutine through LiveDataSetter.
   */
  val currentMeeting = MutableLiveData<Connection>()

  val currentMeetingData = currentMeeting

  /** The dashboard state the screen draws. */
  val state: LiveData<DashboardUi> = classListState

  /** How many pager pages the list area has (two classes a page, or the one playback card). */
  val pages: LiveData<Int> = classListState.map { ui ->
    when (val list = ui.classList) {
      is ClassListData.Data -> (list.classes.size + 1) / 2
      is ClassListData.Playback -> 1
      // A Data list with no classes also yields zero pages, since (0 + 1) / 2 is 0 in integer
      // division.
      ClassListData.EmptyState -> 0
    }
  }

  /** The session connection state (joining shows the progress). */
  val connection: LiveData<Connection> = currentMeeting

 init {
    // verbose-level log entry when the view model is created
    if (Logger2.level <= 2) {
      val caller = Logger2.target()
      val message = Logger2.format(caller.method, "")
      if (message != null) {
        Logger2.v(caller.tag, message)
      }
    }
    // Setting EmptyState first gives the screen a state before the saved link is read and the
    // class list loads.
    viewModelScope.launch {
      classListState.value = DashboardUi("", "", false, false, ClassListData.EmptyState)
      val urlSettings = urlSettingsProvider.getSavedUrl()
      // When no link is saved, an empty string is parsed instead.
      val result = joinRoomUseCase.parse(urlSettings?.apiBaseUrl ?: "")
      val parsedUrlSettings = result.url
      // The room field starts with the link's queryValueR, or empty when there is none.
      roomInput.value = parsedUrlSettings.queryValueR ?: ""
      // combine emits only after all four flows have produced a value, so nothing past EmptyState
      // appears until the first class load finishes; later typing re-emits with the last loaded
      // classes and does not reload them.
      combine(
        flowOf(parsedUrlSettings),
        userData.isGuest.observe(),
        roomInput.asFlow(),
        // reload the class list whenever the signed-in user or the guest flag changes
        combine(userData.email.observe(), userData.isGuest.observe(), ::Pair)
          .transformLatest { (_, isGuest) ->
            emit(ClassListData.Data(loadClasses(), isGuest))
          },
      ) { urlSettings, isGuest, inputRoomName, classList ->
        JoinState(
          urlSettings = urlSettings,
          isGuest = isGuest,
          inputRoomName = inputRoomName,
          classList = classList
        )
      }
        .collectLatest { JoinStateMapper(this@DashboardViewModel).map(it) }
    }
    viewModelScope.launch {
      // Runs apart from the first coroutine, so connection updates reach the screen even while
      // classes are loading.
      currentMeetingRepository.connectionState.collect(LiveDataSetter(currentMeeting))
    }
  }



  suspend fun loadClasses(): List<ClassListEntry> {
    val list =
        try {
          // Null entries are dropped; any exception becomes an empty list rather than an error
          // event.
          remoteClassesListUseCase.loadRemoteClasses().filterNotNull()
        } catch (e: Throwable) {
          emptyList()
        }
    // Sorted with BooleanFlagComparator, so the shown order comes from that comparator rather than
    // from the server.
    return list.sortedWith(BooleanFlagComparator())
  }

  /**
   * A name opens that room of the saved school, a pasted link must belong to the saved school
   * (RoomConnectionFlowUseCase); the link is saved and the lobby opened. Failures go to errors.
   */
  fun connectToRoom(roomName: String) {
    viewModelScope.launch {
      try {
        val room = settingsStore.connect(roomName)
        // The link is saved before navigating, so the next dashboard start parses this room's link
        // in init.
        urlSettingsProvider.saveUrl(room.urlSettings)
        navigationRepository.events.emit(SessionState.Lobby(room.urlSettings, room.roomName))
      } catch (e: Throwable) {
        // Any failure in resolving, saving or emitting lands here, and the lobby is not opened.
        errorEvents.postValue(e)
      }
    }
  }

  override fun onCleared() {
  }
}
