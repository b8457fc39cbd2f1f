/*
 * Drives both payment managers through UAMain under Robolectric and compares the Unity callbacks,
 * as logged by the UnityPlayer stub, with one expected string per test.
 */
package com.evnorex.sdks;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.evnorex.Google.GoogleUnit;
import com.evnorex.main.UAMain;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayMgrTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    // each callback as "callbackType code status orderId;"
    static String callbacks() throws Exception {
        // opt yields null for a missing key, which prints as "null", so an init callback without
        // status or orderId reads "init 0 null null;".
        String out = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UAMain.dybCallback")) {
            JSONObject json = new JSONObject(item.msg);
            out += json.get("callbackType") + " " + json.get("code") + " " + json.opt("status") + " "
                    + json.opt("orderId") + ";";
        }
        return out;
    }

    @Test
    public void iAppPayInitAndPay() throws Exception {
        UAMain.init(activity, "iapppay", "{\"appid\":\"42\"}");
        UAMain.pay("{}");
        // Expected to give "pay 1 1 null" for the empty JSON and nothing of its own for A1; the
        // paid result comes only from the call below.
        UAMain.pay("{\"aOrderId\":\"A1\"}");
        // Feeds a paid result straight into the manager's callback, as the SDK would after
        // payment.
        MIAppPayMgr.shareManager().iPayResultCallback.onPayResult(0, "transid=A1&appid=42", "paid");
        assertEquals("init 0 null null;pay 1 1 null;pay 0 0 transid=A1&appid=42;", callbacks());
    }

    @Test
    public void googleInitPayAndLostOrder() throws Exception {
        UAMain.init(activity, "google", "{\"appid\":\"42\"}");
        UAMain.init(activity, "google", "{\"appid\":\"42\",\"privatekey\":\"k\"}");
        // Play billing never initializes under Robolectric, so this is reported as failed with
        // status 3 and an empty orderId.
        UAMain.pay("{\"aOrderId\":\"A1\",\"aProductId\":\"gem\"}");
        // No owned purchases load here, so this adds no callback.
        UAMain.IsOderLost();
        String json = "{'orderId':'GPA.1','developerPayload':'inapp:gem:u1:A1','purchaseTime':0,"
                + "'purchaseState':0,'purchaseToken':'t'}";
        // Calls the purchase handler directly; the payload ends in A1, so the callback reports
        // orderId A1.
        GoogleUnit.share().onProductPurchased("gem", new TransactionDetails(new PurchaseInfo(json, "")));
        assertEquals("init 0 null null;pay 1 3 ;pay 0 0 A1;", callbacks());
    }
}
