/*
 * Maps XML resource names to Android resource IDs with type byte 0x12, held as compile-time int
 * constants in a final class that cannot be instantiated.
 */
package com.syvavik.lw.gsdk_admodule;

public final class R$xml {
    public static final int admoudle_network_security_config = 0x7f120000;
    public static final int standalone_badge = 0x7f120001;
    public static final int standalone_badge_gravity_bottom_end = 0x7f120002;
    public static final int standalone_badge_gravity_bottom_start = 0x7f120003;
    public static final int standalone_badge_gravity_top_start = 0x7f120004;
    public static final int standalone_badge_offset = 0x7f120005;

    private R$xml() {
    }
}
