/*
 * Persisted, serializable record of one background music track, stored through xUtils db
 * annotations under a string id that the caller assigns. Equality and hashing look only at id and
 * name, so two records with the same id and name but different download progress or paths compare
 * equal. The six-argument constructor starts progress at the given size and the added timestamp at
 * zero. Callers then move the download state and progress forward through the setters.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table
public class BgMusic implements Serializable {
    @Id
    @NoAutoIncrement
    private String id;
    private String name;
    private String duration;
    private String file;
    private String logo;
    private int downloadState;
    private String path;
    private long fileLength;
    private long progress;
    private long addedTimestamp;
    /**
     * Starts false; only setLocal changes it, since no constructor sets it.
     */
    private boolean isLocal = false;

    public BgMusic() {

    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BgMusic bgMusic = (BgMusic) o;

        // Dereferences this instance's id and name directly, so a null id or name here throws
        // NullPointerException, while a null on the other object just yields false.
        if (!id.equals(bgMusic.id)) return false;
        return name.equals(bgMusic.name);

    }

    @Override
    public int hashCode() {
        // Combines id and name with the usual 31 multiplier, matching the fields equals compares;
        // both must be non-null.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }


    /**
     * Progress is copied from size, so a call with size 4096 leaves fileLength 4096 and progress
     * 4096; file and logo stay null.
     */
    public BgMusic(String id, String name, String duration, String path, long size, int downloadState) {
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.path = path;
        this.fileLength = size;
        this.progress = size;
        this.downloadState = downloadState;
        this.addedTimestamp = 0;
    }

    public long getAddedTimestamp() {
        return addedTimestamp;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getDuration() {
        return duration;
    }

    public String getFile() {
        return file;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getProgress() {
        return progress;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setAddedTimestamp(long addedTimestamp) {
        this.addedTimestamp = addedTimestamp;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "BgMusic{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", duration='" + duration + '\'' +
            ", file='" + file + '\'' +
            ", logo='" + logo + '\'' +
            ", downloadState=" + downloadState +
            ", path='" + path + '\'' +
            ", fileLength=" + fileLength +
            ", progress=" + progress +
            ", addedTimestamp=" + addedTimestamp +
            ", isLocal=" + isLocal +
            '}';
    }

}
