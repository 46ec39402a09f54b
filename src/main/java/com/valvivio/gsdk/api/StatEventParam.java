/*
 * An unset timestamp is sent as 0, and a null action or ext is left out.
 */
package com.valvivio.gsdk.api;

import org.json.JSONObject;

/**
 * One statistics event: its action, the time in seconds since the epoch and extra fields.
 */
public class StatEventParam {
    public String action;
    public long timestamp;
    public JSONObject ext;
}
