/*
 * The four states a sound pack can be in: applied, applicable, downloadable, or downloading.
 */
package lantevia

enum class SoundPackState {
    APPLIED, APPLY, DOWNLOAD, DOWNLOADING
}
