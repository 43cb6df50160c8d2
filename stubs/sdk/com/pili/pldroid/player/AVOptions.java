// Stand-in (plain) for the Qiniu Pili player's AVOptions: named integer player options (the
// stand-in player reads none).
package com.pili.pldroid.player;

public class AVOptions {
    public void setInteger(String key, int value) {
    }
}
