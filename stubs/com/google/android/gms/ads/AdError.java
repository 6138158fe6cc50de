// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): loads always succeed with a placeholder ad.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
