/*
 * Empty concrete subclass that getInstance creates for the shared DeviceInfo.
 */
package app.json;

public final class DeviceInfoImpl extends DeviceInfo {
}
