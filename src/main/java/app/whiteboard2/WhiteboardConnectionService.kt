/*
 * Keeps one whiteboard's live state by joining a board over a websocket and folding its socket
 * events into a single WhiteboardData value. connect resets everything, subscribes parsed
 * listeners, starts a collector for the board page's commands, then opens the socket and joins the
 * board. A history event clears and refills the id-to-object map and publishes a fresh
 * WhiteboardData. Add, modify and remove events are appended to the shared action list, emitted on
 * the action flow, and mirrored into the map and the stored undo history. Settings events are only
 * emitted and folded into a new state value.
 */
package app.whiteboard2

import android.graphics.Bitmap
import android.net.Uri
import com.google.gson.Gson
import app.socket2.SocketEventParser
import app.log.Logger2.d
import app.log.Logger2.e
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import app.whiteboard.ObjectData
import app.whiteboard.WhiteboardAction
import app.whiteboard.WhiteboardAddShapeEvent
import app.whiteboard.WhiteboardCommand
import app.whiteboard.WhiteboardData
import app.whiteboard.WhiteboardHistoryEvent
import app.whiteboard.WhiteboardHistoryObject
import app.whiteboard.WhiteboardObjectModifiedEvent
import app.whiteboard.WhiteboardObjectRemovedEvent
import app.whiteboard.WhiteboardSettingsEvent
import whiteboard.daemon.AddFileEvent
import whiteboard.daemon.AddFormulaEvent
import whiteboard.daemon.AddImageEvent
import whiteboard.daemon.AddNoteEvent
import whiteboard.daemon.AddPathEvent
import whiteboard.daemon.AddShapeEvent
import whiteboard.daemon.AddTextEvent
import whiteboard.daemon.ChangeSettingsEvent
import whiteboard.daemon.ClearAllEvent
import whiteboard.daemon.GetHistoryEvent
import whiteboard.daemon.ObjectsModifiedEvent
import whiteboard.daemon.RemoveObjectsEvent
import whiteboard.daemon.RestoredObjectsEvent
import app.socket2.subscribe
import app.socket2.suspendEmitterListener
import app.listeners2.ListenerRegistry
import auth.UserDataRepository
import app.download.ServerConnectionRepository
import platform.PlatformInfo
import json.buildJsonObject
import session.connect.UserSettingsUrlUseCase
import data.converters.MediaDataConverter
import data.converters.StreamConverter
import data.converters.SessionConverter
import whiteboard.annotation.AnnotationListParser
import whiteboard.annotation.ItemListParser
import app.storage.AppPreferences
import session.repositories.SessionSettings

/**
 * The action flow, action list and object map are handed by reference to every WhiteboardData
 * built here, so they are cleared and filled in place rather than replaced, and readers see later
 * changes without a new state value.
 */
