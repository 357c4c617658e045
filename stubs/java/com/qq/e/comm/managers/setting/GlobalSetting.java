// Stand-in for the GDT ad SDK (com.qq.e.comm.managers.setting.GlobalSetting): SDK-wide switches,
// kept but used by nothing, as no ad is ever shown.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    private static boolean sEnableMediationTool;

    public static void setEnableMediationTool(boolean enable) {
        sEnableMediationTool = enable;
    }
}
