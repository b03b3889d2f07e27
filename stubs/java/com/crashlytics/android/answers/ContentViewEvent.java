// Plain stand-in for the Answers analytics SDK (not the SDK): only the members the app calls.
// Recorded as "ContentView {contentName=..., contentType=..., contentId=..., custom...}".
package com.crashlytics.android.answers;

public class ContentViewEvent extends CustomEvent {

    public ContentViewEvent() {
        super("ContentView");
    }

    public ContentViewEvent putContentName(String contentName) {
        attributes.put("contentName", contentName);
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        attributes.put("contentType", contentType);
        return this;
    }

    public ContentViewEvent putContentId(String contentId) {
        attributes.put("contentId", contentId);
        return this;
    }

    @Override
    public ContentViewEvent putCustomAttribute(String key, String value) {
        super.putCustomAttribute(key, value);
        return this;
    }
}
