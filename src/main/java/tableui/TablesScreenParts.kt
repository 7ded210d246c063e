package tableui

import androidx.lifecycle.Observer
import com.brilaro.student.screens.tables.TablesFragment

/** The tables screen's base: the Hilt-injected fragment base written for TablesFragment. */
typealias SetFlagLambda = tables.InjectedFragment

/** Sets up one table of the tables list (its seats or user list, and its join button). */
typealias ChatParticipantsUseCase = tables.TableDelegateInitializer

/** The observer of the view model's selection events: the screen goes back once a table is set. */
fun DeviceFactory(fragment: TablesFragment): Observer<Unit> = Observer { tables.FragmentObserver(fragment).onChanged(it) }
