/*
 * Single shared base ad slot built with the key kb_download_na.
 */
package analytics.events

import app.ads.BaseAdSlot

object DownloadNaEvent : BaseAdSlot("kb_download_na")
