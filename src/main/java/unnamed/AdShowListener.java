package unnamed;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * Passes each event on to the listener it wraps (which may be null).
 * Choice: the second argument is run once the ad is shown (may be null).
 */
public class AdShowListener implements IAdListener {
    private final IAdListener listener;
    private final Runnable onShowed;

    public AdShowListener(IAdListener listener, Runnable onShowed) {
        this.listener = listener;
        this.onShowed = onShowed;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) listener.onAdLoaded();
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) listener.onAdFailed(msg);
    }

    @Override
    public void onAdShowFailed() {
        if (listener != null) listener.onAdShowFailed();
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        if (listener != null) listener.onAdShowFailed(errorInfo);
    }

    @Override
    public void onAdShowed() {
        if (listener != null) listener.onAdShowed();
        if (onShowed != null) onShowed.run();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClosed();
    }

    @Override
    public void onVideoFinish() {
        if (listener != null) listener.onVideoFinish();
    }
}
