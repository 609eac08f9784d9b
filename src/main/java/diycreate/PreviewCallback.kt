package diycreate

/** Implemented by the DIY screen that hosts the preview: a tap on the preview. */
interface PreviewCallback {
    fun onPreviewClick()
}