class WhiteboardConnectionService(
    private val configuration: SessionSettings,
    private val socket: ServerConnectionRepository,
    private val subscriptions: ListenerRegistry,
    private val scope: CoroutineScope,
    private val historyParser: MediaDataConverter,
    private val removeObjectParser: StreamConverter,
    private val addShapeParser: AnnotationListParser,
    private val objectModifiedParser: ItemListParser,
    private val whiteboardSettingsParser: SessionConverter,
    private val userDataStorage: PlatformInfo,
    private val unitEventParser: SocketEventParser<Any?>,
    private val userSettingsUrlUseCase: UserSettingsUrlUseCase,
    private val timeUseCase: AppPreferences
) {

    /**
     * Passed to the board page as WhiteboardData.events; with no replay and no buffer, emit waits
     * for every current collector, and an action emitted while nobody collects is dropped.
     */
    private val mutex = MutableSharedFlow<WhiteboardAction>(0)
    /**
     * Actions received since the last history load, in arrival order, exposed as eventsHistory; a
     * reader iterating it sees a snapshot while handlers append.
     */
    private val stateFlow = CopyOnWriteArrayList<WhiteboardAction>()
    /**
     * Current board objects keyed by id with quote characters stripped, filled from the history
     * event and then kept in step by add, modify, remove and the page's local-history commands.
     */
    private val historyStatesMap = mutableMapOf<String, WhiteboardHistoryObject>()
    /**
     * Null until a history event arrives, and again after connect or disconnect; undo and
     * updateHistory do nothing while it is null.
     */
    private val whiteboardDataState = MutableStateFlow<WhiteboardData?>(null)
    val whiteboardDataStateOut: StateFlow<WhiteboardData?> = whiteboardDataState

    /** The board's current data (whiteboardDataStateOut, as the PDF annotation repository reads it). */
    val stateFlowRef: StateFlow<WhiteboardData?> get() = whiteboardDataStateOut
    /**
     * Commands from the board page (WhiteboardData.clientEvents), read by the collector that
     * connect starts; anything emitted before that collector runs is dropped.
     */
    private val whiteboardDataEventFlow = MutableSharedFlow<WhiteboardCommand>(0)

    /**
     * Cancelled by disconnect; holds the init job and the command collector from each connect.
     */
    private val jobs = mutableListOf<Job>()
    /**
     * Set only after socket.connect returns in connect; a state built before that gets an empty
     * board id.
     */
    private var boardId: String? = null

    init {
        jobs += scope.launch {
            whiteboardDataState.value = null
        }
    }

    /**
     * Rebuilds the board from a history event. It emits HistoryLoaded, empties the action list and
     * map, refills the map keyed by each item's JSON "id", and publishes a WhiteboardData with a
     * fresh random id and an empty undo state. An item whose data is not JSON or has no "id"
     * throws out of this method before the state is replaced. Of two items with the same id, the
     * one met later wins the map.
     */
    private suspend fun emitWhiteboard(history: WhiteboardHistoryEvent?, bitmap: Bitmap?) {
        if (history == null) {
            return
        }
        mutex.emit(WhiteboardAction.HistoryLoaded)
        d { "emit whiteboard" }
        stateFlow.clear()
        historyStatesMap.clear()

        val undoStateList = history.items.values.map { WhiteboardHistoryObject(it.data, it.ts) }
        historyStatesMap.putAll(undoStateList.associateBy { JSONObject(it.data).getString("id").unquote() })

        // isEnabled takes forbidModifying and isVisible takes forbidAdding, both false when the
        // event has no settings; because undoState starts empty, undo keeps it empty until the
        // page sends UpdateUndoHistory.
        val wbData = WhiteboardData(
            id = UUID.randomUUID().toString(),
            boardId = boardId ?: "",
            events = mutex,
            clientEvents = whiteboardDataEventFlow,
            history = undoStateList,
            state = historyStatesMap,
            eventsHistory = stateFlow,
            userId = userDataStorage.userId,
            userName = userDataStorage.email,
            bitmap = bitmap,
            isEnabled = history.settings?.forbidModifying ?: false,
            isVisible = history.settings?.forbidAdding ?: false,
            lastTransformData = "",
            undoState = ""
        )

        whiteboardDataState.value = wbData
    }

    /**
     * The modified ids are first dropped from the undo history, then the action is recorded and
     * emitted, and the map entries are overwritten with timestamp 0. Ids lose their quote
     * characters, so "\"r1\"" appears as r1 in both the action and the map.
     */
    private suspend fun onObjectModified(data: WhiteboardObjectModifiedEvent?) {
        if (data == null) {
            return
        }
        val objects = data.objects.map { ObjectData(it.id.unquote(), it.data) }
        undo(objects.map { it.id })
        val action = WhiteboardAction.ObjectModified(objects)
        stateFlow += action
        mutex.emit(action)
        objects.forEach { historyStatesMap[it.id.unquote()] = WhiteboardHistoryObject(it.data, 0) }
    }

    /**
     * The recorded and emitted ObjectsRemoved actions are two separate objects and carry the ids
     * as received, quotes included; only undo and the map use the unquoted form.
     */
    private suspend fun onObjectRemove(data: WhiteboardObjectRemovedEvent?) {
        if (data == null) {
            return
        }
        val ids = data.ids
        undo(ids.map { it.unquote() })
        stateFlow += WhiteboardAction.ObjectsRemoved(ids)
        mutex.emit(WhiteboardAction.ObjectsRemoved(ids))
        ids.forEach { historyStatesMap.remove(it.unquote()) }
    }

    private suspend fun onSettingsChanged(settings: WhiteboardSettingsEvent?) {
        if (settings == null) {
            return
        }
        // A settings event that arrives before the history is neither emitted nor stored.
        val data = whiteboardDataState.value ?: return
        // The action falls back to false, while the stored flags fall back to their previous
        // values. With forbidModifying null and isEnabled true, collectors get
        // SettingsChanged(false) yet isEnabled stays true.
        val action = WhiteboardAction.SettingsChanged(settings.settings.forbidModifying ?: false)
        mutex.emit(action)
        // The rebuilt state keeps the old id, history, bitmap, transform data and undo state.
        whiteboardDataState.value =
            WhiteboardData(
                data.id,
                boardId ?: "",
                mutex,
                whiteboardDataEventFlow,
                data.history,
                historyStatesMap,
                stateFlow,
                userDataStorage.userId,
                userDataStorage.email,
                data.bitmap,
                settings.settings.forbidModifying ?: data.isEnabled,
                settings.settings.forbidAdding ?: data.isVisible,
                data.lastTransformData,
                data.undoState
            )
    }

    /**
     * Same path as onObjectModified: undo drops the new ids, then AddShapes is recorded, emitted
     * and written into the map with timestamp 0.
     */
    private suspend fun onShapeAdd(data: WhiteboardAddShapeEvent?) {
        if (data == null) {
            return
        }
        val objects = data.objects.map { ObjectData(it.id.unquote(), it.data) }
        val action = WhiteboardAction.AddShapes(objects)
        undo(objects.map { it.id })
        stateFlow += action
        mutex.emit(action)
        objects.forEach { historyStatesMap[it.id.unquote()] = WhiteboardHistoryObject(it.data, 0) }
    }

    /**
     * Removes every double quote anywhere in the string, not only at the ends: "\"a1\"" becomes
     * a1, and a"b becomes ab.
     */
    private fun String.unquote(): String = replace("\"", "")

    /** Handles a removeObjects event (the listener's handler, under the event's name). */
    suspend fun removeObjects(data: WhiteboardObjectRemovedEvent?) = onObjectRemove(data)

    /** Handles an addShape event (the listener's handler, under the event's name). */
    suspend fun addShapes(data: WhiteboardAddShapeEvent?) = onShapeAdd(data)

    /** Handles a changeSettings event (the listener's handler, under the event's name). */
    suspend fun updateSettings(settings: WhiteboardSettingsEvent?) = onSettingsChanged(settings)

    //______ Socket

    suspend fun connect(boardId: String, bitmap: Bitmap?) {
        // Starts from scratch. Old listeners are cleared, and disconnect cancels the old jobs and
        // closes the socket before anything new is subscribed. ClearAll, stamped with the current
        // time, is emitted before the state is nulled.
        this.subscriptions.clearListeners()
        disconnect()
        mutex.emit(WhiteboardAction.ClearAll(System.currentTimeMillis()))
        whiteboardDataState.value = null

        // Each listener parses its payload with the given parser; the as? casts turn a payload of
        // another type into null, which the handlers ignore.
        val historyListener = scope.suspendEmitterListener(historyParser) { history -> emitWhiteboard(history as? WhiteboardHistoryEvent, bitmap) }
        val removeListener = scope.suspendEmitterListener(removeObjectParser) { onObjectRemove(it as? WhiteboardObjectRemovedEvent) }
        val clearAllListener = scope.suspendEmitterListener(unitEventParser, ::clearAll)
        val addShapeListener = scope.suspendEmitterListener(addShapeParser) { onShapeAdd(it as? WhiteboardAddShapeEvent) }
        // Restored objects get a listener of their own, all other shape events share one
        val restoredObjectsListener = scope.suspendEmitterListener(addShapeParser) { onShapeAdd(it as? WhiteboardAddShapeEvent) }
        val settingsListener = scope.suspendEmitterListener(whiteboardSettingsParser) { onSettingsChanged(it as? WhiteboardSettingsEvent) }
        val objectModifiedListener = scope.suspendEmitterListener(objectModifiedParser) { onObjectModified(it as? WhiteboardObjectModifiedEvent) }

        // The add-shape listener serves seven event types (shape, path, formula, note, file,
        // image, text), so all of them reach onShapeAdd; there are thirteen subscriptions in all.
        val subscriptions = listOf(
            GetHistoryEvent.subscribe(historyListener),
            RemoveObjectsEvent.subscribe(removeListener),
            AddShapeEvent.subscribe(addShapeListener),
            RestoredObjectsEvent.subscribe(restoredObjectsListener),
            AddPathEvent.subscribe(addShapeListener),
            AddFormulaEvent.subscribe(addShapeListener),
            AddNoteEvent.subscribe(addShapeListener),
            AddFileEvent.subscribe(addShapeListener),
            AddImageEvent.subscribe(addShapeListener),
            AddTextEvent.subscribe(addShapeListener),
            ClearAllEvent.subscribe(clearAllListener),
            ObjectsModifiedEvent.subscribe(objectModifiedListener),
            ChangeSettingsEvent.subscribe(settingsListener)
        )
        this.subscriptions.addListeners(subscriptions, false)

        // Kept in jobs so disconnect stops it; a failed connect below leaves it collecting until
        // the next connect or disconnect.
        jobs += scope.launch {
            // The board page's commands: drawing goes out on the whiteboard socket, the rest
            // updates the local history that a reload of the page starts from.
            whiteboardDataEventFlow.collect { command ->
                when (command) {
                    is WhiteboardCommand.SendSocketData -> socket.push(command.event, JSONObject(command.data))
                    is WhiteboardCommand.UpdateUndoHistory -> updateHistory(command.data)
                    is WhiteboardCommand.UpdateLocalHistory ->
                        historyStatesMap[command.id.unquote()] = WhiteboardHistoryObject(command.data, System.currentTimeMillis())
                    is WhiteboardCommand.DeleteLocalHistory -> command.ids.forEach { historyStatesMap.remove(it.unquote()) }
                }
            }
        }

        try {
            // A missing saved URL throws here and lands in the catch below, so the socket is never
            // opened.
            val urlSettings = userSettingsUrlUseCase.getSavedUrl()
                ?: throw NullPointerException("environment is null at '$configuration'")
            val ioProjectId = urlSettings.firstPathSegment
            val serverUrl = urlSettings.originUrl
            // Only the scheme changes to wss; the origin's host and port are kept, and the socket
            // path is built separately from the first path segment of the saved URL.
            val wsUrl = Uri.parse(serverUrl).buildUpon().scheme("wss").build().toString()
            val wsPath = "/api/whiteboard/$ioProjectId/websocket"
            socket.connect(wsUrl, wsPath, "transport=websocket", null)

            // Recorded only once socket.connect has returned without throwing, and then sent in
            // joinTable.
            this.boardId = boardId

            socket.push("joinTable", buildJsonObject {
                put("boardId", boardId)
            })
        } catch (error: Throwable) {
            // Any failure, including one from socket.connect or push, is logged and the listeners
            // are removed; jobs and state are left as they are.
            e(error)
            this.subscriptions.clearListeners()
        }
    }

    private fun clearAll(value: Any?) {

    }

    /**
     * Cancels every job, nulls the state, empties the action list, clears the listeners and closes
     * the socket; the object map is not cleared here but on the next history load.
     */
    suspend fun disconnect() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        whiteboardDataState.value = null
        stateFlow.clear()
        subscriptions.clearListeners()
        socket.disconnect()
    }

    // Drops the given object ids from the stored undo history; on any failure the history stays unchanged
    fun undo(listIds: List<String>) {
        // Treats the undo state as a JSON string holding an objectsOptions object keyed by object
        // id and an actions array of id lists. An empty undo state stays empty, and a parse
        // failure or a missing objectsOptions keeps the old string. Whenever board data exists,
        // updateHistory runs and publishes a new state value.
        val whiteboardData = whiteboardDataState.value ?: return
        val undoState = whiteboardData.undoState
        val newUndoState = try {
            if (undoState.isEmpty()) {
                ""
            } else {
                val undoJson = JSONObject(undoState)
                val undoOptions =
                    undoJson.getJSONObject("objectsOptions")
                // Only ids that are keys of objectsOptions count; if none match, the string is
                // kept unchanged.
                val removeIds = listIds.filter { undoOptions.has(it) }
                if (removeIds.isNotEmpty()) {
                    val gson = Gson()
                    val objects: ActionsHolder =
                        gson.fromJson(
                            undoState,
                            ActionsHolder::class.java
                        )
                    val newActionsData: MutableList<List<String>> =
                        mutableListOf()
                    // Example: with c removed, actions [["a","b"],["c"]] become [["a","b"]]; the
                    // emptied action is dropped and the cursor becomes 1.
                    objects.actions.forEach { action ->
                        val newAction = action
                            .filterNot { objId ->
                                removeIds.contains(objId)
                            }
                        if (newAction.isNotEmpty()) {
                            newActionsData.add(newAction)
                        }
                    }
                    undoJson.put(
                        "actions",
                        JSONArray(gson.toJson(newActionsData))
                    )
                    // The cursor is reset to the number of remaining actions, whatever its
                    // previous value was.
                    undoJson.put("cursor", newActionsData.size)
                    // undoOptions is the object held inside undoJson, so these removals appear in
                    // the string built on the next line.
                    removeIds.forEach { undoOptions.remove(it) }
                    undoJson.toString()
                } else {
                    undoState
                }
            }
        } catch (e: Throwable) {
            undoState
        }
        d {
            "Will update undo history \nfrom:\n$undoState\nto:\n$newUndoState"
        }
        updateHistory(newUndoState)
    }

    fun updateHistory(history: String) {
        // update applies the change against the current value, and a null state stays null. The
        // new value copies every field of the old one except the undo state, and takes the board
        // id and the shared flows, list and map from this service.
        whiteboardDataState.update { data ->
            if (data != null) {
                WhiteboardData(
                    data.id,
                    boardId ?: "",
                    mutex,
                    whiteboardDataEventFlow,
                    data.history,
                    historyStatesMap,
                    stateFlow,
                    userDataStorage.userId,
                    userDataStorage.email,
                    data.bitmap,
                    data.isEnabled,
                    data.isVisible,
                    data.lastTransformData,
                    history
                )
            } else {
                null
            }
        }
    }
}
