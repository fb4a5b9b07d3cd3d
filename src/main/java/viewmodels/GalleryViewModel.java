/*
 * The constructor loads at once, so the first observer already gets a list. Each load replaces the
 * whole list rather than patching it.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.blur.utils.FileSaver;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import photo.editor.GalleryModel;

/**
 * The saved pictures: every PNG in the app's pictures folder (where the save screen writes),
 * newest first. Loaded when the model is created and again by loadImages().
 */
public final class GalleryViewModel extends AndroidViewModel {
    public final MutableLiveData<List<GalleryModel>> images = new MutableLiveData<>();

    public GalleryViewModel(Application application) {
        super(application);
        loadImages();
    }

    /** Lists the folder again and posts the list on the calling (main) thread. */
    public final void loadImages() {
        File[] files = FileSaver.picturesDir(getApplication())
                .listFiles((parent, name) -> name.toLowerCase().endsWith(".png"));
        // Newest first.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        ArrayList<GalleryModel> list = new ArrayList<>();
        for (File file : files) {
            list.add(new GalleryModel(file.getName(), file.getAbsolutePath()));
        }
        // LiveData.setValue, unlike postValue, must be called on the main thread.
        images.setValue(list);
    }
}
