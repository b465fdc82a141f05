// Stand-in for Xiaomi push's com.xiaomi.mipush.sdk.MiPushMessage (a pushed message; fields are public so a
// test can build one).
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

public class MiPushMessage {
    public String content, alias, topic, description, title;
    public boolean notified;
    public Map<String, String> extra = new HashMap<>();

    public String getContent() { return content; }

    public String getAlias() { return alias; }

    public String getTopic() { return topic; }

    public boolean isNotified() { return notified; }

    public String getDescription() { return description; }

    public String getTitle() { return title; }

    public Map<String, String> getExtra() { return extra; }
}
