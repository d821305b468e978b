/*
 * Holds an untyped storage object and an int whose meaning depends on the constructor used. The
 * pair can be a long array with a count, an int-keyed keyframe map, dialog parameters with a theme
 * id, or an inflated shader or color. Each instance method casts storage to the type it expects:
 * add, contains and removeAt need long[] storage, createValueEntry needs the map from the
 * no-argument constructor, and buildDialog needs the Context constructor. inflateColorResource
 * parses a color XML resource into a gradient Shader or a selector's default color.
 */
package app.background;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import anim.Easing;
import anim.Keyframe;

import colors.ColorStateLists;

import dialog.AlertController;
import dialog.DialogParams;
import dialog.ItemClickHandler;
import dialog.ListItemAdapter;
import dialog.SimpleDialog;

import input.KeyHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import maps.IntObjectMap;
import maps.IntObjectMaps;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import registry.Entry;

import styleable.GradientAttrs;

import support.ServiceKey;

public final class ResourceHolder {
    /**
     * Namespace used to check whether each gradient attribute is present in the raw XML before its
     * styled value is read.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Holds long[] values, an IntObjectMap, DialogParams, a Shader, an Entry array or null,
     * depending on the constructor.
     */
    public Object storage;
    /**
     * Element count for the long[] form; otherwise a theme id, a default color or a
     * caller-supplied int.
     */
    public int size;

    public ResourceHolder(Context context) {
        // The resolved theme id is resolved again for the wrapper context, and the first result is
        // kept in size for buildDialog.
        int theme = SimpleDialog.resolveTheme(context, 0);
        this.storage = new DialogParams(new ContextThemeWrapper(context, SimpleDialog.resolveTheme(context, theme)));
        this.size = theme;
    }

    /**
     * inflateColorResource also uses this constructor, passing either a shader with 0 or null with
     * a selector's default color.
     */
    public ResourceHolder(Object first, int second) {
        this.storage = first;
        this.size = second;
    }

    public ResourceHolder(int firstInt, Entry firstObj) {
        this.size = firstInt;
        // Stores the single entry in a one-element array.
        this.storage = new Entry[]{firstObj};
    }

    public ResourceHolder(int firstInt, Object secondObj) {
        this.size = firstInt;
        this.storage = secondObj;
    }

    public ResourceHolder() {
        this.size = 300;
        IntObjectMap shared = IntObjectMaps.EMPTY;
        // A fresh empty map is what createValueEntry writes into.
        this.storage = new IntObjectMap();
    }

    /**
     * Leaves storage null and size 0.
     */
    public ResourceHolder(int unusedSize) {}

