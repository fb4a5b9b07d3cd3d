// Stand-in for the ad SDK's feature flag: whether a feature is on.
package flags;

public interface Flag {
    boolean isEnabled();
}
