/*
 * Holds one installation record in immutable fields: its status, id and token, plus the token's
 * creation time and lifetime, both in seconds.
 */
package installation;

public final class InstallationEntry {
    public final RegistrationStatus status;
    public final String id;
    public final String token;
    public final long createdAtSeconds;
    public final long expiresInSeconds;

    public InstallationEntry(RegistrationStatus status, String id, String token, long createdAtSeconds, long expiresInSeconds) {
        this.status = status;
        this.id = id;
        this.token = token;
        this.createdAtSeconds = createdAtSeconds;
        this.expiresInSeconds = expiresInSeconds;
    }
}
