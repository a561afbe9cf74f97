// Stand-in for the ad SDK (not rebuilt here): what AdWorkerParams takes for an ad's style; nothing is drawn.
package com.xm.ark.adcore.core;

public interface StyleRenderFactory {
}
