// Stand-in for the Facebook SDK's com.facebook.internal.ServerProtocol (facebook-core 9.1.1), the
// one class of the served SDK that names Facebook's servers. Facebook's servers can't be reached
// here, so while the app is pointed at the backend stand-in (the system property ixdanex.backend,
// read as config/Constants reads it) the Graph API is asked there, under "facebook/", where the
// stand-in answers for the Facebook accounts it keeps. Everything else is as the SDK has it, and the
// rest of the served SDK runs unchanged.
package com.facebook.internal;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public final class ServerProtocol {
    private static final String TAG = ServerProtocol.class.getName();
    private static final Collection<String> errorsProxyAuthDisabled =
            Utility.unmodifiableCollection("service_disabled", "AndroidAuthKillSwitchException");
    private static final Collection<String> errorsUserCanceled =
            Utility.unmodifiableCollection("access_denied", "OAuthAccessDeniedException");

    private ServerProtocol() {
    }

    public static String getDefaultAPIVersion() {
        return "v9.0";
    }

    public static Collection<String> getErrorsProxyAuthDisabled() {
        return errorsProxyAuthDisabled;
    }

    public static Collection<String> getErrorsUserCanceled() {
        return errorsUserCanceled;
    }

    public static String getErrorConnectionFailure() {
        return "CONNECTION_FAILURE";
    }

    public static String getDialogAuthority() {
        return String.format("m.%s", FacebookSdk.getFacebookDomain());
    }

    /** The backend stand-in's "facebook" root while the app is pointed at it; Facebook's Graph host otherwise. */
    public static String getGraphUrlBase() {
        String standIn = System.getProperty("ixdanex.backend");
        if (standIn != null) {
            return standIn + (standIn.endsWith("/") ? "" : "/") + "facebook";
        }
        return String.format("https://graph.%s", FacebookSdk.getGraphDomain());
    }

    public static String getGraphVideoUrlBase() {
        String standIn = System.getProperty("ixdanex.backend");
        if (standIn != null) {
            return getGraphUrlBase();
        }
        return String.format("https://graph-video.%s", FacebookSdk.getGraphDomain());
    }

    public static Bundle getQueryParamsForPlatformActivityIntentWebFallback(String callId, int version, Bundle methodArgs) {
        String keyHash = FacebookSdk.getApplicationSignature(FacebookSdk.getApplicationContext());
        if (Utility.isNullOrEmpty(keyHash)) {
            return null;
        }
        Bundle webParams = new Bundle();
        webParams.putString("android_key_hash", keyHash);
        webParams.putString("app_id", FacebookSdk.getApplicationId());
        webParams.putInt("version", version);
        webParams.putString("display", "touch");
        Bundle bridgeArguments = new Bundle();
        bridgeArguments.putString("action_id", callId);
        try {
            JSONObject bridgeArgsJson = BundleJSONConverter.convertToJSON(bridgeArguments);
            JSONObject methodArgsJson = BundleJSONConverter.convertToJSON(methodArgs == null ? new Bundle() : methodArgs);
            if (bridgeArgsJson == null || methodArgsJson == null) {
                return null;
            }
            webParams.putString("bridge_args", bridgeArgsJson.toString());
            webParams.putString("method_args", methodArgsJson.toString());
        } catch (JSONException | IllegalArgumentException e) {
            Logger.Companion.log(LoggingBehavior.DEVELOPER_ERRORS, 6, TAG, "Error creating Url -- " + e);
            return null;
        }
        return webParams;
    }
}
