package identity;

/** An OAID read from the system. */
public final class OaidInfo {
    public String id;
}
