package com.quaberia.diy.theme.res.sound.model

import download.DownloadManager

/** Downloads [sound]'s file to its local file unless it is there already. */
fun DownloadManager.download(sound: DiySound) {
    val url = sound.url
    if (url.isNullOrEmpty() || sound.localFile.isFile) return
    download(url, sound.localFile, null)
}
