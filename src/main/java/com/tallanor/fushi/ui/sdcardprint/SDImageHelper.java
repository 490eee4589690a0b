/*
 * Shared state for the card screens. The album and job maps are public static fields that any
 * screen reads and writes directly, while folder photos and checked items are held by the single
 * instance. The getters return the live collections, so a caller's change is seen by every other
 * screen.
 */
package com.tallanor.fushi.ui.sdcardprint;

import com.evreza.printerprotocol.printercommand.Job;
import com.tallanor.fushi.ui.album.LocalFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the screens know of the printer's SD card: its albums (by name and id), each album's photo
 * jobs, the photos fetched into each album, and the photos the user has checked.
 */
public class SDImageHelper {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final SDImageHelper instance = new SDImageHelper();

    /** Album id to the album's job (PhotoNumber holds the album's photo count). */
    public static Map<Integer, Job> sdAlbumMap = new LinkedHashMap<>();
    /**
     * Keyed by album name, so two albums with the same name keep only the id stored last.
     */
    public static Map<String, Integer> sdAlbumNameToId = new HashMap<>();
    public static Map<Integer, List<Job>> sdPicJobMap = new HashMap<>();
    /**
     * Keyed by photo path, so a LocalFile's path string can find the job it came from.
     */
    public static Map<String, Job> picPathToJob = new HashMap<>();

    /**
     * A LinkedHashMap keeps albums in the order they were first added.
     */
    private final Map<String, List<LocalFile>> folderMap = new LinkedHashMap<>();
    private final List<LocalFile> checkedItems = new ArrayList<>();
    private boolean resultOk;
    /** Photos already chosen before the card is opened; none come from elsewhere. */
    private int currentSize;

    public static SDImageHelper getInstance() {
        return instance;
    }

    public Map<String, List<LocalFile>> getFolderMap() {
        return folderMap;
    }

    public Map<Integer, Job> getSdAlbumMap() {
        // This returns the same static map as sdAlbumMap, not a copy.
        return sdAlbumMap;
    }

    public List<LocalFile> getCheckedItems() {
        return checkedItems;
    }

    public void setResultOk(boolean resultOk) {
        this.resultOk = resultOk;
    }

    public int getCurrentSize() {
        return currentSize;
    }
}
