/*
 * Starts Google Play purchases through the anjlab BillingProcessor and reports every outcome to
 * Unity as a JSON callback of type "pay" through UAMain.dybCallback. IniteSDK must run before
 * LMPayApi; until then bp is null and any purchase is reported at once as billing unavailable. A
 * successful purchase is consumed, then reported with the game's order id recovered from the
 * developer payload. IsLostOrder sends products that are owned but not yet consumed through the
 * same path.
 */
package com.evnorex.Google;

import android.app.Activity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.evnorex.main.UAMain;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleUnit implements BillingProcessor.IBillingHandler {
    /**
     * 单例
     */
    private static GoogleUnit googleUnit = null;
    /**
     * Created on first call, so every caller shares one instance and one bp.
     */
    public static GoogleUnit share(){
        if (googleUnit == null) {
            googleUnit = new GoogleUnit();
        }
        return googleUnit;
    }

    /**
     * Null until IniteSDK runs; UAMain.onActivityResult reads it to pass purchase results back to
     * the library.
     */
    public BillingProcessor bp;

    public void IniteSDK(Activity activity, String privatekey) {
        bp = new BillingProcessor(activity, privatekey, this);
    }

    public void LMPayApi(String productId, String orderId) {
        // Before the processor has bound to Play, the purchase fails with code "1" and status
        // BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, and the msg is empty.
        if (bp == null || !bp.isInitialized()) {
            onBillingError(Constants.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
            return;
        }
        // The game order id travels as the developer payload, and UAMain.activity, not the
        // activity given to IniteSDK, launches the flow.
        bp.purchase(UAMain.activity, productId, orderId);
    }

    // 补单: a purchase paid and not consumed yet is delivered now
    public void IsLostOrder() {
        // If loading owned purchases fails, nothing is replayed and no callback is sent.
        if (bp != null && bp.loadOwnedPurchasesFromGoogle()) {
            for (String productId : bp.listOwnedProducts()) {
                onProductPurchased(productId, bp.getPurchaseTransactionDetails(productId));
            }
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Consumed before the report, so IsLostOrder does not deliver the same product again.
        bp.consumePurchase(productId);
        // payload: "inapp:<productId>:<uuid>:<orderId>"
        String payload = details.purchaseInfo.purchaseData.developerPayload;
        // The text after the last ':' is the game order id: "inapp:gem:u1:A1" gives "A1". An order
        // id that itself contains ':' keeps only its last part; msg carries Google's order id,
        // such as "GPA.1".
        payCallback("0", 0, payload.substring(payload.lastIndexOf(':') + 1), details.orderId);
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        payCallback("1", errorCode, "", error == null ? "" : error.toString());
    }

    @Override
    public void onBillingInitialized() {
    }

    /**
     * code "0" means delivered and "1" means failed; status is 0 on success or the billing error
     * code.
     */
    private void payCallback(String code, int status, String orderId, String msg) {
        final JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("code", code);
            jsonObj.put("status", status);
            jsonObj.put("orderId", orderId);
            jsonObj.put("msg", msg);
            jsonObj.put("callbackType", "pay");
            UAMain.dybCallback(jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
