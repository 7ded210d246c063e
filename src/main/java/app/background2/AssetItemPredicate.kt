package app.background2

// Tells whether a list entry is handled by the asset delegate
val Asset: (BackgroundItem, List<BackgroundItem>, Int) -> Boolean = { item, _, _ ->
    item is BackgroundItem.AssetItem
}
