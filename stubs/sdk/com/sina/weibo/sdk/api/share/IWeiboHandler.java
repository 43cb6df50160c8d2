// Stand-in (plain) for the Sina Weibo SDK's IWeiboHandler: receives the Weibo client's share result.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
