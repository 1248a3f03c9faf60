/*
 * Holds three string keys for ad status and disabling ads; nothing here reads them.
 */
package addons.mcpe.minecraft.admob;

public class Constant {
    public final static String ADMOB_CHANGE_STATUS = "admob.ads.chance.status";
    public final static String ADMOB_STATUS = "admobStatus";
    public final static String DISABLE_ADS = "disable_ads";
}
