package com.elmedex.beacon;

import com.elmedex.model.Device;

/**
 * Builds the commands written to the tag's alarm characteristic: the anti-loss mode, the scene,
 * the alarm and the power state. The command bytes themselves are not in the sources (every
 * command literal of the first commit is empty), so these give the same empty command and make
 * none up; setSceneMode shows that byte 2 of a scene command carries the alarm.
 */
public final class CommandBuilder {

    private CommandBuilder() {
    }

    public enum AntilostMode {
        ENABLE, DISABLE, VIBRATION_ONLY, PASSIVE
    }

    /**
     * The constants are lowercase, and name() and valueOf use them exactly as written.
     */
    public enum SceneMode {
        normal, airport, airplane, safetyZone
    }

    /**
     * Each builder returns a new zero-length array, whatever its arguments are.
     */
    public static byte[] buildSceneCommand(AntilostMode mode, SceneMode scene) {
        return new byte[]{};
    }

    public static byte[] buildAlarmCommand(AntilostMode mode, Device.Alarm alarm, SceneMode scene) {
        return new byte[]{};
    }

    public static byte[] buildPowerCommand(boolean on, AntilostMode mode, Device.Alarm alarm, SceneMode scene) {
        return new byte[]{};
    }
}
