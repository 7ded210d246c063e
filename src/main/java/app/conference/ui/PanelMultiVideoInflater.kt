/*
 * Creates the multi-video panel binding from an inflater and parent. Passing false keeps the view
 * out of the container, which only supplies layout params.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.PanelMultiVideoBinding

object PanelMultiVideoInflater : kotlin.jvm.functions.Function2<LayoutInflater, ViewGroup, PanelMultiVideoBinding> {
    override operator fun invoke(inflater: LayoutInflater, container: ViewGroup): PanelMultiVideoBinding {
        val inflate = PanelMultiVideoBinding.inflate(inflater, container, false)
        return inflate
    }
}
