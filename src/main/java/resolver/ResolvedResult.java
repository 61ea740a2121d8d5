package resolver;

/** One stream found for a video link: its URL and the label shown in the quality dialog. */
public final class ResolvedResult {
    public final String url;
    public final String label;

    public ResolvedResult(String url, String label) {
        this.url = url;
        this.label = label;
    }
}
