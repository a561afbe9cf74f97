// Stand-in for the ad SDK (not rebuilt here): the error an ad worker reports.
package com.xm.ark.adcore.core.bean;

public class ErrorInfo {
    public final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }
}
