/*
 * Adapts the UAGameInterf entry points to the IAppPay SDK. init starts IAppPay with
 * UAMain.activity and UAMain.appid and reports an init result through UAMain.dybCallback. pay
 * starts a payment whose outcome arrives later in iPayResultCallback, which turns it into a pay
 * callback. The login, logout, exit, lifecycle, user-info and lost-order calls do nothing.
 */
package com.evnorex.sdks;

import android.util.Log;

import com.evnorex.interf.UAGameInterf;
import com.evnorex.main.UAMain;
import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;

import org.json.JSONException;
import org.json.JSONObject;

public class MIAppPayMgr implements UAGameInterf {

    /**
     * 单例
     */
    private static MIAppPayMgr iappayMgr = null;
    public static MIAppPayMgr shareManager(){
        if (iappayMgr == null) {
            iappayMgr = new MIAppPayMgr();
        }
        return iappayMgr;
    }

    /**
     * 支付SDK
     * @param sJson
     */
    @Override
    public void init(JSONObject sJson)
    {
        // The incoming JSON is ignored because the app id comes from UAMain.appid, and code "0" is
        // reported afterwards without checking what IAppPay.init did.
        IAppPay.init(UAMain.activity, 0, UAMain.appid);
        final JSONObject jsonObj = new JSONObject();
        try {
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
    public void IsOderLost() {

    }

    @Override
    public void exit() {

    }

    @Override
    public void lifeCycle(int lifeType) {

    }
    public void upUserInfo(JSONObject sJson){

    }

    /**
     * Holds the request string of the latest pay call, and each call overwrites it.
     */
    private String transData;
    IPayResultCallback iPayResultCallback = new IPayResultCallback() {

        @Override
        public void onPayResult(int resultCode, String signvalue, String resultInfo) {
            String code ="0";
            // Only resultCode 0 maps to code "0", and every other value becomes "1", while the raw
            // value is kept under status.
            switch(resultCode){
                case 0: //支付成功
                    code = "0";
                    break;
                default:
                    code ="1";
                    break;
            }
            Log.d("unity","resultCode:"+resultCode+",signvalue:"+signvalue+",resultInfo:"+resultInfo);
            final JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("code", code);
                jsonObj.put("status", resultCode);
                // The signvalue argument is sent under the orderId key, and resultInfo goes under
                // msg.
                jsonObj.put("orderId", signvalue);
                jsonObj.put("msg", resultInfo);
                jsonObj.put("callbackType", "pay");

                UAMain.dybCallback(jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };



    @Override
    public void pay(JSONObject sJson) {

        try {
            // For example, aOrderId "A1" with UAMain.appid "42" gives "transid=A1&appid=42", with
            // both values concatenated as given. A missing aOrderId skips the payment and sends no
            // callback.
            transData = "transid="+sJson.getString("aOrderId")+"&appid="+UAMain.appid;
            IAppPay.startPay(UAMain.activity,transData,iPayResultCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
