/*
 * Maps the SIM's operator code from TelephonyManager to one of three mobile carriers in China,
 * with 0 for anything else.
 */
package com.app.smyy.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.app.smyy.App;

public class OperatorUtils {

    /**
     * 运营商类型 from the SIM's MCC+MNC: 1 中国移动, 2 中国联通, 3 中国电信, 0 unknown or no SIM.
     */
    public static int getCellularOperatorType() {
        TelephonyManager tm = (TelephonyManager) App.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService may return null, for example on a device with no telephony service.
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) return 0;
        // Codes are MCC 460 plus the carrier's MNC; a value matching no case, such as when no SIM
        // is ready, falls through to 0.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
        }
        return 0;
    }
}
