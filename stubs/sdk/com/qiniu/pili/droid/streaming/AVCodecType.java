// Stand-in (plain) for the Qiniu Pili streaming SDK's AVCodecType.
package com.qiniu.pili.droid.streaming;

public enum AVCodecType { SW_VIDEO_WITH_SW_AUDIO_CODEC }
