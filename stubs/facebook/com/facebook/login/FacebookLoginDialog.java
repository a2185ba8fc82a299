// Stand-in for Facebook's login dialog, which the served SDK's FacebookActivity shows from Facebook's
// servers (or the Facebook app) and which can't run here. It answers the intent that the SDK's
// LoginManager started, as that activity does once the user has picked an account: the SDK's own
// result, carrying the access token that Facebook's side (the backend stand-in) issued for the
// account. The served LoginManager and CallbackManager take it from there.
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.Date;

public final class FacebookLoginDialog {
    private FacebookLoginDialog() {
    }

    /** The result of the login that [started] asked for: [userId]'s account, signed in with [accessToken]. */
    public static Intent accountPicked(Intent started, String accessToken, String userId) {
        LoginClient.Request request = started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken(accessToken, request.getApplicationId(), userId, request.getPermissions(),
                null, null, AccessTokenSource.WEB_VIEW, null, new Date(), null);
        Bundle extras = new Bundle();
        extras.putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        return new Intent().putExtras(extras);
    }
}
