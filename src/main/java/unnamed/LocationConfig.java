package unnamed;

/**
 * Defaults of the location library.
 */
public final class LocationConfig {
    /** Filter weights {previous, new} while moving. */
    public static float[] defaultProportion = {0.5f, 0.5f};
    /** Filter weights {previous, new} while still. */
    public static float[] defaultStaticProportion = {0.8f, 0.2f};
    /** iBeacon UUIDs taken from the scan; empty takes every iBeacon. */
    public static String[] scanUuids = new String[0];
}
