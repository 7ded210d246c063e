/*
 * Names the pieces the tables list's adapter uses: an observer alias, the binding inflater, the
 * parent-inflater function and a view-type check.
 */
package tableui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentTableBinding
import tables.CallbackObserver
import tables.ParentViewGroupMapper
import tables.TableBindingInflater
import tables.TableUi

/** The tables list's observer of TablesUi: the wrapped function as a LiveData observer. */
typealias FragmentAddLambda<T> = CallbackObserver<T>

/** Inflates one table of the tables list (not attached to the RecyclerView). */
val TableIdProvider: (LayoutInflater, ViewGroup) -> FragmentTableBinding = TableBindingInflater

/** The layout inflater of the list's parent view group. */
val TablePayloadProvider: (ViewGroup) -> LayoutInflater = ParentViewGroupMapper

/**
 * The adapter-delegate "is for view type" check of a list; the tables list passes type 3: the
 * items that are tables.
 */
class UpdateScreensCoroutine(private val type: Int) : (Any?, List<Any?>, Int) -> Boolean {
    /**
     * Only the item is tested: any TableUi matches whatever items or position come with it, while
     * a String item returns false.
     */
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is TableUi
}
