// Replacement for the Firebase Realtime Database client: a path into the JSON file, read when a
// listener is added; the listener is called on the main looper unless it is removed first.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the file once when a listener is added and calls that listener once, whereas Firebase
 * calls onDataChange again on every change until the listener is removed.
 */
public class DatabaseReference {
    private final String path;
    private final Handler handler = new Handler(Looper.getMainLooper());

    DatabaseReference(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        try {
            String name = System.getProperty("firebase.database.file");
            Object node = null;
            if (name != null && new File(name).isFile()) {
                node = new JSONObject(new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8));
            }
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
                }
            }
            DataSnapshot snapshot = new DataSnapshot(node);
            handler.postAtTime(() -> listener.onDataChange(snapshot), listener, SystemClock.uptimeMillis());
        } catch (IOException | JSONException e) {
            handler.postAtTime(() -> listener.onCancelled(new DatabaseError()), listener, SystemClock.uptimeMillis());
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }
}
