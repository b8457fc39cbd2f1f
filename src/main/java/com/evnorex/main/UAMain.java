/*
 * Static bridge that Unity calls. init stores the activity and appid, picks the payment manager
 * and passes it the parsed JSON; pay and IsOderLost only forward to that manager. Results go back
 * to the Unity object "UAMain" through dybCallback. init must run before pay or IsOderLost, since
 * sdkMgr is null until then.
 */
package com.evnorex.main;

import android.app.Activity;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.evnorex.Google.GoogleUnit;
import com.evnorex.interf.UAGameInterf;
import com.evnorex.sdks.GooglePayMgr;
import com.evnorex.sdks.MIAppPayMgr;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class UAMain {
    public static Activity activity;
    public static String appid;
    private static UAGameInterf sdkMgr;

    public static void init(Activity act, String sdk, String sJson) throws JSONException {
        activity = act;
        // Any other value, null included, selects MIAppPayMgr.
        sdkMgr = "google".equals(sdk) ? GooglePayMgr.shareManager() : MIAppPayMgr.shareManager();
        JSONObject sJsonObject = new JSONObject(sJson);
        // A missing "appid" throws here: sdkMgr is already replaced, but its init is not called.
        appid = sJsonObject.getString("appid");
        sdkMgr.init(sJsonObject);
    }

    public static void pay(String sJson) throws JSONException {
        sdkMgr.pay(new JSONObject(sJson));
    }

    public static void IsOderLost() {
        sdkMgr.IsOderLost();
    }

    // Google Play's purchase result, from the game activity's onActivityResult; none before Google init
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        BillingProcessor bp = GoogleUnit.share().bp;
        if (bp != null) {
            bp.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public static void dybCallback(JSONObject json) {
        // Under the UnityPlayer stub this becomes a log entry tagged "UAMain.dybCallback", which
        // PayMgrTest reads.
        UnityPlayer.UnitySendMessage("UAMain", "dybCallback", json.toString());
    }
}
