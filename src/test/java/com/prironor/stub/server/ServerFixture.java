package com.prironor.stub.server;

import com.google.gson.JsonParser;

/**
 * Test fixture: starts the server stand-in with its seed and lets a test add a record, as the
 * back office would.
 */
public final class ServerFixture {

    public static final int PORT = 8765;

    private ServerFixture() {
    }

    public static void restart() throws java.io.IOException {
        StubServer.start(PORT);
    }

    public static void add(String table, String json) {
        StubServer.Store.table(table).add(JsonParser.parseString(json).getAsJsonObject());
    }
}
