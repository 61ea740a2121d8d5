package http;

/** A page to fetch: its address, the user agent to send, and the page it is requested from (its Referer). */
public final class HttpRequest {
    public final String address;
    public String userAgent;
    public String referer;

    public HttpRequest(String address) {
        this.address = address;
    }

    public void setUrl(String url) {
        this.referer = url;
    }
}
