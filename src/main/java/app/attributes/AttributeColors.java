package app.attributes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Colour reading from styled attributes.
 */
public final class AttributeColors {

    private AttributeColors() {
    }

    /**
     * The colour state list at index: a colour state list resource, or a single colour made into
     * one. Null when the attribute is not set.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
