/*
 * Lists four ad states, from NOT_INITIALIZED through PAY_FOR_DISABLED.
 */
package addons.mcpe.minecraft.admob;

public enum AdmobStatus {
    NOT_INITIALIZED, PERSONALIZED, NON_PERSONALIZED, PAY_FOR_DISABLED
}
