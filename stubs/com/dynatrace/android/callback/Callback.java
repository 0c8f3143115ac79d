// Stand-in for Dynatrace's instrumentation hook, which no registry here serves: it records
// nothing and passes the connection's own output stream through.
package com.dynatrace.android.callback;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;

public final class Callback {
    private Callback() {
    }

    public static void openConnection(URLConnection connection) {
    }

    public static OutputStream getOutputStream(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }
}
