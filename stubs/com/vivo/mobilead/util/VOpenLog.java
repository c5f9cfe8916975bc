// Stand-in for the vivo ad SDK's log switch, which no registry serves.
package com.vivo.mobilead.util;

public class VOpenLog {
    public static void setEnableLog(boolean enable) {
    }
}
