/*
 * Holds final references to the five views of an image-picker cell; the generated subclass casts
 * them from its bindings array and passes them in, while ViewDataBinding keeps the root and
 * component.
 */
package com.ralrobex.scanlibrary.img.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for item_img_select_layout, one cell of the image picker.
 * ItemImgSelectBindingImpl fills the fields from its bindings array.
 */
public abstract class ItemImgSelectBinding extends ViewDataBinding {

    public final TextView fromSource;

    public final FrameLayout imageLayout;

    public final ImageView itemImg;

    public final ImageView selectIcon;

    public final TextView sizeText;

    protected ItemImgSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fromSource, FrameLayout imageLayout, ImageView itemImg, ImageView selectIcon, TextView sizeText) {
        // The subclass passes 0 as the local field count, as the layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.fromSource = fromSource;
        this.imageLayout = imageLayout;
        this.itemImg = itemImg;
        this.selectIcon = selectIcon;
        this.sizeText = sizeText;
    }
}
