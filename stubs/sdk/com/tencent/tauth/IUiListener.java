// Stand-in (plain) for QQ connect's IUiListener: the outcome of a QQ login or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
