// Stand-in for the keep-alive SDK's launch target marker (outside code that can't be had here).
package lib.sdk.core.support;

public final class LaunchTarget {
}
