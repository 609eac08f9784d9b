package sticker.store

/**
 * The titles of the customize store's tabs, in tab order.
 */
class StickerStorePagerAdapter(@JvmField val titles: List<String>)
