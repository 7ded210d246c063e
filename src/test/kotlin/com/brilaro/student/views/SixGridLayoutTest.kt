/*
 * Checks how SixGridLayout places its visible children in a 600 by 400 area: one tile fills the
 * area, two split the width, and four or more wrap three to a row. Tiles are ordered by their
 * integer tags, not by the order they were added, and GONE children take no slot.
 */
package com.brilaro.student.views

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import com.brilaro.students.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gallery's tile rules: one tile fills, two share the width by tag order, more go three a row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SixGridLayoutTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val margin = context.resources.getDimensionPixelSize(R.dimen.multy_video_holder_margin)

    /**
     * Tiles are added in argument order with the given tags. The hidden children are appended
     * after them, and the grid gets an exact width of 600 but no height limit before it is laid
     * out at 600 by 400.
     */
    private fun grid(vararg tags: Int, hidden: Int = 0): Pair<SixGridLayout, List<View>> {
        val grid = SixGridLayout(context, null)
        val tiles = tags.map { tag -> View(context).also { it.tag = tag; grid.addView(it) } }
        repeat(hidden) { grid.addView(View(context).also { it.visibility = View.GONE }) }
        grid.measure(
            MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(400, MeasureSpec.UNSPECIFIED)
        )
        grid.layout(0, 0, 600, 400)
        return grid to tiles
    }

    @Test
    fun oneVisibleTileFillsTheGridAndHiddenTilesDoNotCount() {
        // The two GONE children must not split the space, so the single tagged tile keeps the
        // whole 600 by 400.
        val (_, tiles) = grid(1, hidden = 2)
        assertEquals(listOf(0, 0, 600, 400), tiles[0].let { listOf(it.left, it.top, it.right, it.bottom) })
    }

    @Test
    fun twoTilesShareTheWidthInTagOrder() {
        // Tags 2 and 1 were added in that order, but the tile tagged 1 (tiles[1]) goes on the
        // left.
        val (_, tiles) = grid(2, 1)
        // Two tiles share 600 pixels with one margin between them. For example, a margin of 10
        // gives 295 for each tile, with the right tile starting at 305.
        val width = 300 - margin / 2
        assertEquals(0, tiles[1].left)
        assertEquals(width, tiles[1].right)
        assertEquals(width + margin, tiles[0].left)
        assertEquals(400, tiles[0].bottom)
    }

    @Test
    fun moreTilesGoThreeARowInTwoRows() {
        val (_, tiles) = grid(3, 2, 1, 4)
        // Three tiles per row with two gaps: a margin of 10 gives (600 - 20) / 3 = 193.
        val width = (600 - 2 * margin) / 3
        // Two rows share the 400 pixels with one margin between them; a margin of 10 gives 195 per
        // row, and the second row starts at 205.
        val height = 200 - margin / 2
        assertEquals(listOf(0, 0), listOf(tiles[2].left, tiles[2].top))
        assertEquals(width + margin, tiles[1].left)
        assertEquals(2 * (width + margin), tiles[0].left)
        // The fourth tile wraps to the second row.
        assertEquals(listOf(0, height + margin), listOf(tiles[3].left, tiles[3].top))
        assertEquals(height, tiles[3].height)
    }
}
