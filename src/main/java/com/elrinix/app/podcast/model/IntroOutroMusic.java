/*
 * A serializable, database-persisted record of one intro/outro music track. It has an id and name,
 * display fields, and download bookkeeping: state, local path, total length and bytes of progress.
 * The xUtils @Table and @Id annotations map it to a table keyed by a caller-supplied string id.
 * equals and hashCode both use only id and name, so two records that differ only in path, progress
 * or state count as the same track.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table
public class IntroOutroMusic implements Serializable {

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
     * Starts false for both constructors and changes only through setLocal.
     */
    private boolean isLocal = false;

    /**
     * Leaves every field at its Java default.
     */
    public IntroOutroMusic() {
    }

    /**
     * Sets progress equal to fileLength, so a track built here starts with its progress at the
     * full length. addedTimestamp is set to 0, while file, logo and isLocal keep their defaults.
     */
    public IntroOutroMusic(String id, String name, String duration, String path, long fileLength, int downloadState) {
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.path = path;
        this.fileLength = fileLength;
        this.progress = fileLength;
        this.downloadState = downloadState;
        this.addedTimestamp = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IntroOutroMusic bgMusic = (IntroOutroMusic) o;
        // Both id and name must be non-null on this object; the other record's fields may be
        // anything.
        return  id.equals(bgMusic.id) && name.equals(bgMusic.name);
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

    @Override
    public int hashCode() {
        // Combines id and name as 31 * id.hashCode() + name.hashCode(), matching the fields equals
        // compares; both must be non-null.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        return result;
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
