/*
 * Reads the current mobile network's country code from the telephony service, returning null when
 * the device provides no telephony service.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.directChat;

import android.content.Context;
import android.telephony.TelephonyManager;

class NetworkCountry {
    NetworkCountry() {
    }

    static String getCountryIso(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getNetworkCountryIso();
    }
}
