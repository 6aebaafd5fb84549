// Stand-in for the picture picker's selection settings; forResult opens Android's own content picker.
package oO0OOu1ceoO0OOu11au1ce;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import engine.ImageEngine;
import oO00ou1cfoO00ou4cau1cf.u705eu915eu8f00u653cu5d5eu6f01u7dacu8ff9;
import oO0oOu1d6oO0oOue12u1d6.u8f92u8ff3u5704u88a1u76aau90deu7b9f;

public final class SelectionModel {
    private static final AtomicInteger NEXT = new AtomicInteger();
    private final Activity activity;
    private final int mimeType;
    private int maxCount = 1;

    SelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** The engine draws the picker's thumbnails; Android's picker draws its own. */
    public SelectionModel ILil(ImageEngine engine) {
        return this;
    }

    public SelectionModel I1I(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void IL1Iii(u8f92u8ff3u5704u88a1u76aau90deu7b9f<LocalMedia> listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeType == u705eu915eu8f00u653cu5d5eu6f01u7dacu8ff9.IMAGE ? "image/*" : "*/*")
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
