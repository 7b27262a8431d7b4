/*
 * Resolves data-binding requests for the scan library. A global layout id is first turned into a
 * local index through layoutIdMap, and only index 1 leads to a binding object, built after the
 * root view's tag is checked. Tag strings map back to layout ids through LayoutIdLookup, and BR
 * ids map to names through InnerBrLookup. Both nested holders fill their maps the first time they
 * are used.
 */
package com.ralrobex.scanlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.scanlibrary.img.adapter.ItemImgSelectBindingImpl;

import java.util.HashMap;

/**
 * Maps the scan library's data-binding layouts to their binding classes. Its one layout,
 * item_img_select_layout, has the local index 1.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a global layout id to a local index. SparseIntArray.get returns 0 for an unknown id, so
     * every check treats 0 or less as a layout this library does not own.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    /**
     * Keys are the root-view tags "layout/<name>_0".
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(1);

        static {
            layoutIdByTag.put("layout/item_img_select_layout_0", LayoutIds.item_img_select_layout);
        }
    }

    /**
     * BR names by id. The layout declares no variables, so only "_all" at 0 exists.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    static {
        // Must agree with the case for index 1 in getDataBinder and with the tag key in
        // LayoutIdLookup.
        layoutIdMap.put(LayoutIds.item_img_select_layout, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // No layout here binds multiple roots.
        if (views == null || views.length == 0 || layoutIdMap.get(i) <= 0 || views[0].getTag() != null) {
            // Null means the request is not handled here: there are no views, the layout is
            // unknown, or the first view already has a tag.
            return null;
        }
        // Reached only for a known layout whose first view has no tag.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        int localizedLayoutId = layoutIdMap.get(i);
        if (localizedLayoutId > 0) {
            // The tag must equal the single tag known for the layout, or binding fails.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                // For example, a root tagged "layout/item_img_select_layout_0" yields an
                // ItemImgSelectBindingImpl, while any other non-null tag throws.
                if ("layout/item_img_select_layout_0".equals(tag)) {
                    return new ItemImgSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_img_select_layout is invalid. Received: " + tag);
            }
        }
        // Returned for every id whose local index is 0.
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // A null string and an unknown tag both give 0. Only "layout/item_img_select_layout_0"
        // maps to LayoutIds.item_img_select_layout.
        if (str == null || (num = LayoutIdLookup.layoutIdByTag.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(i);
    }
}