    // Méthode statique: inflate une couleur complexe (gradient ou selector)
    public static ResourceHolder inflateColorResource(Resources resources, int resourceId, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Throws XmlPullParserException for a missing start tag, an unknown root tag, a gradient
        // item without both color and offset, or a radial gradient without a positive radius; the
        // parser is closed in every case.
        int lastEvent;
        XmlResourceParser xml = resources.getXml(resourceId);
        try {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xml);

        // Parse jusqu'au début de la balise
        while (true) {
            // Skips events until a START_TAG (2) or END_DOCUMENT (1); only a start tag lets
            // parsing continue.
            lastEvent = xml.next();
            if (lastEvent != 2 && lastEvent != 1) {
                continue;
            } else {
                break;
            }
        }
        if (lastEvent != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        name.getClass();
        if (name.equals("gradient")) {
            // Gradient
            String gradientName = xml.getName();
            if (!gradientName.equals("gradient")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + gradientName);
            }
            // With a theme, attributes resolve through it; without one, only the plain resources
            // are used.
            TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(asAttributeSet, GradientAttrs.GRADIENT) : theme.obtainStyledAttributes(asAttributeSet, GradientAttrs.GRADIENT, 0, 0);
            float radius = 0.0f;
            // Each value is read from the typed array only when the raw android attribute is
            // present; otherwise it stays 0.
            float startX = xml.getAttributeValue(ANDROID_NS, "startX") != null ? obtainAttributes.getFloat(8, 0.0F) : 0.0F;
            float startY = xml.getAttributeValue(ANDROID_NS, "startY") != null ? obtainAttributes.getFloat(9, 0.0F) : 0.0F;
            float endX = xml.getAttributeValue(ANDROID_NS, "endX") != null ? obtainAttributes.getFloat(10, 0.0F) : 0.0F;
            float endY = xml.getAttributeValue(ANDROID_NS, "endY") != null ? obtainAttributes.getFloat(11, 0.0F) : 0.0F;
            float centerX = xml.getAttributeValue(ANDROID_NS, "centerX") != null ? obtainAttributes.getFloat(3, 0.0F) : 0.0F;
            float centerY = xml.getAttributeValue(ANDROID_NS, "centerY") != null ? obtainAttributes.getFloat(4, 0.0F) : 0.0F;
            int type = xml.getAttributeValue(ANDROID_NS, "type") != null ? obtainAttributes.getInt(2, 0) : 0;
            int startColor = xml.getAttributeValue(ANDROID_NS, "startColor") != null ? obtainAttributes.getColor(0, 0) : 0;
            // When no items are given, the presence of centerColor decides between a three-color
            // and a two-color gradient.
            boolean hasCenterColor = xml.getAttributeValue(ANDROID_NS, "centerColor") != null;
            int centerColor = xml.getAttributeValue(ANDROID_NS, "centerColor") != null ? obtainAttributes.getColor(7, 0) : 0;
            int endColor = xml.getAttributeValue(ANDROID_NS, "endColor") != null ? obtainAttributes.getColor(1, 0) : 0;
            int tileMode = xml.getAttributeValue(ANDROID_NS, "tileMode") != null ? obtainAttributes.getInt(6, 0) : 0;
            if (xml.getAttributeValue(ANDROID_NS, "gradientRadius") != null) {
                radius = obtainAttributes.getFloat(5, 0.0F);
            }
            // The typed array is recycled before the item loop, which obtains its own typed array
            // for each item.
            obtainAttributes.recycle();
            // Items are expected one level below the gradient tag, so a gradient at depth 1 gives
            // 2.
            int depth = xml.getDepth() + 1;
            ArrayList offsets = new ArrayList(20);
            ArrayList colors = new ArrayList(20);
            while (true) {
                int nextToken = xml.next();
                if (nextToken == 1) {
                    break;
                }
                int itemDepth = xml.getDepth();
                // The gradient's own end tag sits above item depth, and reaching it stops the
                // loop; END_TAG is 3.
                if (itemDepth < depth && nextToken == 3) {
                    break;
                } else if (nextToken == 2 && itemDepth <= depth && xml.getName().equals("item")) {
                    TypedArray itemAttributes = theme == null ? resources.obtainAttributes(asAttributeSet, GradientAttrs.GRADIENT_ITEM) : theme.obtainStyledAttributes(asAttributeSet, GradientAttrs.GRADIENT_ITEM, 0, 0);
                    boolean hasValue = itemAttributes.hasValue(0);
                    boolean hasOffset = itemAttributes.hasValue(1);
                    // colors and offsets gain one entry each per item, so they stay index-aligned.
                    if (hasValue && hasOffset) {
                        int itemColor = itemAttributes.getColor(0, 0);
                        float itemOffset = itemAttributes.getFloat(1, 0.0f);
                        itemAttributes.recycle();
                        colors.add(Integer.valueOf(itemColor));
                        offsets.add(Float.valueOf(itemOffset));
                    } else {
                        throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                    }
                }
            }
            // Explicit items take precedence over startColor, centerColor and endColor; for
            // example, two items give a two-stop gradient whatever those attributes say.
            ServiceKey serviceKey = colors.size() > 0 ? new ServiceKey(colors, offsets) : null;
            if (serviceKey == null) {
                serviceKey = hasCenterColor ? new ServiceKey(startColor, centerColor, endColor) : new ServiceKey(startColor, endColor);
            }
            Shader shader;
            // type 1 selects radial, 2 selects sweep and any other value selects linear; tileMode
            // 1 is REPEAT, 2 is MIRROR and anything else is CLAMP, and sweep gradients take no
            // tile mode.
            if (type != 1) {
                if (type != 2) {
                    LinearGradient linearGradient = new LinearGradient(startX, startY, endX, endY, (int[]) serviceKey.colors, (float[]) serviceKey.offsets,
                            tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                    shader = linearGradient;
                } else {
                    shader = new SweepGradient(centerX, centerY, (int[]) serviceKey.colors, (float[]) serviceKey.offsets);
                }
            } else {
                // A radial gradient needs a positive radius, and radius stays 0 when
                // gradientRadius is absent.
                if (radius <= 0.0f) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
                RadialGradient radialGradient = new RadialGradient(centerX, centerY, radius, (int[]) serviceKey.colors, (float[]) serviceKey.offsets,
                        tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                shader = radialGradient;
            }
            return new ResourceHolder(shader, 0);

        } else if (name.equals("selector")) {
            // Selector
            ColorStateList b = ColorStateLists.inflate(resources, xml, asAttributeSet, theme);
            int defaultColor = b.getDefaultColor();
            return new ResourceHolder(null, defaultColor);
        } else {
            throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
        }
        } finally {
            // Closing in finally releases the parser on both the return and the exception paths.
            xml.close();
        }
    }

    /**
     * Appends value only when it is absent, which keeps the first size slots free of duplicates.
     * Capacity grows to the larger of size + 1 and twice the length, so 4 filled slots of length 4
     * grow to 8.
     */
    public final void add(long value) {
        if (!contains(value)) {
            int i = this.size;
            long[] values = (long[]) this.storage;
            if (i >= values.length) {
                int max = Math.max(i + 1, values.length * 2);
                this.storage = Arrays.copyOf((long[]) this.storage, max);
            }
            ((long[]) this.storage)[i] = value;
            if (i >= this.size) {
                this.size = i + 1;
            }
        }
    }

    /**
     * Creates a keyframe with the given key and default easing, files it under value in the map,
     * and returns that same object so the caller can adjust it.
     */
    public final Keyframe createValueEntry(Float key, int value) {
        Keyframe entry = new Keyframe(key, Easing.DEFAULT);
        IntObjectMap map = (IntObjectMap) this.storage;
        map.put(value, entry);
        return entry;
    }

    /**
     * Scans only the first size slots, so leftover values past size never match.
     */
    public final boolean contains(long value) {
        int count = this.size;
        for (int index = 0; index < count; index++) {
            if (((long[]) this.storage)[index] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a SimpleDialog from the DialogParams in storage, using the theme id held in size.
     */
    public final SimpleDialog buildDialog() {
        DialogParams params = (DialogParams) this.storage;
        SimpleDialog alertDialog = new SimpleDialog(params.context, this.size);
        AlertController controller = alertDialog.alert;

        // A custom title view replaces both the title text and the icon. Otherwise each is applied
        // only when set, and its view is updated only when that view already exists.
        if (params.customTitleView != null) {
            controller.customTitleView = params.customTitleView;
        } else {
            if (params.title != null) {
                controller.title = params.title;
                TextView textView = controller.titleView;
                if (textView != null) {
                    textView.setText(params.title);
                }
            }
            if (params.icon != null) {
                controller.icon = params.icon;
                ImageView imageView = controller.iconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(params.icon);
                }
            }
        }

        // A list is set up only when params has an adapter, and the item layout is the
        // single-choice layout when singleChoice is set.
        if (params.adapter != null) {
            AlertController$RecycleListView recycleListView = (AlertController$RecycleListView) params.inflater.inflate(controller.listLayout, (ViewGroup) null);
            int itemLayout = params.singleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            ListAdapter listAdapter = (ListAdapter) params.adapter;
            if (listAdapter == null) {
                listAdapter = new ListItemAdapter(params.context, itemLayout, android.R.id.text1, null);
            }
            controller.adapter = listAdapter;
            controller.checkedItem = params.checkedItem;
            // Clicks are routed through ItemClickHandler only when a click listener was given.
            if (params.clickListener != null) {
                recycleListView.setOnItemClickListener(new ItemClickHandler(params, controller));
            }
            if (params.singleChoice) {
                // Choice mode 1 is ListView.CHOICE_MODE_SINGLE.
                recycleListView.setChoiceMode(1);
            }
            controller.listView = recycleListView;
        }

        // The dialog is always cancelable, including by an outside touch, and any earlier cancel
        // or dismiss listener is cleared; a key listener is attached only when one is provided.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        KeyHandler onKeyListener = params.keyListener;
        if (onKeyListener != null) {
            alertDialog.setOnKeyListener(onKeyListener);
        }
        return alertDialog;
    }

    /**
     * Removes the element at i by shifting later elements left and shrinking size, so [a, b, c]
     * with i 0 leaves [b, c] in the first slots and size 2. An i at or past size is ignored.
     */
    public final void removeAt(int i) {
        int count = this.size;
        if (i < count) {
            int last = count - 1;
            while (i < last) {
                ((long[]) this.storage)[i] = ((long[]) this.storage)[i + 1];
                i++;
            }
            this.size--;
        }
    }
}
