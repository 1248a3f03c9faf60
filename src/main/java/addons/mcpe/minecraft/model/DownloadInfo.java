package addons.mcpe.minecraft.model;

/**
 * A download, held by DownloadInfoWithStatus; no code reads its details yet.
 */
public class DownloadInfo {
}
