/*
 * Resolves data binding for nine layouts, by layout id or by view tag, to their generated binding
 * classes. layoutIdMap turns a resource layout id into a local index from 1 to 9, and
 * getDataBinder switches on that index. The root view's tag must then equal "layout/<name>_0"
 * exactly, or an exception is thrown. LayoutIdLookup handles the reverse, from tag to layout id,
 * for getLayoutId, and InnerBrLookup turns BR ids into names. collectDependencies adds the mappers
 * of two other modules next to this one.
 */
package com.tools.box;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.box.databinding.ActivityCalculatorBindingImpl;
import com.tools.box.databinding.ActivityMagnifyingBindingImpl;
import com.tools.box.databinding.ActivityMainToolsBindingImpl;
import com.tools.box.databinding.ActivityMuYuLayoutBindingImpl;
import com.tools.box.databinding.ActivityRunLayoutBindingImpl;
import com.tools.box.databinding.ActivityToolsWebViewBindingImpl;
import com.tools.box.databinding.FragmentGqzqBindingImpl;
import com.tools.box.databinding.FragmentNewHomeToolsBindingImpl;
import com.tools.box.databinding.FragmentNewToolsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Values start at 1, so the 0 that SparseIntArray.get returns for a missing key marks a layout
     * this mapper does not know.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(9);

    /**
     * Nested holder: its map is built on first use, which is the first getLayoutId call, not when
     * the outer class loads.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(9);

        static {
            layoutIdByTag.put("layout/activity_calculator_0", LayoutIds.activity_calculator);
            layoutIdByTag.put("layout/activity_magnifying_0", LayoutIds.activity_magnifying);
            layoutIdByTag.put("layout/activity_main_tools_0", LayoutIds.activity_main_tools);
            layoutIdByTag.put("layout/activity_mu_yu_layout_0", LayoutIds.activity_mu_yu_layout);
            layoutIdByTag.put("layout/activity_run_layout_0", LayoutIds.activity_run_layout);
            layoutIdByTag.put("layout/activity_tools_web_view_0", LayoutIds.activity_tools_web_view);
            layoutIdByTag.put("layout/fragment_gqzq_0", LayoutIds.fragment_gqzq);
            layoutIdByTag.put("layout/fragment_new_home_tools_0", LayoutIds.fragment_new_home_tools);
            layoutIdByTag.put("layout/fragment_new_tools_0", LayoutIds.fragment_new_tools);
        }
    }

    static {
        // These indexes must match the case labels in getDataBinder; if they drift apart, the
        // wrong binding class is built or a valid tag is rejected.
        layoutIdMap.put(LayoutIds.activity_calculator, 1);
        layoutIdMap.put(LayoutIds.activity_magnifying, 2);
        layoutIdMap.put(LayoutIds.activity_main_tools, 3);
        layoutIdMap.put(LayoutIds.activity_mu_yu_layout, 4);
        layoutIdMap.put(LayoutIds.activity_run_layout, 5);
        layoutIdMap.put(LayoutIds.activity_tools_web_view, 6);
        layoutIdMap.put(LayoutIds.fragment_gqzq, 7);
        layoutIdMap.put(LayoutIds.fragment_new_home_tools, 8);
        layoutIdMap.put(LayoutIds.fragment_new_tools, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Two other mappers are returned: the data binding base adapters mapper and a library
        // module's mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralrobex.scanlibrary.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // Returns null for missing views, for an unknown layout, or when the first view has a tag.
        // It throws only when a known layout's first view has no tag, so no binding is ever built
        // on this path.
        if (views == null || views.length == 0 || layoutIdMap.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // For example, the id of activity_calculator gives index 1. The root view's tag must then
        // be "layout/activity_calculator_0", otherwise the IllegalArgumentException below names
        // the layout and the tag it got.
        int localizedLayoutId = layoutIdMap.get(i);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout with an untagged root cannot be checked, so it fails here before the
            // switch.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_calculator_0".equals(tag)) {
                        return new ActivityCalculatorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_magnifying_0".equals(tag)) {
                        return new ActivityMagnifyingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_magnifying is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_main_tools_0".equals(tag)) {
                        return new ActivityMainToolsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_tools is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_mu_yu_layout_0".equals(tag)) {
                        return new ActivityMuYuLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mu_yu_layout is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_run_layout_0".equals(tag)) {
                        return new ActivityRunLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_run_layout is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_tools_web_view_0".equals(tag)) {
                        return new ActivityToolsWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tools_web_view is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_gqzq_0".equals(tag)) {
                        return new FragmentGqzqBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gqzq is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_new_home_tools_0".equals(tag)) {
                        return new FragmentNewHomeToolsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_home_tools is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_new_tools_0".equals(tag)) {
                        return new FragmentNewToolsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_tools is invalid. Received: " + tag);
            }
        }
        // Layout ids this mapper does not map give null.
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // A null or unknown tag gives 0; "layout/fragment_gqzq_0" gives LayoutIds.fragment_gqzq.
        if (str == null || (num = LayoutIdLookup.layoutIdByTag.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int i) {
        // An id other than 0 has no entry, so SparseArray.get returns null.
        return InnerBrLookup.sKeys.get(i);
    }

    /**
     * BR names by id. No layout here declares variables, so only "_all" at 0 exists.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
