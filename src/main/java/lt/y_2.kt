package lt

import okhttp3.Response

/**
 * The HTTP answer to a content API request (lt.b_2).
 */
class y_2(val raw: Response)
