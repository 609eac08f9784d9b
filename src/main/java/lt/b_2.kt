package lt

import android.os.Handler
import android.os.Looper
import app.remote.ContentClient
import com.bralerix.request.RequestManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.Reader

/**
 * A content API request whose answer is read into T. w() sends it through the app's signed client
 * and reports the outcome to the callback on the main thread.
 */
class b_2<T>(private val request: Request, private val read: (Reader) -> T?) {

    fun w(callback: RequestManager.Callback<T>) {
        val mainThread = Handler(Looper.getMainLooper())
        ContentClient.httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainThread.post { callback.onNetworkError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val answer = y_2(response)
                val report = try {
                    response.use {
                        when {
                            response.code >= 500 -> Runnable { callback.onServerError(answer, response.message) }
                            !response.isSuccessful ->
                                Runnable { callback.onError(RequestManager.Error(response.code), response.message) }
                            else -> read(response.body!!.charStream()).let { data ->
                                if (data == null) Runnable { callback.onEmpty(answer) } else Runnable { callback.onSuccess(answer, data) }
                            }
                        }
                    }
                } catch (e: IOException) {
                    Runnable { callback.onNetworkError(e) }
                } catch (e: RuntimeException) {
                    Runnable { callback.onFailure(e) }
                }
                mainThread.post(report)
            }
        })
    }
}
