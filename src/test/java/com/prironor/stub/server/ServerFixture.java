package com.prironor.stub.server;

import com.google.gson.JsonParser;

/**
 * Test fixture: starts the server stand-in with its seed on a free port of this machine, and
 * lets a test add a record, as the back office would.
 */
public final class ServerFixture {

    private ServerFixture() {
    }

    /** Starts it afresh; returns the app's base URL for it. */
    public static String restart() throws java.io.IOException {
        StubServer.start(0);
        return "http://127.0.0.1:" + StubServer.port() + "/tms/";
    }

    public static void add(String table, String json) {
        StubServer.Store.table(table).add(JsonParser.parseString(json).getAsJsonObject());
    }

    /** Serves the bytes at the path, as the back office serves its files. */
    public static void file(String path, byte[] content) {
        WebPages.keep(path, content);
    }

    /** The records of a table whose field holds the value, as the stand-in keeps them now. */
    public static java.util.List<com.google.gson.JsonObject> find(String table, String field, String value) {
        return StubServer.Call.match(table, java.util.Collections.singletonMap(field, java.util.Collections.singletonList(value)));
    }
}
