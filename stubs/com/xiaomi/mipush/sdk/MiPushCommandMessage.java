// Stand-in for Xiaomi push's com.xiaomi.mipush.sdk.MiPushCommandMessage (the reply to a client command).
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {
    /**
     * These fields are public here so a test can fill them; the SDK keeps them private behind
     * setters.
     */
    public String command, reason;
    public List<String> commandArguments;
    public long resultCode;

    public String getCommand() { return command; }

    public List<String> getCommandArguments() { return commandArguments; }

    public long getResultCode() { return resultCode; }

    public String getReason() { return reason; }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}, reason={" + reason + "}, arguments=" + commandArguments;
    }
}
