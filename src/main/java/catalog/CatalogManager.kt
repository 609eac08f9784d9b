package catalog

/** The sticker catalog; a screen that shows it hands the catalog a [Listener] that holds on to the screen. */
class CatalogManager {
    interface Listener
}
