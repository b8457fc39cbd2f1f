// Stand-in for the iAppPay SDK, a payment service not served here: every payment answers unpaid.
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.IPayResultCallback;

public class IAppPay {
    public static void init(Activity activity, int screenType, String appid) {
    }

    public static void startPay(Activity activity, String transdata, IPayResultCallback callback) {
        callback.onPayResult(1, null, "unpaid: " + transdata);
    }
}
