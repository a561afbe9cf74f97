// Stand-in for the ad SDK (not rebuilt here): the listener interface of an ad worker, called members only.
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.ErrorInfo;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowFailed();

    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdShowed();

    void onAdClosed();

    void onVideoFinish();
}
