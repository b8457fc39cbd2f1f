/*
 * The calls UAMain forwards to whichever payment manager it picked at init.
 */
package com.evnorex.interf;

import org.json.JSONObject;

public interface UAGameInterf {
    void init(JSONObject sJson);
    void login(JSONObject sJson);
    void logout();
    void exit();
    void lifeCycle(int lifeType);
    void IsOderLost();
    void pay(JSONObject sJson);
}
