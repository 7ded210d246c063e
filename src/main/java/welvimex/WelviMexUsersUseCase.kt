/*
 * Produces the list of user ids whose hands are raised and who are also in the room. combine waits
 * for both the member flow and the raise-time map, then re-pairs them on every later change. Each
 * pair is filtered to present members and reduced to its keys, and identical consecutive lists are
 * dropped; dalbeTo returns this same flow.
 */
package welvimex

import app.predicates.UsersInRoomRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import podium.repository.WelviMexRepository

class WelviMexUsersUseCase(
    val welviMexRepository: WelviMexRepository,
    val usersInRoomRepository: UsersInRoomRepository
) {
    /** [users] as the speaking-time report reads the hand order (DalbeTo). */
    fun dalbeTo(): Flow<List<String>> = users()

    fun users(): Flow<List<String>> {
        return WelviMexUsersFlow(
                RaisedUsersOrderFlow(
                    combine(
                        usersInRoomRepository.usersFlow,
                        welviMexRepository.raisedTimesView, RaisedInRoomFactory.factory
                    )
                )
            ).distinctUntilChanged()
    }

    class WelviMexUsersFlow(private val source: Flow<Map<String, Long>>) : Flow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            source.collect(WelviMexUsersCollector(collector))
        }

        class WelviMexUsersCollector(private val collector: FlowCollector<List<String>>) :
            FlowCollector<Map<String, Long>> {
            override suspend fun emit(value: Map<String, Long>) {
                // Key order follows the filtered map's insertion order, and an empty map yields an
                // empty list.
                collector.emit(value.keys.toList())
            }
        }
    }
}
