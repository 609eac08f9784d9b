package com.quaberia.diy.theme.res.sound.model

import java.io.File

/** A key sound of the DIY maker: its key, title, file url and where it is downloaded to. */
class DiySound(val key: String, val title: String?, val url: String?, val localFile: File)
