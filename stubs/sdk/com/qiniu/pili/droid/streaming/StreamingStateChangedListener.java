// Stand-in (plain) for the Qiniu Pili streaming SDK's StreamingStateChangedListener.
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
