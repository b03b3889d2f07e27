// Plain stand-in for the Answers analytics SDK (not the SDK): only the members the app calls.
// Each event is kept in memory and logged, so a run can read which events were sent.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    private final List<String> events = new ArrayList<>();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        record(event.toString());
    }

    public void logContentView(ContentViewEvent event) {
        record(event.toString());
    }

    private synchronized void record(String event) {
        events.add(event);
        Log.i("Answers", event);
    }

    /**
     * The events logged so far, oldest first, each as "NAME {key=value, ...}".
     */
    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void clear() {
        events.clear();
    }
}
