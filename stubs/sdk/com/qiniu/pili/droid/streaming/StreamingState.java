// Stand-in (plain) for the Qiniu Pili streaming SDK's StreamingState.
package com.qiniu.pili.droid.streaming;

public enum StreamingState { READY, STREAMING, SHUTDOWN }
