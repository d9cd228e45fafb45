// Stand-in for cn.jpush.android.api.CmdMessage (JPush push SDK, not served): the result of an SDK
// command, handed to JPushMessageReceiver.onCommandResult.
package cn.jpush.android.api;

import java.io.Serializable;

public class CmdMessage implements Serializable {

    public int cmd;
    public int errorCode;
    public String msg;

    public CmdMessage() {
    }

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
