/*
 * Mutable holder pairing a DownloadInfo with its DownloadStatus, so a download and its current
 * state can be passed around and updated as one object.
 */
package addons.mcpe.minecraft.model;

public class DownloadInfoWithStatus {
    DownloadInfo download;
    DownloadStatus status;

    /**
     * The no-argument constructor leaves both fields null until the setters are called.
     */
    public DownloadInfoWithStatus() {
    }

    public DownloadInfoWithStatus(DownloadInfo download, DownloadStatus status) {
        this.download = download;
        this.status = status;
    }

    public DownloadInfo getDownload() {
        return download;
    }

    public void setDownload(DownloadInfo download) {
        this.download = download;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }
}
