// Stand-in for the Unity engine's UnityPlayer: logs each message the game would get.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.d(gameObject + "." + methodName, message);
    }
}
