// Stand-in for the Tencent QQ SDK (com.tencent.tauth), which no registry serves: only the members this app calls.
package com.tencent.tauth;

/** Answer of a QQ login, share or user-info request. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
