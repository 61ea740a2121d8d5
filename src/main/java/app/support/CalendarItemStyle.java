/*
 * Serves two unrelated jobs through one set of untyped fields. The first constructor and
 * fromStyleRes read insets, colors, stroke width and shape from a style resource and store them.
 * The second constructor turns the same fields into a number decoder for Unpacker: strokeWidth
 * holds the radix, textColor the digit alphabet and strokeColor a map from each digit character to
 * its value. decode reads those fields, so it depends on which constructor filled them.
 */
package app.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;

import androidx.core.util.Preconditions;

import java.util.HashMap;

import media6.app.amenic.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import t.h_2;

import x1.j_2;

public final class CalendarItemStyle {
    /**
     * Holds a Rect in the style form, or the 62-character alphabet in the decoder form.
     */
    public final Object insets;
    /**
     * Holds the background list in the style form, or the extended character set in the decoder
     * form.
     */
    public final Object fillColor;
    /**
     * In the decoder form this is the active digit alphabet. It stays null for radix 36 or below,
     * so decode falls back to Integer.parseInt.
     */
    public Object textColor;
    /**
     * In the decoder form this is a HashMap from a one-character digit to its value.
     */
    public Object strokeColor;
    /**
     * In the decoder form this also carries the radix.
     */
    public final int strokeWidth;
    public final Object itemShape;

    public CalendarItemStyle(ColorStateList strokeColor, ColorStateList backgroundColor, ColorStateList textColor, int strokeWidth, j_2 itemShape, Rect insets) {
        // Each inset must be zero or more; a negative one throws before any field is set.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.fillColor = backgroundColor;
        this.textColor = strokeColor;
        this.strokeColor = textColor;
        this.strokeWidth = strokeWidth;
        this.itemShape = itemShape;
    }

    public static CalendarItemStyle fromStyleRes(Context context, int styleResId) {
        // A zero id names no style, so it is rejected before any attributes are read.
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray attributes = context.obtainStyledAttributes(styleResId, R.styleable.CalendarItem);
        // An inset attribute that is absent defaults to 0 pixels.
        int left = attributes.getDimensionPixelOffset(R.styleable.CalendarItem_android_insetLeft, 0);
        int top = attributes.getDimensionPixelOffset(R.styleable.CalendarItem_android_insetTop, 0);
        int right = attributes.getDimensionPixelOffset(R.styleable.CalendarItem_android_insetRight, 0);
        int bottom = attributes.getDimensionPixelOffset(R.styleable.CalendarItem_android_insetBottom, 0);
        Rect insets = new Rect(left, top, right, bottom);
        ColorStateList backgroundColor = resources.ColorResolver.colorStateList(context, attributes, R.styleable.CalendarItem_itemFillColor);
        ColorStateList textColor = resources.ColorResolver.colorStateList(context, attributes, R.styleable.CalendarItem_itemTextColor);
        ColorStateList strokeColor = resources.ColorResolver.colorStateList(context, attributes, R.styleable.CalendarItem_itemStrokeColor);
        // getDimensionPixelSize rounds to whole pixels, while the offsets above truncate.
        int strokeWidth = attributes.getDimensionPixelSize(R.styleable.CalendarItem_itemStrokeWidth, 0);
        // Both shape resource ids default to 0 when their attributes are absent.
        h_2 shapeBuilder = j_2.a(context, attributes.getResourceId(R.styleable.CalendarItem_itemShapeAppearance, 0), attributes.getResourceId(R.styleable.CalendarItem_itemShapeAppearanceOverlay, 0), new x1.a_2(0));
        j_2 itemShape = new j_2(shapeBuilder);
        // The TypedArray is recycled only after every attribute has been read, since it must not
        // be read after recycling.
        attributes.recycle();
        return new CalendarItemStyle(backgroundColor, textColor, strokeColor, strokeWidth, itemShape, insets);
    }

    /**
     * Converts one token to an integer in the radix held by strokeWidth. For example, with radix
     * 62 the token "1a" is reversed to "a1". 'a' maps to 10 at position 0 and '1' maps to 1 at
     * position 1, giving 10 + 1*62 = 72.
     */
    public final int decode(String str) {
        String base = (String) this.textColor;
        int mBase = this.strokeWidth;
        if (base == null) {
            // checkRadix throws for a radix outside 2..36. parseInt throws NumberFormatException
            // for characters not valid in that radix, such as "_".
            CharsKt.checkRadix(mBase);
            return Integer.parseInt(str, mBase);
        }
        // Digits are read from the least significant end
        String decoded = new StringBuilder(str).reverse().toString();
        Intrinsics.checkNotNullExpressionValue(decoded, "toString(...)");
        int ret = 0;
        int i = 0;
        for (int n = decoded.length(); i < n; ) {
            int i3 = i + 1;
            // The weight of the i-th digit from the right, computed as a double and truncated to
            // int for each term.
            double p = Math.pow(mBase, i);
            HashMap<String, Integer> hashMap = (HashMap) this.strokeColor;
            Intrinsics.checkNotNull(hashMap);
            String substring = decoded.substring(i, i3);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            Object obj = hashMap.get(substring);
            // A character missing from the alphabet gives null here and throws; Unpacker catches
            // this and returns null.
            Intrinsics.checkNotNull(obj);
            ret += (int) (p * ((Number) obj).doubleValue());
            i = i3;
        }
        return ret;
    }

    /**
     * Decoder form: radix1 selects the alphabet. For example, 40 uses the first 40 characters,
     * 0-9, a-z and A-D.
     */
    public CalendarItemStyle(Unpacker packer, int radix1) {
        this.itemShape = packer;
        this.strokeWidth = radix1;
        String alpha = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        this.insets = alpha;
        String alphaExtended = " !\"#$%&\\'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\\\]^_`abcdefghijklmnopqrstuvwxyz{|}~";
        this.fillColor = alphaExtended;
        // A radix of 36 or less needs no table, because decode then uses Integer.parseInt.
        if (radix1 <= 36) return;
        
        // A radix from 37 to 61 takes a prefix of the 62-character alphabet.
        if (radix1 < 62) {
            String alphaCurrent = alpha.substring(0, radix1);
            Intrinsics.checkNotNullExpressionValue(alphaCurrent, "substring(...)");
            this.textColor = alphaCurrent;
        } else if (63 <= radix1 && radix1 < 95) {
            String current = alphaExtended.substring(0, radix1);
            Intrinsics.checkNotNullExpressionValue(current, "substring(...)");
            this.textColor = current;
        } else if (radix1 == 62) {
            this.textColor = alpha;
        } else if (radix1 == 95) {
            this.textColor = alphaExtended;
        }
        // Maps each digit character to its value
        this.strokeColor = new HashMap(95);
        String base = (String) this.textColor;
        // A radix above 95 matches no branch and leaves textColor null, so this check throws.
        Intrinsics.checkNotNull(base);
        int i = 0;
        for (int len = base.length(); i < len; ) {
            Integer idx = Integer.valueOf(i);
            HashMap<String, Integer> hashMap = (HashMap) this.strokeColor;
            Intrinsics.checkNotNull(hashMap);
            String part = (String) this.textColor;
            Intrinsics.checkNotNull(part);
            String substring = part.substring(i, i + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // Index i becomes the value of character i: '0' maps to 0 and, in the 62-character
            // set, 'Z' maps to 61. If a character repeats, its later index replaces the earlier
            // one.
            hashMap.put(substring, idx);
            i++;
        }
    }
}
