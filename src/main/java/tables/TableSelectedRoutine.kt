/*
 * Selects the tapped table in the view model, then either navigates to the room screen with an
 * empty Bundle when leaveMeetingOnExit is set, or pops back.
 */
package tables

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.seating2.MeetingTable
import com.brilaro.student.screens.tables.TablesFragment
import com.brilaro.students.R

suspend fun TablesFragment.tableSelectedRoutine(table: MeetingTable) {
    viewModel.selectTable(table)
    if (args.leaveMeetingOnExit) {
        findNavController().navigate(R.id.action_tablesFragment_to_roomFragment, Bundle())
    } else {
        findNavController().popBackStack()
    }
}
