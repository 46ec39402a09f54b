/*
 * Built only for code 0, and data is set to an empty object when the answer has none.
 */
package com.valvivio.gsdk.api;

import org.json.JSONObject;

/**
 * A successful server answer: its code and its data object ({} when the server sent none).
 */
public class APIResponse {
    public int code;
    public JSONObject data;
}
