/*
 * Collects every stream URL from a host page and passes them to the QualityDialog. The page is
 * unpacked when possible, then scanned with the mode's pattern: mixdrop's own, filemoon's
 * first-source one, or the file/label one for the others. If nothing matches, or the fetch fails,
 * it falls back to selectAutoQuality.
 */
package extractor;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.player.ui.QualityDialog;
import app.support.Unpacker;
import http.HttpCall;
import resolver.ResolvedResult;

/** Finds the stream URLs in a host's page: 0 filelions, 1 filemoon, 2 mixdrop, 3 streamwish. */
public final class ResponseCallback implements HttpCall.Callback {
    public static final Pattern MIXDROP = Pattern.compile("MDCore\\.wurl\\s*=\\s*[\"']([^\"']+)[\"']");

    public final QualityDialog resolver;
    public final int mode;

    public ResponseCallback(QualityDialog resolver, int mode) {
        this.resolver = resolver;
        this.mode = mode;
    }

    @Override
    public void onResponse(String page) {
        // The player setup usually sits in a p.a.c.k.e.r. script; a plain one is read as it is.
        String unpacked = new Unpacker(page).unpack();
        String script = unpacked != null ? unpacked : page;
        ArrayList<ResolvedResult> results = new ArrayList<>();
        Matcher matcher = (mode == 1 ? PatternsAlt.pattern : mode == 2 ? MIXDROP : PatternsDefault.pattern).matcher(script);
        while (matcher.find()) {
            String url = matcher.group(1);
            if (url.startsWith("//")) {
                url = "https:" + url;
            }
            // Only the default pattern has a second group. An item without a label is numbered by
            // its place in the list, for example "Opção 3" for the third URL found.
            String label = matcher.groupCount() > 1 && matcher.group(2) != null ? matcher.group(2) : "Opção " + (results.size() + 1);
            results.add(new ResolvedResult(url, label));
        }
        if (results.isEmpty()) {
            resolver.selectAutoQuality();
        } else {
            // The second argument is true only when more than one stream was found.
            resolver.showQualityOptions(results, results.size() > 1);
        }
    }

    @Override
    public void onFailure(Exception e) {
        resolver.selectAutoQuality();
    }
}
