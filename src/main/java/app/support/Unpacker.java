package app.support;

import j7.d_2;
import j7.i_2;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Unpacker {
   public final String source;

   static {
      // Both lists are built and their results are not kept
      a3.a_2.D(new Integer[]{99, 111, 109, 46, 103, 111, 111, 103, 108, 101, 46, 97, 110, 100, 114, 111, 105, 100,
              46, 103, 109, 115, 46, 97, 100, 115, 46, 77, 111, 98, 105, 108, 101, 65, 100, 115});
      a3.a_2.D(new Integer[]{});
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
         Matcher matcher = Pattern.compile("\\}\\s*\\('(.*)',\\s*(.*?),\\s*(\\d+),\\s*'(.*?)'\\.split\\('\\|'\\)", 32).matcher(source);
         if (!matcher.find() || matcher.groupCount() != 4) {
            return null;
         }
         String packed = matcher.group(1);
         a3.a_2.j(packed, "group(...)");
         payload = i_2.p1(packed, "\\'", "'");
         String radixText = matcher.group(2);
         countText = matcher.group(3);
         String wordList = matcher.group(4);
         a3.a_2.j(wordList, "group(...)");
         words = (String[]) ((Collection) new d_2("\\|").b(wordList)).toArray(new String[0]);
         radix = 36;
         try {
            a3.a_2.h(radixText);
            radix = Integer.parseInt(radixText);
         } catch (Exception ignored) {
         }
      } catch (Exception e) {
         return null;
      }
      int count = 0;
      try {
         try {
            a3.a_2.h(countText);
            count = Integer.parseInt(countText);
         } catch (Exception ignored) {
         }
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
            a3.a_2.h(word);
            int index = decoder.decode(word);
            String replacement;
            if (index < words.length && index >= 0) {
               replacement = words[index];
            } else {
               replacement = null;
            }
            if (replacement != null && replacement.length() > 0) {
               builder.replace(matcher.start() + offset, matcher.end() + offset, replacement);
               offset += replacement.length() - word.length();
            }
         }
         return builder.toString();
      } catch (Exception e) {
      }
      return null;
   }
}
