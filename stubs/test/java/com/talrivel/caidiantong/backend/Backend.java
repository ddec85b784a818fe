// Stand-in for the app's backend, which can't be had: answers each path from a JSON file in its data folders
// and keeps the requests it got, so a test can read what the app sent.
package com.talrivel.caidiantong.backend;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Backend extends Dispatcher {
    public static class Call {
        public final String path;
        public final Map<String, String> fields;

        Call(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final String[] folders;
    private final List<Call> calls = new ArrayList<>();

    /** Folders under the test classpath's backend/, tried in order; "default" is always tried last. {host} in a file is this server. */
    public Backend(String... folders) {
        this.folders = folders;
        server.setDispatcher(this);
    }

    public String start() throws IOException {
        server.start();
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    public synchronized Call last(String path) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.equals(path)) {
                return calls.get(i);
            }
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        synchronized (this) {
            calls.add(new Call(path, form(request.getBody().readUtf8())));
        }
        String body = read(path);
        if (body == null) {
            return new MockResponse().setResponseCode(404)
                    .setBody("{\"success\":false,\"message\":\"no data for " + path + "\"}");
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.replace("{host}", server.url("/").toString()));
    }

    private String read(String path) {
        List<String> tried = new ArrayList<>();
        for (String folder : folders) {
            tried.add(folder);
        }
        tried.add("default");
        for (String folder : tried) {
            InputStream in = Backend.class.getResourceAsStream("/backend/" + folder + "/" + path + ".json");
            if (in != null) {
                try (Scanner s = new Scanner(in, "UTF-8")) {
                    return s.useDelimiter("\\A").hasNext() ? s.next() : "";
                }
            }
        }
        return null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return fields;
    }
}
