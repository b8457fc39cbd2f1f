/*
 * Adapts the UAGameInterf entry points to Google payment through GoogleUnit's shared instance.
 * init starts the SDK with the supplied private key and reports an init result through
 * UAMain.dybCallback. pay forwards the product and order ids, IsOderLost forwards the lost-order
 * check, and the other entry points do nothing.
 */
package com.evnorex.sdks;

import android.util.Log;

import com.evnorex.Google.GoogleUnit;
import com.evnorex.interf.UAGameInterf;
import com.evnorex.main.UAMain;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayMgr implements UAGameInterf {
    /**
     * 单例
     */
    private static GooglePayMgr googlePayMgr = null;
    /**
     * Creates the instance on the first call and returns that same one afterwards, with no
     * locking.
     */
    public static GooglePayMgr shareManager(){
        if (googlePayMgr == null) {
            googlePayMgr = new GooglePayMgr();
        }
        return googlePayMgr;
    }
    /**
     * 支付SDK
     * @param sJsonObject
     */
    @Override
    public void init(JSONObject sJsonObject)
    {
        final JSONObject jsonObj = new JSONObject();
        try {
            // getString throws JSONException if privatekey or appid is absent, which skips both
            // SDK start-up and the init callback, so the caller hears nothing back.
            String privatekey =sJsonObject.getString("privatekey");
            String appid =sJsonObject.getString("appid");
            Log.d("devlog",appid);
            GoogleUnit.share().IniteSDK(UAMain.activity,privatekey);
            // Code "0" is reported as soon as IniteSDK returns, without checking any result from
            // it.
            jsonObj.put("code", "0");
            jsonObj.put("msg", "");
            jsonObj.put("callbackType", "init");
            UAMain.dybCallback(jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void login(JSONObject sJson) {

    }

    @Override
    public void logout() {

    }

    @Override
    public void exit() {

    }

    @Override
    public void lifeCycle(int lifeType) {

    }
    public void upUserInfo(JSONObject sJson){

    }
    @Override
    public void IsOderLost(){
        GoogleUnit.share().IsLostOrder();
    }
    @Override
    public void pay(JSONObject sJson) {

        try {
            // A missing aProductId or aOrderId only prints the stack trace, and no pay callback is
            // sent from here.
            GoogleUnit.share().LMPayApi(sJson.getString("aProductId"),sJson.getString("aOrderId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
