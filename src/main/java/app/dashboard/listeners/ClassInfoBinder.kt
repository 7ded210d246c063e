/*
 * Fills a class entry item on each bind with its capitalized name, one schedule row per schedule
 * entry, the active tag and the join button.
 */
package app.dashboard.listeners

import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.brilaro.student.app.util.StringUtils
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.ItemClassInfoBinding
import com.brilaro.student.databinding.ItemScheduleBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import java.time.format.TextStyle
import java.util.Locale
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Binds a [ClassEntryUi] to its item view: the class name, one row per schedule entry,
 * the active tag and the join button.
 */
class ClassInfoBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ClassEntryUi, ItemClassInfoBinding>,
    private val inflater: LayoutInflater,
    private val clickHandler: PlaybackInfoListener

) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        holder.binding.className.text = StringUtils.capitalize(holder.item.entity.name)

        holder.binding.schedule.run {
            // Rows are cleared first because a recycled holder still has the rows of its previous
            // item, which would otherwise pile up.
            removeAllViews()
            holder.item.entity.schedule.forEach { classSchedule ->
                val view = inflater.inflate(R.layout.item_schedule, this, false)
                this.addView(view)
                val binding = ItemScheduleBinding.bind(view)

                // Days use short English names joined by commas, so Monday and Wednesday give
                // "Mon, Wed".
                val day = classSchedule.daysOfWeek.joinToString(", ") {
                    it.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                }

                binding.calendar.text = day
                // Start and end are turned into Joda local times in their own chronology and
                // printed in the short time style.
                val startString = LocalTime(classSchedule.start.millis, classSchedule.start.chronology)
                    .toString(DateTimeFormat.shortTime())
                val endString = LocalTime(classSchedule.end.millis, classSchedule.end.chronology)
                    .toString(DateTimeFormat.shortTime())
                binding.time.text = holder.context.getString(R.string.from_to, startString, endString)
            }
        }

        holder.binding.activeTag.run {
            isVisible = holder.item.entity.active
        }

        holder.binding.joinClassButton.run {
            // A new listener holding this holder is set on every bind; when showJoin is false the
            // button is hidden but keeps its listener.
            setThrottledClickListener(JoinClassClickListener(clickHandler, holder))
            isVisible = holder.item.showJoin
        }
    }
}
