/*
 * Recovers source text from JavaScript packed in the p.a.c.k.e.r. style. unpack finds the call
 * tail holding the packed payload, radix, word count and '|'-separated word list. It then replaces
 * each word token in the payload with the list entry at the index that token encodes. Token
 * decoding is done by a CalendarItemStyle built in its decoder form with this instance and the
 * radix. Any parse or decode failure makes unpack return null instead of throwing.
 */
package app.support;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class Unpacker {
   /**
    * The text given to the constructor; unpack reads it and never changes it.
    */
   public final String source;

   static {
      // Both lists are built and their results are not kept
      CollectionsKt.listOf(new Integer[]{99, 111, 109, 46, 103, 111, 111, 103, 108, 101, 46, 97, 110, 100, 114, 111, 105, 100,
              46, 103, 109, 115, 46, 97, 100, 115, 46, 77, 111, 98, 105, 108, 101, 65, 100, 115});
      CollectionsKt.listOf(new Integer[]{});
   }

   public Unpacker(String source) {
      this.source = source;
   }

   public final String unpack() {
      String source = this.source;
      String payload;
      String countText;
      String[] words;
      int radix;
      try {
         // Captures the payload, radix text, count and word list from a tail shaped like "}('...',
         // r, n, '...'.split('|')". DOTALL lets the payload span lines.
         Matcher matcher = Pattern.compile("\\}\\s*\\('(.*)',\\s*(.*?),\\s*(\\d+),\\s*'(.*?)'\\.split\\('\\|'\\)", Pattern.DOTALL).matcher(source);
         if (!matcher.find() || matcher.groupCount() != 4) {
            return null;
         }
         String packed = matcher.group(1);
         Intrinsics.checkNotNullExpressionValue(packed, "group(...)");
         // Escaped single quotes in the payload are unescaped before tokens are scanned.
         payload = StringsKt.replace(packed, "\\'", "'", false);
         String radixText = matcher.group(2);
         countText = matcher.group(3);
         String wordList = matcher.group(4);
         Intrinsics.checkNotNullExpressionValue(wordList, "group(...)");
         words = new Regex("\\|").split(wordList, 0).toArray(new String[0]);
         // The default of 36 is kept when the radix text is not a plain integer.
         radix = 36;
         try {
            Intrinsics.checkNotNull(radixText);
            radix = Integer.parseInt(radixText);
         } catch (Exception ignored) {
         }
      } catch (Exception e) {
         return null;
      }
      int count = 0;
      try {
         try {
            Intrinsics.checkNotNull(countText);
            // If the count text cannot be parsed, count stays 0, so any non-empty word list fails
            // the check below.
            count = Integer.parseInt(countText);
         } catch (Exception ignored) {
         }
         // A mismatch throws here, and the catch at the end turns it into a null result.
         if (words.length != count) {
            throw new Exception("Unknown p.a.c.k.e.r. encoding");
         }
         CalendarItemStyle decoder = new CalendarItemStyle(this, radix);
         Matcher matcher = Pattern.compile("\\b\\w+\\b").matcher(payload);
         StringBuilder builder = new StringBuilder(payload);
         // Shift between match positions in the payload and in the builder
         int offset = 0;
         while (matcher.find()) {
            String word = matcher.group(0);
            Intrinsics.checkNotNull(word);
            // decode throws for a token it cannot read, such as "_" under radix 36, which abandons
            // the whole result.
            int index = decoder.decode(word);
            String replacement;
            // An index outside the list leaves the token in place.
            if (index < words.length && index >= 0) {
               replacement = words[index];
            } else {
               replacement = null;
            }
            // An empty entry also leaves the token unchanged, so tokens that stand for themselves
            // survive.
            if (replacement != null && replacement.length() > 0) {
               builder.replace(matcher.start() + offset, matcher.end() + offset, replacement);
               // For example, a one-character token replaced by an eight-character word raises
               // offset by 7. The next match is then applied 7 positions later in the builder.
               offset += replacement.length() - word.length();
            }
         }
         return builder.toString();
      } catch (Exception e) {
      }
      return null;
   }
}
