package region

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object RegionUtils {

    /**
     * The user's country as an upper-case ISO code: the SIM's country, else the network's, else
     * the locale's.
     */
    @JvmStatic
    fun getRegion(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val region = telephony?.simCountryIso.takeUnless { it.isNullOrEmpty() }
            ?: telephony?.networkCountryIso.takeUnless { it.isNullOrEmpty() }
            ?: Locale.getDefault().country
        return region.uppercase(Locale.ROOT)
    }
}
