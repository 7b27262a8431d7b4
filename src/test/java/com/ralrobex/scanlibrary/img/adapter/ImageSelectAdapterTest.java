/*
 * Drives ImageSelectAdapter directly with seven media files, creating and binding one holder per
 * position and reading each row's data binding. It checks the source label and the size text, and
 * a limit of six selected items. It also checks that tapping an item opens the image or video
 * details screen at most once per second.
 */
package com.ralrobex.scanlibrary.img.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;

import com.ralrobex.scanlibrary.img.ImgDetailsActivity;
import com.ralrobex.scanlibrary.img.VideoDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import media.model.MediaResponse.Data.MediaFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectAdapterTest {

    @Test
    public void rowsShowSizeAndSourceSelectUpToSixAndOpenTheDetailsOncePerSecond() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<MediaFile> files = new ArrayList<>();
        // Three files with distinct folders and sizes, then four one-byte files, seven in all.
        files.add(new MediaFile("/sdcard/tencent/微信/cache/a.jpg", 2048, 0));
        files.add(new MediaFile("/sdcard/DCIM/Camera/b.jpg", 1_500_000, 0));
        files.add(new MediaFile("/sdcard/Movies/weibo/c.mp4", 10, 1));
        for (int i = 0; i < 4; i++) files.add(new MediaFile("/sdcard/x/" + i + ".png", 1, 0));
        ImageSelectAdapter adapter = new ImageSelectAdapter(files, activity);
        List<ItemImgSelectBinding> rows = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            ImageSelectAdapter.ItemViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(DataBindingUtil.getBinding(holder.itemView));
        }
        assertEquals(View.VISIBLE, rows.get(0).selectIcon.getVisibility());
        // The first two paths each map to a source label. The third row hides its label.
        assertEquals("微信", rows.get(0).fromSource.getText().toString());
        assertEquals("相册", rows.get(1).fromSource.getText().toString());
        assertEquals(View.GONE, rows.get(2).fromSource.getVisibility());
        // 1,500,000 bytes shows as 1.50 MB, so the size is divided by 1,000,000 and kept to two
        // decimals. Dividing by 1,048,576 would give 1.43.
        assertEquals("1.50 MB", rows.get(1).sizeText.getText().toString());

        for (ItemImgSelectBinding row : rows) row.selectIcon.performClick();
        // Clicking all seven selects the first six. The seventh only shows the limit toast.
        assertEquals("单词操作只支持6张图", ShadowToast.getTextOfLatestToast());
        assertTrue(files.get(5).isSelected());
        assertFalse(files.get(6).isSelected());
        rows.get(0).selectIcon.performClick();
        // Deselecting the first item frees a slot, so the seventh can then be selected.
        rows.get(6).selectIcon.performClick();
        assertFalse(files.get(0).isSelected());
        assertTrue(files.get(6).isSelected());

        rows.get(1).imageLayout.performClick();
        assertEquals(ImgDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        rows.get(2).imageLayout.performClick();
        // A second tap within a second is ignored, so no activity starts. After 1.1 seconds, the
        // video tap goes through.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Thread.sleep(1100);
        rows.get(2).imageLayout.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        VideoDetailsActivity player = Robolectric.buildActivity(VideoDetailsActivity.class, video).setup().get();
        VideoView view = (VideoView) ((FrameLayout) player.findViewById(android.R.id.content)).getChildAt(0);
        // The video path reaches the player through the intent unchanged.
        assertEquals("/sdcard/Movies/weibo/c.mp4", shadowOf(view).getVideoPath());
    }
}
