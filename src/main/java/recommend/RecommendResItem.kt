package recommend

import app.remote.dataset.DatasetItem
import com.bralerix.data.model.Item

/** A cool font or text art entry of the download page's recommend rows. */
class RecommendResItem(val data: DatasetItem) : Item
