/*
 * Each extension only forwards to one member of the error, user data, seating or table-cache
 * repository. The view model's flows and lookups therefore come straight from those repositories,
 * with no caching or mapping in between.
 */
package com.brilaro.student.viewmodel

import app.seating.SeatingTablesRepos
import app.seating2.MeetingTable
import app.seating2.TableUser
import auth.UserDataRepository
import errors.ErrorRepository
import kotlinx.coroutines.flow.Flow
import tables.repository.SeatingArrangementRepository
import tables.repository.TableCache

/** The names TablesViewModel reads for members its repositories declare under other names. */
internal val ErrorRepository.errorFlow: Flow<Throwable> get() = errors

/** The signed-in user's id: the e-mail the seating lists users by (as ChangeTableUseCase reads it). */
internal val UserDataRepository.currentUserId get() = email

/**
 * The seat lookup by user id; the result is nullable, so callers must handle a user with no
 * seating entry.
 */
internal fun SeatingArrangementRepository.find(userId: String): TableUser? = findByUserId(userId)

internal val SeatingTablesRepos.seatingRepository: SeatingArrangementRepository get() = seatingArrangementRepository

/**
 * The seating entries as a flow, read from the repository's tablesStateView.
 */
internal val SeatingArrangementRepository.flow: Flow<List<TableUser>> get() = tablesStateView

internal val TableCache.flow: Flow<List<MeetingTable>> get() = eventsView
