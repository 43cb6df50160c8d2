// Stand-in (plain) for the Qiniu Pili streaming SDK's StreamingProfile: the stream (from its JSON
// description) and the encoding settings, which the stand-in manager does not use.
package com.qiniu.pili.droid.streaming;

import org.json.JSONObject;

public class StreamingProfile {

    public enum EncoderRCModes { QUALITY_PRIORITY }

    public static class Stream {
        public Stream(JSONObject json) {
        }
    }

    public StreamingProfile setStream(Stream stream) {
        return this;
    }

    public StreamingProfile setVideoQuality(int quality) {
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        return this;
    }
}
