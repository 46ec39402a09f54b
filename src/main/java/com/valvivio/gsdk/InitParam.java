/*
 * A plain holder of init settings. Every field starts empty or false, so unset hosts are empty
 * strings rather than null.
 */
package com.valvivio.gsdk;

/**
 * What a game passes to LWSDK.init: the game server's hosts, the channel and the debug switch.
 * APIInfo keeps it and returns these values from its getters.
 */
public class InitParam {
    public String host = "";
    public String debugHost = "";
    public String resourceHost = "";
    public String chn = "";
    public boolean debug = false;
}
