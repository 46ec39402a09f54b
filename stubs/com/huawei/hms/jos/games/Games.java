// Stand-in for the Huawei game service: one float-window client per activity and the players
// client.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.buoy.BuoyClient;

import java.util.Map;
import java.util.WeakHashMap;

public class Games {
    private static final Map<Activity, BuoyClient> buoyClients = new WeakHashMap<>();

    public static BuoyClient getBuoyClient(Activity activity) {
        BuoyClient client = buoyClients.get(activity);
        if (client == null) {
            client = new BuoyClient();
            buoyClients.put(activity, client);
        }
        return client;
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }
}
