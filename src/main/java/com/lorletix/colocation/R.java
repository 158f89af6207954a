package com.lorletix.colocation;

public class R {
    public static class raw {
        public static final int peer_discovery_preferences_store_schema = 0x7f090000;
    }
}
