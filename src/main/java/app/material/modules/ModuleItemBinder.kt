/*
 * Fills one module row on each bind: title, thumbnail, a done-of-total count, a completed badge, a
 * stop button for the current module, and one freshly inflated progress row per task. Task-row
 * clicks pass the entry's module and that task's content to the select handler.
 */
package app.material.modules

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.ItemPacedMaterialBinding
import com.brilaro.student.databinding.PlaybackTaskProgressViewBinding
import com.brilaro.students.R
import playback.PlaybackModule2
import app.playback2.PlaybackAssignmentContent
import app.ui.util.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.math.roundToInt

class ModuleItemBinder(
    val itemBinding: AdapterDelegateViewBindingViewHolder<UiModuleListEntry, ItemPacedMaterialBinding>,
    val glide: RequestManager,
    val onStop: () -> Unit,
    val onTaskClick: (module: PlaybackModule2, task: PlaybackAssignmentContent) -> Unit,
) : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        with(itemBinding) {
            binding.materialName.text = item.module.assignment.title
            glide.load(item.module.assignment.thumbnail).into(binding.thumbnail)
            val taskCount = item.module.tasks.size
            // Example: with three tasks, two reporting completed metadata, the resource receives 2
            // and 3. Null progress or metadata counts as not done.
            val tasksDone =
                item.module.tasks.count { task ->
                    task.progress?.videoMetadata?.completed == true
                }
            binding.materialProgress.text = context.getString(R.string.n_of_tasks_done, tasksDone, taskCount)
            // all() is true for an empty list, so a module with no tasks shows the completed
            // badge.
            val allDone = item.module.tasks.all { task ->
                task.progress?.videoMetadata?.completed == true
            }
            binding.completed.isVisible = allDone
            binding.stop.isVisible = item.current
            binding.stop.setThrottledClickListener { onStop() }

            val tasksContainer = binding.progressHolder
            // Rows are rebuilt on every bind. Without clearing, a recycled holder would keep the
            // previous entry's task rows and add more.
            tasksContainer.removeAllViews()
            // Inflating with attachToRoot false applies the container's layout params but leaves
            // attaching to the addView below.
            item.module.tasks.forEach { task ->
                val taskView =
                    PlaybackTaskProgressViewBinding.bind(
                        LayoutInflater.from(tasksContainer.context)
                            .inflate(R.layout.playback_task_progress_view, tasksContainer, false),
                    )
                taskView.root.setThrottledClickListener {
                    onTaskClick(item.module, task.content)
                }
                taskView.title.text = task.content.title
                // Three states: completed shows only the badge, in progress shows bar and label,
                // and missing metadata hides all three.
                val progress = task.progress?.videoMetadata
                if (progress != null) {
                    if (progress.completed) {
                        taskView.completed.visibility = View.VISIBLE
                        taskView.progressLabel.visibility = View.GONE
                        taskView.progress.visibility = View.GONE
                    } else {
                        taskView.completed.visibility = View.GONE
                        taskView.progressLabel.visibility = View.VISIBLE
                        taskView.progress.visibility = View.VISIBLE
                        taskView.progress.max = 100
                        // Example: percentageSeen 0.426 becomes 42.6, rounded to 43, which sets
                        // the 0–100 bar and the label "43%".
                        val progressPercentage = progress.percentageSeen.times(100).roundToInt()
                        taskView.progress.progress = progressPercentage
                        taskView.progress.isIndeterminate = false
                        taskView.progressLabel.text = "$progressPercentage%"
                    }
                } else {
                    taskView.progressLabel.visibility = View.GONE
                    taskView.progress.visibility = View.GONE
                    taskView.completed.visibility = View.GONE
                }
                tasksContainer.addView(taskView.root)
            }
        }
    }
}
