/*
 * Builds a TutorialPagerAdapter from a TutorialItemFactory and four raw resource ids. It then
 * creates and binds the first view holder under the app theme and checks that the slide layout has
 * its image view. IntegerItemPredicate is called directly to show that it accepts an Int item and
 * rejects a String.
 */
package app.tutorial

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.brilaro.student.databinding.ViewTutorialItemBinding
import com.brilaro.students.R
import delegates.TutorialItemFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recycler.TutorialPagerAdapter

/** The tutorial pager shows one view_tutorial_item slide per image resource, and only images are slides. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorialSlidesTest {
    @Test
    fun fourImagesGiveFourSlides() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The theme is set before any inflation, so the slide layout inflates with the app's
        // theme.
        context.setTheme(R.style.Theme_Student_App)
        val adapter = TutorialPagerAdapter(
            TutorialItemFactory(
                imageBinder = TutorialItemDelegate(Glide.with(context)),
                titleCreator = TutorialItemBindingFactory,
                bodyCreator = LayoutInflaterFactory,
                slideFactory = IntegerItemPredicate(),
            ),
        )
        adapter.items = arrayListOf(R.raw.tutorial_1, R.raw.tutorial_2, R.raw.tutorial_3, R.raw.tutorial_4)
        assertEquals(4, adapter.itemCount)

        // A bare FrameLayout serves as the parent; the view type comes from item 0.
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        assertEquals(R.id.image, ViewTutorialItemBinding.bind(holder.itemView).image.id)

        // Both calls pass the same empty list and position 0, so only the item's type decides the
        // result.
        assertTrue(IntegerItemPredicate()(R.raw.tutorial_1, emptyList<Any>(), 0))
        assertFalse(IntegerItemPredicate()("slide", emptyList<Any>(), 0))
    }
}
