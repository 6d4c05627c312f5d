/*
 * Turns a selector XML resource into a ColorStateList. fromXml advances the parser to the root
 * start tag and hands it to inflate. inflate walks the selector's direct item children, resolves
 * each item's color and alpha factor, and collects its state attributes into parallel arrays. An
 * item whose color reference is not a plain color is inflated recursively through fromXml, and
 * that list's default color is used.
 */
package app.colorstate;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.redguest.R;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    /**
     * Holds one TypedValue per thread, created lazily on first use and reused for every later
     * lookup on that thread, including nested inflations.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    public static ColorStateList fromXml(final Resources resources, final XmlPullParser parser, final Resources.Theme theme)
            throws XmlPullParserException, IOException {
        final AttributeSet asAttributeSet = Xml.asAttributeSet(parser);
        int next;
        do {
            // Skip ahead to the first start tag; a document without one throws.
            next = parser.next();
        }
        while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT);
        if (next != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return inflate(resources, parser, asAttributeSet, theme);
    }

    /**
     * Expects the parser to sit on a start tag named selector. Returns one entry per item in
     * document order, or empty arrays if there are no items.
     */
    public static ColorStateList inflate(final Resources resources, final XmlPullParser xmlPullParser, final AttributeSet set, final Resources.Theme theme)
            throws XmlPullParserException, IOException {
        var attributeSet = set;
        final var name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }

        // Items count only at exactly this depth, so tags nested inside an item are skipped.
        final int innerDepth = xmlPullParser.getDepth() + 1;
        // Parallel buffers start at 20 slots; index k of each holds the states and color of the
        // k-th item.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[stateSpecList.length];
        int listSize = 0;
        while (true) {
            final int next = xmlPullParser.next();
            if (next == XmlPullParser.END_DOCUMENT) {
                break;
            }

            final int depth = xmlPullParser.getDepth();
            // Stop at the selector's closing tag or at end of document.
            if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                break;
            }

            // 只处理 selector 下一层的 item 标签
            if (next != XmlPullParser.START_TAG) continue;
            if (depth > innerDepth) continue;
            if (!xmlPullParser.getName().equals("item")) continue;

            TypedArray obtainAttributes;
            final int[] attrs = R.styleable.ColorStateListItem;
            // Without a theme, theme attribute references in the item stay unresolved; with one,
            // they are resolved against it.
            if (theme == null) {
                obtainAttributes = resources.obtainAttributes(attributeSet, attrs);
            } else {
                obtainAttributes = theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
            }
            int color;
            // A resource id at index 0 means the color came from a reference, which may point to a
            // plain color or to another selector file.
            final int resourceId = obtainAttributes.getResourceId(0, -1);
            if (resourceId != -1) {
                final ThreadLocal<TypedValue> cache = ColorStateListInflater.TYPED_VALUE_CACHE;
                TypedValue value = cache.get();
                if (value == null) {
                    value = new TypedValue();
                    cache.set(value);
                }
                // The third argument follows references to the final value. Its type is checked
                // before any nested inflation, which reuses and may overwrite this same
                // TypedValue.
                resources.getValue(resourceId, value, true);
                // 类型 28..31 是直接的颜色值，否则引用的是另一个颜色状态列表 XML
                if (!(value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)) {
                    try (XmlResourceParser nested = resources.getXml(resourceId)) {
                        color = fromXml(resources, nested, theme).getDefaultColor();
                    }
                    catch (Exception ex) {
                        // If the nested file cannot be read or parsed, the attribute is read
                        // directly, with magenta as the default.
                        color = obtainAttributes.getColor(0, Color.MAGENTA);
                    }
                }
                else {
                    color = obtainAttributes.getColor(0, Color.MAGENTA);
                }
            }
            else {
                // Magenta is the fallback when the item gives no color.
                color = obtainAttributes.getColor(0, Color.MAGENTA);
            }

            float alphaMod;
            // Index 1 takes precedence over index 2; with neither, the factor of 1.0 keeps the
            // color's own alpha.
            if (obtainAttributes.hasValue(1)) {
                alphaMod = obtainAttributes.getFloat(1, 1.0f);
            }
            else if (obtainAttributes.hasValue(2)) {
                alphaMod = obtainAttributes.getFloat(2, 1.0f);
            }
            else {
                alphaMod = 1.0f;
            }
            obtainAttributes.recycle();
            // 除颜色和透明度外的属性组成状态集，值为 false 的状态取负
            final int attributeCount = set.getAttributeCount();
            final int[] stateSpec = new int[attributeCount];
            int stateCount = 0;
            for (int i = 0; i < attributeCount; ++i) {
                // Example: an item with a color, one state set to true and another set to false
                // gives a two-entry spec, the first id positive and the second negated.
                final int attributeNameResource = attributeSet.getAttributeNameResource(i);
                if (attributeNameResource != android.R.attr.color) {
                    if (attributeNameResource != android.R.attr.alpha) {
                        if (attributeNameResource != R.attr.alpha) {
                            int state;
                            if (attributeSet.getAttributeBooleanValue(i, false)) {
                                state = attributeNameResource;
                            }
                            else {
                                state = -attributeNameResource;
                            }
                            stateSpec[stateCount] = state;
                            ++stateCount;
                        }
                    }
                }
            }
            // Only the first stateCount slots were filled, because the color and alpha attributes
            // were skipped.
            final int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
            // 按透明度系数缩放颜色的 alpha
            final int argb = Math.round(Color.alpha(color) * alphaMod) << 24 | color & 0xffffff;
            // 数组容量不足时扩容
            if (listSize + 1 > colorList.length) {
                // Once the 20 starting slots are full, listSize is 20, so capacity doubles to 40,
                // then 80, and the filled prefix is copied across.
                final int newSize = listSize <= 4 ? 8 : listSize * 2;
                final int[] grownColors = new int[newSize];
                System.arraycopy(colorList, 0, grownColors, 0, listSize);
                colorList = grownColors;
            }
            // Example: color 0x80FF0000 with factor 0.5 gives round(128 * 0.5) = 64, so 0x40FF0000
            // is stored.
            colorList[listSize] = argb;
            if (listSize + 1 > stateSpecList.length) {
                // stateSpecList grows by the same rule, so both arrays keep the same capacity.
                final int[][] grownStates = (int[][]) Array.newInstance(stateSpecList.getClass().getComponentType(), listSize <= 4 ? 8 : listSize * 2);
                System.arraycopy(stateSpecList, 0, grownStates, 0, listSize);
                stateSpecList = grownStates;
            }
            stateSpecList[listSize] = trimStateSet;
            listSize++;
        }
        // Only the filled prefix is copied, so ColorStateList receives arrays exactly as long as
        // the item count.
        final int[] colors = new int[listSize];
        final int[][] states = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, states, 0, listSize);
        return new ColorStateList(states, colors);
    }
}
