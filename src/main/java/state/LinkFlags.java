package state;

/** Set by HostRequestHandler for doodstream: true when the link carried the LONG marker. */
public final class LinkFlags {
    public static boolean longLink;
}
