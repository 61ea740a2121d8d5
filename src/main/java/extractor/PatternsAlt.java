package extractor;

import java.util.regex.Pattern;

/** The first source of a player setup: sources:[{file:"URL"...}]. */
public final class PatternsAlt {
    public static final Pattern pattern = Pattern.compile("sources\\s*:\\s*\\[\\s*\\{\\s*file\\s*:\\s*[\"']([^\"']+)[\"']");
}
