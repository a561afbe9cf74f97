/*
 * When run, asks the KsAdSDK load manager to load a splash ad from a scene built out of the
 * params, reporting through a SplashAdCallback on the same params.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

/**
 * 开屏广告 被加载的 runable 封装 ks 代码
 */
public final class SplashLoadRunnable implements Runnable {
    public final SplashAdParams adParams;

    @Override
    public final void run() {
        // Fails fast on null params, before any SDK call is made.
        Objects.requireNonNull(adParams);
        //ks 开屏模块： 根据我们的构造+封装的信息 加载开屏视图
        KsAdSDK.getLoadManager().loadSplashScreenAd(adParams.newSceneBuilder().build(), new SplashAdCallback(adParams));
    }

    public SplashLoadRunnable(SplashAdParams adParams) {
        super();
        this.adParams=adParams;
    }
}
