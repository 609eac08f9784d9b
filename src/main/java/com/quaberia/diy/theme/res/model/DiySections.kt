package com.quaberia.diy.theme.res.model

import app.remote.dataset.DatasetItem
import app.remote.dataset.DatasetSection

/** The items of all sections, in order. */
fun List<DatasetSection>.getAllItems(): List<DatasetItem> = flatMap { it.items.orEmpty() }
