/*
 * One BiConsumer class whose mode, set at construction, selects what accept does. Modes 0 to 5
 * take a URL and a QualityDialog, may rewrite the URL path, build an HTTP request with a fixed
 * desktop browser user agent, and enqueue it with a ResponseCallback or a ResolveHandler carrying
 * a numeric kind. Mode 6 appends the second argument to a StringBuilder, and every other mode adds
 * it to a List. Results reach the dialog only through those callbacks, so accept returns before
 * any response arrives.
 */
package video;

import extractor.ResolveHandler;
import extractor.ResponseCallback;

import http.HttpCall;
import http.HttpRequest;

import java.util.List;
import java.util.function.BiConsumer;

import app.player.ui.QualityDialog;

public final class HostRequestHandler implements BiConsumer {

    /**
     * Selects the branch in accept; VideoHostRegistry uses 0 to 5, one per host pattern.
     */
    public final int mode;

    public HostRequestHandler(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        // Every mode takes the default composition, so the switch adds no behavior here.
        switch (mode) {
            default: {
                return BiConsumer.super.andThen(biConsumer);
            }
        }
    }

    @Override
    public final void accept(Object obj, Object obj1) {
        String url;
        QualityDialog resolver;

        // The class implements raw BiConsumer, so each branch casts its arguments and a wrong type
        // fails with ClassCastException.
        switch (mode) {
            case 0: {
                url = (String) obj;
                resolver = (QualityDialog) obj1;
                HttpRequest request = new HttpRequest(url);
                request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
                request.setUrl(url);
                HttpCall call = new HttpCall(request);
                call.enqueue(new ResponseCallback(resolver, 0));
                break;
            }
            case 1: {
                url = (String) obj;
                resolver = (QualityDialog) obj1;
                HttpRequest request = new HttpRequest(url);
                request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
                request.setUrl(url);
                HttpCall call = new HttpCall(request);
                call.enqueue(new ResponseCallback(resolver, 1));
                break;
            }
            case 2: {
                url = (String) obj;
                resolver = (QualityDialog) obj1;
                HttpRequest request = new HttpRequest(url);
                request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
                request.setUrl(url);
                HttpCall call = new HttpCall(request);
                // Mode 2 passes kind 3 and mode 5 passes kind 2, so the callback kind is not the
                // same as the mode number.
                call.enqueue(new ResponseCallback(resolver, 3));
                break;
            }
            case 3: {
                url = (String) obj;
                resolver = (QualityDialog) obj1;
                String link;
                // A LONG marker is stripped and recorded in a shared static flag before the
                // request; otherwise /d/ becomes /e/, so host/d/abc becomes host/e/abc.
                if (url.contains("LONG")) {
                    state.LinkFlags.longLink = true;
                    link = url.replace("LONG", "");
                } else {
                    state.LinkFlags.longLink = false;
                    link = url.replace("/d/", "/e/");
                }
                HttpRequest request = new HttpRequest(link);
                request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
                request.setUrl(url);
                HttpCall call = new HttpCall(request);
                // The resolve handler receives the rewritten link, not the incoming URL.
                call.enqueue(new ResolveHandler(link, resolver, 0));
                break;
            }
            case 4: {
                url = (String) obj;
                resolver = (QualityDialog) obj1;
                // An /e/ path becomes /v/, so host/e/abc becomes host/v/abc; URLs without /e/ pass
                // through unchanged.
                if (url.contains("/e/")) {
                    url = url.replace("/e/", "/v/");
                }
                HttpRequest request = new HttpRequest(url);
                request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
                request.setUrl(url);
                HttpCall call = new HttpCall(request);
                call.enqueue(new ResolveHandler(url, resolver, 1));
                break;
            }
            case 5: {
                url = (String) obj;
                resolver = (QualityDialog) obj1;
                // An /f/ path becomes /e/; unlike the other network modes, setUrl is not called,
                // so only the constructor receives the URL.
                if (url.contains("/f/")) {
                    url = url.replace("/f/", "/e/");
                }
                HttpRequest request = new HttpRequest(url);
                request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
                HttpCall call = new HttpCall(request);
                call.enqueue(new ResponseCallback(resolver, 2));
                break;
            }
            case 6: {
                // Mode 6 does no network work; it appends the second argument's string form to the
                // builder.
                StringBuilder sb = (StringBuilder) obj;
                sb.append(obj1);
                break;
            }
            // Any mode other than 0 to 6 treats the first argument as a List and appends the
            // second.
            default: {
                List items = (List) obj;
                items.add(obj1);
            }
        }
    }
}
