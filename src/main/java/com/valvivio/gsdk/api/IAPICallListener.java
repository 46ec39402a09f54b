/*
 * BasicAPI posts both callbacks to the main looper, so implementations may touch views directly.
 */
package com.valvivio.gsdk.api;

/**
 * The answer to a game-server call, on the main thread: onSuccess for code 0, else onFail with
 * the server's code and message, or a negative code when the server could not be reached.
 */
public interface IAPICallListener {
    void onSuccess(APIResponse response);

    void onFail(int code, String msg);
}
