/*
 * Works out a playable stream from a host page that HttpCall has fetched, and reports to the
 * QualityDialog. A miss or a failure at any stage falls back to selectAutoQuality. A hit becomes a
 * one-item list passed to showQualityOptions with false. Mode 0 makes a second request to the
 * pass_md5 path, on the link's own scheme and host, with the link as Referer. Every other mode
 * rebuilds the URL from the page's robotlink script.
 */
package extractor;

import android.net.Uri;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.player.ui.QualityDialog;
import http.HttpCall;
import http.HttpRequest;
import resolver.ResolvedResult;
import state.LinkFlags;

/** Resolves hosts whose stream needs work on the page: 0 doodstream (pass_md5), 1 streamtape (robotlink). */
public final class ResolveHandler implements HttpCall.Callback {
    public static final Pattern PASS_MD5 = Pattern.compile("/pass_md5/[\\w\\-/]+");
    /**
     * Captures three parts: the quoted start, the quoted tail, and the chain of .substring(n)
     * calls applied to the tail.
     */
    public static final Pattern ROBOTLINK = Pattern.compile("'robotlink'\\)\\.innerHTML\\s*=\\s*'([^']*)'\\s*\\+\\s*\\('([^']*)'\\)((?:\\.substring\\(\\d+\\))*)");
    public static final Pattern SUBSTRING = Pattern.compile("\\d+");
    public static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public final String link;
    public final QualityDialog resolver;
    public final int mode;

    public ResolveHandler(String link, QualityDialog resolver, int mode) {
        this.link = link;
        this.resolver = resolver;
        this.mode = mode;
    }

    @Override
    public void onResponse(String page) {
        if (mode == 0) {
            Matcher matcher = PASS_MD5.matcher(page);
            if (!matcher.find()) {
                resolver.selectAutoQuality();
                return;
            }
            // The matched path is used as it stands, for example /pass_md5/abc-123/xyz. Its last
            // segment later becomes the token.
            String path = matcher.group();
            Uri uri = Uri.parse(link);
            HttpRequest request = new HttpRequest(uri.getScheme() + "://" + uri.getAuthority() + path);
            request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
            request.setUrl(link);
            new HttpCall(request).enqueue(new HttpCall.Callback() {
                @Override
                public void onResponse(String answer) {
                    // The answer is trimmed first, so an answer of only whitespace also counts as
                    // a miss.
                    answer = answer.trim();
                    if (answer.isEmpty()) {
                        resolver.selectAutoQuality();
                        return;
                    }
                    // A LONG link's answer is the whole stream; otherwise it is completed as the page's player does.
                    if (!LinkFlags.longLink) {
                        // Appends ten random characters drawn from LETTERS, then the token and the
                        // current time in ms. For example, the path /pass_md5/abc/xyz adds
                        // "?token=xyz&expiry=" followed by the milliseconds.
                        SecureRandom random = new SecureRandom();
                        StringBuilder tail = new StringBuilder();
                        for (int i = 0; i < 10; i++) {
                            tail.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
                        }
                        answer += tail + "?token=" + path.substring(path.lastIndexOf('/') + 1) + "&expiry=" + System.currentTimeMillis();
                    }
                    found(answer);
                }

                @Override
                public void onFailure(Exception e) {
                    resolver.selectAutoQuality();
                }
            });
        } else {
            Matcher matcher = ROBOTLINK.matcher(page);
            if (!matcher.find()) {
                resolver.selectAutoQuality();
                return;
            }
            String tail = matcher.group(2);
            // Applies each captured index to the tail in order, capped at the tail's length. For
            // example, tail "xyzabcd" with .substring(1).substring(2) becomes "yzabcd" and then
            // "abcd".
            Matcher cuts = SUBSTRING.matcher(matcher.group(3));
            while (cuts.find()) {
                tail = tail.substring(Math.min(Integer.parseInt(cuts.group()), tail.length()));
            }
            String url = matcher.group(1) + tail;
            // A protocol-relative result gets "https:" in front, and "&stream=1" is appended in
            // every case.
            found((url.startsWith("//") ? "https:" : "") + url + "&stream=1");
        }
    }

    private void found(String url) {
        ArrayList<ResolvedResult> results = new ArrayList<>();
        // The single stream gets the fixed label "Padrão".
        results.add(new ResolvedResult(url, "Padrão"));
        resolver.showQualityOptions(results, false);
    }

    @Override
    public void onFailure(Exception e) {
        resolver.selectAutoQuality();
    }
}
