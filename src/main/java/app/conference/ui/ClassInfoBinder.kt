/*
 * Fills the class info dialog's texts from a ClassInfoUi. It sets the class name, a formatted
 * table title, and the participant and table counts as plural strings.
 */
package app.conference.ui

import app.classroom.ClassInfoUi
import app.log.Logger2
import com.brilaro.students.R

internal class ClassInfoBinder(private val fragment: ClassInfoDialog) :
    Function1<ClassInfoUi, Unit> {
    override fun invoke(classInfo: ClassInfoUi) {
        Logger2.d { classInfo.toString() }
        fragment.binding.className.text = classInfo.className
        fragment.binding.tableName.text =
            fragment.resources.getString(R.string.my_table_title, classInfo.tableName)
        // The count is passed twice. The first picks the plural form for the current locale, and
        // the second is the format argument, so 3 participants formats the number 3 into the form
        // chosen for 3.
        val participantsTitle = fragment.resources.getQuantityString(
            R.plurals.participants,
            classInfo.participants,
            classInfo.participants
        )
        Logger2.d { "ClassInfoViewModel $participantsTitle" }
        fragment.binding.participants.text = participantsTitle
        fragment.binding.tables.text = fragment.resources.getQuantityString(
            R.plurals.tables_format,
            classInfo.tables, classInfo.tables
        )
    }
}
