// Stand-in for the GDT SDK (not rebuilt here): one loaded native ad; it records the calls made on it.
package com.qq.e.ads.nativ;

import java.util.Collections;
import java.util.Map;

public class NativeUnifiedADData {
    public int winPrice = -1;
    public int lossPrice = -1;
    public int lossReason = -1;
    public String lossAdnId;
    public boolean resumed;
    public boolean destroyed;

    /** -1: no eCPM known (nothing is fetched). */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
        lossReason = reason;
        lossAdnId = adnId;
    }

    public void resume() {
        resumed = true;
    }

    public void destroy() {
        destroyed = true;
    }
}
