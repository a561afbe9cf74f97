// Stand-in for the GDT SDK (not rebuilt here): a native ad request; nothing is fetched.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private static AdError noAdError;

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    /** The next load hands the listener no ad but this error. */
    public static void failNextLoad(AdError error) {
        noAdError = error;
    }

    public void loadData(int count) {
        AdError error = noAdError;
        noAdError = null;
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeUnifiedADData());
        }
        listener.onADLoaded(ads);
    }
}
