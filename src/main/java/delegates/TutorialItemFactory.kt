package delegates

import app.tutorial.IntegerItemPredicate
import app.tutorial.LayoutInflaterFactory
import app.tutorial.TutorialItemBindingFactory
import app.tutorial.TutorialItemDelegate
import com.brilaro.student.databinding.ViewTutorialItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The delegate for one tutorial slide: an image resource shown in view_tutorial_item.
 */
fun TutorialItemFactory(
    imageBinder: TutorialItemDelegate,
    titleCreator: TutorialItemBindingFactory,
    bodyCreator: LayoutInflaterFactory,
    slideFactory: IntegerItemPredicate,
): AdapterDelegate<List<Int>> =
    adapterDelegateViewBinding<Int, Int, ViewTutorialItemBinding>(titleCreator, slideFactory, bodyCreator, imageBinder)
