package extractor;

import java.util.regex.Pattern;

/** A stream in a player setup: file:"URL", with its label when the page gives one. */
public final class PatternsDefault {
    public static final Pattern pattern = Pattern.compile("file\\s*:\\s*[\"']([^\"']+)[\"'](?:\\s*,\\s*label\\s*:\\s*[\"']([^\"']*)[\"'])?");
}
