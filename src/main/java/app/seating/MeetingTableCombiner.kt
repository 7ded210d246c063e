/*
 * Exposes the Options constructor as a four-argument suspend combiner function.
 */
package app.seating

import app.seating2.MeetingTable
import app.seating2.TableUser

val MeetingTableCombiner: suspend (List<MeetingTable>, List<TableUser>, MeetingTable?, List<String>) -> Options =
        ::Options
