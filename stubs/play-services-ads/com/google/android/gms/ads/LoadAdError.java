// Stand-in for play-services-ads' LoadAdError: why a banner did not load.
package com.google.android.gms.ads;

public final class LoadAdError {
    static final int NO_FILL = 3;

    final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
