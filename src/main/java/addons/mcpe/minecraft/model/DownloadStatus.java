/*
 * Lifecycle states of a download: untouched, in progress, or finished.
 */
package addons.mcpe.minecraft.model;

public enum DownloadStatus {
    DEFAULT,
    DOWNLOADING,
    DOWNLOADED
}
