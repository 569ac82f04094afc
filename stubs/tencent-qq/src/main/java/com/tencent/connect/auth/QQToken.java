// Stand-in for the Tencent QQ SDK (com.tencent.connect.auth), which no registry serves: only the members this
// app calls. Holds what Tencent was given.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private final String openId;
    private final String accessToken;
    private final String expiresIn;

    public QQToken(String appId, String openId, String accessToken, String expiresIn) {
        this.appId = appId;
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }
}
