/*
 * Gives the album screens the database's albums and each album's images as LiveData. Adds and
 * deletes are passed on to the repository's asynchronous calls.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import entity.AlbumItem;

import mel.changer.wallpaper.data.room_sqlite.WallpaperRepository;

import model.FolderItem;

/**
 * The auto-wallpaper albums and their images.
 */
public class AlbumViewModel extends AndroidViewModel {
    private final WallpaperRepository repository;

    public AlbumViewModel(@NonNull Application application) {
        super(application);
        // Every view model builds its own repository on the application.
        repository = new WallpaperRepository(application);
    }

    public LiveData<List<FolderItem>> getItems() {
        return repository.getAllLiveItems();
    }

    public LiveData<List<AlbumItem>> getImages(String folderName) {
        // Images are looked up by album name; the result updates through the returned LiveData.
        return repository.searchWallpapers(folderName);
    }

    /**
     * Stores the image in the album the request names.
     */
    public void addImage(AlbumItem request) {
        repository.saveWallpaperAsync(request);
    }

    /**
     * Album files are named after their album, so the name alone finds the row.
     */
    public void deleteImage(String name, String folder) {
        repository.deleteItemAsync(name);
    }

    public void deleteFolder(String folder) {
        repository.deleteFolderAsync(folder);
    }
}
