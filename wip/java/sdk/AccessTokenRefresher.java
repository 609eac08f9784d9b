package sdk;

import com.facebook.AccessToken;

/** Refreshes the current access token and tells the callback how it went. */
public interface AccessTokenRefresher {
    void refresh(AccessToken.a_2 callback);
}
