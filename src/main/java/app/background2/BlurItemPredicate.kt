package app.background2

// Tells whether a list entry is handled by the blur delegate
val Blur: (BackgroundItem, List<BackgroundItem>, Int) -> Boolean = { item, _, _ ->
    item is BackgroundItem.BlurItem
}
