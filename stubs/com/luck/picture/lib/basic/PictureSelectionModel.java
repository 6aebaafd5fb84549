// Stand-in for the picture picker's selection settings; forResult opens Android's own content picker.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class PictureSelectionModel {
    private static final AtomicInteger NEXT = new AtomicInteger();
    private final Activity activity;
    private final int mimeType;
    private int maxCount = 1;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** The engine draws the picker's thumbnails; Android's picker draws its own. */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        // Only images are told apart from everything else: any other mime type, video or audio
        // included, opens an unfiltered picker, whereas PictureSelector filters by the chosen
        // type.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeType == SelectMimeType.TYPE_IMAGE ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "picker#" + NEXT.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    launcher[0].unregister();
                    ArrayList<LocalMedia> media = new ArrayList<>();
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        ClipData clip = data.getClipData();
                        if (clip != null) {
                            // Android's picker sets no selection limit, so items past maxCount are
                            // dropped here; PictureSelector instead stops the user from selecting
                            // more than the maximum.
                            for (int i = 0; i < clip.getItemCount() && media.size() < maxCount; i++) {
                                media.add(new LocalMedia(clip.getItemAt(i).getUri().toString()));
                            }
                        } else if (data.getData() != null) {
                            media.add(new LocalMedia(data.getData().toString()));
                        }
                    }
                    if (media.isEmpty()) {
                        listener.onCancel();
                    } else {
                        listener.onResult(media);
                    }
                });
        launcher[0].launch(intent);
    }
}
