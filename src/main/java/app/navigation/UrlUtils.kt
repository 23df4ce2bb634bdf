/*
 * Rewrites a URL based on the network environment of the activity's application.
 */
package app.navigation

import android.app.Activity
import com.evnenix.FibiApplication
import app.network.NetworkManager

object UrlUtils {

    // Applied only outside the production and pilot environments
    @JvmStatic
    fun appendQuery(url: String?, activity: Activity?, queryName: String?, queryValue: String?): String? {
        var url: String? = url
        val app = activity?.application as FibiApplication
        val environment = app.networkManager.environment
        val shouldApply = environment != NetworkManager.Environment.FIBI_MOBILE_NATIVE_PROD && environment != NetworkManager.Environment.FIBI_MOBILE_NATIVE_PILOT
        if (shouldApply) {
            // Replaces every case-sensitive occurrence of queryName with queryValue instead of
            // appending anything. For example, "a?x=1" with "x=1" replaced by "x=2" gives "a?x=2".
            url = url?.let { it.replace(queryName!!, queryValue!!, false) }
        }
        return url
    }
}
